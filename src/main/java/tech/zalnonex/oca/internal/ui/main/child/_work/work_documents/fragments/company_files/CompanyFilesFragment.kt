/*
 * Shows company folders and documents from CompanyFilesViewModel, either at the top level or
 * inside one folder chosen by the hosting activity's intent extras. It lets the user star,
 * download, rename, delete, share, open, create and upload items. Each operation gets a LiveData
 * from the view model and observes it with this fragment as lifecycle owner; the observer updates
 * the views, or shows a toast when the value is null. Load results pass through convertData, which
 * merges directories and documents into the single listDocuments list that backs the adapter, and
 * later rename and delete results edit that list in place. Pickers and the share screen return
 * through onActivityResult with request codes 1 to 4, and sharedId carries the target item's id
 * from the share launch to its result.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.company_files

import android.Manifest
import android.app.Activity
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
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DocumentsFilesDirectoriesCompanyFilesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesAndFiles
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItem
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.response.ResponseUser
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailCompanyFilesFolderActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.DocumentsActionBottomFragment
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.utils.DownloadUtils
import tech.zalnonex.oca.internal.utils.FileUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Expects to be attached to an activity whose intent carries the extras read in checkScenario;
 * many calls use activity!! or context!! and throw when the fragment is detached.
 */
class CompanyFilesFragment : Fragment() {

    /**
     * Null only before initHelpers runs; the loads test it with == true, so null counts as
     * offline.
     */
    private var isConnected: Boolean? = null

    private lateinit var viewModel: CompanyFilesViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper
    private lateinit var shimmer: ShimmerFrameLayout

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterFiles: DocumentsFilesDirectoriesCompanyFilesRecyclerViewAdapter
    private lateinit var fab: FloatingActionButton
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyLayout: LinearLayout

    /**
     * Chooses which load getData runs; true means the contents of directoriesDetailId are listed
     * instead of the top level.
     */
    private var isFolderDetail: Boolean = false
    private var isSee: Boolean = false
    /**
     * -99 is the value used when the intent has no "folderId" extra; it is also passed unchanged
     * as the parent id when creating a folder.
     */
    private var directoriesDetailId: Long = -99L

    /**
     * Sent to AssigneeActivity as "isFirst"; while it is true the allEmployeesList extra is left
     * out of the bundle.
     */
    private var isFirst: Boolean = true
    private var isEdit: Boolean = false
    /**
     * Holds the selection sent to and returned by AssigneeActivity; request codes 3 and 4 replace
     * it, and a successful directory share clears it.
     */
    private var invitedAttendees = arrayListOf<ManageEmployee>()
    private var allEmployeesList = arrayListOf<AttendeesEmployees>()

    /**
     * Lets startShimmer show the placeholder only once; startShimmer flips it to false and nothing
     * here sets it back, so later loads rely on the swipe indicator alone.
     */
    private var isFirstDownloading: Boolean = true
    /**
     * Set when a share is started and read when the share result arrives in onActivityResult.
     */
    private var sharedId: Long? = null
    /**
     * The same list instance is handed to the adapter, so removing or adding items here changes
     * the rows shown once notifyDataSetChanged runs.
     */
    private var listDocuments = mutableListOf<DirectoriesAndFiles>()

    /**
     * Codes passed by the adapter callbacks into clickItemFiles and clickItemDirectories; they are
     * separate from the 1 to 3 codes that actionButton receives from the bottom sheet.
     */
    private val ACTION_ADD = 0
    private val ACTION_SAVE = 1
    private val ACTION_RENAME = 2
    private val ACTION_DELETE = 3
    private val ACTION_SHARE = 4
    private val ACTION_OPEN_DIRECTORIES = 5
    private val ACTION_OPEN_FILES = 6

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val root = inflater.inflate(R.layout.vp_hr_documents_company_files, container, false)
        // Resets the share selections each time the view is created.
        invitedAttendees = arrayListOf()
        allEmployeesList = arrayListOf()
        // Helpers and views must be ready before checkScenario, because it reads fab and starts a
        // load that uses viewModel, sprefs, shimmer and swipeRefreshLayout.
        initHelpers()
        initViews(root)
        checkScenario()

        checkScenario()
        showFabBottomAction()
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)

        return root
    }

    private fun initHelpers() {
        // Connectivity is sampled when the view is created. Each load samples it again before
        // its request.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(CompanyFilesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(root: View) {
        recyclerView = root.findViewById(R.id.directories_recycler_view)
        fab = root.findViewById(R.id.show_document_action_fab)
        emptyLayout = root.findViewById(R.id.empty_documents)
        swipeRefreshLayout = root.findViewById(R.id.swipe_layout)
        // Restores the list and hides the empty view before reloading, so that setupAdapter or a
        // failure branch decides visibility again from the new result.
        swipeRefreshLayout.setOnRefreshListener {
            emptyLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            getData()
        }
        shimmer = root.findViewById(R.id.shimmer_view_container)
    }

    private fun checkScenario() {
        // DirectoriesItem rows opened in clickItemDirectories set these same three extras, so a
        // nested folder screen reloads by the folder id it receives.
        isFolderDetail = ((activity!!.intent.getBooleanExtra("isFolderDetail", false)))
        directoriesDetailId = (activity!!.intent.getLongExtra("folderId", -99L))
        isSee = (activity!!.intent.getBooleanExtra("isSee", false))
        // The FAB is made visible only when "isSee" is true; otherwise it keeps the visibility set
        // by the layout.
        if (activity!!.intent.getBooleanExtra("isSee", false)) {
            fab.visibility = View.VISIBLE
        }
        getData()
    }

    private fun getData() {
        // Shared reload used by swipe refresh, folder creation, uploads and directory deletion.
        if (isFolderDetail)
            loadFolderMyFiles(directoriesDetailId)
        else loadMyFiles()
    }

    private fun showFabBottomAction() {
        // Each tap creates a new bottom sheet and registers a new observer for the action it
        // reports.
        fab.setOnClickListener {
            val bottomSheetFragment = DocumentsActionBottomFragment()
            bottomSheetFragment.show(
                    fragmentManager!!.beginTransaction(),
                    bottomSheetFragment.tag
            )
            observableActionBottomSheet(bottomSheetFragment)
        }
    }

    private fun observableActionBottomSheet(bottomSheetFragment: DocumentsActionBottomFragment): LiveData<Int> {
        val action = viewModel.bottomSheetAction(bottomSheetFragment)
        // A non-null value is an action code for actionButton; null shows the toast instead.
        action.observe(this, Observer {
            if (action.value != null) {
                actionButton(action.value!!)
            } else uiHelper.showToast("Internet connection lost")
        })
        return action
    }

    /**
     * Codes from the bottom sheet: 1 opens the create folder dialog, 2 picks an image with request
     * code 1, and 3 picks any file with request code 2. When the storage permission is missing,
     * the permission is requested and the picker is not launched in that call; tapping the action
     * again after granting opens it.
     */
    private fun actionButton(action: Int) {
        when (action) {
            1 -> showCreateFolderAlertDialog()
            2 -> {
                if (hasStoragePermission(1000)) {
                    val pickImageIntent =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    pickImageIntent.type = "image/*"
                    startActivityForResult(pickImageIntent, 1)
                }
            }
            3 -> {
                if (hasStoragePermission(1000)) {
                    val pickFileIntent = Intent(Intent.ACTION_GET_CONTENT)
                    pickFileIntent.type = "*/*"
                    startActivityForResult(pickFileIntent, 2)
                }
            }
        }
    }

    private fun loadFolderMyFiles(directoriesDetailId: Long) {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // When offline, the refresh indicator is stopped here, because no observer will run to
        // call stopShimmer.
        if (isConnected == true) observeFolderMyFiles(directoriesDetailId)
        else {
            swipeRefreshLayout.isRefreshing = false
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun observeFolderMyFiles(directoriesDetailId: Long): LiveData<Documents> {
        startShimmer()
        val fileFolders = viewModel.loadFoldersData(directoriesDetailId, sprefs)
        fileFolders.observe(this, Observer {
            // stopShimmer runs in both branches, so the placeholder and the refresh indicator end
            // on success and on failure alike.
            if (fileFolders.value != null) {
                convertData(fileFolders.value!!)
            } else {
                recyclerView.visibility = View.GONE
                uiHelper.showToast("Internet connection lost")
            }
            stopShimmer()
        })
        return fileFolders
    }

    private fun loadMyFiles() {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        if (isConnected == true)
            observeMyFiles()
        else {
            swipeRefreshLayout.isRefreshing = false
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun observeMyFiles(): LiveData<Documents> {
        startShimmer()
        val fileFolders = viewModel.loadCompanyFiles(sprefs)
        fileFolders.observe(this, Observer {
            if (fileFolders.value != null) {
                convertData(fileFolders.value!!)
            } else {
                recyclerView.visibility = View.GONE
                uiHelper.showToast("Internet connection lost")
            }
            stopShimmer()
        })
        return fileFolders
    }

    private fun observeDeleteMyDirectories(id: Long, item: DirectoriesAndFiles): LiveData<Int> {
        val deleteFolderFiles = viewModel.deleteMyDirectories(id, sprefs)
        deleteFolderFiles.observe(this, Observer {
            // Only the value 204 counts as success; null or any other value shows the toast. On
            // success the whole list is reloaded rather than edited in place as
            // observeDeleteMyFiles does.
            if (deleteFolderFiles.value != null && deleteFolderFiles.value!! == 204) {
                getData()
            } else uiHelper.showToast("Internet connection lost")
        })
        return deleteFolderFiles
    }

    private fun observeRenameMyFiles(rename: String, item: DirectoriesAndFiles): LiveData<DocumentsItem> {
        startShimmer()
        // Throws when the item has no id.
        val myFiles = viewModel.renameMyFiles(rename, item.id!!, sprefs)
        myFiles.observe(this, Observer {
            if (myFiles.value != null) {
                // Removing and re-adding moves the renamed row to the end: with [A, B, C],
                // renaming A gives [B, C, A]. remove finds the row by equality with the item the
                // adapter passed back.
                listDocuments.remove(item)
                item.name = myFiles.value!!.name
                listDocuments.add(item)
                adapterFiles.notifyDataSetChanged()
                recyclerView.visibility = View.VISIBLE
            } else { uiHelper.showToast("Internet connection lost") }
            stopShimmer()
        })
        return myFiles
    }

    private fun observeRenameMyDirectories(
            rename: String,
            item: DirectoriesAndFiles
    ): LiveData<tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem> {
        startShimmer()
        // Same in-place update as observeRenameMyFiles, using the directory name returned by the
        // server.
        val myFiles = viewModel.renameMyDirectories(rename, item.id!!, sprefs)
        myFiles.observe(this, Observer {
            if (myFiles.value != null) {
                listDocuments.remove(item)
                item.name = myFiles.value!!.name
                listDocuments.add(item)
                adapterFiles.notifyDataSetChanged()
                recyclerView.visibility = View.VISIBLE
            } else uiHelper.showToast("Internet connection lost")
            stopShimmer()
        })
        return myFiles
    }

    /**
     * Directories come first with type 0 and documents follow with type 1. For example, 2
     * directories and 3 documents give 5 rows, where indexes 0 and 1 are type 0 and indexes 2 to 4
     * are type 1. Both lists must be non-null, or the !! calls throw.
     */
    private fun convertData(data: tech.zalnonex.oca.internal.pojo.work.documents.Documents) {

        val fileFolders = mutableListOf<DirectoriesAndFiles>()
        for (i in 0 until data.directories!!.size) {
            val document = DirectoriesAndFiles()

            document.id = data.directories[i].id
            document.isFavorite = data.directories[i].isFavorite
            document.createdBy = data.directories[i].createdBy
            document.createdAt = data.directories[i].createdAt
            document.parentDirectory = data.directories[i].parentDirectory
            document.deleted = data.directories[i].deleted
            document.name = data.directories[i].name
            // Keeps only the non-null user ids, and stays null when the directory has no users
            // list; shareDirectoryAction later reads this with users!!.
            document.users = data.directories[i].users?.mapNotNull { it.id }
            document.type = 0

            fileFolders.add(document)
        }

        for (i in 0 until data.documents!!.size) {
            val document = DirectoriesAndFiles()
            document.id = data.documents[i].id
            document.isFavorite = data.documents[i].isFavorite
            document.createdBy = data.documents[i].createdBy
            document.createdAt = data.documents[i].createdAt
            document.versions = data.documents[i].versions
            document.description = data.documents[i].description
            document.name = data.documents[i].name
            document.type = 1

            fileFolders.add(document)
        }
        // Replaces the field with the new list so that rename and delete edit the same instance
        // the new adapter receives.
        listDocuments = fileFolders
        setupAdapter(fileFolders)
    }

    private fun setupAdapter(fileFolders: MutableList<DirectoriesAndFiles>?) {
        // A null or empty result shows the empty layout and leaves the previous adapter attached
        // but hidden.
        if (fileFolders != null && fileFolders.isNotEmpty()) {
            val token = sprefs.accessToken
            recyclerView.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            // A new adapter is built for each load; its two callbacks route row actions to
            // clickItemDirectories and clickItemFiles.
            adapterFiles = DocumentsFilesDirectoriesCompanyFilesRecyclerViewAdapter(
                    fileFolders,
                    activity!!.applicationContext,
                    token,
                    { item, action -> clickItemDirectories(item, action) },
                    { item, action -> clickItemFiles(item, action) })
            recyclerView.adapter = adapterFiles
        } else {
            recyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        }
    }

    private fun clickItemFiles(item: DirectoriesAndFiles, action: Int) {
        if (action == ACTION_ADD) {
            addToStarredFileAction(item.id)
        } else if (action == ACTION_SAVE) {
            downloadClickItem(item)
        } else if (action == ACTION_RENAME) {
            showFilesRenameAlertDialog(item)
        } else if (action == ACTION_DELETE) {
            confirmDeleteDialog("file", item.id!!, item)
        } else if (action == ACTION_SHARE) {
            shareFileAction()
            // sharedId is set right after the launch, which is still before the result can arrive,
            // because startActivityForResult returns at once.
            sharedId = item.id
        } else if (action == ACTION_OPEN_FILES) {
            val intent = Intent(activity!!.applicationContext, AttachmentDetailActivity::class.java)
            // Opens the last entry of versions; with 3 versions that is index 2. versions must be
            // non-null and non-empty, or this line throws.
            intent.putExtra("fileUrl", item.versions!!.get(item.versions!!.size.minus(1)).mediaUrl)
            intent.putExtra("fileName", item.name)
            startActivity(intent)
        }
    }

    private fun addToStarredFileAction(id: Long?) {
        // Always sends starred = true; this path only stars and never unstars.
        observerAddToStarredFile(id, true)
    }

    private fun observerAddToStarredFile(
            id: Long?,
            starred: Boolean
    ): LiveData<DocumentsItem> {
        val starredFile = viewModel.addToStarredFile(sprefs, id, starred)
        starredFile.observe(this, Observer {
            // Only failure shows feedback; on success the list and adapter are left unchanged.
            if (starredFile.value == null) {
                Toast.makeText(
                        activity!!.applicationContext,
                        getString(R.string.internet_connection_or_server_error),
                        Toast.LENGTH_LONG
                ).show()
            }
        })
        return starredFile
    }

    private fun downloadClickItem(item: DirectoriesAndFiles) {
        if (hasStoragePermission(1000)) {
            // Runs only when the storage permission is already granted; otherwise the permission
            // request replaces the download.
            val downloadManager = activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUtils = DownloadUtils()
            // Downloads the last version's URL, the one that opening shows. With null versions, a
            // null URL is passed on.
            downloadUtils.downloadFile(
                    item.versions?.lastOrNull()?.mediaUrl,
                    item.name,
                    downloadManager,
                    sprefs.accessToken
            )
        }
    }

    private fun showFilesRenameAlertDialog(item: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(activity!!)
        val inflater = this.layoutInflater
        val dView = inflater.inflate(R.layout.dialog_rename_document, null)
        val nameEditText = dView.findViewById<EditText>(R.id.rename)

        // Splits at the last dot so that only the base name is edited. "report.final.pdf" gives
        // "report.final" and ".pdf", while "README" has no dot and keeps an empty extension. A
        // null name becomes the text "null" through toString.
        val nameFull = item.name.toString()
        var nameOnly = nameFull
        var nameExtension = ""

        if (nameFull.contains(".")) {
            nameExtension = nameFull.substring(nameFull.lastIndexOf("."))
            nameOnly = nameFull.substring(0, nameFull.length - nameExtension.length)
        }
        nameEditText.setText(nameOnly)
        nameEditText.requestFocus()

        // Shows the keyboard 200 ms later, after the dialog created below has been shown.
        Handler().postDelayed({
            val imm = context!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        // Not cancelable, so the dialog closes only through OK or CANCEL.
        builder.setTitle("Rename").setCancelable(false)
                .setPositiveButton("OK") { _, _ ->

                    val newFileName = nameEditText.text.toString() + nameExtension
                    // The kept extension is appended again: typing "summary" for "report.pdf"
                    // sends "summary.pdf".
                    observeRenameMyFiles(newFileName, item)
                }
                .setNegativeButton("CANCEL") { dialog, _ -> dialog.cancel() }

        builder.setView(dView)
        val alert = builder.create()
        alert.show()
    }

    private fun observeDeleteMyFiles(id: Long, item: DirectoriesAndFiles): LiveData<Int> {
        val deleteMyFiles = viewModel.deleteMyFiles(id, sprefs)
        deleteMyFiles.observe(this, Observer {
            // On success the row is removed locally without a reload, and the empty layout
            // replaces the list when the last row goes.
            if (deleteMyFiles.value != null && deleteMyFiles.value == 204) {
                listDocuments.remove(item)
                adapterFiles.notifyDataSetChanged()
                recyclerView.visibility = if (listDocuments.isEmpty()) View.GONE else View.VISIBLE
                emptyLayout.visibility = if (listDocuments.isEmpty()) View.VISIBLE else View.GONE
            } else uiHelper.showToast("Internet connection lost")
        })
        return deleteMyFiles
    }

    /**
     * Sends the current invitedAttendees without reading the file's own users. Its result, request
     * code 4, only stores the selections and posts no share.
     */
    private fun shareFileAction() {

        val intent = Intent(activity!!.applicationContext, AssigneeActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        if (!isFirst) {
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        }
        intent.putExtras(bundle)
        intent.putExtra("isFirst", isFirst)
        intent.putExtra("isEdit", isEdit)
        intent.putExtra("share", true)
        startActivityForResult(intent, 4)
    }

    /**
     * ACTION_SAVE has an empty branch here, so a save tapped on a directory does nothing.
     */
    private fun clickItemDirectories(item: DirectoriesAndFiles, action: Int) {
        if (action == ACTION_ADD) {
            addToStarredDirectoriesAction(item.id)
        } else if (action == ACTION_SAVE) {
        } else if (action == ACTION_RENAME) {
            showDirectoryRenameAlertDialog(item)
        } else if (action == ACTION_DELETE) {
            confirmDeleteDialog("folder", item.id!!, item)
        } else if (action == ACTION_SHARE) {
            shareDirectoryAction(item)
            sharedId = item.id
        } else if (action == ACTION_OPEN_DIRECTORIES) {
            val directoryId = item.id!!
            // These extras are the ones checkScenario reads on the new screen, so the detail
            // screen loads the contents of this folder and shows the FAB.
            val intent = Intent(activity!!.applicationContext, DetailCompanyFilesFolderActivity::class.java)
            intent.putExtra("folderId", directoryId)
            intent.putExtra("isFolderDetail", true)
            intent.putExtra("isSee", true)
            intent.putExtra("title", item.name)
            startActivity(intent)
        }
    }

    private fun addToStarredDirectoriesAction(id: Long?) {
        observerAddToStarredDirectories(id, true)
    }

    private fun observerAddToStarredDirectories(
            id: Long?,
            isStarred: Boolean
    ): LiveData<tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem> {
        val starredDirectory = viewModel.addToStarredDirectories(sprefs, id, isStarred)
        starredDirectory.observe(this, Observer {
            if (starredDirectory.value == null) {
                Toast.makeText(
                        activity!!.applicationContext,
                        getString(R.string.internet_connection_or_server_error),
                        Toast.LENGTH_LONG
                ).show()
            }
        })
        return starredDirectory
    }

    private fun showDirectoryRenameAlertDialog(item: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(activity!!)
        val inflater = this.layoutInflater
        val dView = inflater.inflate(R.layout.dialog_rename_document, null)
        val rename = dView.findViewById<EditText>(R.id.rename)
        rename.setText(item.name.toString())
        builder.setTitle("Rename").setCancelable(false)
                .setPositiveButton("OK") { _, _ ->
                    observeRenameMyDirectories(rename.text.toString(), item)
                }
                .setNegativeButton("CANCEL") { dialog, _ -> dialog.cancel() }
        builder.setView(dView)
        val alert = builder.create()
        alert.show()
    }

    private fun shareDirectoryAction(item: DirectoriesAndFiles) {

        val intent = Intent(activity!!.applicationContext, AssigneeActivity::class.java)
        val bundle = Bundle()
        // Rebuilds the preselection from the directory's user ids; users must be non-null, or this
        // throws.
        invitedAttendees.clear()
        for (i in 0 until (item.users!!.size)) {
            invitedAttendees.add(ManageEmployee(employee = item.users!![i]))
        }
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        if (!isFirst) {
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        }
        intent.putExtras(bundle)
        intent.putExtra("isFirst", isFirst)
        intent.putExtra("isEdit", true)
        intent.putExtra("share", true)
        // Request code 3 makes onActivityResult post the share for sharedId.
        startActivityForResult(intent, 3)
    }

    private fun showCreateFolderAlertDialog() {
        val builder = AlertDialog.Builder(activity!!)
        val inflater = this.layoutInflater
        val dView = inflater.inflate(
                R.layout.dialog_rename_document,
                null
        )
        val fullName = dView.findViewById<EditText>(R.id.rename)
        builder.setTitle("Create folder").setCancelable(false)
                .setPositiveButton("OK") { _, _ ->
                    observeCreateFolder(fullName.text.toString(), directoriesDetailId)
                }
                .setNegativeButton("CANCEL") { dialog, _ -> dialog.cancel() }
        builder.setView(dView)
        val alert = builder.create()
        alert.show()
    }

    private fun observeCreateFolder(nameFolder: String, directoryId: Long): LiveData<DirectoriesItem> {
        val createFolder = viewModel.createFolder(nameFolder, sprefs, directoryId)
        createFolder.observe(this, Observer {
            if (createFolder.value != null) {
                getData()
            } else uiHelper.showToast("Internet connection lost")
        })
        return createFolder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result without a data intent stops here. resultCode is not checked, so only the
        // presence of data decides.
        if (data == null) return
        val pickFileUri = data.data
        when (requestCode) {
            1 -> {
                try {
                    // Turns the picked URI into a File through FileUtils.getPath; any exception
                    // from this or from starting the upload is caught and shows the toast.
                    val realFilePath = File(FileUtils.getPath(activity!!.applicationContext, pickFileUri))
                    // Uploads into the open folder in folder detail, and with a null directory id
                    // at the top level.
                    if (isFolderDetail) uploadMainPhoto(realFilePath, directoriesDetailId)
                    else uploadMainPhoto(realFilePath, null)
                } catch (e: Exception) {
                    uiHelper.showToast("Couldn't download this file")
                }
            }
            2 -> {
                try {
                    val realFilePath = File(FileUtils.getPath(activity!!.applicationContext, pickFileUri))
                    if (isFolderDetail) uploadFile(realFilePath, directoriesDetailId)
                    else uploadFile(realFilePath, null)
                } catch (e: Exception) {
                    uiHelper.showToast("Couldn't download this file")
                }
            }
            3 -> {
                // Both extras must be present, or !! throws; the returned lists replace the fields
                // before the share is posted.
                invitedAttendees = data.getParcelableArrayListExtra("selectedEmployees")!!
                allEmployeesList = data.getParcelableArrayListExtra("allEmployeesList")!!
                observerShareDirectory(invitedAttendees, allEmployeesList, sharedId)
            }
            // The file share result is only stored here; nothing is sent to the server for it.
            4 -> {
                invitedAttendees = data.getParcelableArrayListExtra("selectedEmployees")!!
                allEmployeesList = data.getParcelableArrayListExtra("allEmployeesList")!!
            }
        }
    }

    private fun uploadMainPhoto(file: File?, directoryId: Long?) {
        // Throws when file is null.
        observerUploadPhoto(file!!, directoryId)
    }

    private fun observerUploadPhoto(
            file: File,
            directoryId: Long?
    ): LiveData<DocumentsItem>? {
        val uploadedMedia = viewModel.uploadPhotoOrVideo(sprefs, file, directoryId)
        // The view model may return null; then no observer is added and no toast appears.
        uploadedMedia?.observe(this, Observer {
            if (uploadedMedia.value != null) {
                Toast.makeText(
                        activity!!.applicationContext,
                        "Nice, You are upload media",
                        Toast.LENGTH_LONG
                ).show()
                getData()
            } else {
                Toast.makeText(
                        activity!!.applicationContext,
                        getString(R.string.internet_connection_or_server_error),
                        Toast.LENGTH_LONG
                ).show()
            }
        })
        return uploadedMedia
    }

    private fun uploadFile(file: File, directoryId: Long?) {
        observerFile(file, directoryId)
    }

    private fun observerFile(
            file: File,
            directoryId: Long?
    ): LiveData<DocumentsItem>? {
        // This local val shadows the file parameter, so file refers to the returned LiveData from
        // here on.
        val file = viewModel.uploadDocuments(sprefs, file, directoryId)
        file?.observe(this, Observer {
            if (file.value != null) {
                Toast.makeText(
                        activity!!.applicationContext,
                        "Nice, You are upload file!",
                        Toast.LENGTH_LONG
                ).show()
                getData()
            } else {
                Toast.makeText(
                        activity!!.applicationContext,
                        getString(R.string.internet_connection_or_server_error),
                        Toast.LENGTH_LONG
                ).show()
            }
        })
        return file
    }

    private fun observerShareDirectory(
            invitedAttendees: ArrayList<ManageEmployee>,
            allEmployeesList: ArrayList<AttendeesEmployees>,
            sharedid: Long?
    ): LiveData<List<ResponseUser>> {
        val userResponse =
                viewModel.postShareDirectory(sprefs, invitedAttendees, allEmployeesList, sharedId)
        userResponse.observe(this, Observer {
            if (userResponse.value != null) {
                Toast.makeText(
                        activity!!.applicationContext,
                        "Nice! You are shared with this directory",
                        Toast.LENGTH_LONG
                ).show()
                // this. selects the fields that the parameters shadow; after onActivityResult they
                // are the same lists, so clearing them makes the next share start empty.
                this.invitedAttendees.clear()
                this.allEmployeesList.clear()
            } else {
                Toast.makeText(
                        activity!!.applicationContext,
                        getString(R.string.internet_connection_or_server_error),
                        Toast.LENGTH_LONG
                ).show()
            }
        })
        return userResponse
    }

    private fun confirmDeleteDialog(type: String, id: Long, item: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to delete this $type?")
        builder.setPositiveButton("Yes")
        { _, _ ->
            if (type == "file") {
                observeDeleteMyFiles(id, item)
            } else if (type == "folder") {
                observeDeleteMyDirectories(id, item)
            }
        }
        builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Runs only on the first load. It hides the swipe layout while the placeholder animates, and
     * flipping the flag keeps later calls from showing it again.
     */
    private fun startShimmer() {
        if (isFirstDownloading) {
            shimmer.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            shimmer.startShimmerAnimation()
            isFirstDownloading = !isFirstDownloading
        }
    }

    /**
     * Runs even when startShimmer did nothing, so every finished load restores the swipe layout
     * and ends its refresh indicator.
     */
    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        swipeRefreshLayout.visibility = View.VISIBLE
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> {
                }
                PackageManager.PERMISSION_DENIED -> {
                }
            }
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts the
     * permission request and returns false at once, before the user answers. Every caller here
     * passes 1000.
     */
    private fun hasStoragePermission(requestCode: Int): Boolean {
        return if (PermissionChecker.checkSelfPermission(
                activity!!.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PermissionChecker.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode
            )
            false
        } else true
    }
}
