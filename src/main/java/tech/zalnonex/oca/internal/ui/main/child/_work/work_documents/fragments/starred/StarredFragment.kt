/*
 * Shows the user's starred directories and documents, either at the top level or inside one
 * folder, and lets the user act on each entry. On every resume the fragment reads "isFolderDetail"
 * and "folderId" from the host activity's intent, and getData picks the MyFilesViewModel call to
 * make. The fragment observes the LiveData that call returns, and convertData flattens the result
 * into one DirectoriesAndFiles list for a fresh adapter. The adapter reports item actions back as
 * integer codes. Unstar, rename and delete call getData again to refresh the list, and sharing
 * goes through AssigneeActivity, with sharedId holding the item id until the result arrives.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.starred

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import java.util.ArrayList
import java.util.Calendar
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DocumentsFilesDirectoriesFavoriteRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesAndFiles
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItem
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.response.ResponseUser
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailFavoritesFolderActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.MyFilesViewModel
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.utils.DownloadUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class StarredFragment : Fragment() {

    /**
     * Id of the entry being shared; set when AssigneeActivity is launched and read by
     * observerShareDirectory once the result for request code 3 comes back.
     */
    private var sharedId: Long? = null
    private var viewModel: MyFilesViewModel? = null
    /**
     * Passed to every view-model call; it also supplies the access token for the adapter and for
     * downloads.
     */
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyLayout: LinearLayout
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var uiHelper: UiHelper
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Action codes compared against what the adapter callbacks pass in: 0 unstars here (it is sent
     * with isStarred false), 1 saves, 2 renames, 3 deletes, 4 shares, 5 opens a directory and 6
     * opens a file.
     */
    private var ACTION_ADD: Int = 0
    private var isConnected: Boolean? = null
    private var timeHelper = TimeHelper()
    /**
     * isFirstDownloading lets the shimmer placeholder show only for the first load; later loads
     * fall back to the swipe spinner.
     */
    private var dateAndTime: Calendar = Calendar.getInstance()
    private var isFirstOpen = true
    private var isFirstDownloading = true
    private val ACTION_SAVE = 1
    private val ACTION_RENAME = 2
    private val ACTION_DELETE = 3
    private val ACTION_SHARE = 4
    private val ACTION_OPEN_DIRECTORIES = 5
    private val ACTION_OPEN_FILES = 6
    private var isFolderDetail: Boolean? = false
    /**
     * -99 is the same default the intent read uses when "folderId" is absent.
     */
    private var directoriesDetailId: Long? = -99
    private var isFirst = true
    /**
     * Employees chosen in AssigneeActivity; they are sent back as "selectedEmployees" the next
     * time sharing starts, so a later share opens with the earlier picks.
     */
    private var invitedAttendees: ArrayList<ManageEmployee> = ArrayList()
    /**
     * lateinit and assigned only in onActivityResult, so any read before a share result has
     * arrived throws.
     */
    private lateinit var allEmployeesList: ArrayList<AttendeesEmployees>
    private var isEdit: Boolean = false
    private lateinit var adapterFiles: DocumentsFilesDirectoriesFavoriteRecyclerViewAdapter
    private var listDocuments: List<DirectoriesAndFiles> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.vp_hr_documents_files, container, false)

        // Helpers come first so that the view model, preferences and UiHelper exist before any
        // load; loading itself waits until onResume.
        initHelpers()

        initViews(view)

        return view
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreateView, so the lateinit views are ready here. Because it
        // reloads on every resume, the list is refreshed after returning from a folder or file
        // screen.
        checkScenario()
    }

    private fun initHelpers() {
        // Connectivity is sampled when the view is created and is rechecked before each folder
        // load.
        isConnected = activity!!.applicationContext.let { InternetConnection.checkConnection(it) }
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(MyFilesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view:View){
        recyclerView = view.findViewById(R.id.directories_recycler_view)
        emptyLayout = view.findViewById(R.id.empty_documents)
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout)
        shimmer = view.findViewById(R.id.shimmer_view_container)

        // Reuses the mode and folder id read at the last resume; getData hides the spinner again
        // through stopShimmer or the offline branch.
        swipeRefreshLayout.setOnRefreshListener { emptyLayout.visibility= View.GONE; getData() }
    }

    private fun checkScenario() {
        loadStarredFiles()
    }

    private fun loadStarredFiles() {
        // clickItemDirectories starts DetailFavoritesFolderActivity with exactly these two extras.
        // For example, opening directory 42 gives folderId 42 and isFolderDetail true, which
        // selects the folder branch in getData.
        isFolderDetail = activity!!.intent.getBooleanExtra("isFolderDetail", false)
        directoriesDetailId = activity!!.intent.getLongExtra("folderId", -99)
        getData()
    }

    private fun getData() {
                // The !! holds because the field was just set from getBooleanExtra. Only the
                // folder branch checks connectivity before making a request.
                if (isFolderDetail!!) {
                    loadFolderFavorites(directoriesDetailId!!)
                } else {
                    observeFavorites()
                }

    }

    private fun loadFolderFavorites(directoriesDetailId: Long) {
        isConnected = activity!!.applicationContext.let { InternetConnection.checkConnection(it) }
        if (isConnected == true) {
            observeFolderFavorite(directoriesDetailId)
        } else {
            // No request is made on this path, so stopShimmer never runs; the spinner has to be
            // cleared here.
            swipeRefreshLayout.isRefreshing = false
            val noInternet = getString(R.string.no_internet_connection)
            uiHelper.showToast(noInternet)
        }
    }

    private fun observeFolderFavorite(directoriesDetailId: Long): LiveData<Documents> {
        startShimmer()
        val data = viewModel!!.loadStarredFoldersData(directoriesDetailId, sprefs!!)
        // The fragment is the lifecycle owner, so the callback stops once the fragment is
        // destroyed. A null value is treated as a failed load: the list is hidden and a toast is
        // shown.
        data!!.observe(this, androidx.lifecycle.Observer<Documents> {
            val model = data.value
            if (model != null) {
                convertData(model)
            } else {
                recyclerView.visibility = View.GONE
                uiHelper.showToast(
                    "Internet connection lost"
                )
            }
            // This runs on both outcomes, so the placeholder and the refresh spinner are cleared
            // whether or not the load succeeded.
            stopShimmer()
        })
        return data
    }

    private fun observeFavorites(): LiveData<Documents> {
        startShimmer()
        val data = viewModel!!.loadMyFavorites(sprefs!!)
        // Same handling as the folder load, but this path covers all of the user's favorites
        // instead of one folder.
        data!!.observe(this, Observer<Documents> {
            val model = data.value
            if (model != null) {
                convertData(model)
            } else {
                recyclerView.visibility = View.GONE
                uiHelper.showToast(
                    "Internet connection lost"
                )
            }
            stopShimmer()
        })
        return data
    }

    private fun observeDeleteMyDirectories(
        id: Long,
        item: DirectoriesAndFiles
    ): LiveData<Int> {
        startShimmer()
        val data = viewModel!!.deleteMyDirectories(id, sprefs!!)
        data!!.observe(this, androidx.lifecycle.Observer<Int> {
            val model = data.value
            // Only the value 204 counts as success and triggers a reload; null or any other number
            // shows the toast and leaves the list as it is.
            if (model == null || model != 204) {
                uiHelper.showToast(
                    "Internet connection lost"
                )
            } else {
                getData()
            }

            stopShimmer()
        })

        return data
    }

    private fun observeRenameMyFiles(
        rename: String,
        item: DirectoriesAndFiles
    ): LiveData<DocumentsItem> {
        startShimmer()
        val data = viewModel!!.renameMyFiles(rename, item.id!!, sprefs!!)

        data!!.observe(this, androidx.lifecycle.Observer<DocumentsItem> {

            val model = data.value
            // Any non-null returned item counts as a successful rename, and the list is then
            // reloaded from the server.
            if (model != null) {
                getData()
            } else {
                uiHelper.showToast(
                    "Internet connection lost"
                )
            }
            stopShimmer()
        })

        return data
    }

    private fun observeRenameMyDirectories(
        rename: String,
        item: DirectoriesAndFiles
    ): LiveData<DirectoriesItem> {
        startShimmer()
        val data = viewModel!!.renameMyDirectories(rename, item.id!!, sprefs!!)

        data!!.observe(this, androidx.lifecycle.Observer<DirectoriesItem> {

            val model = data.value
            if (model != null) {
               getData()
            } else {
                uiHelper.showToast(
                    "Internet connection lost"
                )
            }
            stopShimmer()
        })

        return data
    }

    /**
     * model.directories and model.documents must both be non-null, or the !! throws; empty lists
     * are fine and add nothing.
     */
    private fun convertData(model: Documents) {
        val listDocuments: MutableList<DirectoriesAndFiles> =
            ArrayList()

        // Directories go first, then documents. With 2 directories and 3 documents, positions 0–1
        // get type 0 and positions 2–4 get type 1. Only directories carry parentDirectory and
        // deleted; only documents carry versions and description.
        for (i in 0 until model.directories!!.size) {
            val directories = DirectoriesAndFiles()

            directories.id = model.directories!![i].id
            directories.isFavorite = model.directories!![i].isFavorite
            directories.createdBy = model.directories!![i].createdBy
            directories.createdAt = model.directories!![i].createdAt
            directories.parentDirectory = model.directories!![i].parentDirectory
            directories.deleted = model.directories!![i].deleted
            directories.name = model.directories!![i].name
            directories.type = 0
            listDocuments.add(directories)
        }
        for (i in 0 until model.documents!!.size) {
            val files = DirectoriesAndFiles()

            files.id = model.documents!![i].id
            files.isFavorite = model.documents!![i].isFavorite
            files.createdBy = model.documents!![i].createdBy
            files.createdAt = model.documents!![i].createdAt
            files.versions = model.documents!![i].versions
            files.description = model.documents!![i].description
            files.name = model.documents!![i].name
            files.type = 1
            listDocuments.add(files)
        }

        setupAdapter(listDocuments, isFolderDetail)
    }

    private fun setupAdapter(
        list: List<DirectoriesAndFiles>?,
        folderDetail: Boolean?
    ) {
        // A null or empty result shows the empty layout instead of the list.
        if (list != null && !list.isEmpty()) {
            isFirstOpen = false
            emptyLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // The layout manager and the adapter are rebuilt on every load rather than updated in
            // place.
            recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            // The first lambda receives directory actions and the second receives file actions.
            // Both get the DirectoriesAndFiles item and one of the action codes.
            adapterFiles = DocumentsFilesDirectoriesFavoriteRecyclerViewAdapter(
                list, activity!!.applicationContext, sprefs!!.getAccessToken(), folderDetail,
                { item, action -> clickItemDirectories(item, action) },
                { item, action -> clickItemFiles(item, action) })
            recyclerView.adapter = adapterFiles
        } else {
            emptyLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    private fun clickItemFiles(item: DirectoriesAndFiles, action: Int) {
        if (action == ACTION_ADD) {
            removeFromStarredFileAction(item.id)

        } else if (action == ACTION_SAVE) {
            downloadClickItem(item)

        } else if (action == ACTION_RENAME) {
            showFilesRenameAlertDialog(item)
        } else if (action == ACTION_DELETE) {
            observeDeleteMyFiles(item.id!!, item)
        } else if (action == ACTION_SHARE) {
            shareFileAction()
            // sharedId is set after the launch call, but the result is delivered later through
            // onActivityResult, so the id is in place by then.
            sharedId = item.id
        } else if (action == ACTION_OPEN_FILES) {
            val intent = Intent(activity!!.applicationContext, AttachmentDetailActivity::class.java)
            // Opens the last entry of versions; versions must be non-null and non-empty, or this
            // throws (size 0 gives index -1).
            intent.putExtra("fileUrl", item.versions!![item.versions!!.size - 1].mediaUrl)
            intent.putExtra("fileName", item.name)
            startActivity(intent)
        }
    }

    private fun removeFromStarredFileAction(id: Long?) {
        observerRemoveFromStarredFile(id, false)
    }

    private fun observerRemoveFromStarredFile(id: Long?, isStarred: Boolean): LiveData<DocumentsItem> {
        startShimmer()
        // The add call is reused with isStarred false to remove the star; whatever value comes
        // back, the list is reloaded.
        val data = viewModel!!.addToStarredFile(sprefs!!, id, isStarred)
        data!!.observe(this, androidx.lifecycle.Observer<DocumentsItem> {
            val model = data.value
            getData()
            stopShimmer()
        })
        return data
    }

    private fun downloadClickItem(item: DirectoriesAndFiles) {
        // If the permission is missing, the request is made and false comes back, so nothing
        // downloads on this tap.
        if (hasStoragePermission(1000)) {
            // Uses the system DownloadManager, so the transfer runs outside this fragment.
            val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUtils = DownloadUtils()
            // Download takes the last entry of versions, the same one opening uses.
            downloadUtils.downloadFile(
                item.versions?.lastOrNull()?.mediaUrl,
                item.name,
                downloadManager,
                sprefs!!.accessToken
            )

        }
    }

    private fun showFilesRenameAlertDialog(item: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(activity!!)
        val dView = layoutInflater.inflate(R.layout.dialog_rename_document, null)
        val fullName = dView.findViewById<EditText>(R.id.rename)
        // The field is prefilled with the current name; a null name shows as the text "null".
        fullName.setText(item.name.toString())

        // setCancelable(false) means only OK or CANCEL closes the dialog; OK sends the text
        // exactly as typed.
        builder.setTitle("Rename")
            .setCancelable(false)
            .setPositiveButton(
                "OK"
            ) { dialog, id -> observeRenameMyFiles(fullName.text.toString(), item) }
            .setNegativeButton(
                "CANCEL"
            ) { dialog, id -> dialog.cancel() }

        builder.setView(dView)
        val alert = builder.create()
        alert.show()
    }

    private fun observeDeleteMyFiles(
        id: Long,
        item: DirectoriesAndFiles
    ): LiveData<Int> {
        startShimmer()
        val data = viewModel!!.deleteMyFiles(id, sprefs!!)
        data!!.observe(this, androidx.lifecycle.Observer<Int> {
            val model = data.value
            if (model == null || model != 204) {
                uiHelper.showToast(
                    "Internet connection lost"
                )
            } else {
                getData()
            }

            stopShimmer()
        })

        return data
    }

    private fun shareFileAction() {
        val intent = Intent(activity!!.applicationContext, AssigneeActivity::class.java)
        val bundle = Bundle()
        // Launches with request code 4, which onActivityResult treats as a file share.
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        // The guard keeps the lateinit allEmployeesList from being read before it has been
        // assigned.
        if (!isFirst) {
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        }
        intent.putExtras(bundle)
        intent.putExtra("isFirst", isFirst)
        intent.putExtra("isEdit", isEdit)
        intent.putExtra("share", true)
        startActivityForResult(intent, 4)
    }


    private fun clickItemDirectories(item: DirectoriesAndFiles, action: Int) {
        if (action == ACTION_ADD) {
            removeFromStarredDirectoriesAction(item.id)
        } else if (action == ACTION_SAVE) {

        } else if (action == ACTION_RENAME) {
            showDirectoryRenameAlertDialog(item)
        } else if (action == ACTION_DELETE) {
            observeDeleteMyDirectories(item.id!!, item)
        } else if (action == ACTION_SHARE) {
            shareDirectoryAction()
            sharedId = item.id
        } else if (action == ACTION_OPEN_DIRECTORIES) {
            // The directory's id and name go to the detail screen, together with the folder-mode
            // extras that loadStarredFiles reads.
            val directoryId = item.id
            val intent = Intent(activity!!.applicationContext, DetailFavoritesFolderActivity::class.java)
            intent.putExtra("folderId", directoryId!!)
            intent.putExtra("isFolderDetail", true)
            intent.putExtra("title", item.name)
            startActivity(intent)
        }
    }

    private fun removeFromStarredDirectoriesAction(id: Long?) {
        observerRemoveFromStarredDirectories(id, false)
    }

    private fun observerRemoveFromStarredDirectories(id: Long?, isStarred: Boolean): LiveData<DirectoriesItem> {
        startShimmer()
        val data = viewModel!!.addToStarredDirectories(sprefs!!, id, isStarred)
        data!!.observe(this, androidx.lifecycle.Observer<DirectoriesItem> {
            val model = data.value
            getData()
            stopShimmer()
        })
        return data
    }

    private fun showDirectoryRenameAlertDialog(item: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(activity!!)
        val dView = layoutInflater.inflate(R.layout.dialog_rename_document, null)
        val fullName = dView.findViewById<EditText>(R.id.rename)
        fullName.setText(item.name.toString())

        builder.setTitle("Rename")
            .setCancelable(false)
            .setPositiveButton(
                "OK"
            ) { dialog, i -> observeRenameMyDirectories(fullName.text.toString(), item) }
            .setNegativeButton(
                "CANCEL"
            ) { dialog, id -> dialog.cancel() }
        builder.setView(dView)
        val alert = builder.create()
        alert.show()
    }

    private fun shareDirectoryAction() {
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
        // Request code 3 marks a directory share; its result posts the share in onActivityResult.
        startActivityForResult(intent, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result intent (for example, leaving the picker without a result) nothing
        // changes. Otherwise both list extras must be present, or the !! throws.
        if (data == null) return

        if (requestCode == 3) {
            invitedAttendees =
                data.getParcelableArrayListExtra<ManageEmployee>("selectedEmployees")!!
            allEmployeesList =
                data.getParcelableArrayListExtra<AttendeesEmployees>("allEmployeesList")!!

                // The request is sent for the directory whose id was stored in sharedId when
                // sharing began.
                observerShareDirectory(invitedAttendees, allEmployeesList, sharedId)

        } else if (requestCode == 4) {

            // For files, the returned selections are stored for the next launch of the picker.
            invitedAttendees =
                data.getParcelableArrayListExtra<ManageEmployee>("selectedEmployees")!!
            allEmployeesList =
                data.getParcelableArrayListExtra<AttendeesEmployees>("allEmployeesList")!!
        }

    }

    private fun observerShareDirectory(
        invitedAttendees: ArrayList<ManageEmployee>,
        allEmployeesList: ArrayList<AttendeesEmployees>,
        sharedid: Long?
    ): LiveData<List<ResponseUser>> {

        // The id sent is the sharedId field, not the sharedid parameter; no shimmer is shown for
        // this request.
        val data = viewModel!!.postShareDirectory(sprefs!!, invitedAttendees, allEmployeesList, sharedId)
        data!!.observe(this, androidx.lifecycle.Observer<List<ResponseUser>> {
            val model = data.value
            if (model != null) {
                Toast.makeText(
                    activity!!.applicationContext,
                    "Nice! You are shared with this directory",
                    Toast.LENGTH_LONG
                ).show()
                // When called from onActivityResult, the parameters are the same list objects as
                // the fields, so clearing the fields empties them; the next share then starts with
                // no selection.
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
        return data
    }

    private fun startShimmer() {
        // The flag flips to false on the first call and is never reset, so the placeholder appears
        // only during the first load of this fragment.
        if (isFirstDownloading) {
            shimmer.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            shimmer.startShimmerAnimation()
            isFirstDownloading = !isFirstDownloading
        }
    }

    /**
     * This runs without any condition, which also ends a pull-to-refresh spinner started by the
     * swipe listener.
     */
    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        swipeRefreshLayout.visibility = View.VISIBLE
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    /**
     * Returns true only when write access is already granted. Otherwise it asks for it with the
     * given request code (1000 from downloads) and returns false at once, without waiting for the
     * user's answer.
     */
    private fun hasStoragePermission(requestCode: Int): Boolean {
        var writePermission = false
        if (PermissionChecker.checkSelfPermission(
                activity!!.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
        } else {
            writePermission = true
        }
        return writePermission
    }
}
