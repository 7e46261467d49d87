/*
 * Shows one work task, fetched by the id passed in the launching intent, and lets the user act on
 * it: change its status, post and delete comments with attachments, and create, edit, check or
 * delete checklist items. onResume reads the id and calls observeTask. Its LiveData result flows
 * into setupDataToViews, which fills the header, creator, project, assignee, comment and checklist
 * sections and records ownership in isCheckOwner; the status dialog and the checklist adapter both
 * depend on that value. Every server call goes through ViewTaskViewModel with tokens read from
 * SharedPreferenceWrapper and is observed on this activity, and results update views or adapters
 * in place. Failures show a snackbar, a toast or the not-found layout. Screens opened for result
 * are refreshed on return because onResume fetches the task again, while comment attachments come
 * back through onActivityResult under request code 4.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.facebook.shimmer.ShimmerFrameLayout
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AssigneeTasksRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.AttachmentHorizontalRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.CheckListRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.CommentsRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.tasks.AssigneeEmployees
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckList
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItem
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.pojo.work.tasks.Project
import tech.zalnonex.oca.internal.pojo.work.tasks.ProjectLead
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.CreateTaskActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Holds the view references, the helpers and the state of the currently shown task; all of them
 * are filled in onCreate or when a task response arrives.
 */
class ViewTaskActivity : AppCompatActivity() {

    private lateinit var viewModel: ViewTaskViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper
    private lateinit var assigneeAdapter: AssigneeTasksRecyclerViewAdapter
    private lateinit var assigneeRecyclerView: RecyclerView

    private lateinit var notFoundLinearLayout: LinearLayout
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var editImageButton: ImageButton
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var priorityColorLinearLayout: LinearLayout
    private lateinit var priorityTextView: TextView
    private lateinit var dueDateTextView: TextView
    private lateinit var creatorTextView: TextView
    private lateinit var creatorAvatarImageView: CircleImageView
    private lateinit var creatorInfoImageButton: ImageButton
    private lateinit var attachmentsTextView: TextView
    private lateinit var statusTextView: TextView
    private lateinit var projectNameTextView: TextView
    private lateinit var projectLeadNameTextView: TextView
    private lateinit var projectDueDateTextView: TextView
    private lateinit var projectIconImageView: CircleImageView
    private lateinit var creatorConstraintLayout: ConstraintLayout
    private lateinit var attachmentsLinearLayout: LinearLayout
    private lateinit var statusButtonLinearLayout: LinearLayout
    private lateinit var projectLinearLayout: LinearLayout
    private lateinit var projectConstraintLayout: ConstraintLayout
    private lateinit var assigneesRelativeLayout: RelativeLayout

    private lateinit var commentsAdapter: CommentsRecyclerViewAdapter
    private lateinit var commentsRecyclerView: RecyclerView
    private lateinit var commentAttachmentsRecyclerView: RecyclerView
    private lateinit var commentAttachmentsRecyclerViewAdapter: AttachmentHorizontalRecyclerViewAdapter
    private lateinit var commentEditText: EditText
    private lateinit var empty_comments_image_view: ImageView
    private lateinit var createCommentsButton: ImageButton
    private lateinit var commentCounterTextView: TextView
    private lateinit var commentAttachmentButton: ImageButton

    private lateinit var checkListRecyclerView: RecyclerView
    private lateinit var checkListCreateItemButton: Button
    private lateinit var checkListProgressBar: ProgressBar
    private lateinit var checkListAdapter: CheckListRecyclerViewAdapter
    private lateinit var checkListDisableOverlay: View

    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var parentView: ConstraintLayout
    private lateinit var scrollView: NestedScrollView

    /**
     * Last task that loaded successfully. The checklist create path reads it to tell whether the
     * checklist adapter was ever built.
     */
    private var taskItem: TasksListPojo? = null
    /**
     * Stays null until the first task loads. showStatusDialog and setupCheckListAdapter unwrap it
     * with !!, so both need a loaded task before they run.
     */
    private var isCheckOwner: Boolean? = null
    /**
     * -99 means no task id. showSelectedTask fills it from the intent, and setupDataToViews then
     * overwrites it with the id the server returned. The edit, status, comment and checklist calls
     * all send this value.
     */
    private var id: Long? = -99
    /**
     * Attachments of the loaded task, handed to the attachments screen when the attachments row is
     * tapped.
     */
    private lateinit var attachmentFileList: ArrayList<TaskFile>
    /**
     * Mutable copy of the task's comments, so a newly created comment can be appended and the
     * adapter rebuilt from it.
     */
    private lateinit var commentsList: ArrayList<Comments>

    /**
     * Retry counter shared by observeTask and observeDeleteComment. Each resets it to 0 on
     * success, so a success in one also resets the retries of the other.
     */
    private var tryAgain = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated before initViews, because every findViewById there
        // searches this content view.
        setContentView(R.layout.activity_view_task)
        attachmentFileList = ArrayList()
        // Starts with an empty adapter so commentAttachmentsAction and observeCreateComments can
        // read its list before the user has picked any file.
        commentAttachmentsRecyclerViewAdapter = AttachmentHorizontalRecyclerViewAdapter(
            "create",
            ArrayList()
        ) { }
        commentsList = ArrayList()
        initHelper()
        initViews()
        val helper = ResponseHelper()
        // The view model must exist first, so initHelper has to run before this.
        helper.recoverResponseCode(
            viewModel,
            uiHelper,
            this
        )

        // Runs after initViews, because each action method sets a listener on a view that
        // initViews looked up.
        this.actionButtons()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and again on every return to this screen, so edits made in
        // CreateTaskActivity, the project screen or the attachment screen show up without handling
        // their results.
        this.showSelectedTask()
    }

    private fun initHelper() {
        // ViewModelProviders.of(this) gives back the same ViewModel instance across configuration
        // changes of this activity.
        this.viewModel =
            ViewModelProviders.of(this)
                .get(ViewTaskViewModel::class.java)
        this.sprefs = SharedPreferenceWrapper(this)
        this.uiHelper = UiHelper(this)
        this.timeHelper = TimeHelper()
    }

    private fun initViews() {
        this.returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
        this.editImageButton = findViewById(R.id.edit_image_button)
        this.assigneeRecyclerView = findViewById(R.id.assignee_recycler_view)
        this.commentsRecyclerView = findViewById(R.id.comments_recycler_view)
        this.titleTextView = findViewById(R.id.title_text_view)
        this.descriptionTextView = findViewById(R.id.description_text_view)
        this.priorityColorLinearLayout = findViewById(R.id.priority_color_linear_layout)
        this.priorityTextView = findViewById(R.id.priority_text_view)
        this.dueDateTextView = findViewById(R.id.due_date_text_view)
        this.creatorConstraintLayout = findViewById(R.id.creator_constraint_layout)
        this.creatorTextView = findViewById(R.id.creator_name_text_view)
        this.creatorAvatarImageView = findViewById(R.id.creator_icon_image_view)
        this.creatorInfoImageButton = findViewById(R.id.creator_info_image_button)
        this.attachmentsLinearLayout = findViewById(R.id.attachments_linear)
        this.attachmentsTextView = findViewById(R.id.attachments_count_text_view)
        this.statusButtonLinearLayout = findViewById(R.id.status_button_linear)
        this.statusTextView = findViewById(R.id.status_text_view)
        this.projectLinearLayout = findViewById(R.id.project_linear)
        this.projectConstraintLayout = findViewById(R.id.project_constraint_layout)
        this.projectIconImageView = findViewById(R.id.project_icon_image_view)
        this.projectNameTextView = findViewById(R.id.task_project_name_text_view)
        this.projectLeadNameTextView = findViewById(R.id.project_lead_name_text_view)
        this.projectDueDateTextView = findViewById(R.id.task_project_date_text_view)
        this.assigneesRelativeLayout = findViewById(R.id.assignees_relativeLayout)
        this.commentEditText = findViewById(R.id.comment_type_edit_text)
        this.createCommentsButton = findViewById(R.id.send_comment_image_button)
        this.commentCounterTextView = findViewById(R.id.comments_counter_text_view)
        this.commentAttachmentButton = findViewById(R.id.comment_attachment_image_button)
        this.notFoundLinearLayout = findViewById(R.id.not_found_linear_layout)
        this.commentAttachmentsRecyclerView = findViewById(R.id.comment_attachments_recycler_view)
        this.checkListRecyclerView = findViewById(R.id.tasks_checklist_recycler_view)
        this.checkListCreateItemButton = findViewById(R.id.tasks_create_checklist_item)
        this.checkListProgressBar = findViewById(R.id.tasks_checklist_progress_bar)
        this.checkListDisableOverlay = findViewById(R.id.tasks_checklist_disable_overlay)
        // The empty listener makes the overlay clickable. While it is visible during a checklist
        // request it takes the taps meant for the checklist underneath.
        this.checkListDisableOverlay.setOnClickListener { }
        this.shimmer = findViewById(R.id.shimmer_view_container)
        this.parentView = findViewById(R.id.main_content)
        this.scrollView = findViewById(R.id.parent_scroll_view)
        this.scrollView.isSmoothScrollingEnabled = false
        this.empty_comments_image_view = findViewById(R.id.empty_comments_image_view)
    }

    private fun actionButtons() {
        this.returnBackAction()
        this.editAction()
        this.changeStatusAction()
        this.showAttachmentsAction()
        this.commentScrollAction()
        this.createCommentsAction()
        this.commentAttachmentsAction()
    }

    private fun showSelectedTask() {
        //get task id
        val idIntent = this.intent
        // -99 is the default when the intent has no "taskId" extra, which matches the sentinel
        // stored in the id field.
        this.id = idIntent?.getLongExtra("taskId", -99)
        // Example: an intent without "taskId" gives -99, this comparison is false, and nothing
        // loads; the screen keeps the visibilities set in the layout.
        val id = this.id!! != (-99).toLong()
        //load task detail view to views
        if (id) {
            loadTaskDetail(this.id)
        }
    }

    private fun loadTaskDetail(id: Long?) {
        val isConnected =
            InternetConnection.checkConnection(this)
        // When offline only a toast is shown; the shimmer is never started and the views keep
        // their current state.
        if (isConnected) {
            this.observeTask(id)
        } else {
            this.uiHelper.showToast(this.getString(R.string.no_internet_connection))
        }
    }

    private fun startShimmer() {
        // The shimmer placeholder replaces the content until stopShimmer decides which view to
        // show.
        this.shimmer.visibility = View.VISIBLE
        this.parentView.visibility = View.GONE
        this.shimmer.startShimmerAnimation()
    }

    private fun stopShimmer(success: Boolean) {
        // Success shows the content. Failure hides both the content and the shimmer and shows the
        // not-found layout instead.
        if (success) {
            this.shimmer.stopShimmerAnimation()
            this.shimmer.visibility = View.GONE
            this.parentView.visibility = View.VISIBLE
            this.notFoundLinearLayout.visibility = View.GONE
        } else {
            this.shimmer.stopShimmerAnimation()
            this.shimmer.visibility = View.GONE
            this.parentView.visibility = View.GONE
            this.notFoundLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun observeTask(id: Long?): LiveData<TasksListPojo>? {
        this.startShimmer()
        val token = this.sprefs.getAccessToken()
        val refreshToken = this.sprefs.getRefreshToken()
        // If loadTask returns null, nothing is observed and the shimmer started above keeps
        // running.
        return this.viewModel.loadTask(token, refreshToken, this.sprefs, id)?.apply {
            observe(this@ViewTaskActivity, Observer<TasksListPojo> {
                val list: TasksListPojo? = this.value
                if (list != null) {
                    // A loaded task clears the retry budget, so a later failure gets three fresh
                    // retries.
                    this@ViewTaskActivity.tryAgain = 0
                    this@ViewTaskActivity.setupDataToViews(list)
                    this@ViewTaskActivity.stopShimmer(true)
                    // Stored after the views are filled; createModifyCheckListItem later checks
                    // its checklist to choose between addItem and a full reload.
                    this@ViewTaskActivity.taskItem = list
                } else {
                    // Trace: the first null value retries with tryAgain at 0 and raises it to 1,
                    // then 2, then 3. The fourth null value finds 3 and shows the not-found
                    // layout, so there are at most three retries after the first attempt.
                    if (this@ViewTaskActivity.tryAgain != 3) {
                        this@ViewTaskActivity.observeTask(id)
                        this@ViewTaskActivity.tryAgain++
                    } else {
                        this@ViewTaskActivity.stopShimmer(false)
                    }
                }
            })
        }
    }

    private fun setupDataToViews(list: TasksListPojo) {
        this.titleTextView.text = list.title
        this.descriptionTextView.text = list.description
        // Maps the server status codes to labels, for example "in_review" to "In review". Any code
        // not listed is shown as the raw string.
        if (list.status == "todo") this.statusTextView.text = "To do"
        else if (list.status == "in_review") this.statusTextView.text = "In review"
        else if (list.status == "in_progress") this.statusTextView.text = "In progress"
        else if (list.status == "done") this.statusTextView.text = "Done"
        else this.statusTextView.text = list.status
        //priority
        //set priority text
        when (list.priority) {
            "highest" -> this.priorityColorLinearLayout.setBackgroundColor(
                this.resources.getColor(
                    R.color.highest
                )
            )
            "high" -> this.priorityColorLinearLayout.setBackgroundColor(
                this.resources.getColor(
                    R.color.high
                )
            )
            "low" -> this.priorityColorLinearLayout.setBackgroundColor(
                this.resources.getColor(
                    R.color.low
                )
            )
            "medium" -> this.priorityColorLinearLayout.setBackgroundColor(
                this.resources.getColor(
                    R.color.medium
                )
            )
            else -> {
            }
        }
        // capitalize upper-cases only the first letter, so "highest" becomes "Highest". A priority
        // not in the list above leaves the colour bar as it was, but its text is still shown.
        this.priorityTextView.text = list.priority?.capitalize()
        //due date
        val date =
            this.timeHelper.convertToUtc(
                list.dueDate!!,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EEE, MMM dd, hh:mm a"
            )
        this.dueDateTextView.text = date.toString()
        //creator
        val creator = list.author
        // When the task has no author, this method leaves the creator section's visibility as it
        // already is.
        if (creator != null) {
            this.creatorConstraintLayout.visibility = View.VISIBLE
            this.creatorTextView.text = creator.firstName + " " + creator.lastName
            if (creator.avatar != null) {
                val apiImage = creator.avatar
                val options = RequestOptions().centerCrop()
                // The access token is sent as an Authorization header with the image request, the
                // same token the API calls use.
                val url = GlideUrl(
                    apiImage, LazyHeaders.Builder()
                        .addHeader("Authorization", this.sprefs.getAccessToken())
                        .build()
                )
                Glide
                    .with(this)
                    .load(url)
                    .apply(options)
                    .into(this.creatorAvatarImageView)
            } else this.creatorAvatarImageView.setImageResource(R.mipmap.ic_empty_employee_icon)

            //employee details action
            this.creatorInfoImageButton.setOnClickListener {
                val intent = Intent(this, InfoEmployeeActivity::class.java)
                intent.putExtra("isDetailEmployee", true)
                // The employee screen gets the creator's id together with a flag that asks for the
                // detail mode.
                intent.putExtra("id", creator.id)
                this.startActivity(intent)
            }
        }

        //attachment files
        val attachments: ArrayList<TaskFile> = list.attachmentFiles!!
        // With no attachments the count view is not touched, so it keeps whatever visibility and
        // text it had before.
        if (!attachments.isEmpty()) {
            this.attachmentsTextView.text = attachments.size.toString()
            this.attachmentsTextView.visibility = View.VISIBLE
        }

        //project detail information
        val project: Project? = list.project
        if (project != null) {
            this.projectLinearLayout.visibility = View.VISIBLE
            // The click handler is registered only when the project has an id.
            projectClickAction(project.id)
            if (project.avatar != null) {
                val apiImage: String = project.avatar.toString()
                val options: RequestOptions = RequestOptions().centerCrop()
                val url: GlideUrl = GlideUrl(
                    apiImage, LazyHeaders.Builder()
                        .addHeader("Authorization", this.sprefs.getAccessToken())
                        .build()
                )
                Glide
                    .with(this)
                    .load(url)
                    .apply(options)
                    .into(this.projectIconImageView)
            } else {
                this.projectIconImageView.setImageResource(
                    R.drawable.ic_round_logo
                )
            }
            //name
            this.projectNameTextView.text = project.name
            //lead name
            val lead: ProjectLead = project.projectLead!!
            this.projectLeadNameTextView.text = lead.firstName + " " + lead.lastName
            //due date
            this.projectDueDateTextView.text =
                this.timeHelper.yourFormatter(
                    project.createdAt!!,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd.MM.yyyy"
                )
        } else {
            this.projectLinearLayout.visibility = View.GONE
        }
        // assigneeEmployees must be non-null. An empty list hides the whole assignee section.
        val assigneeList: List<AssigneeEmployees> = list.assigneeEmployees!!
        if (assigneeList.isEmpty()) { //set assignee
            this.assigneesRelativeLayout.visibility = View.GONE
        } else {
            this.assigneesRelativeLayout.visibility = View.VISIBLE
            this.setupAssigneeAdapter(
                assigneeList
            )
        }

        this.attachmentFileList = attachments
        // The id returned by the server replaces the one taken from the intent.
        this.id = list.id!!
        this.setupCommentsAdapter(
            list.commentsList,
            applicationContext
        )
        // Held as an ArrayList so observeCreateComments can add the new comment and rebuild the
        // adapter from this list.
        this.commentsList = list.commentsList as ArrayList<Comments>
        // isCheckOwner has to be assigned before setupCheckListAdapter, which unwraps it with !!.
        this.checkOwners(list)
        this.isCheckOwner = list.isOwner
        this.setupCheckListAdapter(list.checklist)
    }

    private fun setupCommentsAdapter(commentsList: List<Comments>?, context: Context) {
        // A new layout manager is set on every call, because this method is called again after
        // each new comment.
        this.commentsRecyclerView.layoutManager = LinearLayoutManager(application)
        // commentsList must be non-null. Each non-empty call builds a new adapter from the given
        // list.
        if (commentsList!!.isNotEmpty()) {
            this.commentsRecyclerView.visibility = View.VISIBLE
            this.empty_comments_image_view.visibility = View.GONE
            this.commentsAdapter =
                CommentsRecyclerViewAdapter(
                    commentsList, context, sprefs.getAccessToken(),
                    object : CommentsRecyclerViewAdapter.CommentsClickListener {
                        override fun clickedCommentEdit(comments: Comments) {

                        }

                        // Deleting a comment goes straight to the server with no confirmation
                        // dialog.
                        override fun clickedCommentDelete(comments: Comments) {
                            observeDeleteComment(comments)
                        }

                        override fun clickedAttachment(taskFile: TaskFile) {
                            val intent = Intent(
                                this@ViewTaskActivity,
                                AttachmentDetailActivity::class.java
                            )
                            // The detail screen gets the file's URL, extension and name as
                            // separate extras.
                            intent.putExtra("fileUrl", taskFile.fileUrl)
                            intent.putExtra("fileExt", taskFile.fileExt)
                            intent.putExtra("fileName", taskFile.fileName)
                            this@ViewTaskActivity.startActivity(intent)
                        }
                    })
            this.commentsRecyclerView.adapter = this.commentsAdapter
            // Example: three comments give the counter text "(3)".
            this.commentCounterTextView.text = "(" + commentsList.size + ")"
        } else {
            // This branch does not change the recycler's visibility or its adapter.
            this.empty_comments_image_view.visibility = View.VISIBLE
            this.commentCounterTextView.text = ""
        }
    }

    private fun setupCheckListAdapter(checklist: CheckList?) {
        val checkListListener = object : CheckListRecyclerViewAdapter.CheckListListener {
            // A tap sends an edit that carries the item's unchanged text. In the edit observer a
            // failure with equal text leads to reverseChecked on that item.
            override fun onCheckListItemClicked(item: CheckListItem) {
                this@ViewTaskActivity.createModifyCheckListItem(item.text, "edit", item)
            }

            override fun onCheckListEditClicked(item: CheckListItem) {
                this@ViewTaskActivity.checkListItemActionDialog("edit", item)
            }

            override fun onCheckListDeleteClicked(item: CheckListItem) {
                this@ViewTaskActivity.checkListItemActionDialog("delete", item)
            }
        }
        // The adapter is built only when the checklist has an items list; the list is copied into
        // a new ArrayList before it is handed over.
        if (checklist?.items != null) {
            this.checkListRecyclerView.layoutManager =
                LinearLayoutManager(applicationContext)
            this.checkListAdapter = CheckListRecyclerViewAdapter(
                this.isCheckOwner!!,
                this,
                ArrayList(checklist.items!!),
                checkListListener
            )
            this.checkListRecyclerView.adapter = this.checkListAdapter
        }
        // Only owners can add items: the button gets a create-dialog listener and the accent
        // colour. Others get no listener and grey text.
        if (this.isCheckOwner!!) {
            this.checkListCreateItemButton.setOnClickListener { this.checkListItemActionDialog("create", null) }
            this.checkListCreateItemButton.setTextColor(this.resources.getColor(R.color.colorAccent))
        } else {
            this.checkListCreateItemButton.setOnClickListener(null)
            this.checkListCreateItemButton.setTextColor(
                this.resources.getColor(
                    android.R.color.darker_gray
                )
            )
        }
    }

    private fun setupAssigneeAdapter(assigneeEmployees: List<AssigneeEmployees>) {
        this.assigneeRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the access token along with the list, and a row tap opens that employee
        // through clickItem.
        this.assigneeAdapter =
            AssigneeTasksRecyclerViewAdapter(
                assigneeEmployees,
                this,
                this.sprefs.getAccessToken()
            ) { item -> clickItem(item) }
        this.assigneeRecyclerView.adapter = this.assigneeAdapter
    }

    private fun clickItem(item: AssigneeEmployees) {
        val intent =
            Intent(this, InfoEmployeeActivity::class.java)
        intent.putExtra("isDetailEmployee", true)
        intent.putExtra("id", item.id)
        this.startActivity(intent)
    }

    private fun returnBackAction() {
        this.returnBackImageButton.setOnClickListener { this.finish() }
    }

    private fun editAction() {
        this.editImageButton.setOnClickListener {
            // "editAction" goes on the intent directly while "taskId" goes in a bundle.
            // onActivityResult ignores request code 1; the refresh comes from onResume.
            val intent = Intent(this, CreateTaskActivity::class.java)
            val bundle = Bundle()
            intent.putExtra("editAction", true)
            bundle.putLong("taskId", this.id!!)
            intent.putExtras(bundle)
            this.startActivityForResult(intent, 1)
        }
    }

    private fun changeStatusAction() {
        // The choices offered depend on isCheckOwner, so the dialog needs a task that has already
        // loaded.
        this.statusButtonLinearLayout.setOnClickListener { this.showStatusDialog() }
    }

    private fun projectClickAction(projectId: Long?) {
        if (projectId != null) {
            this.projectConstraintLayout.setOnClickListener {
                val intent =
                    Intent(this, ViewProjectActivity::class.java)
                // Request code 1 is ignored on return; onResume reloads the task.
                intent.putExtra("projectId", projectId)
                this.startActivityForResult(intent, 1)
            }
        }
    }

    private fun showAttachmentsAction() {
        this.attachmentsLinearLayout.setOnClickListener {
            val intent =
                Intent(this, AttachmentActivity::class.java)
            val bundle = Bundle()
            // Sends the attachments of the loaded task, with "taskView" as the action extra.
            bundle.putParcelableArrayList("attachmentFile", this.attachmentFileList)
            intent.putExtra("action", "taskView")
            intent.putExtras(bundle)
            startActivityForResult(intent, 1)
        }
    }

    private fun showStatusDialog() {
        // Labels and API values are parallel arrays indexed together. Owners also get "Done", for
        // example index 3 maps to "done".
        var mStatusOfTask = arrayOf("To do", "In progress", "In review")
        var statusList = arrayOf("todo", "in_progress", "in_review")
        if (this.isCheckOwner!!) {
            mStatusOfTask = arrayOf("To do", "In progress", "In review", "Done")
            statusList = arrayOf("todo", "in_progress", "in_review", "done")
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Update task status")
        // The tapped index picks the API status from statusList, and that status is sent for the
        // current task id.
        builder.setItems(mStatusOfTask) { _, item ->
            this.observeChangeStatusTask(
                id,
                statusList[item]
            )
        }
        builder.setCancelable(true)
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    private fun checkListItemActionDialog(action: String, checkListItem: CheckListItem?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so only the confirm or cancel buttons close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_create_checklist_item)
        val textForm: EditText = dialog.findViewById(R.id.dialog_add_subtask_edit_text)
        val yesBtn = dialog.findViewById(R.id.dialog_add_subtask_confirm_button) as Button
        val noBtn = dialog.findViewById(R.id.dialog_add_subtask_cancel_button) as TextView
        val title = dialog.findViewById(R.id._reject) as TextView
        // An action other than create, delete or edit returns here, before the cancel listener is
        // set or the dialog is shown.
        when (action) {
            "create" -> {
                title.text = "Add subtask"
                textForm.visibility = View.VISIBLE
                yesBtn.setOnClickListener {
                    val text = textForm.text.toString()
                    // isBlank rejects empty and whitespace-only text such as "   "; the dialog
                    // stays open after the toast.
                    if (!text.isBlank()) {
                        this.createModifyCheckListItem(text, action, null)
                        dialog.dismiss()
                    } else {
                        this.uiHelper.showToast("Text field is empty!")
                    }
                }
            }
            "delete" -> {
                title.text = "Delete subtask?"
                textForm.visibility = View.GONE
                yesBtn.setOnClickListener {
                    // Delete needs no text, so null is passed and only the item identifies what to
                    // remove.
                    this.createModifyCheckListItem(null, action, checkListItem)
                    dialog.dismiss()
                }
            }
            "edit" -> {
                title.text = "Edit subtask"
                textForm.visibility = View.VISIBLE
                // The edit form is not pre-filled with the item's current text; the user types the
                // new text.
                yesBtn.setOnClickListener {
                    val text = textForm.text.toString()
                    if (!text.isBlank()) {
                        this.createModifyCheckListItem(text, action, checkListItem)
                        dialog.dismiss()
                    } else {
                        this.uiHelper.showToast("Text field is empty!")
                    }
                }
            }
            else -> return
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun observeChangeStatusTask(id: Long?, status: String): LiveData<TasksListPojo>? {
        this.startShimmer()
        val token = this.sprefs.getAccessToken()
        val refreshToken = this.sprefs.getRefreshToken()
        // The view model gets the new status code along with the tokens and the task id.
        return this.viewModel.updateStatusTask(
            token,
            refreshToken,
            status,
            this.sprefs,
            id
        )
            ?.apply {
                observe(this@ViewTaskActivity, Observer<TasksListPojo> {
                    val list: TasksListPojo? = this.value
                    if (list != null) {
                        // Rebuilds every section from the updated task, including the comment and
                        // checklist adapters.
                        this@ViewTaskActivity.setupDataToViews(list)
                        if (list.status == "todo") this@ViewTaskActivity.statusTextView.text = "To do"
                        else if (list.status == "in_progress") this@ViewTaskActivity.statusTextView.text =
                            "In progress"
                        else if (list.status == "in_review") this@ViewTaskActivity.statusTextView.text =
                            "In review"
                        else if (list.status == "done") this@ViewTaskActivity.statusTextView.text = "Done"
                        else this@ViewTaskActivity.statusTextView.text = list.status
                    } else {
                        this@ViewTaskActivity.uiHelper.showSnackbar(
                            this@ViewTaskActivity.getString(R.string.internet_connection_or_server_error),
                            this@ViewTaskActivity.parentView
                        )
                    }
                    // Runs on failure too, so the previous content stays visible behind the
                    // snackbar instead of the not-found layout.
                    this@ViewTaskActivity.stopShimmer(true)
                })
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun commentScrollAction() {
        // Touching the comment field scrolls the page and the comment list to the bottom before
        // the touch is passed on.
        this.commentEditText.setOnTouchListener { _, event ->
            this.scrollDown()
            super.onTouchEvent(event)
        }
        var oldScrollY = 0
        this.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Only an upward scroll hides the keyboard. Example: scrollY going from 500 to 420
            // hides it, 420 to 600 does not. oldScrollY lives in this closure between callbacks.
            if (oldScrollY > this.scrollView.scrollY) {
                val inputMethodManager =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(this.commentEditText.windowToken, 0)
            }
            oldScrollY = this.scrollView.scrollY
        }
    }

    private fun postCreateComment(comment: String) {
        if (InternetConnection.checkConnection(this)) {
            // The grey icon and the disabled button block a second send until
            // observeCreateComments re-enables them.
            this.createCommentsButton.setImageResource(R.drawable.ic_send_grey)
            this.createCommentsButton.isEnabled = false
            this.scrollDown()
            this.observeCreateComments(this.id, comment)
        } else {
            this.uiHelper.showSnackbar(
                this.getString(R.string.internet_connection_or_server_error),
                this.parentView
            )
        }
    }

    private fun createCommentsAction() {
        this.createCommentsButton.setOnClickListener {
            // isNotEmpty lets whitespace-only text through, unlike the checklist dialog's isBlank
            // check.
            if (this.commentEditText.text.isNotEmpty()) {
                this.postCreateComment(this.commentEditText.text.toString())
            }
        }
    }

    private fun commentAttachmentsAction() {
        this.commentAttachmentButton.setOnClickListener {
            val intent =
                Intent(this, AttachmentActivity::class.java)
            val bundle = Bundle()
            // A copy of the attachments picked so far is sent, so the attachment screen starts
            // from the current selection.
            val fileList = ArrayList(this.commentAttachmentsRecyclerViewAdapter.list)
            bundle.putParcelableArrayList("attachmentFile", fileList)
            intent.putExtra("action", "commentAttachment")
            intent.putExtras(bundle)
            // Request code 4 is the only one onActivityResult handles.
            startActivityForResult(intent, 4)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data changes nothing. The result code is not checked, and request codes
        // other than 4 are ignored.
        if (data != null) {
            if (requestCode == 4) {
                val list = data.getParcelableArrayListExtra<TaskFile>("attachmentFile")
                // The attachment screen must return the "attachmentFile" list. An empty list
                // clears any attachments selected before.
                if (list!!.isNotEmpty()) {
                    this.showCommentAttachment(list)
                } else {
                    this.commentAttachmentsRecyclerView.visibility = View.GONE
                    this.commentAttachmentsRecyclerViewAdapter.clear()
                }
            }
        }
    }

    private fun observeCreateComments(id: Long?, comments: String): LiveData<Comments>? {
        // Clickability is turned off here too; both flags and the icon are restored in the
        // observer whatever the result.
        this.createCommentsButton.isClickable = false
        val token = this.sprefs.getAccessToken()
        val refreshToken = this.sprefs.getRefreshToken()
        // Copies the pending comment attachments so they are sent with the comment text.
        val fileList = ArrayList(this.commentAttachmentsRecyclerViewAdapter.list)
        return this.viewModel.createComment(
            token,
            refreshToken,
            comments,
            fileList,
            this.sprefs,
            id
        )?.apply {
            observe(this@ViewTaskActivity, Observer<Comments> {
                val model = this.value
                if (model != null) {
                    // The new comment is added to the local list and the adapter is rebuilt from
                    // it, so the counter and empty state update as well.
                    this@ViewTaskActivity.commentsList.add(model)
                    this@ViewTaskActivity.setupCommentsAdapter(
                        this@ViewTaskActivity.commentsList,
                        applicationContext
                    )
                    this@ViewTaskActivity.commentEditText.setText("")
                    // Jumps to the bottom after layout and closes the keyboard so the new comment
                    // is visible.
                    this@ViewTaskActivity.updScrollPosition(this@ViewTaskActivity.scrollView)
                    this@ViewTaskActivity.commentAttachmentsRecyclerView.visibility =
                        View.GONE
                    this@ViewTaskActivity.commentAttachmentsRecyclerViewAdapter.clear()
                } else {
                    this@ViewTaskActivity.uiHelper.showSnackbar(
                        this@ViewTaskActivity.getString(R.string.internet_connection_or_server_error),
                        this@ViewTaskActivity.parentView
                    )
                }
                // Runs for both outcomes, so the send button is always usable again after a
                // response.
                this@ViewTaskActivity.scrollDown()
                this@ViewTaskActivity.createCommentsButton.setImageResource(R.drawable.ic_send_blue)
                this@ViewTaskActivity.createCommentsButton.isEnabled = true
                this@ViewTaskActivity.createCommentsButton.isClickable = true
            })
        }
    }

    private fun observeDeleteComment(comments: Comments) {
        val token = this.sprefs.getAccessToken()
        this.viewModel.deleteComment(token, this.sprefs, comments.id)
            ?.apply {
                observe(this@ViewTaskActivity, Observer<Int> {
                    // Only code 201 counts as deleted; null or any other code goes to the retry
                    // path.
                    if (it != null && it == 201) {
                        this@ViewTaskActivity.tryAgain = 0
                        this@ViewTaskActivity.commentsAdapter.removeItem(comments)
                        this@ViewTaskActivity.commentCounterTextView.text =
                            "(" + this@ViewTaskActivity.commentsAdapter.itemCount + ")"
                        if (this@ViewTaskActivity.commentsAdapter.itemCount == 0) {
                            this@ViewTaskActivity.empty_comments_image_view.visibility =
                                View.VISIBLE
                            this@ViewTaskActivity.commentCounterTextView.text = ""
                        }
                    } else {
                        if (this@ViewTaskActivity.tryAgain != 3) {
                            this@ViewTaskActivity.observeDeleteComment(comments)

                            this@ViewTaskActivity.tryAgain++
                        } else {
                            // After three failed retries this hides the whole task content and
                            // shows the not-found layout, along with the toast.
                            this@ViewTaskActivity.stopShimmer(false)
                            this@ViewTaskActivity.uiHelper.showToast(this@ViewTaskActivity.getString(R.string.no_internet_connection))
                        }
                    }
                })
            }
    }

    private fun showCommentAttachment(taskFiles: ArrayList<TaskFile>) {
        when {
            taskFiles.isNotEmpty() -> {
                // A new horizontal adapter is built for every result, replacing the pending list
                // with the returned one.
                this.commentAttachmentsRecyclerView.visibility = View.VISIBLE
                this.commentAttachmentsRecyclerView.layoutManager =
                    LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                this.commentAttachmentsRecyclerViewAdapter =
                    AttachmentHorizontalRecyclerViewAdapter("create", taskFiles) { file ->
                        this.commentAttachmentsRecyclerViewAdapter.removeItem(file)
                        if (this.commentAttachmentsRecyclerViewAdapter.itemCount < 1)
                            this.commentAttachmentsRecyclerView.visibility = View.GONE
                    }
                this.commentAttachmentsRecyclerView.adapter = this.commentAttachmentsRecyclerViewAdapter
            }
            else -> {
                this.commentAttachmentsRecyclerView.visibility = View.GONE
            }
        }
    }

    private fun checkOwners(list: TasksListPojo) {
        // isOwner must be non-null. INVISIBLE hides the edit button but keeps its space in the
        // layout.
        if (!list.isOwner!!) {
            this.editImageButton.visibility = View.INVISIBLE
        } else {
            this.editImageButton.visibility = View.VISIBLE
        }
    }

    private fun createModifyCheckListItem(
        text: String?,
        action: String,
        checkListItem: CheckListItem?
    ) {
        val accessToken = this.sprefs.getAccessToken()
        // The spinner and the touch-blocking overlay are shown before the request; every branch
        // hides them again.
        this.showHideCheckListProgress(true)
        when (action) {
            "create" -> {
                // Create needs a non-null task id and text; the !! throws otherwise.
                this.viewModel.createCheckListItem(accessToken, this.sprefs, this.id!!, text!!)
                    ?.apply {
                        observe(this@ViewTaskActivity, Observer<CheckListItem> { model ->
                            if (model != null) {
                                // With no checklist items on the loaded task, setupCheckListAdapter
                                // never created checkListAdapter. The whole task is reloaded
                                // instead of calling addItem on an uninitialized adapter.
                                if (this@ViewTaskActivity.taskItem?.checklist?.items == null) this@ViewTaskActivity.showSelectedTask()
                                else this@ViewTaskActivity.checkListAdapter.addItem(model)
                            } else {
                                this@ViewTaskActivity.uiHelper.showSnackbar(
                                    this@ViewTaskActivity.getString(R.string.internet_connection_or_server_error),
                                    this@ViewTaskActivity.parentView
                                )
                            }
                            this@ViewTaskActivity.showHideCheckListProgress(false)
                        })
                    }
            }
            "edit" -> {
                this.viewModel.patchCheckListItem(
                    accessToken,
                    this.sprefs,
                    this.id!!,
                    text!!,
                    checkListItem!!
                )
                    ?.apply {
                        observe(this@ViewTaskActivity, Observer<CheckListItem> { model ->
                            if (model != null) {
                                // On success the server's copy of the item replaces the local one
                                // in the adapter.
                                this@ViewTaskActivity.checkListAdapter.replaceItem(model)
                            } else {
                                //reverse is checked
                                if (text == checkListItem.text) this@ViewTaskActivity.checkListAdapter.reverseChecked(
                                    checkListItem
                                )
                                this@ViewTaskActivity.uiHelper.showSnackbar(
                                    this@ViewTaskActivity.getString(R.string.internet_connection_or_server_error),
                                    this@ViewTaskActivity.parentView
                                )
                            }
                            this@ViewTaskActivity.showHideCheckListProgress(false)
                        })
                    }
            }
            "delete" -> this.viewModel.deleteCheckListItem(
                accessToken,
                this.sprefs,
                this.id!!,
                checkListItem!!
            )
                ?.apply {
                    observe(this@ViewTaskActivity, Observer<Int> { model ->
                        if (model != null) {
                            // Only 201 removes the item locally; any other code keeps it and shows
                            // the snackbar.
                            if (model == 201) {
                                this@ViewTaskActivity.checkListAdapter.removeItem(checkListItem)
                            } else
                                this@ViewTaskActivity.uiHelper.showSnackbar(
                                    this@ViewTaskActivity.getString(R.string.internet_connection_or_server_error),
                                    this@ViewTaskActivity.parentView
                                )
                        } else {
                            this@ViewTaskActivity.uiHelper.showSnackbar(
                                this@ViewTaskActivity.getString(R.string.internet_connection_or_server_error),
                                this@ViewTaskActivity.parentView
                            )
                        }
                        this@ViewTaskActivity.showHideCheckListProgress(false)
                    })
                }

            else -> { this.showHideCheckListProgress(false)}
        }
    }

    private fun showHideCheckListProgress(show: Boolean) {
        if (show) {
            this.checkListProgressBar.visibility = View.VISIBLE
            this.checkListDisableOverlay.visibility = View.VISIBLE
        } else {
            this.checkListProgressBar.visibility = View.GONE
            this.checkListDisableOverlay.visibility = View.GONE
        }
    }

    //scroll nested scroll view to bottom
    private fun NestedScrollView.scrollToBottom() {
        // Example: last child bottom 2000 plus paddingBottom 20 gives 2020; with scrollY 800 and
        // height 1000 the delta is 220, the distance left to the bottom. The view must have at
        // least one child.
        val lastChild = this.getChildAt(this.childCount - 1)
        val bottom = lastChild.bottom + this.paddingBottom
        val delta = bottom - (this.scrollY + this.height)
        this.smoothScrollBy(0, delta)
    }

    private fun updScrollPosition(scrollView: NestedScrollView) {
        // Posted so the scroll runs after the rebuilt comment list has been laid out.
        scrollView.post {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            // The focused view is captured before clearFocus, so its window token is still at hand
            // for hiding the keyboard.
            val view = this.currentFocus
            this.currentFocus?.clearFocus()
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
        }
    }

    private fun scrollDown() {
        this.scrollView.scrollToBottom()
        if (this.commentsRecyclerView.adapter != null) {
            // Scrolls the inner comment list to its last item, at index itemCount - 1.
            val count = this.commentsRecyclerView.adapter?.itemCount!!
            this.commentsRecyclerView.scrollToPosition(count - 1)
        }
    }
}
