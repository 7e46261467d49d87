/*
 * Shows a user's own folders and documents, either at the root or inside one folder chosen by the
 * launching intent, and lets the user star, rename, delete, share, open, download, create and
 * upload items. Each server call goes through MyFilesViewModel, which returns a LiveData that this
 * fragment observes with itself as lifecycle owner, updating listDocuments and the adapter when a
 * value arrives. convertData flattens a loaded Documents result into one DirectoriesAndFiles list
 * with folders first, and the adapter reports each tap back as an item plus an ACTION_ code.
 * Pickers and the share screen return through onActivityResult, keyed by request codes 1 to 4, and
 * a finished upload reloads the whole listing.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.File

import kotlin.math.roundToInt

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DocumentsFilesDirectoriesMyFilesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesAndFiles
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItem
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItemWithProgress
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.response.ResponseUser
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailMyFilesFolderActivity
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.utils.DownloadUtils
import tech.zalnonex.oca.internal.utils.FileUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class MyFilesFragment: Fragment() {

    private var uiHelper: UiHelper? = null
    /**
     * Holds the last connectivity sample. It is null until initHelpers runs, and a load goes ahead
     * only when it is true.
     */
    private var isConnected: Boolean? = null
    private lateinit var viewModel: MyFilesViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var adapterFiles: DocumentsFilesDirectoriesMyFilesRecyclerViewAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var emptyLayout: LinearLayout
    private lateinit var uploadLinearLayout: LinearLayout

    /**
     * Holds the rows on screen. convertData replaces it with a new list that is the same object
     * handed to the adapter, while create, rename and delete edit it in place and then call
     * notifyDataSetChanged.
     */
    private var listDocuments: MutableList<DirectoriesAndFiles> = ArrayList()

    //  only used to send as a parameter
    private var sharedId: Long? = null
    private var isEdit = false
    /**
     * Rebuilt from an item's user ids each time a share screen opens, replaced by the share
     * screen's result, and cleared after a share succeeds.
     */
    private lateinit var invitedAttendees: ArrayList<ManageEmployee>
    /**
     * Filled only from the share screen's result. It is sent back to that screen only while
     * isFirst is false.
     */
    private lateinit var allEmployeesList: java.util.ArrayList<AttendeesEmployees>

    private lateinit var recyclerView: RecyclerView
    private lateinit var uploadProgressBar: ProgressBar
    private lateinit var fab: FloatingActionButton

    /**
     * These codes are compared against the action value that the adapter's click listeners report.
     * Codes 0 to 4 are handled for both row kinds, 5 opens a folder and 6 opens a file.
     */
    private val ACTION_ADD: Int = 0
    private val ACTION_SAVE: Int = 1
    private val ACTION_RENAME: Int = 2
    private val ACTION_DELETE: Int = 3
    private val ACTION_SHARE: Int = 4
    private val ACTION_OPEN_DIRECTORIES: Int = 5
    private val ACTION_OPEN_FILES: Int = 6

    /**
     * Both come from the launching intent in checkScenario. While isFolderDetail is false,
     * directoriesDetailId keeps -99 and getData takes the root path.
     */
    private var isFolderDetail: Boolean = false
    private var directoriesDetailId: Long = -99
    /**
     * Sent to the share screen as the "isFirst" extra. While it is true, the stored
     * allEmployeesList is not passed along.
     */
    private var isFirst: Boolean = true
    /**
     * Lets startShimmer show the placeholder only for the first request. Later requests keep the
     * list visible and rely on the swipe indicator.
     */
    private var isFirstDownloading: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.vp_hr_documents_my_files, container, false)

        invitedAttendees = ArrayList<ManageEmployee>()
        allEmployeesList = ArrayList<AttendeesEmployees>()

        // Order matters here. initHelpers sets viewModel, sprefs and uiHelper, which the loads
        // use, and initViews binds the views they touch, so checkScenario can only start the first
        // load after both. showFabBottomAction also needs fab bound.
        initHelpers()
        initViews(view)
        checkScenario()
        showFabBottomAction()
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)


        return view
    }

    private fun showFab()
    {
        // The button is made visible 500 ms after each successful load.
        Handler().postDelayed({
            fab.visibility = View.VISIBLE
        }, 500)
    }

    private fun initHelpers()
    {
        // Connectivity is sampled here. Each load samples it again.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel  = ViewModelProviders.of(this).get(MyFilesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View)
    {
        recyclerView = view.findViewById(R.id.directories_recycler_view)
        emptyLayout = view.findViewById(R.id.empty_documents)
        fab = view.findViewById(R.id.show_document_action_fab)
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout)
        // Pull to refresh hides the empty view before reloading. setupAdapter shows it again only
        // if the new result is empty.
        swipeRefreshLayout.setOnRefreshListener {
            emptyLayout.visibility = View.GONE
            getData()
        }
        shimmer = view.findViewById(R.id.shimmer_view_container)
        uploadProgressBar = view.findViewById(R.id.documents_upload_progress_bar)
        uploadLinearLayout = view.findViewById(R.id.documents_upload_linear_layout)
        // The upload bar stays hidden until observerFile receives an in-progress value.
        uploadLinearLayout.visibility = View.GONE
    }

    private fun checkScenario()
    {
        // clickItemDirectories sets both extras when it opens a folder. Without them, the defaults
        // false and -99 select the root listing.
        isFolderDetail = activity!!.intent.getBooleanExtra("isFolderDetail",false)
        directoriesDetailId = activity!!.intent.getLongExtra("folderId", -99)
        getData()
    }

    /**
     * The first load, pull to refresh and a finished upload all come through here, so each of them
     * reloads the same scope.
     */
    private fun getData()
    {
        if (isFolderDetail)
        {
            loadFolderMyFiles(directoriesDetailId)
            println("my files: folder detail")
        } else
        {
            loadMyFiles()
            println("my files: not folder detail")
        }
    }

    private fun loadFolderMyFiles(directoriesDetailId: Long)
    {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // When offline, the refresh spinner is stopped here, because no response will arrive to
        // stop it in stopShimmer.
        if (isConnected == true)
        {
            observeFolderMyFiles(directoriesDetailId)
        } else
        {
            swipeRefreshLayout.isRefreshing = false
            uiHelper?.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Each call asks the view model for a fresh LiveData and adds an observer bound to this
     * fragment's lifecycle, so the callback runs only while the fragment is started. A null value
     * is treated as a failed request.
     */
    private fun observeFolderMyFiles(directoriesDetailId: Long): LiveData<Documents>
    {
            startShimmer()
            val data: LiveData<Documents> = viewModel.loadFoldersData(directoriesDetailId, sprefs)
            data.observe(this,
                Observer{
                    // On success the list is rebuilt and shown, and on a null value the list is
                    // hidden. In both cases stopShimmer ends the placeholder and the refresh
                    // spinner.
                    if (data.value != null)
                    {
                        convertData(data.value!!)
                        showFab()
                        recyclerView.visibility = View.VISIBLE
                    } else
                    {
                        recyclerView.visibility = View.GONE
                        uiHelper?.showToast("Internet connection lost")
                    }
                    stopShimmer()
                })
        return data
    }

    private fun loadMyFiles()
    {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        if (isConnected == true)
        {
            observeMyFiles()
        } else
        {
            swipeRefreshLayout.isRefreshing = false
            uiHelper?.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Follows the same flow as observeFolderMyFiles for the root listing. Here success does not
     * set the list visible directly; setupAdapter does that when the list is non-empty.
     */
    private fun observeMyFiles(): LiveData<Documents>
    {
        startShimmer()
        val data: LiveData<Documents> = viewModel.loadMyFiles(sprefs)
        data.observe(this,
            Observer{
                if (data.value != null)
                {
                    convertData(data.value!!)
                    showFab()
                } else
                {
                    recyclerView.visibility = View.GONE
                    uiHelper?.showToast("Internet connection lost")
                }
                stopShimmer()
            })
        return data
    }

    /**
     * A folder row is removed only when the response code is 204. Any other code, or a null value,
     * leaves the list unchanged and shows a toast.
     */
    private fun observeDeleteMyDirectories(id: Long, item: DirectoriesAndFiles): LiveData<Int>
    {
        startShimmer()
        var data: LiveData<Int> = viewModel.deleteMyDirectories(id, sprefs)
        data.observe(this,
            Observer{
                if (data.value != null && data.value == 204)
                {
                    listDocuments.remove(item)
                    adapterFiles.notifyDataSetChanged()
                    recyclerView.visibility = View.VISIBLE
                } else
                {
                    uiHelper?.showToast("Internet connection lost")
                }
                stopShimmer()
            })
        return data
    }

    /**
     * Sends the new full name and the item id, which must be non-null. On success the returned
     * name is copied onto the same row object.
     */
    private fun observeRenameMyFiles(rename: String, item: DirectoriesAndFiles): LiveData<DocumentsItem>
    {
        startShimmer()
        var data: LiveData<DocumentsItem> = viewModel.renameMyFiles(rename, item.id!!, sprefs)
        data.observe(this,
            Observer{
                if (data.value != null)
                {
                    // Removing and re-adding moves the renamed row to the end of the list, after
                    // any documents. The next full reload restores the folders-then-documents
                    // order.
                    listDocuments.remove(item)
                    item.name = data.value!!.name
                    listDocuments.add(item)
                    adapterFiles.notifyDataSetChanged()
                    recyclerView.visibility = View.VISIBLE
                } else
                {
                    uiHelper?.showToast("Internet connection lost")
                }
                stopShimmer()
            })
        return data
    }

    /**
     * Follows the same steps as observeRenameMyFiles through the folder endpoint, and also moves
     * the renamed row to the end.
     */
    private fun observeRenameMyDirectories(rename: String, item: DirectoriesAndFiles): LiveData<DirectoriesItem>
    {
        startShimmer()
        var data: LiveData<DirectoriesItem> = viewModel.renameMyDirectories(rename, item.id!!, sprefs)
        data.observe(this,
            Observer{
                if (data.value != null)
                {
                    listDocuments.remove(item)
                    item.name = data.value!!.name
                    listDocuments.add(item)
                    adapterFiles.notifyDataSetChanged()
                    recyclerView.visibility = View.VISIBLE
                } else
                {
                    uiHelper?.showToast("Internet connection lost")
                }
                stopShimmer()
            })
        return data
    }

    /**
     * Every folder becomes a row with type 0, then every document a row with type 1, and each row
     * keeps only the ids of its users. For example, two folders and three documents give five
     * rows: indices 0 and 1 have type 0, and indices 2 to 4 have type 1. The directories and
     * documents lists, each users list and each user id must be non-null, or a !! throws inside
     * the observer.
     */
    private fun convertData(model: Documents)
    {
        val directoriesAndFilesList: MutableList<DirectoriesAndFiles> = ArrayList()
        val directoryArray: Array<DirectoriesItem> = model.directories!!.toTypedArray()
        for (element in directoryArray.indices)
        {
            val directoryUserIds: MutableList<Long> = ArrayList()
            val directoriesAndFiles = DirectoriesAndFiles()
            directoriesAndFiles.id = model.directories!![element].id
            directoriesAndFiles.isFavorite = model.directories!![element].isFavorite
            directoriesAndFiles.createdBy = model.directories!![element].createdBy
            directoriesAndFiles.createdAt = model.directories!![element].createdAt
            directoriesAndFiles.parentDirectory = model.directories!![element].parentDirectory
            directoriesAndFiles.deleted = model.directories!![element].deleted
            directoriesAndFiles.name = model.directories!![element].name
            // Folder rows carry parentDirectory and deleted. Document rows carry versions and
            // description instead.
            directoriesAndFiles.type = 0
            for (innerElement in model.directories!![element].users!!.indices) {
                directoryUserIds.add(model.directories!![element].users!![innerElement].id!!)
            }
            directoriesAndFiles.users = directoryUserIds
            directoriesAndFilesList.add(directoriesAndFiles)
        }
        val documents = model.documents?.toTypedArray()
        for (element in documents!!.indices)
        {
            val documentUserIds: MutableList<Long> = ArrayList()
            val documentItem = DirectoriesAndFiles()
            documentItem.id = model.documents?.get(element)!!.id
            documentItem.isFavorite = model.documents?.get(element)!!.isFavorite
            documentItem.createdBy = model.documents?.get(element)!!.createdBy
            documentItem.createdAt = model.documents?.get(element)!!.createdAt
            documentItem.versions = model.documents?.get(element)!!.versions
            documentItem.description = model.documents?.get(element)!!.description
            documentItem.name = model.documents?.get(element)!!.name
            documentItem.type = 1
            for (innerElement in model.documents!![element].users!!.indices) {
                documentUserIds.add(model.documents!![element].users!![innerElement].id!!)
            }
            documentItem.users = documentUserIds
            directoriesAndFilesList.add(documentItem)
        }
        // listDocuments now points at the new list, which is the same object passed to
        // setupAdapter, so later in-place edits go to the list the adapter was given.
        listDocuments = directoriesAndFilesList
        setupAdapter(directoriesAndFilesList)
    }

    /**
     * Every full load creates a new adapter and a new layout manager. A null or empty list shows
     * the empty view and leaves adapterFiles as it was, which means uninitialised if no earlier
     * list was non-empty.
     */
    private fun setupAdapter(list: List<DirectoriesAndFiles>?)
    {
        if (list != null && list.isNotEmpty())
        {
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            // The adapter gets the access token from sprefs and two callbacks, which route file
            // taps to clickItemFiles and folder taps to clickItemDirectories.
            adapterFiles = DocumentsFilesDirectoriesMyFilesRecyclerViewAdapter(list, activity!!.applicationContext, sprefs.accessToken,
                clickDirectoriesListener = {item: DirectoriesAndFiles, action: Int ->  clickItemDirectories(item, action)}, clickFilesListener = {item: DirectoriesAndFiles, action: Int ->  clickItemFiles(item, action)})
            recyclerView.adapter = adapterFiles
            emptyLayout.visibility = View.GONE
        } else
        {
            emptyLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Dispatches a file row tap by action code. A code with no branch here, such as
     * ACTION_OPEN_DIRECTORIES, does nothing.
     */
    private fun clickItemFiles(model: DirectoriesAndFiles, action: Int)
    {
        if (action == ACTION_ADD)
        {
            addToStarredFileAction(model.id)
        } else if (action == ACTION_SAVE)
        {
            downloadClickItem(model)
        } else if (action == ACTION_RENAME)
        {
            showFilesRenameAlertDialog(model)
        } else if ( action == ACTION_DELETE)
        {
            // The id must be non-null here, because confirmDeleteDialog takes a Long.
            confirmDeleteDialog("file", model.id!!, model)
        } else if ( action == ACTION_SHARE)
        {
            // onActivityResult reads sharedId for request code 4, to know which file the share
            // result belongs to.
            shareFileAction(model)
            sharedId = model.id
        } else if ( action == ACTION_OPEN_FILES)
        {
            val intent = Intent(activity!!.applicationContext, AttachmentDetailActivity::class.java)
            // Opening and downloadClickItem both use the last entry of versions.
            // An empty versions list throws here.
            intent.putExtra("fileUrl", model.versions!![model.versions!!.size - 1].mediaUrl)
            intent.putExtra("fileName", model.name)
            startActivity(intent)
        }
    }

    /**
     * Starring always sends true, and no branch in this fragment unstars.
     */
    private fun addToStarredFileAction(id: Long?)
    {
        observerAddToStarredFile(id, true)
    }

    /**
     * A toast is shown for both outcomes. The starred row in listDocuments is not changed.
     */
    private fun observerAddToStarredFile(id: Long?, isStarred: Boolean): LiveData<DocumentsItem> {
        val data: LiveData<DocumentsItem> = viewModel.addToStarredFile(sprefs, id, isStarred)
        data.observe(this,
            Observer{
                if(data.value != null)
                {
                    Toast.makeText(activity!!.applicationContext, "Great! You are starred this file." , Toast.LENGTH_LONG).show()
                } else
                {
                    Toast.makeText(activity!!.applicationContext, getString(R.string.internet_connection_or_server_error), Toast.LENGTH_LONG).show()
                }
            })
        return data
    }

    /**
     * Needs storage permission. Without it, the permission is requested and this tap does nothing,
     * so the user taps save again after granting. The newest version is the last entry, and
     * lastOrNull passes a null URL when versions is null or empty.
     */
    private fun downloadClickItem(model: DirectoriesAndFiles)
    {
        if (hasStoragePermission(1000))
        {
            val downloadManager = activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            DownloadUtils().downloadFile(model.versions?.lastOrNull()?.mediaUrl, model.name, downloadManager,
                sprefs.accessToken)
        }
    }

    /**
     * Only the base name is editable. The extension is kept aside and appended again on OK.
     */
    private fun showFilesRenameAlertDialog(model: DirectoriesAndFiles)
    {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        val dView: View = layoutInflater.inflate(R.layout.dialog_rename_document, null)
        val fullName: EditText = dView.findViewById(R.id.rename)

        val name: String = model.name.toString()
        val extension: String?
        val nameOnly: String
        // Splits at the last dot. "report.final.pdf" gives extension ".pdf" and nameOnly
        // "report.final", so OK with the text "summary" sends "summary.pdf". A name with no dot
        // gets an empty extension and is sent exactly as typed.
        if (name.contains("."))
        {
            extension = name.substring(name.lastIndexOf("."))
            nameOnly = name.substring(0, name.length - extension.length)
        } else
        {
            extension = ""
            nameOnly = name
        }
        fullName.setText(nameOnly)
        fullName.requestFocus()

        // Waits 200 ms before asking for the keyboard, because the dialog holding the field is
        // only shown at the end of this method.
        Handler().postDelayed({
            val imm: InputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(fullName, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        builder.setTitle("Rename")
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                val resultName: String = fullName.text.toString() + extension
                observeRenameMyFiles(resultName, model)
            }
            .setNegativeButton("CANCEL") { dialog, _ ->
                dialog.cancel()
            }
        builder.setView(dView)
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Works like observeDeleteMyDirectories for files but without the shimmer calls, so the list
     * stays on screen during the request.
     */
    private fun observeDeleteMyFiles(id: Long, item: DirectoriesAndFiles): LiveData<Int>
    {
        var data: LiveData<Int> = viewModel.deleteMyFiles(id, sprefs)
        data.observe(this,
            Observer{
                if (data.value != null && data.value == 204)
                {
                    listDocuments.remove(item)
                    adapterFiles.notifyDataSetChanged()
                    recyclerView.visibility = View.VISIBLE
                } else
                {
                    uiHelper?.showToast("Internet connection lost")
                }
            })
        return data
    }

    /**
     * Opens the share screen with the file's current users preselected, each id wrapped in a
     * ManageEmployee. model.users must be non-null, and the result returns with request code 4.
     */
    private fun shareFileAction(model: DirectoriesAndFiles)
    {
        val intent = Intent(activity!!.applicationContext, AssigneeActivity::class.java)
        val bundle = Bundle()
        invitedAttendees.clear()
        for (item in model.users!!.indices)
        {
            val selectedEmployee: ManageEmployee = ManageEmployee()
            // employee receives the user id as convertData stored it.
            selectedEmployee.employee = model.users!![item]
            invitedAttendees.add(selectedEmployee)
        }
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        if (!isFirst)
        {
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        }
        intent.putExtras(bundle)
        intent.putExtra("isFirst", isFirst)
        intent.putExtra("isEdit", true)
        intent.putExtra("share", true)
        startActivityForResult(intent, 4)
    }

    /**
     * Dispatches a folder row tap. ACTION_SAVE is a no-op for folders, and ACTION_OPEN_FILES has
     * no branch.
     */
    private fun clickItemDirectories(item: DirectoriesAndFiles, action: Int)
    {
        if (action == ACTION_ADD)
        {
            addToStarredDirectoriesAction(item.id)
        } else if (action == ACTION_SAVE)
        {
            // folders have no save action
        } else if (action == ACTION_RENAME)
        {
            showDirectoryRenameAlertDialog(item)
        } else if ( action == ACTION_DELETE)
        {
            confirmDeleteDialog("folder", item.id!!, item)
        } else if ( action == ACTION_SHARE)
        {
            shareDirectoryAction(item)
            sharedId = item.id
        } else if (action == ACTION_OPEN_DIRECTORIES)
        {
            // These extras use the names that checkScenario reads, "folderId" and
            // "isFolderDetail". The id must be non-null.
            val directoryId: Long? = item.id
            val intent: Intent = Intent(activity!!.applicationContext, DetailMyFilesFolderActivity::class.java)
            intent.putExtra("folderId", directoryId!!)
            intent.putExtra("isFolderDetail", true)
            intent.putExtra("title", item.name)
            startActivity(intent)
        }
    }

    private fun addToStarredDirectoriesAction(id: Long?)
    {
        observerAddToStarredDirectories(id, true)
    }

    /**
     * Only a failure is reported here, so a successful folder star shows no message, unlike the
     * file version.
     */
    private fun observerAddToStarredDirectories(id: Long?, isStarred: Boolean): LiveData<DirectoriesItem> {
        val data: LiveData<DirectoriesItem> = viewModel.addToStarredDirectories(sprefs, id, isStarred)
        data.observe(this,
            Observer{
                if(data.value == null)
                {
                    Toast.makeText(activity!!.applicationContext, getString(R.string.internet_connection_or_server_error), Toast.LENGTH_LONG).show()
                }
            })
        return data
    }

    /**
     * Folder names are edited whole, with no extension split. The create-folder layout is reused
     * because its field has the rename id.
     */
    private fun showDirectoryRenameAlertDialog(model: DirectoriesAndFiles)
    {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        val dView: View = layoutInflater.inflate(R.layout.dialog_create_folder, null)
        val fullName: EditText = dView.findViewById(R.id.rename)

        fullName.setText(model.name.toString())

        builder.setTitle("Rename")
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                observeRenameMyDirectories(fullName.text.toString(), model)
            }
            .setNegativeButton("CANCEL") { dialog, _ ->
                dialog.cancel()
            }
        builder.setView(dView)
        val alert: AlertDialog = builder.create()
        alert.show()

    }


    /**
     * Works like shareFileAction for folders, and the result returns with request code 3 instead
     * of 4.
     */
    private fun shareDirectoryAction(model: DirectoriesAndFiles)
    {
        val intent = Intent(activity!!.applicationContext, AssigneeActivity::class.java)
        val bundle = Bundle()
        invitedAttendees.clear()
        for (item in model.users!!.indices)
        {
            val selectedEmployee: ManageEmployee = ManageEmployee()
            selectedEmployee.employee = model.users!![item]
            invitedAttendees.add(selectedEmployee)
        }
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        if (!isFirst)
        {
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        }
        intent.putExtras(bundle)
        intent.putExtra("isFirst", isFirst)
        intent.putExtra("isEdit", true)
        intent.putExtra("share", true)
        startActivityForResult(intent, 3)
    }

    /**
     * Each tap opens a new bottom sheet and starts observing the action chosen in it.
     */
    private fun showFabBottomAction()
    {
        fab.setOnClickListener {
            val bottomSheetFragment = DocumentsActionBottomFragment()
            bottomSheetFragment.show(fragmentManager!!.beginTransaction(), bottomSheetFragment.tag)
            observableActionBottomSheet(bottomSheetFragment)
        }
    }

    /**
     * The view model turns the sheet's choice into a LiveData of an action code, which
     * actionButton handles. A null value shows the connection toast.
     */
    private fun observableActionBottomSheet(bottomSheetFragment: DocumentsActionBottomFragment): LiveData<Int>
    {
        var data: LiveData<Int> = viewModel.bottomSheetAction(bottomSheetFragment)
        data.observe(this,
            Observer{
                if (data.value != null) actionButton(data.value!!) else uiHelper?.showToast("Internet connection lost")
            })
        return data
    }

    /**
     * Code 1 creates a folder, 2 picks an image or video (request code 1) and 3 picks any file
     * (request code 2). Pickers open only when storage permission is already granted; otherwise
     * the permission is requested and the pick is not resumed.
     */
    private fun actionButton(action: Int)
    {
        when (action) {
            1 -> {
                showCreateFolderAlertDialog()
            }
            2 -> {
                if (hasStoragePermission(1000))
                {
                    val photo = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    photo.type = "image/* video/*"
                    startActivityForResult(photo, 1)
                }
            }
            3 -> {
                if (hasStoragePermission(1000))
                {
                    val intentFiles = Intent(Intent.ACTION_GET_CONTENT)
                    intentFiles.type = "*/*"
                    startActivityForResult(intentFiles, 2)
                }
            }
        }
    }

    /**
     * The folder is created under directoriesDetailId. At the root that value is still -99 and is
     * passed on unchanged, whereas uploads pass null at the root.
     */
    private fun showCreateFolderAlertDialog()
    {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        val dView: View = layoutInflater.inflate(R.layout.dialog_create_folder, null)
        val fullName: EditText = dView.findViewById(R.id.rename)
        builder.setTitle("Create folder")
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                observeCreateFolder(fullName.text.toString(), directoriesDetailId)
            }
            .setNegativeButton("CANCEL") { dialog, _ ->
                dialog.cancel()
            }
        builder.setView(dView)
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * On success, only name and id are set on the new row, and it is appended after the existing
     * rows.
     */
    private fun observeCreateFolder(nameFolder: String, directoriesDetailid: Long?): LiveData<DirectoriesItem>
    {
        val data: LiveData<DirectoriesItem> = viewModel.createFolder(nameFolder, sprefs, directoriesDetailid)
        data.observe(this,
            Observer{
                if (data.value != null)
                {
                    val directoriesAndFiles = DirectoriesAndFiles()
                    directoriesAndFiles.name = data.value!!.name
                    directoriesAndFiles.id = data.value!!.id
                    listDocuments.add(directoriesAndFiles)
                    // the adapter only exists once a non-empty list has been shown
                    if (::adapterFiles.isInitialized)
                    {
                        adapterFiles.notifyDataSetChanged()
                    } else
                    {
                        setupAdapter(listDocuments)
                    }
                    recyclerView.visibility = View.VISIBLE
                } else
                {
                    uiHelper?.showToast("Internet connection lost")
                }
            })
        return data
    }

    /**
     * Results with no data are ignored. Codes 1 and 2 upload the picked file, and codes 3 and 4
     * finish a folder share or a file share.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return

        when (requestCode) {
            1 -> {
                try {
                    // FileUtils resolves the picked content URI to a file path. A null path makes
                    // the File constructor throw, and the catch turns that, like any other failure
                    // here, into a toast.
                    val path: String? = FileUtils.getPath(activity!!.applicationContext, data.data)
                    val realFilePath = File(path)
                    // Files of 134217000 bytes or more are refused before upload. For example,
                    // exactly 134217000 bytes gives 131071 KB and then 127 MB in
                    // showFileSizeError's integer division.
                    if (realFilePath.length() >= 134217000L)
                    {
                        showFileSizeError(realFilePath.length())
                    } else
                    {
                        // Inside a folder the upload goes to that folder, and at the root null is
                        // sent as the directory.
                        if (isFolderDetail == true)
                        {
                            uploadMainPhoto(realFilePath, directoriesDetailId)
                        } else
                        {
                            uploadMainPhoto(realFilePath, null)
                        }
                    }
                } catch (e: Exception)
                {
                    uiHelper?.showToast("Couldn't download this file")
                }
            }
            2 -> {
                try {
                    // Follows the same flow as code 1 for a file picked with ACTION_GET_CONTENT.
                    val path: String? = FileUtils.getPath(activity!!.applicationContext, data.data)
                    val realFilePath = File(path)
                    if (realFilePath.length() >= 134217000L)
                    {
                        showFileSizeError(realFilePath.length())
                    } else
                    {
                        if (isFolderDetail == true)
                        {
                            uploadFile(realFilePath, directoriesDetailId)
                        } else
                        {
                            uploadFile(realFilePath, null)
                        }
                    }
                } catch (e: Exception) {
                    uiHelper?.showToast("Couldn't download this file")
                }

            }
            3 -> {
                // Both extras must be present in the result, or !! throws. The results replace the
                // stored lists, and sharedId identifies the folder chosen in clickItemDirectories.
                invitedAttendees = data.getParcelableArrayListExtra<ManageEmployee>("selectedEmployees")!!
                allEmployeesList = data.getParcelableArrayListExtra<AttendeesEmployees>("allEmployeesList")!!
                observerShareDirectory(invitedAttendees, allEmployeesList, sharedId)
            }
            4 -> {
                invitedAttendees = data.getParcelableArrayListExtra<ManageEmployee>("selectedEmployees")!!
                allEmployeesList = data.getParcelableArrayListExtra<AttendeesEmployees>("allEmployeesList")!!
                observerShareFile(invitedAttendees, allEmployeesList, sharedId)
            }
        }
    }

    /**
     * A null file is skipped. Photo and file uploads otherwise share observerFile.
     */
    private fun uploadMainPhoto(file: File?, directoryId: Long?)
    {
        if (file != null)
        {
            observerFile(file, directoryId)
        }
    }

    private fun uploadFile(file: File, directoryId: Long?)
    {
        observerFile(file, directoryId)
    }

    /**
     * A value with no documentsItem and a progress other than -1 is an intermediate step, and a
     * documentsItem with progress exactly 1 marks completion. If the view model returns a null
     * LiveData, no upload is observed and nothing is shown.
     */
    private fun observerFile(file: File, directoryId: Long?): LiveData<DocumentsItemWithProgress>?
    {
        val data: LiveData<DocumentsItemWithProgress>? = viewModel.uploadDocuments(sprefs, file, directoryId)
        if (data != null)
        {
            data.observe(this,
                Observer {
                    if (data.value != null)
                    {
                        if (data.value!!.documentsItem == null && data.value!!.progress != -1f)
                        {
                            uploadLinearLayout.visibility = View.VISIBLE
                            // Progress arrives as a fraction, so 0.456 becomes 45.6 and rounds to
                            // 46 on the bar.
                            uploadProgressBar.progress = ((data.value!!.progress)*100).roundToInt()
                        } else
                        {
                            // Completion reloads the whole listing through getData rather than
                            // inserting the row. Any other combination, such as progress -1 with
                            // no item, only hides the bar.
                            if (data.value!!.documentsItem != null && data.value!!.progress == 1f )
                            {
                                uploadLinearLayout.visibility = View.GONE
                                uiHelper?.showAlert("Success", "Nice, you are success uploaded file")
                                getData()
                            } else
                            {
                                uploadLinearLayout.visibility = View.GONE
                            }
                        }
                    } else
                    {
                        uploadLinearLayout.visibility = View.GONE
                        Toast.makeText(activity!!.applicationContext, getString(R.string.internet_connection_or_server_error), Toast.LENGTH_LONG).show()
                    }
                })
        }
        return data
    }

    /**
     * On success, the fragment's two fields are cleared. onActivityResult passes those same list
     * objects in as the parameters.
     */
    private fun observerShareDirectory(invitedAttendees: ArrayList<ManageEmployee>, allEmployeesList: java.util.ArrayList<AttendeesEmployees>, shareId: Long?): LiveData<List<ResponseUser>>
    {
        val data: LiveData<List<ResponseUser>> = viewModel.postShareDirectory(sprefs, invitedAttendees, allEmployeesList, shareId)
        data.observe(this,
            Observer{
                if(data.value != null)
                {
                    Toast.makeText(activity!!.applicationContext, "Nice! You are shared with this directory", Toast.LENGTH_LONG).show()
                    this.invitedAttendees.clear()
                    this.allEmployeesList.clear()
                } else
                {
                    Toast.makeText(activity!!.applicationContext, getString(R.string.internet_connection_or_server_error), Toast.LENGTH_LONG).show()
                }
            })
        return data
    }

    /**
     * Follows the same steps as observerShareDirectory, using postShareFile.
     */
    private fun observerShareFile(invitedAttendees: ArrayList<ManageEmployee>, allEmployeesList: java.util.ArrayList<AttendeesEmployees>, shareId: Long?): LiveData<List<ResponseUser>>
    {
        val data: LiveData<List<ResponseUser>> = viewModel.postShareFile(sprefs, invitedAttendees, allEmployeesList, shareId)
        data.observe(this,
            Observer{
                if(data.value != null)
                {
                    Toast.makeText(activity!!.applicationContext, "Nice! You are shared with this file!", Toast.LENGTH_LONG).show()
                    this.invitedAttendees.clear()
                    this.allEmployeesList.clear()
                } else
                {
                    Toast.makeText(activity!!.applicationContext, getString(R.string.internet_connection_or_server_error), Toast.LENGTH_LONG).show()
                }
            })
        return data
    }

    /**
     * type selects the endpoint and also appears in the message. Any value other than "file" or
     * "folder" makes Yes do nothing.
     */
    private fun confirmDeleteDialog(type: String, id: Long, item: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to delete this $type?")
        builder.setPositiveButton("Yes") { _, _ ->
            if (type == "file") {
                observeDeleteMyFiles(id, item)
            } else if (type == "folder") {
                observeDeleteMyDirectories(id, item)
            }
        }
        builder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showFileSizeError(size: Long)
    {
        // The two integer divisions each truncate, so 200000000 bytes gives 195312 KB and then 190
        // MB.
        val sizeInMb = (size / 1024) / 1024

        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("File size exceeded the limit of 127 MB")
        builder.setMessage("Your file size is: $sizeInMb MB")
        builder.setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Only the first request shows the placeholder and hides the list. The flag then turns false,
     * so every later request skips this block.
     */
    private fun startShimmer()
    {
        if (isFirstDownloading)
        {
            shimmer.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            shimmer.startShimmerAnimation()
            // xor with true flips the flag, which inside this branch goes from true to false.
            isFirstDownloading = isFirstDownloading xor true
        }
    }

    /**
     * Called after load, delete and rename responses, including ones where the shimmer was never
     * started. It also stops the pull-to-refresh spinner.
     */
    private fun stopShimmer()
    {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        swipeRefreshLayout.visibility = View.VISIBLE
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty())
        {
            val writeAccepted = grantResults[0]
        }
    }

    /**
     * Returns true only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts a
     * permission request with the given code and returns false at once, so the caller drops the
     * current action.
     */
    private fun hasStoragePermission(requestCode: Int): Boolean
    {
        return if ((PermissionChecker.checkSelfPermission(activity!!.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
        {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode )
            false
        } else
        {
            true
        }
    }
}
