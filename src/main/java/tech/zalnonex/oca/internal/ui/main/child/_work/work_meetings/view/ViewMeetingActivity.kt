/*
 * Shows one meeting, loaded by the id in the launching intent, and lets the user read, post and
 * delete its comments. onCreate builds the helpers, views and click handlers once. Each onResume
 * reads the "meetingId" extra and asks the view model for a LiveData, and setupViews fills the
 * screen when that LiveData emits a non-null model. Meeting loads and comment deletes share the
 * tryAgain counter for their retries. Screens started for a result report back through
 * onActivityResult: code 1 closes this screen and code 4 delivers attachments that are held for
 * the next comment.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout

import de.hdodenhof.circleimageview.CircleImageView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AttachmentHorizontalRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.AttendeesMeetingRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.CommentsRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.ExternalAttendeesMeetingRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.meetings.InvitedEmployeesItem
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create.CreateMeetingsActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.ui.selectable.external_attendee.ExternalAttendeeFragment
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ViewMeetingActivity : AppCompatActivity() {
    private lateinit var sprefs: SharedPreferenceWrapper
    lateinit var viewModel: ViewMeetingViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper
    /**
     * Counts retries after null results: loading and deleting stop retrying once it reaches 3, and
     * a successful load or delete sets it back to 0.
     */
    private var tryAgain = 0

    /**
     * Set from the intent on every resume, and -99 when the extra is missing; the edit button and
     * comment posting both reuse it.
     */
    private var meetingId: Long? = null

    private lateinit var returnBackImageButton: ImageButton
    private lateinit var editImageButton: ImageButton
    private lateinit var parentView: ConstraintLayout

    private lateinit var notFoundLinearLayout: LinearLayout
    private lateinit var statusLinearLayout: LinearLayout
    private lateinit var statusTextView: TextView

    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var timeTextView: TextView
    private lateinit var locationTextView: TextView

    private lateinit var creatorConstraintLayout: ConstraintLayout
    private lateinit var creatorInfoImageButton: ImageButton
    private lateinit var creatorTextView: TextView
    private lateinit var creatorAvatarImageView: CircleImageView

    private lateinit var projectLinearLayout: LinearLayout
    private lateinit var projectConstraintLayout: ConstraintLayout
    private lateinit var projectImageView : CircleImageView
    private lateinit var projectNameTextView: TextView
    private lateinit var projectDueDateTextView: TextView
    private lateinit var projectLeadNameTextView: TextView

    private lateinit var agendaLinearLayout: ConstraintLayout
    private lateinit var agendaCountTextView: TextView
    /**
     * Replaced by the meeting's agenda in setupViews; the agenda click passes it to
     * AttachmentActivity, so it is empty until a meeting has loaded.
     */
    private lateinit var attachmentFileList: ArrayList<TaskFile>

    private lateinit var attendeesRelativeLayout: RelativeLayout
    private lateinit var externalAttendeesRelativeLayout: RelativeLayout
    private lateinit var attendeesRecyclerView: RecyclerView
    private lateinit var externalAttendeesRecyclerView: RecyclerView
    private lateinit var commentsRecyclerView : RecyclerView
    private lateinit var attendeesAdapter: AttendeesMeetingRecyclerViewAdapter
    private lateinit var externalAttendeesAdapter: ExternalAttendeesMeetingRecyclerViewAdapter
    private lateinit var commentsAdapter : CommentsRecyclerViewAdapter
    private lateinit var shimmer: ShimmerFrameLayout

    private lateinit var commentEditText : EditText
    private lateinit var empty_comments_image_view : ImageView
    private lateinit var createCommentsButton: ImageButton
    private lateinit var commentCounterTextView: TextView
    /**
     * Points at the loaded model's comment list after setupViews; new comments are appended here
     * and the adapter is rebuilt from it.
     */
    private lateinit var commentsList: ArrayList<Comments>
    private lateinit var scrollView : NestedScrollView

    private lateinit var commentAttachmentButton: ImageButton
    /**
     * Holds the attachments waiting for the next comment; showCommentAttachment replaces it, and
     * its list is sent with createComment and handed to AttachmentActivity.
     */
    private lateinit var commentAttachmentsRecyclerViewAdapter:AttachmentHorizontalRecyclerViewAdapter
    private lateinit var commentAttachmentsRecyclerView : RecyclerView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_meeting)
        commentsList = ArrayList()
        attachmentFileList = ArrayList()
        // An empty adapter so that reading its list in commentAttachmentsAction or
        // observeCreateComments works before any attachment has been picked.
        commentAttachmentsRecyclerViewAdapter = AttachmentHorizontalRecyclerViewAdapter("create",ArrayList()){ }
        // Must run first, because actionButtons and the recoverResponseCode call below use the
        // view model and helpers it creates.
        initHelpers()
        initViews()
        actionButtons()
        ResponseHelper().recoverResponseCode(
            viewModel,
            uiHelper,
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so coming back from another screen fetches the meeting again and
        // adds a new observer.
        showSelectedMeeting()
    }

    private fun initHelpers() {
        sprefs = SharedPreferenceWrapper(this)
        viewModel = ViewModelProviders.of(this).get(ViewMeetingViewModel::class.java)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
    }

    private fun initViews() {
        returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
        editImageButton = findViewById(R.id.edit_image_button)
        statusLinearLayout = findViewById(R.id.status_linear_layout)
        statusTextView = findViewById(R.id.status_text_view)
        titleTextView = findViewById(R.id.view_meeting_title_text_view)
        descriptionTextView = findViewById(R.id.view_meeting_description_text_view)
        timeTextView = findViewById(R.id.view_meeting_time_text_view)
        locationTextView = findViewById(R.id.view_meeting_location_text_view)
        creatorConstraintLayout = findViewById(R.id.creator_constraint_layout)
        creatorTextView = findViewById(R.id.creator_name_text_view)
        creatorAvatarImageView = findViewById(R.id.creator_icon_image_view)
        creatorInfoImageButton = findViewById(R.id.creator_info_image_button)
        projectLinearLayout = findViewById(R.id.project_relative_layout)
        projectConstraintLayout = findViewById(R.id.project_constraint_layout)
        projectImageView = findViewById(R.id.project_icon_image_view)
        projectNameTextView = findViewById(R.id.view_meeting_project_name_text_view)
        projectDueDateTextView = findViewById(R.id.view_meeting_project_date_text_view)
        projectLeadNameTextView = findViewById(R.id.project_lead_name_text_view)
        agendaLinearLayout = findViewById(R.id.agenda_linear)
        agendaCountTextView = findViewById(R.id.agenda_count_text_view)
        attendeesRelativeLayout = findViewById(R.id.attendees_relative_layout)
        externalAttendeesRelativeLayout = findViewById(R.id.external_attendees_relative_layout)
        attendeesRecyclerView = findViewById(R.id.attendees_recycler_view)
        externalAttendeesRecyclerView = findViewById(R.id.external_attendees_recycler_view)
        commentsRecyclerView = findViewById(R.id.comments_recycler_view)
        shimmer = findViewById(R.id.shimmer_view_container)
        parentView = findViewById(R.id.parent)
        commentEditText = findViewById(R.id.comment_type_edit_text)
        createCommentsButton = findViewById(R.id.send_comment_image_button)
        commentCounterTextView = findViewById(R.id.comments_counter_text_view)
        notFoundLinearLayout = findViewById(R.id.not_found_linear_layout)
        commentAttachmentButton = findViewById(R.id.comment_attachment_image_button)
        commentAttachmentsRecyclerView = findViewById(R.id.comment_attachments_recycler_view)
        empty_comments_image_view = findViewById(R.id.empty_comments_image_view)
        scrollView = findViewById(R.id.content_view_meeting_scroll)
        scrollView.isNestedScrollingEnabled = false
    }

    private fun actionButtons() {
        returnBackAction()
        editMeetingAction()
        agendaAction()
        commentScrollAction()
        createCommentsAction()
        commentAttachmentsAction()
    }

    private fun returnBackAction() {
        returnBackImageButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Checks connectivity once; when offline it shows only a toast, with no shimmer and no retry.
     */
    private fun loadMeetingDetail(id: Long?) {
        if (InternetConnection.checkConnection(this)) {
            observeMeeting(id)
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        parentView.visibility = View.GONE
    }

    /**
     * Both branches stop the shimmer; success shows the content, failure hides the content as well
     * and shows the not-found layout in its place.
     */
    private fun stopShimmer(success: Boolean) {
        if (success) {
            shimmer.stopShimmerAnimation()
            shimmer.visibility = View.GONE
            parentView.visibility = View.VISIBLE
            notFoundLinearLayout.visibility = View.GONE
        } else {
            shimmer.stopShimmerAnimation()
            shimmer.visibility = View.GONE
            parentView.visibility = View.GONE
            notFoundLinearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Starts the shimmer, asks the view model for the meeting and observes the result with this
     * activity as lifecycle owner. A non-null value fills the views. A null value calls this
     * method again, which makes a new request with a new observer, and then increments tryAgain.
     * Starting from 0, the counts 0, 1 and 2 each retry, so at most three extra requests are made;
     * at 3 it shows the not-found layout and a toast.
     */
    private fun observeMeeting(id: Long?): LiveData<MeetingsListPojo>? {
        startShimmer()
        val observable = viewModel.loadTask(
            sprefs.accessToken,
            sprefs.refreshToken,
            sprefs,
            id
        )
        observable?.observe(this, Observer {
            // Reads the value from the LiveData itself instead of from the observer's argument.
            val model = observable.value
            if (model != null) {
                tryAgain = 0
                setupViews(model)
                stopShimmer(true)
            } else {
                if (tryAgain != 3) {
                    observeMeeting(id) // call it again to try again.
                    tryAgain++
                } else {
                    stopShimmer(false)
                    uiHelper.showToast(getString(R.string.no_internet_connection))
                }
            }
        })
        return observable
    }

    private fun showSelectedMeeting() {
        // -99 stands for a missing extra; getLongExtra returns a plain Long, so the let below
        // always runs once that check passes.
        meetingId = intent.getLongExtra("meetingId", -99)
        if (meetingId != -99L) {
            meetingId?.let {
                loadMeetingDetail(it)
            }
        }
    }

    /**
     * Copies the model into the views. It requires non-null startTime, invitedEmployees,
     * createExternalAttendees, agenda, commentsList and isOwner, and a project createdAt when
     * there is a project; a null in any of these throws on its !!.
     */
    private fun setupViews(model: MeetingsListPojo) {
        titleTextView.text = model.title
        // With a null description the view keeps the visibility the layout gives it.
        if (model.description != null) {
            descriptionTextView.text = model.description
            descriptionTextView.visibility = View.VISIBLE
        }
        // Only "upcoming", "cancelled" and "completed" pick a background; any other status keeps
        // the current background, and the raw status text is shown either way.
        if (model.status == "upcoming")
            statusLinearLayout.setBackgroundResource(R.drawable.rectangle_rounded_3dp_upcoming)
        else if (model.status == "cancelled")
            statusLinearLayout.setBackgroundResource(R.drawable.rectangle_rounded_3dp_cancelled)
        else if (model.status == "completed")
            statusLinearLayout.setBackgroundResource(R.drawable.rectangle_rounded_3dp_completed)
        statusTextView.text = model.status

        var startDate = ""
        var startTime = ""
        // take(19) keeps as many characters as the yyyy-MM-dd'T'HH:mm:ss pattern has.
        model.startTime?.take(19)?.let {
            startDate = it
        }
        // Receives the full start time, not the 19-character cut above, together with an input
        // pattern and a display pattern; the result is shown without further changes.
        startTime = timeHelper.convertToUtc(
            model.startTime!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "EEE, MMM dd yyyy hh:mm a"
        )

        timeTextView.text = startTime
        if (model.project != null) {
            // Attaches the project click handler only while a project is present; with no project
            // the whole section is hidden instead.
            projectClickAction(model.project!!.id)
            if (model.project!!.avatar != null) {
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                val newUrl = model.project!!.avatar.toString()
                // Sends the saved access token as the Authorization header so that Glide can fetch
                // the avatar; this image uses automatic disk caching, while the creator avatar
                // below uses Glide's default.
                GlideUrl(
                    newUrl,
                    LazyHeaders.Builder().addHeader("Authorization", sprefs.accessToken).build()
                ).let {
                    Glide.with(this)
                        .load(it)
                        .apply(requestOptions)
                        .into(projectImageView)
                }
            } else {
                projectImageView.setImageResource(R.drawable.ic_round_logo)
            }
            val projectName: String = model.project?.name.toString()
            projectNameTextView.text = projectName
            // Kotlin's nullable string plus turns a null part into the text "null", so a missing
            // lead shows as "null null".
            val projectLeadName = model.project?.projectLead?.firstName+" "+model.project?.projectLead?.lastName
            projectLeadNameTextView.text = projectLeadName

            // Formats the project's createdAt, not a due date, as dd.MM.yyyy, and requires it to
            // be non-null.
            val projectDueDate = timeHelper.yourFormatter(
                model.project?.createdAt!!,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd.MM.yyyy"
            ).toString()
            projectDueDateTextView.text = projectDueDate
        } else {
            projectLinearLayout.visibility = View.GONE
        }

        // An empty attendee list hides that whole section instead of showing an empty list.
        if (model.invitedEmployees!!.size > 0) {
            setupAssigneeAdapter(model.invitedEmployees!!)
        } else {
            attendeesRelativeLayout.visibility = View.GONE
        }

        if (model.createExternalAttendees!!.size > 0) {
            setupExternalAdapter(model.createExternalAttendees!!)
        } else {
            externalAttendeesRelativeLayout.visibility = View.GONE
        }

        locationTextView.text = model.location

        // The cast succeeds only if the agenda is an ArrayList at runtime; any other List type
        // throws ClassCastException.
        attachmentFileList = model.agenda!! as ArrayList<TaskFile>
        agendaCountTextView.text =  ""+ model.agenda!!.size

        val creator = model.creator
        // With no creator the creator layout keeps its layout visibility and gets no click
        // handler.
        if (creator != null) {
            creatorConstraintLayout.visibility = View.VISIBLE
            creatorTextView.text = creator.firstName + " " + creator.lastName
            if (creator.avatar != null) {
                val requestOptions = RequestOptions()
                    .centerCrop()
                GlideUrl(
                    creator.avatar,
                    LazyHeaders.Builder()
                        .addHeader("Authorization", sprefs.accessToken).build()
                ).let {
                    Glide.with(this)
                        .load(it)
                        .apply(requestOptions)
                        .into(creatorAvatarImageView)
                }
            } else {
                creatorAvatarImageView.setImageResource(R.mipmap.ic_empty_employee_icon)
            }
            // Opens the employee detail screen for the creator's id, the same extras clickItem
            // uses for attendees.
            creatorInfoImageButton.setOnClickListener {
                val creatorIntent =
                    Intent(this, InfoEmployeeActivity::class.java)
                creatorIntent.putExtra("isDetailEmployee", true)
                creatorIntent.putExtra("id", creator.id)
                startActivity(creatorIntent)
            }
        }
        // The adapter gets the model's list, and commentsList then points at that same list, so
        // later appends change the list the screen was built from.
        setupCommentsAdapter(model.commentsList!!, applicationContext)
        commentsList = model.commentsList!! as ArrayList<Comments>
        checkOwners(model)
    }
    /**
     * Builds a new adapter on each call. The layout manager uses the application context, while
     * the context argument goes only to the adapter. A non-empty list shows the recycler view and
     * a count such as "(3)". An empty list shows the empty image and blanks the counter, but it
     * doesn't hide a recycler view that an earlier call showed.
     */
    private fun setupCommentsAdapter(commentsList: List<Comments>,context: Context){
        val mContext = application
        commentsRecyclerView.layoutManager = LinearLayoutManager(mContext)
        if (commentsList.isNotEmpty()) {
            commentsRecyclerView.visibility = View.VISIBLE
            empty_comments_image_view!!.visibility = View.GONE
            commentsAdapter =
                CommentsRecyclerViewAdapter(
                    commentsList,
                    context,
                    sprefs.accessToken,
                    object : CommentsRecyclerViewAdapter.CommentsClickListener {
                        override fun clickedCommentEdit(comments: Comments) {

                        }

                        override fun clickedCommentDelete(comments: Comments) {
                            // Removal from the list happens only after the server confirms it,
                            // inside observeDeleteComment.
                            observeDeleteComment(comments)
                        }

                        override fun clickedAttachment(taskFile: TaskFile) {
                            // Opens the attachment detail screen with the file's url, extension
                            // and name.
                            val intent = Intent(this@ViewMeetingActivity,AttachmentDetailActivity::class.java)
                            intent.putExtra("fileUrl", taskFile.fileUrl)
                            intent.putExtra("fileExt", taskFile.fileExt)
                            intent.putExtra("fileName", taskFile.fileName)
                            startActivity(intent)
                        }
                    }
                )
            commentsRecyclerView.adapter = commentsAdapter
            commentCounterTextView.text = "(${commentsList.size})"
        } else {
            empty_comments_image_view!!.visibility = View.VISIBLE
            commentCounterTextView.text = ""
        }
    }

    /**
     * A tap on an attendee goes to clickItem; the access token is passed to the adapter along with
     * the list.
     */
    private fun setupAssigneeAdapter(attendeesList: List<InvitedEmployeesItem>) {
        attendeesRecyclerView.layoutManager = LinearLayoutManager(this)
        attendeesAdapter = AttendeesMeetingRecyclerViewAdapter(
            attendeesList,
            this,
            sprefs.accessToken,
        )
        { clickItem(it) }
        attendeesRecyclerView.adapter = attendeesAdapter
    }
    private fun setupExternalAdapter(attendeesList: List<CreateExternalAttendees>) {
        externalAttendeesRecyclerView.layoutManager = LinearLayoutManager(this)
        externalAttendeesAdapter = ExternalAttendeesMeetingRecyclerViewAdapter(
            attendeesList,
            this,
            sprefs.accessToken,
        )
        { clickExternalItem(it) }
        externalAttendeesRecyclerView.adapter = externalAttendeesAdapter
    }

    /**
     * Opens the meeting editor in edit mode with the current id under request code 1, so a result
     * with data closes this screen.
     */
    private fun editMeetingAction(){
        editImageButton.setOnClickListener {
            if (meetingId != null) {
                val intent =
                    Intent(this, CreateMeetingsActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("editAction", true)

                bundle.putLong("meetingId", meetingId!!)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result without an Intent is ignored, whatever its request code.
        if (data == null) return
        when (requestCode) {
            // Code 1 is shared by the editor, the agenda viewer and the project screen, so any of
            // them returning data closes this activity.
            1 -> finish()
            4 -> {
                // Code 4 must carry the "attachmentFile" list; a missing extra throws on !!. An
                // empty list drops all pending comment attachments.
                val list: java.util.ArrayList<TaskFile> =
                    data.getParcelableArrayListExtra<TaskFile>("attachmentFile")!!
                if (list.isNotEmpty())
                    showCommentAttachment(list)
                else {
                    commentAttachmentsRecyclerView.visibility = View.GONE
                    commentAttachmentsRecyclerViewAdapter.clear()
                }
            }
        }
    }

    private fun agendaAction(){
        agendaLinearLayout.setOnClickListener {
            val intent = Intent(this, AttachmentActivity::class.java)
            val bundle = Bundle()
            // The agenda is passed with action "meetingView" under request code 1, so a result
            // with data from that screen closes this one.
            bundle.putParcelableArrayList("attachmentFile",attachmentFileList)

            intent.putExtra("action", "meetingView")
            intent.putExtras(bundle)
            startActivityForResult(intent, 1)
        }
    }

    private fun projectClickAction(projectId: Long?) {
        // With a null id no handler is attached, so a tap on the project card does nothing.
        if (projectId != null)
            projectConstraintLayout.setOnClickListener {
                val intent = Intent(this, ViewProjectActivity::class.java)
                intent.putExtra("projectId", projectId)
                startActivityForResult(intent, 1)
            }
    }

    private fun clickItem(item: InvitedEmployeesItem) {
        val intent = Intent(this, InfoEmployeeActivity::class.java)
        intent.putExtra("isDetailEmployee", true)
        intent.putExtra("id", item.id)
        this.startActivity(intent)
    }

    private fun clickExternalItem(item: CreateExternalAttendees) {
        val fr = ExternalAttendeeFragment()
        val bundle = Bundle()
        // Full name, email and company must all be non-null, or the !! throws before the dialog
        // opens.
        bundle.putString("full_name",item.fullName!!)
        bundle.putString("email", item.email!!)
        bundle.putString("company", item.company!!)
        bundle.putString("type", "view")
        fr.setArguments(bundle)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Shows the external attendee fragment as a dialog in "view" mode, passing fr.tag, which
        // is null before the fragment is added.
        fr.show(ft, fr.tag)
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun commentScrollAction() {
        // A touch on the comment box first scrolls to the bottom, then hands the event to the
        // activity's onTouchEvent, whose return value decides whether the touch is consumed.
        commentEditText.setOnTouchListener { v: View?, event: MotionEvent? ->
            scrollDown()
            super@ViewMeetingActivity.onTouchEvent(event!!);
        }
        // Captured by the listener below, so it keeps the last scroll position between callbacks.
        var oldScrollY = 0
        scrollView.getViewTreeObserver().addOnScrollChangedListener {
            // Hides the keyboard only when the position goes down, which means the user scrolled
            // up. For example, 800 to 750 hides it, but 750 to 900 does not.
            if (oldScrollY > scrollView.scrollY) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(
                    commentEditText.windowToken,
                    0
                )
            }
            oldScrollY = scrollView.scrollY
        }
    }

    private fun postCreateComment(comment: String) {
        val isConnected: Boolean = InternetConnection.checkConnection(this)
        if (isConnected) {
            // Greys out and disables the send button before the request, so it can't send again
            // until the observer turns it back on; when offline the button is left unchanged.
            createCommentsButton.setImageResource(R.drawable.ic_send_grey)
            createCommentsButton.isEnabled = false
            scrollDown()
            observeCreateComments(meetingId,comment)
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun createCommentsAction(){
        createCommentsButton.setOnClickListener {
            // Only emptiness is checked, so text made of spaces is still sent.
            if (commentEditText!!.text.isNotEmpty()) {
                postCreateComment(commentEditText!!.text.toString())
            }
        }
    }
    private fun commentAttachmentsAction(){
        commentAttachmentButton.setOnClickListener {
            val intent = Intent(this, AttachmentActivity::class.java)
            val bundle = Bundle()
            // Passes a copy of the pending attachments so that AttachmentActivity starts from the
            // current choice; the result comes back under code 4.
            bundle.putParcelableArrayList(
                "attachmentFile",
                ArrayList(commentAttachmentsRecyclerViewAdapter.list)
            )
            intent.putExtra("action", "commentAttachment")
            intent.putExtras(bundle)
            startActivityForResult(intent, 4)
        }
    }
    /**
     * Sends the text together with a copy of the pending attachments. A non-null result is
     * appended, the list is rebuilt, the input is cleared and the pending attachments are dropped.
     * A null result keeps the text and attachments so they can be sent again. In both cases the
     * send button is turned back on.
     */
    private fun observeCreateComments(meetingId: Long?,comment: String): LiveData<Comments>? {
        createCommentsButton.isClickable = false
        val observable = viewModel.createComment(
            sprefs.accessToken,
            sprefs.refreshToken,
            comment,
            ArrayList(commentAttachmentsRecyclerViewAdapter.list),
            sprefs,
            meetingId
        )
        observable?.observe(this, Observer {
            val model = observable.value
            if (model != null) {

                commentsList.add(model)
                setupCommentsAdapter(commentsList,applicationContext)
                commentEditText.setText("")
                updScrollPosition(scrollView)
                commentAttachmentsRecyclerView.visibility = View.GONE
                commentAttachmentsRecyclerViewAdapter.clear()
            }
            scrollDown()
            createCommentsButton.setImageResource(R.drawable.ic_send_blue)
            createCommentsButton.isEnabled = true
            createCommentsButton.isClickable = true
        })
        return observable
    }
    private fun observeDeleteComment(comments: Comments) {
        val observable = viewModel.deleteComment(
            sprefs.accessToken,
            sprefs,
            comments.id
        )
        observable?.observe(this, Observer {
            val model = it
            // Only the value 201 counts as success; null or any other code goes to the retry
            // branch.
            if (model != null && model == 201) {
                tryAgain = 0
                commentsAdapter!!.removeItem(comments)
                // The counter is taken from the adapter's item count after the removal, and it
                // goes blank once no comments are left.
                commentCounterTextView.text = "(${commentsAdapter!!.itemCount})"
                if (commentsAdapter!!.itemCount == 0) {
                    empty_comments_image_view!!.visibility = View.VISIBLE
                    commentCounterTextView.text = ""
                }
            } else {
                // Retries share the counter with the meeting load, up to three more attempts.
                // After that, the counter is reset and only a toast is shown; the meeting
                // content stays on screen.
                if (tryAgain != 3) {
                    observeDeleteComment(comments) // call it again to try again.
                    tryAgain++
                } else {
                    tryAgain = 0
                    uiHelper.showToast(getString(R.string.no_internet_connection))
                }
            }
        })
    }
    /**
     * Replaces the pending-attachment adapter with one backed by the given list. Its remove
     * callback reads the field when it runs, so it acts on this new adapter, and it hides the row
     * once the last item is gone.
     */
    private fun showCommentAttachment(taskFiles: ArrayList<TaskFile>) {
        if(taskFiles.isNotEmpty()){
            commentAttachmentsRecyclerView.visibility = View.VISIBLE
            commentAttachmentsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            commentAttachmentsRecyclerViewAdapter = AttachmentHorizontalRecyclerViewAdapter("create", taskFiles) {
                commentAttachmentsRecyclerViewAdapter.removeItem(it)
                if(commentAttachmentsRecyclerViewAdapter.itemCount<1)commentAttachmentsRecyclerView.visibility=View.GONE
            }
            commentAttachmentsRecyclerView.adapter = commentAttachmentsRecyclerViewAdapter
        }else commentAttachmentsRecyclerView.visibility = View.GONE
    }
    private fun checkOwners(meetingsListPojo: MeetingsListPojo){
        // INVISIBLE hides the edit button but keeps its space in the layout.
        editImageButton.visibility = if(meetingsListPojo.isOwner!!)View.VISIBLE
        else View.INVISIBLE
    }
    /**
     * Scrolls by the distance between the visible bottom and the content bottom. With the last
     * child's bottom at 2000, no padding, scrollY 1200 and height 600, delta is 2000 - 1800 = 200;
     * when already at the bottom, delta is 0.
     */
    private fun scrollToBottom(scrollView: NestedScrollView) {
        val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
        val bottom = lastChild.bottom + scrollView.paddingBottom
        val delta = bottom - (scrollView.scrollY + scrollView.height)
        scrollView.smoothScrollBy(0, delta)
    }
    private fun updScrollPosition(scrollView: NestedScrollView){
        // Runs later on the UI thread. Both focus reads happen before clearFocus, so the keyboard
        // is hidden with the window token of the view that had focus.
        scrollView.post {
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
            val view: View? = currentFocus
            val view1: View? = currentFocus
            view1?.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }
    /**
     * Always scrolls the main content scroll view; both the comment box touch and the posting path
     * use it.
     */
    private fun scrollDown(){
        scrollToBottom(scrollView)
    }
}
