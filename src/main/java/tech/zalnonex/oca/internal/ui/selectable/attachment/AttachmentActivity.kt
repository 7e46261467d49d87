/*
 * Shows a list of TaskFile attachments that arrive in the launching intent, and lets the user add
 * to it by uploading files, open items, download them and remove them by swiping. The "action"
 * extra picks the title, the empty-state text, whether the add button is shown and whether
 * swipe-to-delete is on. A picked file goes from onActivityResult through uploadFile to
 * observerUploadAgenda, which watches upload progress from AttachmentViewModel and appends the
 * finished file to attachmentFileList. The toolbar back button returns the adapter's list as the
 * "attachmentFile" result. onCreate must bind the views before any of the later setup steps touch
 * them.
 */
package tech.zalnonex.oca.internal.ui.selectable.attachment

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.File

import kotlin.math.roundToInt

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AttachmentRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.Files
import tech.zalnonex.oca.internal.pojo.work.project.UploadFileWithProgress
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.utils.DownloadUtils
import tech.zalnonex.oca.internal.utils.FileUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper
import tech.zalnonex.oca.internal.utils.SwipeToDeleteCallback

class AttachmentActivity : AppCompatActivity() {
    private var action: String? = null
    /**
     * Read from the "isCreate" extra, default false; when true, tapping an item opens nothing.
     */
    private var isCreate: Boolean = false
    private var fileUrl: String? = null
    private var isConnected: Boolean? = null
    /**
     * Counts how often the upload was restarted after a null response; it is reset to 0 after a
     * finished upload and stops the retries at 3.
     */
    private var tryAgain = 0
    private var uiHelper: UiHelper? = null

    private lateinit var returnBackImageButton: ImageButton
    private lateinit var titleTextView: TextView
    private lateinit var addNewFab: FloatingActionButton
    /**
     * Also read by the swipe handler and the back-button handler, which both reach the adapter
     * through it.
     */
    lateinit var recyclerView: RecyclerView
    private lateinit var uploadLinearLayout: LinearLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyImageView: ImageView
    private lateinit var emptyTextView: TextView
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var parentView: LinearLayout

    private lateinit var adapter: AttachmentRecyclerViewAdapter
    private lateinit var viewModel: AttachmentViewModel
    private lateinit var sprefs: SharedPreferenceWrapper

    /**
     * Replaced by getAttachmentData with the intent's list; successful uploads append to it.
     */
    lateinit var attachmentFileList: ArrayList<TaskFile>
    /**
     * Filled only for the "documents" action, where it is turned into TaskFile entries.
     */
    private lateinit var documentsFile: ArrayList<Files>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attachment)

        // Empty lists keep the properties initialised until getAttachmentData replaces them from
        // the intent.
        attachmentFileList = ArrayList()
        documentsFile = ArrayList()

        initViews()
        initHelper()
        // Sets a back listener that plainly finishes; saveSelectedAttendees below replaces it,
        // because a view keeps only the last click listener set.
        actionButtons()

        // Must run before getScenarion, which reads action and the list this sets.
        getAttachmentData()
        getScenarion()
        saveSelectedAttendees()
    }

    private fun getAttachmentData() {
        action = intent.getStringExtra("action")
        isCreate = intent.getBooleanExtra("isCreate", false)

        // Every action other than "documents", null included, expects the "attachmentFile" extra;
        // if it is missing the !! throws a NullPointerException.
        if (action != "documents") {
            attachmentFileList = intent.getParcelableArrayListExtra<TaskFile>("attachmentFile")!!
        } else {
            documentsFile = intent.getParcelableArrayListExtra<Files>("files")!!
            val filesList = ArrayList<TaskFile>()
            // Only fileUrl is copied from each Files entry into a new TaskFile, so one Files entry
            // gives exactly one row.
            for (i in documentsFile.indices) {
                val file = TaskFile()
                file.fileUrl = documentsFile[i].fileUrl
                filesList.add(file)
            }
            attachmentFileList = filesList
        }
    }

    private fun initViews() {
        returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
        titleTextView = findViewById(R.id.title_toolbar)
        emptyImageView = findViewById(R.id.empty_agenda_image_view)
        emptyTextView = findViewById(R.id.empty_text_view)
        addNewFab = findViewById(R.id.add_new_agenda_fab)
        recyclerView = findViewById(R.id.recycler_view)
        progressBar = findViewById(R.id.agenda_upload_progress_bar)
        uploadLinearLayout = findViewById(R.id.agenda_upload_linear_layout)
        shimmer = findViewById(R.id.shimmer_view_container)
    }

    private fun initHelper() {
        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(AttachmentViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
    }

    /**
     * With a count of 0 it hides the list and, for the known actions, shows the empty image and a
     * text chosen by action; any other action hides the list but leaves the empty views as they
     * were. A positive count shows the list and hides both empty views; a negative count changes
     * nothing.
     */
    fun isEmptyAgenda(count: Int) {
        if (count == 0) {
            when {
                action == "meetingView" || action == "meetingAdd" -> {
                    emptyImageView.visibility = View.VISIBLE
                    emptyTextView.visibility = View.VISIBLE
                    emptyTextView.text = "No agenda.\nEdit meeting and add documents"
                }
                action == "taskView" || action == "taskAdd" -> {
                    emptyImageView.visibility = View.VISIBLE
                    emptyTextView.visibility = View.VISIBLE
                    emptyTextView.text = "No attachments.\nEdit task and add documents"
                }
                action == "documents" -> {
                    emptyImageView.visibility = View.VISIBLE
                    emptyTextView.visibility = View.VISIBLE
                    emptyTextView.text = "No files."
                }
                action == "medicalForm" || action == "commentAttachment" -> {
                    emptyImageView.visibility = View.VISIBLE
                    emptyTextView.visibility = View.VISIBLE
                    emptyTextView.text = "No files."
                }
            }
            recyclerView.visibility = View.GONE
        } else if (count > 0) {
            recyclerView.visibility = View.VISIBLE
            emptyImageView.visibility = View.GONE
            emptyTextView.visibility = View.GONE
        }
    }

    /**
     * Sets the title from action and hides the add button for the view-only actions "taskView",
     * "meetingView" and "documents"; an unmatched action keeps the layout's defaults. It then sets
     * the empty state and builds the adapter.
     */
    private fun getScenarion() {
        val count = attachmentFileList.size
        if (action == "taskView") {
            addNewFab.visibility = View.GONE
            titleTextView.text = "Attachments"
        }
        if (action == "taskAdd") {
            titleTextView.text = "Attachments"
        }
        if (action == "meetingView") {
            addNewFab.visibility = View.GONE
            titleTextView.text = "Agenda"
        }
        if (action == "meetingAdd") {
            titleTextView.text = "Agenda"
        }
        if (action == "documents") {
            titleTextView.text = "Documents"
            addNewFab.visibility = View.GONE
        }
        if (action == "medicalForm") {
            titleTextView.text = "Medical form"
        }
        if (action == "commentAttachment") {
            titleTextView.text = "Comment attachments"
        }

        isEmptyAgenda(count)

        setupAdapter(attachmentFileList)
    }

    private fun setupAdapter(list: MutableList<TaskFile>) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The !! requires a non-null action. The first callback handles the download button and
        // the second handles a tap on a row.
        adapter = AttachmentRecyclerViewAdapter(action!!, list, { itemDownload -> downloadClickItem(itemDownload) }, { item -> clickItem(item) })
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Swipe-to-delete is attached only for actions that may edit the list, so the three
        // view-only actions get none.
        if (action != "taskView" && action != "meetingView" && action != "documents") {

            // Enables swipe to delete
            val swipeHandler = object : SwipeToDeleteCallback(this@AttachmentActivity) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapter = recyclerView.adapter as AttachmentRecyclerViewAdapter
                    adapter.removeAt(viewHolder.adapterPosition)
                    // Called after the removal so that deleting the last row switches to the empty
                    // state.
                    isEmptyAgenda(attachmentFileList.size)
                }
            }
            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    private fun downloadClickItem(itemDownload: TaskFile) {
        // The download starts only if the permission is already held; a grant given later does not
        // resume it, so the user has to tap again.
        if (hasStoragePermission(1000)) {
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val utils = DownloadUtils()
            val fileUrl = itemDownload.fileUrl
            val fileName = itemDownload.fileName

            // The stored access token goes along with the URL and name, and DownloadManager does
            // the transfer.
            utils.downloadFile(fileUrl, fileName, downloadManager, sprefs.accessToken)
        } else {
            hasStoragePermission(1000)
        }
    }

    private fun clickItem(item: TaskFile) {
        if (!isCreate) {
            // Passes the file's URL, extension and name for the detail screen to show.
            val intent = Intent(this, AttachmentDetailActivity::class.java)
            intent.putExtra("fileUrl", item.fileUrl)
            intent.putExtra("fileExt", item.fileExt)
            intent.putExtra("fileName", item.fileName)
            startActivity(intent)
        }
    }

    private fun actionButtons() {
        returnBackAction()
        attachmentAction()
    }

    private fun returnBackAction() {
        returnBackImageButton.setOnClickListener {
            finish()
        }
    }

    private fun attachmentAction() {
        // Asks for storage permission once at start-up when it is missing, before any download or
        // upload is tried.
        hasStoragePermission(1000)
        addNewFab.setOnClickListener {
            // "medicalForm" also adds CATEGORY_OPENABLE so the picker offers only openable
            // content; both paths use request code 1, which onActivityResult matches.
            if (action == "medicalForm") {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(intent, 1)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(intent, 1)
            }
        }
    }

    private fun uploadFile(uri: Uri?) {
        try {
            // FileUtils.getPath turns the picked Uri into a file path; any exception while
            // resolving it or starting the upload is caught and shown as a toast.
            val realFilePath = File(FileUtils.getPath(this, uri))
            observerUploadAgenda(realFilePath)
        } catch (e: Exception) {
            uiHelper?.showToast("Couldn't download this file")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without a choice delivers no data, so nothing is uploaded.
        if (data == null) {
            //no data present
            return
        }
        if (requestCode == 1) {
            val uri = data.data
            uploadFile(uri)
        }
    }

    /**
     * The LiveData gives UploadFileWithProgress values: while uploadFile is null, progress moves
     * the bar; once uploadFile is set and progress is 1.0, a TaskFile is added whose fileUrl and
     * fileName both take uploadFile.file. A null value restarts the upload with the same file.
     * Tracing tryAgain for repeated nulls: 0→1, 1→2, 2→3, and the fourth null finds 3, hides the
     * bar and shows the error toast, so there are at most three restarts.
     */
    private fun observerUploadAgenda(file: File): LiveData<UploadFileWithProgress>? {
        val accessToken = sprefs.accessToken
        val refreshToken = sprefs.refreshToken
        val data = viewModel.uploadAgenda(accessToken, refreshToken, sprefs, file)
        data?.observe(this, Observer {
            val response = data.value
            if (response != null) {
                val isObjectNull = response.uploadFile == null
                updateProgress(isObjectNull, response.progress)
                if (!isObjectNull && response.progress == 1.0F) {
                    tryAgain = 0
                    val model = TaskFile()
                    model.fileUrl = response.uploadFile?.file
                    model.fileName = response.uploadFile?.file
                    attachmentFileList.add(model)
                    // The adapter is told to redraw all rows, and the empty state is then updated
                    // for the new size.
                    adapter.notifyDataSetChanged()
                    isEmptyAgenda(attachmentFileList.size)
                }
            } else {
                if (tryAgain != 3) {
                    observerUploadAgenda(file)
                    tryAgain++
                } else {
                    progressBar.visibility = View.GONE
                    Toast.makeText(applicationContext, getString(R.string.internet_connection_or_server_error), Toast.LENGTH_LONG).show()
                }
            }
        })
        return data
    }

    /**
     * progress is a fraction from 0 to 1 scaled to a percent, for example 0.42 becomes 42. With no
     * file yet and progress -1, and in every other case except an active upload, the upload bar is
     * hidden.
     */
    private fun updateProgress(objectIsNull: Boolean, progress: Float) {
        if (objectIsNull && progress != -1F) {
            uploadLinearLayout.visibility = View.VISIBLE
            progressBar.progress = (100 * progress).roundToInt()
        } else if (!objectIsNull && progress == 1F) {
            uploadLinearLayout.visibility = View.GONE
        } else {
            uploadLinearLayout.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            val grantResult = grantResults[0]
        }
    }

    private fun hasStoragePermission(requestCode: Int): Boolean {
        // Every caller passes 1000 as the request code.
        var hasPermission = true
        // checkSelfPermission returns PERMISSION_GRANTED for a granted permission. Otherwise this
        // asks for it and returns false at once, because the answer arrives later.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false
            this.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        }
        return hasPermission
    }

    /**
     * Replaces the plain finish listener so that the toolbar back button returns the adapter's
     * current list, copied into a new ArrayList under "attachmentFile", with RESULT_OK.
     */
    private fun saveSelectedAttendees() {
        returnBackImageButton.setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            val adapter = recyclerView.adapter as AttachmentRecyclerViewAdapter
            bundle.putParcelableArrayList("attachmentFile", ArrayList(adapter.list))
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
