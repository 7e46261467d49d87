/*
 * Lists documents shared with or by the current user, either at the top level or inside one shared
 * folder, and runs the per-item actions the list adapter reports. The scenario argument and the
 * host activity's "isFolderDetail" extra decide which of four MyFilesViewModel loaders
 * checkScenario calls. convertData flattens each loaded Documents into one DirectoriesAndFiles
 * list, folders first, and setupAdapter binds that list. Item taps come back through
 * clickItemDirectories or clickItemFiles. These either start a view-model request and patch
 * listDocuments on success, or open AssigneeActivity and finish the share in onActivityResult.
 * Pull-to-refresh rechecks connectivity and reloads.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.shared_with_me

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DocumentsSharedByMeFilesDirectoriesMyFilesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesAndFiles
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailSharedFilesFolderActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.MyFilesViewModel
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.utils.DownloadUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Scenario codes. The same number is passed to the adapter and to DetailSharedFilesFolderActivity.
 */
private const val SHARED_WITH_ME = 0
private const val SHARED_BY_ME = 1

class SharedFragment() : Fragment() {

    /**
     * Use this constructor when creating the fragment in code. The scenario getter calls
     * requireArguments(), which throws if no arguments were ever set.
     */
    constructor(scenario: Int) : this() {
        arguments = Bundle().apply { putInt("scenario", scenario) }
    }

    // Kept in the arguments, so a fragment the system re-creates has it too.
    private val scenario: Int get() = requireArguments().getInt("scenario")

    /**
     * Id of the item whose share screen was opened last. onActivityResult sends the chosen users
     * for this id, so it must be set before the result arrives.
     */
    private var sharedId: Long? = null

    /**
     * The current flattened rows. Rename and delete edit this list in place and then call
     * adapter.notifyDataSetChanged().
     */
    private var listDocuments: MutableList<DirectoriesAndFiles> = mutableListOf()

    /**
     * Action codes compared with == against the number the adapter's click listeners report. They
     * must match what the adapter sends.
     */
    private var ACTION_ADD: Int = 0
    private val ACTION_SAVE = 1
    private val ACTION_RENAME = 2
    private val ACTION_DELETE = 3
    private val ACTION_SHARE = 4
    private val ACTION_OPEN_DIRECTORIES = 5
    private val ACTION_OPEN_FILES = 6

    /**
     * Read from the host activity's intent. It is null when there is no activity, and only true
     * selects the folder-detail loaders.
     */
    private var isFolderDetail: Boolean? = false

    /**
     * Null until initHelpers runs. Loads go ahead only when this is exactly true.
     */
    private var isConnected: Boolean? = null

    /**
     * While true, the share screens are told this is the first open, and allEmployeesList is left
     * out of their extras.
     */
    private var isFirst = true

    private var isEdit = false

    /**
     * The first startShimmer call clears this flag, so later loads, refreshes and renames skip the
     * full-screen shimmer.
     */
    private var isFirstDownloading = true

    /**
     * -1 when the intent has no "folderId" extra, and null when there is no activity. The detail
     * loaders then request that value.
     */
    private var detailDirectoryId: Long? = null

    private var type = -1

    /**
     * Created empty in onCreateView. onActivityResult replaces both lists with those
     * AssigneeActivity returns.
     */
    private lateinit var invitedAttendees: ArrayList<ManageEmployee>
    private lateinit var allEmployeesList: ArrayList<AttendeesEmployees>

    private lateinit var emptyLayout: LinearLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmer: ShimmerFrameLayout

    private lateinit var adapter: DocumentsSharedByMeFilesDirectoriesMyFilesRecyclerViewAdapter

    private lateinit var viewModel: MyFilesViewModel

    private lateinit var sprefs: SharedPreferenceWrapper

    private lateinit var uiHelper: UiHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val v: View = inflater.inflate(
            R.layout.vp_hr_documents_files,
            container,
            false
        )
        // Must exist before any share action, because shareFileAction clears invitedAttendees and
        // the share observers clear both lists.
        invitedAttendees = arrayListOf()
        allEmployeesList = arrayListOf()
        // Order matters: checkScenario needs viewModel, sprefs, isConnected, the views, and both
        // intent extras already in place.
        initHelpers()
        initViews(v)
        isFolderDetail = activity?.intent?.getBooleanExtra("isFolderDetail", false)
        detailDirectoryId = activity?.intent?.getLongExtra("folderId", -1L)
        Log.v("sharedScenario", scenario.toString())
        Log.v("sharedDirectoryId", detailDirectoryId.toString())
        Log.v("sharedFolderId", isFolderDetail.toString())
        checkScenario()
        return v
    }

    private fun initHelpers() {
        // Scoped to this fragment, so each SharedFragment instance gets its own MyFilesViewModel.
        viewModel = ViewModelProviders.of(this).get(MyFilesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(requireActivity().application)
        uiHelper = UiHelper(requireActivity())
        // Connectivity is checked here, when the view is created, and again on each pull-to-refresh.
        isConnected = InternetConnection.checkConnection(requireActivity().applicationContext)
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.directories_recycler_view)
        emptyLayout = view.findViewById(R.id.empty_documents)
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout)
        // Hides the empty state first. If the reload returns items, setupAdapter shows the list
        // again. When offline, the load only stops the spinner and leaves the empty state hidden.
        swipeRefreshLayout.setOnRefreshListener {
            emptyLayout.visibility = View.GONE
            isConnected = InternetConnection.checkConnection(requireActivity().applicationContext)
            checkScenario()
        }
        shimmer = view.findViewById(R.id.shimmer_view_container)
    }

    /**
     * Two inputs choose the loader. For example, scenario 0 with isFolderDetail true loads one
     * shared-with-me folder, and scenario 1 with false loads the shared-by-me top level. Any other
     * scenario loads nothing.
     */
    private fun checkScenario() {
        when (scenario) {
            SHARED_WITH_ME -> {
                if (isFolderDetail == true) {
                    loadDetailSharedWithMe()
                } else {
                    loadSharedWithMe()
                }
            }
            SHARED_BY_ME -> {
                if (isFolderDetail == true) {
                    loadDetailSharedByMe()
                } else {
                    loadSharedByMe()

                }
            }
        }
    }

    /**
     * All four load methods follow the same rule: without a confirmed connection they show a toast
     * and stop the refresh spinner instead of requesting, leaving the current list untouched.
     */
    private fun loadSharedWithMe() {
        if (isConnected == true) {
            observeSharedWithMe()
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun loadSharedByMe() {
        if (isConnected == true) {
            observeSharedByMe()
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun loadDetailSharedWithMe() {
        if (isConnected == true) {
            observeDetailSharedWithMe()
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun loadDetailSharedByMe() {
        if (isConnected == true) {
            observeDetailSharedByMe()
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Every call fetches a new LiveData and adds a fresh observer tied to this fragment's
     * lifecycle. A null value counts as a failed request and hides the list. stopShimmer runs in
     * both cases, which also ends a swipe refresh.
     */
    private fun observeSharedWithMe() = viewModel.loadSharedWithMe(sprefs)
        .apply {
            startShimmer()
            observe(this@SharedFragment, Observer {
                value?.let {
                    convertData(it)
                    recyclerView.visibility = View.VISIBLE
                } ?: run {
                    this.let {
                        recyclerView.visibility = View.GONE
                        uiHelper.showToast("Internet connection lost")
                    }
                }
                stopShimmer()
            })
        }

    private fun observeSharedByMe() = viewModel.loadSharedByMe(sprefs)
        .apply {
            startShimmer()
            observe(this@SharedFragment, Observer {
                value?.let {
                    convertData(it)
                    recyclerView.visibility = View.VISIBLE
                } ?: run {
                    this.let {
                        recyclerView.visibility = View.GONE
                        uiHelper.showToast("Internet connection lost")
                    }
                }
                stopShimmer()
            })
        }

    /**
     * Unlike the top-level observers, these do not make the list visible on success. setupAdapter
     * does that when there are items.
     */
    private fun observeDetailSharedWithMe() =
        viewModel.loadDetailSharedWithMe(sprefs, detailDirectoryId)
            .apply {
                startShimmer()
                observe(this@SharedFragment, Observer {
                    value?.let {
                        convertData(it)
                    } ?: run {
                        this.let {
                            recyclerView.visibility = View.GONE
                            uiHelper.showToast("Internet connection lost")
                        }
                    }
                    stopShimmer()
                })
            }

    private fun observeDetailSharedByMe() =
        viewModel.loadDetailSharedByMe(sprefs, detailDirectoryId)
            .apply {
                startShimmer()
                observe(this@SharedFragment, Observer {
                    value?.let {
                        convertData(it)
                    } ?: run {
                        this.let {
                            recyclerView.visibility = View.GONE
                            uiHelper.showToast("Internet connection lost")
                        }
                    }
                    stopShimmer()
                })
            }

    /**
     * Puts all directories first with type 0, then all documents with type 1, and reduces each
     * item's users to their ids. For example, 2 folders and 3 files give 5 rows, with the folders
     * at positions 0 and 1. A null directories list, documents list, users list or user id throws
     * a NullPointerException.
     */
    private fun convertData(model: Documents) {
        val listAll: MutableList<DirectoriesAndFiles> = mutableListOf()
        for (i in 0 until model.directories!!.size) {
            val users = mutableListOf<Long>()

            val directories = DirectoriesAndFiles()
            directories.id = model.directories[i].id
            directories.isFavorite = model.directories[i].isFavorite
            directories.createdBy = model.directories[i].createdBy
            directories.createdAt = model.directories[i].createdAt
            directories.parentDirectory = model.directories[i].parentDirectory
            directories.deleted = model.directories[i].deleted
            directories.name = model.directories[i].name
            // Type 0 marks a folder. Folders carry parentDirectory and deleted, while documents
            // carry versions and description instead.
            directories.type = 0

            for (j in 0 until model.directories[i].users!!.size) {
                users.add(model.directories[i].users!![j].id!!)
            }
            directories.users = users

            listAll.add(directories)
        }
        for (i in 0 until model.documents!!.size) {
            val users = mutableListOf<Long>()
            val documents = DirectoriesAndFiles()
            documents.id = model.documents[i].id
            documents.isFavorite = model.documents[i].isFavorite
            documents.createdBy = model.documents[i].createdBy
            documents.createdAt = model.documents[i].createdAt
            documents.versions = model.documents[i].versions
            documents.description = model.documents[i].description
            documents.name = model.documents[i].name
            // Type 1 marks a file.
            documents.type = 1

            for (j in 0 until model.documents[i].users!!.size) {
                users.add(model.documents[i].users!![j].id!!)
            }
            documents.users = users

            listAll.add(documents)
        }
        // Replaces the list object rather than editing it, then builds a new adapter over it.
        listDocuments = listAll
        setupAdapter(listDocuments)
    }

    /**
     * A new adapter and layout manager are created on every non-empty load. An empty result shows
     * emptyLayout and hides the recycler, leaving any earlier adapter attached but out of sight.
     */
    private fun setupAdapter(listAll: List<DirectoriesAndFiles>) {
        if (listAll.isNotEmpty()) {
            emptyLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            adapter = DocumentsSharedByMeFilesDirectoriesMyFilesRecyclerViewAdapter(
                scenario,
                listAll,
                requireActivity().applicationContext,
                sprefs.accessToken,
                clickDirectoriesListener = { directories, action ->
                    clickItemDirectories(
                        directories,
                        action
                    )
                },
                clickFilesListener = { files, action -> clickItemFiles(files, action) }
            )
            val layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        } else {
            emptyLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
        Log.v("shared by me", listAll.size.toString())
    }

    /**
     * Dispatches on the adapter's action code. Codes with no branch here, such as
     * ACTION_OPEN_DIRECTORIES, do nothing for a file.
     */
    private fun clickItemFiles(files: DirectoriesAndFiles, action: Int) {

        if (action == ACTION_ADD) {
            addToStarredFileAction(files.id)
        } else if (action == ACTION_SAVE) {
            downloadClickItem(files)
        } else if (action == ACTION_RENAME) {
            showFilesRenameAlertDialog(files)
        } else if (action == ACTION_DELETE) {
            confirmDeleteDialog("file", files.id!!, files)
        } else if (action == ACTION_SHARE) {
            // sharedId is set after AssigneeActivity is launched. That is still in time, because
            // it is read only when the result comes back.
            shareFileAction(files)
            sharedId = files.id
        } else if (action == ACTION_OPEN_FILES) {
            val intent = Intent(requireActivity().applicationContext, AttachmentDetailActivity::class.java)
            // Opens the newest version, taken as the last entry of versions. A null or empty
            // versions list throws here, whereas downloadClickItem uses lastOrNull.
            intent.putExtra("fileUrl", files.versions!![files.versions!!.size - 1].mediaUrl)
            intent.putExtra("fileName", files.name)
            startActivity(intent)
        }
    }

    private fun addToStarredFileAction(id: Long?) {
        // Always passes true, so this action only ever stars the file.
        observerAddToStarredFile(id, true)
    }

    private fun observerAddToStarredFile(id: Long?, isStarred: Boolean) =
        viewModel.addToStarredFile(sprefs, id, isStarred)
            .apply {
                // Success and failure are told apart only by whether the observed value is null.
                observe(this@SharedFragment, Observer {
                    value?.let {
                        Toast.makeText(
                            requireActivity().applicationContext,
                            "Great! You are starred this file.",
                            Toast.LENGTH_LONG
                        ).show()
                    } ?: run {
                        Toast.makeText(
                            requireActivity().applicationContext,
                            getString(R.string.internet_connection_or_server_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            }


    /**
     * Downloads only when storage permission is already granted. Otherwise it requests the
     * permission with code 1000 and returns, and the user has to tap save again after granting.
     */
    private fun downloadClickItem(files: DirectoriesAndFiles?) {
        if (hasStoragePermission(1000)) {
            val downloadManager =
                requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUtils = DownloadUtils()
            downloadUtils.downloadFile(
                files?.versions?.lastOrNull()?.mediaUrl,
                files?.name,
                downloadManager,
                sprefs.accessToken
            )
        }
    }

    private fun showFilesRenameAlertDialog(files: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(requireActivity())
        val dView = layoutInflater.inflate(
            R.layout.dialog_rename_document, null
        )
        val nameEditText: EditText =
            dView.findViewById(R.id.rename)
        // Splits off the text from the last dot so the user edits only the base name. For example,
        // "report.final.pdf" gives nameOnly "report.final" and nameExtension ".pdf", and the
        // extension is appended back on OK. A name without a dot is edited whole and gets nothing
        // appended.
        val nameFull = files.name.toString()
        var nameExtension = ""
        val nameOnly: String
        if (nameFull.contains(".")) {
            nameExtension = nameFull.substring(nameFull.lastIndexOf("."))
            nameOnly = nameFull.substring(0, nameFull.length - nameExtension.length)
        } else {
            nameOnly = nameFull
        }

        nameEditText.setText(nameOnly)

        nameEditText.requestFocus()

        // Waits 200 ms before asking for the soft keyboard, after the dialog has been shown.
        // context!! throws if the fragment is detached by then.
        Handler().postDelayed(Runnable {
            val imm =
                context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        builder.setTitle("Rename")
            .setCancelable(false)
            .setPositiveButton("OK") { dialogInterface, do_nothing ->

                val newFileName = "" + nameEditText.text + nameExtension

                observeRenameMyFiles(newFileName, files)

            }
            .setNegativeButton(
                "CANCEL"
            ) { dialogInterface, which -> dialogInterface.cancel() }
        builder.setView(dView)
        val alert = builder.create()
        alert.show()
    }

    /**
     * On success the row is removed, renamed from the server reply and appended again, so it moves
     * to the end of the list. The removal runs before the name changes, so it matches the row as
     * it was.
     */
    private fun observeRenameMyFiles(rename: String, files: DirectoriesAndFiles) =
        viewModel.renameMyFiles(rename, files.id!!, sprefs)
            .apply {
                startShimmer()
                observe(this@SharedFragment, Observer {
                    value?.let {
                        listDocuments.remove(files)
                        files.name = it.name
                        listDocuments.add(files)
                        adapter.notifyDataSetChanged()
                        recyclerView.visibility = View.VISIBLE
                    } ?: run {
                        uiHelper.showToast("Internet connection lost")
                    }
                    stopShimmer()
                })
            }

    /**
     * Only status 204 counts as deleted. Any other code, or a null value, keeps the row and shows
     * the connection toast.
     */
    private fun observeDeleteMyFiles(id: Long, files: DirectoriesAndFiles) =
        viewModel.deleteMyFiles(id, sprefs)
            .apply {
                observe(this@SharedFragment, Observer {
                    if (value == 204) {
                        listDocuments.remove(files)
                        adapter.notifyDataSetChanged()
                        recyclerView.visibility = View.VISIBLE
                    } else {
                        uiHelper.showToast("Internet connection lost")
                    }
                })
            }


    /**
     * Rebuilds invitedAttendees from the file's user ids so AssigneeActivity opens with the
     * current sharers preselected. Request code 4 routes the result to observerShareFile.
     */
    private fun shareFileAction(files: DirectoriesAndFiles) {
        val shareWithNameIntent =
            Intent(requireActivity().applicationContext, AssigneeActivity::class.java)
        val bundle = Bundle()
        invitedAttendees.clear()
        for (i in 0 until files.users!!.size) {
            val manageAttendee = ManageEmployee()
            manageAttendee.employee = files.users!![i]
            invitedAttendees.add(manageAttendee)
        }
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        if (!isFirst) {
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        }

        shareWithNameIntent.putExtras(bundle)
        shareWithNameIntent.putExtra("isFirst", isFirst)
        shareWithNameIntent.putExtra("isEdit", true)
        shareWithNameIntent.putExtra("share", true)
        startActivityForResult(shareWithNameIntent, 4)
    }

    /**
     * Same dispatch as clickItemFiles, but for folders. ACTION_SAVE does nothing, and
     * ACTION_OPEN_DIRECTORIES starts DetailSharedFilesFolderActivity.
     */
    private fun clickItemDirectories(directory: DirectoriesAndFiles, action: Int) {
        if (action == ACTION_ADD) {
            addToStarredDirectoriesAction(directory.id)
        } else if (action == ACTION_SAVE) {
            // directories are not downloaded
        } else if (action == ACTION_RENAME) {
            showDirectoryRenameAlertDialog(directory)
        } else if (action == ACTION_DELETE) {
            confirmDeleteDialog("folder", directory.id!!, directory)
        } else if (action == ACTION_SHARE) {
            shareDirectoryAction(directory)
            sharedId = directory.id
        } else if (action == ACTION_OPEN_DIRECTORIES) {
            val directoryId = directory.id
            val parentIntent =
                Intent(requireActivity().applicationContext, DetailSharedFilesFolderActivity::class.java)
            // onCreateView reads "folderId" and "isFolderDetail" from its host activity's intent,
            // so a SharedFragment hosted there loads this folder through a detail loader.
            parentIntent.putExtra("folderId", directoryId!!)
            parentIntent.putExtra("scenario", scenario)
            parentIntent.putExtra("isFolderDetail", true)
            parentIntent.putExtra("title", directory.name)

            this.startActivity(parentIntent)
        }
    }

    private fun addToStarredDirectoriesAction(id: Long?) {
        observerAddToStarredDirectories(id, true)
    }

    /**
     * Starring a folder gives feedback only on failure, that is, when the value is null.
     */
    private fun observerAddToStarredDirectories(id: Long?, isStarred: Boolean) =
        viewModel.addToStarredDirectories(sprefs, id, isStarred)
            .apply {
                observe(this@SharedFragment, Observer {
                    value?.let {
                    } ?: run {
                        Toast.makeText(
                            requireActivity().applicationContext,
                            getString(R.string.internet_connection_or_server_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            }

    /**
     * Unlike renaming a file, the whole folder name is editable, with no extension handling.
     */
    private fun showDirectoryRenameAlertDialog(directory: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(requireActivity())
        val dView = layoutInflater.inflate(
            R.layout.dialog_create_folder, null
        )
        val fullName: EditText = dView.findViewById(R.id.rename)
        fullName.setText(directory.name.toString())

        builder.setTitle("Rename")
            .setCancelable(false)
            .setPositiveButton("OK") { dialogInterface, do_nothing ->
                observeRenameMyDirectories(fullName.text.toString(), directory)
            }
            .setNegativeButton(
                "CANCEL"
            ) { dialogInterface, which -> dialogInterface.cancel() }
        builder.setView(dView)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Same remove, rename and append update as observeRenameMyFiles, applied to a folder row.
     */
    private fun observeRenameMyDirectories(rename: String, directory: DirectoriesAndFiles) =
        viewModel.renameMyDirectories(rename, directory.id!!, sprefs)
            .apply {
                startShimmer()
                observe(this@SharedFragment, Observer {
                    value?.let {
                        listDocuments.remove(directory)
                        directory.name = it.name
                        listDocuments.add(directory)
                        adapter.notifyDataSetChanged()
                        recyclerView.visibility = View.VISIBLE
                    } ?: run {
                        uiHelper.showToast("Internet connection lost")
                    }
                    stopShimmer()
                })
            }


    /**
     * Request code 3 routes the result to observerShareDirectory.
     */
    private fun shareDirectoryAction(directories: DirectoriesAndFiles) {
        val shareWithNameIntent =
            Intent(requireActivity().applicationContext, AssigneeActivity::class.java)
        val bundle = Bundle()
        invitedAttendees.clear()
        for (i in 0 until directories.users!!.size) {
            val manageAttendee = ManageEmployee()
            manageAttendee.employee = directories.users!![i]
            invitedAttendees.add(manageAttendee)
        }
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        if (!isFirst) {
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        }

        shareWithNameIntent.putExtras(bundle)
        shareWithNameIntent.putExtra("isFirst", isFirst)
        shareWithNameIntent.putExtra("isEdit", true)
        shareWithNameIntent.putExtra("share", true)
        startActivityForResult(shareWithNameIntent, 3)
    }

    /**
     * Runs for any resultCode, but only a non-null data Intent starts a share: request 3 shares a
     * folder and request 4 a file. The returned lists replace the fields before being sent for
     * sharedId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            when (requestCode) {
                3 -> {
                    invitedAttendees =
                        data.getParcelableArrayListExtra<Parcelable>(
                            "selectedEmployees"
                        ) as ArrayList<ManageEmployee>

                    allEmployeesList =
                        data.getParcelableArrayListExtra<Parcelable>(
                            "allEmployeesList"
                        ) as ArrayList<AttendeesEmployees>

                    observerShareDirectory(invitedAttendees, allEmployeesList, sharedId)
                }
                4 -> {
                    invitedAttendees =
                        data.getParcelableArrayListExtra<Parcelable>(
                            "selectedEmployees"
                        ) as ArrayList<ManageEmployee>

                    allEmployeesList =
                        data.getParcelableArrayListExtra<Parcelable>(
                            "allEmployeesList"
                        ) as ArrayList<AttendeesEmployees>

                    observerShareFile(invitedAttendees, allEmployeesList, sharedId)
                }
            }
        }
    }

    /**
     * Sends the selected users for sharedId. On success both field lists are cleared, so the next
     * share starts again from the item's own users.
     */
    private fun observerShareDirectory(
        invitedAttendees: ArrayList<ManageEmployee>,
        allEmployeesList: ArrayList<AttendeesEmployees>,
        sharedid: Long?
    ) = viewModel.postShareDirectory(sprefs, invitedAttendees, allEmployeesList, sharedId)
        .apply {
            observe(this@SharedFragment, Observer {
                value?.let {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        "Nice! You are shared with this directory",
                        Toast.LENGTH_LONG
                    ).show()
                    this@SharedFragment.invitedAttendees.clear()
                    this@SharedFragment.allEmployeesList.clear()
                } ?: run {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        getString(R.string.internet_connection_or_server_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        }

    private fun observerShareFile(
        invitedAttendees: ArrayList<ManageEmployee>,
        allEmployeesList: ArrayList<AttendeesEmployees>,
        sharedid: Long?
    ) = viewModel.postShareFile(sprefs, invitedAttendees, allEmployeesList, sharedId)
        .apply {
            observe(this@SharedFragment, Observer {
                value?.let {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        "Nice! You are shared with this file!",
                        Toast.LENGTH_LONG
                    ).show()
                    this@SharedFragment.invitedAttendees.clear()
                    this@SharedFragment.allEmployeesList.clear()
                } ?: run {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        getString(R.string.internet_connection_or_server_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        }

    /**
     * type sets both the dialog wording and the branch taken: "file" deletes a document and
     * "folder" deletes a directory. Any other value shows the dialog but does nothing on Yes.
     */
    private fun confirmDeleteDialog(type: String, id: Long, files: DirectoriesAndFiles) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to delete this $type?")

        builder.setPositiveButton("Yes") { dialog, _ ->
            if (type == "file") {
                observeDeleteMyFiles(id, files)
            } else if (type == "folder") {
                observeDeleteMyDirectories(id, files)
            }
        }
        builder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Same 204 check as observeDeleteMyFiles, with the shimmer and refresh spinner stopped either
     * way.
     */
    private fun observeDeleteMyDirectories(id: Long, files: DirectoriesAndFiles) =
        viewModel.deleteMyDirectories(id, sprefs)
            .apply {
                startShimmer()
                observe(this@SharedFragment, Observer {
                    if (value == 204) {
                        listDocuments.remove(files)
                        adapter.notifyDataSetChanged()
                        recyclerView.visibility = View.VISIBLE
                    } else {
                        uiHelper.showToast("Internet connection lost")
                    }
                    stopShimmer()
                })
            }

    /**
     * Swaps the list for the shimmer only the first time. Later calls do nothing, while
     * stopShimmer always restores the list and ends any swipe refresh.
     */
    private fun startShimmer() {
        if (isFirstDownloading) {
            shimmer.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            shimmer.startShimmerAnimation()
            isFirstDownloading = !isFirstDownloading
        }
    }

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
            val storagePermission = grantResults[0]
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts the
     * system request with requestCode and returns false at once, without waiting for the answer.
     */
    private fun hasStoragePermission(requestCode: Int): Boolean {
        val permissionResult = PermissionChecker.checkSelfPermission(
            requireActivity().applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
            false
        } else {
            true
        }
    }
}
