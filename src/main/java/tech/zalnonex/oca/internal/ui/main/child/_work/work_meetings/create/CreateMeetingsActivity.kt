/*
 * Shows a form for creating a meeting, or for editing one when the launching Intent sets
 * editAction, in which case the meeting named by meetingId is fetched. onCreate runs helper setup,
 * view lookup, mode detection and listener wiring in that order. In edit mode the fetched meeting
 * fills the form and fills each current/old pair of lists. The date and time pickers and the child
 * screens for project, attendees, external attendees, agenda files and deletion report back
 * through request codes 1 to 5 in onActivityResult, which replaces the matching selection. On
 * submit the fields are validated and the view model gets either create data or update data with
 * both current and old lists, and the screen closes once a non-null result arrives.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.Project
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.ProjectListActivity
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.ui.selectable.external_attendee.ExternalAttendeeActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CreateMeetingsActivity : AppCompatActivity() {

    private lateinit var viewModel: CreateMeetingViewModel
    private lateinit var titleToolbar: TextView
    private lateinit var backButton: ImageButton
    private lateinit var createMeetingButton: Button
    private lateinit var cancelMeetingButton: Button
    private lateinit var deleteImageButton: ImageButton
    private lateinit var relatedProjectRelativeLayout: ConstraintLayout
    private lateinit var attendeesRelativeLayout: ConstraintLayout
    private lateinit var externalAttendeesRelativeLayout: ConstraintLayout
    private lateinit var titleEditText: EditText
    private lateinit var descriptionEditText: EditText
    private lateinit var locationEditText: EditText
    private lateinit var calendarTextView: TextView
    private lateinit var timeTextView: TextView
    private lateinit var relatedProjectDescriptionTextView: EditText
    private lateinit var attendeesDescriptionTextView: EditText
    private lateinit var externalAttendeesDescriptionTextView: EditText
    private lateinit var titleTextInputLayout: TextInputLayout
    private lateinit var descriptionTextInputLayout: TextInputLayout
    private lateinit var locationTextInputLayout: TextInputLayout
    private lateinit var attendeesTextView: TextInputLayout
    private lateinit var agendaRelativeLayout: ConstraintLayout
    private lateinit var agendaDescriptionTextView: EditText
    private lateinit var remindTimeTextView: EditText
    private lateinit var remindTimeConstraintLayout: ConstraintLayout
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var parentView: ScrollView
    private lateinit var timeHelper: TimeHelper
    /**
     * Stays uninitialized until the attendee screen first returns; chooseAttendees reads it only
     * when isFirst is false, and isFirst can only turn false in the same result branch that
     * assigns this list.
     */
    private lateinit var allEmployeesList: ArrayList<AttendeesEmployees>
    private lateinit var externalAttendees: ArrayList<CreateExternalAttendees>
    /**
     * Filled only in edit mode, alongside externalAttendees and with the same element objects;
     * passed with the current list to updateMeeting.
     */
    private lateinit var oldExternalAttendees: ArrayList<CreateExternalAttendees>
    private lateinit var invitedAttendees: ArrayList<ManageEmployee>
    /**
     * Edit-mode snapshot of the invited employees. Replacing invitedAttendees in onActivityResult
     * leaves this list as loaded.
     */
    private lateinit var oldInvitedAttendees: ArrayList<ManageEmployee>
    private lateinit var attachmentFileList: ArrayList<TaskFile>
    /**
     * Edit-mode copy of the agenda files, sent next to attachmentFileList when updating.
     */
    private lateinit var oldAttachmentFileList: ArrayList<TaskFile>
    private var sprefs: SharedPreferenceWrapper? = null
    private var uiHelper: UiHelper? = null
    private var date: String? = null
    /**
     * Reminder label chosen in the reminder dialog, or the stored value in edit mode; sent
     * unchanged with create and update.
     */
    private var remindTime: String? = null
    /**
     * Meeting time sent to the server: "HH:mm" when loaded, but unpadded "H:m" from the time
     * picker, so 9:05 becomes "9:5".
     */
    private var meetingTime: String? = null
    /**
     * Meeting date sent to the server: "yyyy-MM-dd" when loaded, unpadded "yyyy-M-d" from the date
     * picker. Its null state is what blocks validation and the reminder dialog.
     */
    private var meetingDate: String? = null
    private var actualDate: String? = null
    /**
     * Holds -99 when the launching Intent carries no meetingId, because getLongExtra never returns
     * null.
     */
    private var meetingId: Long? = null
    private var projectId: Long? = null
    private var isEdit: Boolean = false
    /**
     * myDay, myMonth and myYear seed the date picker. myMonth is 1-based and is lowered by one
     * when the DatePickerDialog is built.
     */
    private var myDay: Int? = null
    /**
     * Hour and minute seeding the time picker and used to work out reminder options. The defaults
     * of 8 and 0 are replaced with the current time in initHelpers.
     */
    private var myHour: Int = 8
    private var myMinute: Int = 0
    private var myMonth: Int? = null
    private var myYear: Int? = null
    /**
     * Sent to the attendee screen and replaced from its "isOpened" result extra, which defaults to
     * true; it also decides whether allEmployeesList is sent.
     */
    private var isFirst = true
    private var isFirstAddEx = true
    /**
     * Set once when the screen starts. Only the edit-mode load checks it, and connectivity is not
     * checked again later.
     */
    var isConnected: Boolean? = null


    /**
     * The order of steps matters: checkPriority needs timeHelper and the toolbar views, and edit
     * mode may start a load that later appends to the lists created below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_meetings)
        // All lateinit lists are created before any load or result can touch them, so create mode
        // starts with empty selections.
        invitedAttendees = ArrayList()
        oldInvitedAttendees = ArrayList()
        externalAttendees = ArrayList()
        oldExternalAttendees = ArrayList()
        attachmentFileList = ArrayList()
        oldAttachmentFileList = ArrayList()
        initHelpers()
        initViews()
        checkPriority()
        actionButtons()
        // Needs viewModel and uiHelper, which initHelpers has already set; otherwise the lateinit
        // access or the !! would throw.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper!!, this)
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(application)
        // ViewModelProviders ties the view model to this activity, so it outlives configuration
        // changes while the screen is alive.
        viewModel = ViewModelProviders.of(this).get(CreateMeetingViewModel::class.java)
        sprefs = SharedPreferenceWrapper(application)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
        // The time picker opens on the current hour and minute unless edit mode later overwrites
        // them with the meeting's start.
        myHour = timeHelper.getHourOfDay()
        myMinute = timeHelper.getMinutes()
    }

    private fun initViews() {
        createMeetingButton = findViewById(R.id.create_meeting_button)
        cancelMeetingButton = findViewById(R.id.cancel_meeting_button)
        backButton = findViewById(R.id.toolbar_return_image_button)
        deleteImageButton = findViewById(R.id.delete_image_button)
        titleToolbar = findViewById(R.id.title_toolbar)
        titleTextInputLayout = findViewById(R.id.title_text_input_layout)
        titleEditText = findViewById(R.id.item_view_meeting_title_text_view)
        descriptionTextInputLayout = findViewById(R.id.description_text_input_layout)
        descriptionEditText = findViewById(R.id.description_text_view)
        locationTextInputLayout = findViewById(R.id.location_text_input_layout)
        locationEditText = findViewById(R.id.item_view_meeting_location_text_view)
        calendarTextView = findViewById(R.id.calendar_text_view)
        timeTextView = findViewById(R.id.time_text_view)
        relatedProjectRelativeLayout = findViewById(R.id.related_project_constraint)
        relatedProjectDescriptionTextView = findViewById(R.id.related_project_description_text_view)
        attendeesRelativeLayout = findViewById(R.id.attendees_constraint)
        attendeesDescriptionTextView = findViewById(R.id.attendees_description_text_view)
        attendeesTextView = findViewById(R.id.attendees_text_view)
        externalAttendeesRelativeLayout = findViewById(R.id.external_attendees_constraint)
        externalAttendeesDescriptionTextView =
            findViewById(R.id.external_attendees_description_text_view)
        agendaRelativeLayout = findViewById(R.id.agenda_constraint)
        agendaDescriptionTextView = findViewById(R.id.agenda_description_text_view)
        remindTimeConstraintLayout = findViewById(R.id.remind_time_constraint)
        remindTimeTextView = findViewById(R.id.remind_time_description_text_view)
        shimmer = findViewById(R.id.shimmer_view_container)
        parentView = findViewById(R.id.parent)

        // Each field's validation error is turned off as soon as the user focuses that field
        // again; losing focus does nothing.
        titleEditText.setOnFocusChangeListener { _, hasfocus ->
            if (hasfocus) {
                titleTextInputLayout.isErrorEnabled = false
            }
        }

        descriptionEditText.setOnFocusChangeListener { _, hasfocus ->
            if (hasfocus) {
                descriptionTextInputLayout.isErrorEnabled = false
            }
        }

        locationEditText.setOnFocusChangeListener { _, hasfocus ->
            if (hasfocus) {
                locationTextInputLayout.isErrorEnabled = false
            }
        }
    }

    /**
     * Seeds the date picker with today's date and reads the mode extras. Edit mode also starts the
     * load, relabels the toolbar and submit button, and shows the cancel and delete buttons, which
     * are hidden otherwise.
     */
    private fun checkPriority() {
        myDay = timeHelper.getCurrentDay()!!.toInt()
        myMonth = timeHelper.getCurrentMonth()!!.toInt()
        myYear = timeHelper.getCurrentYear()!!.toInt()
        actualDate =
            timeHelper.getCurrentYear()!!.toInt()
                .toString() + "-" + (timeHelper.getCurrentMonth()!!.toInt()) + "-" + timeHelper.getCurrentDay()!!.toInt()
        isEdit = intent.getBooleanExtra("editAction", false)
        // Read in both modes. In create mode it is still -99 when the cancel or delete screens are
        // opened.
        meetingId = intent.getLongExtra("meetingId", -99)

        if (isEdit) {
            loadProjectsDetail(meetingId)
            titleToolbar.text = "Edit meeting"
            createMeetingButton.text = "SAVE CHANGES"
            cancelMeetingButton.visibility = View.VISIBLE
            deleteImageButton.visibility = View.VISIBLE
        }
    }

    /**
     * When offline, edit mode only shows a toast and the form stays empty, with no retry.
     */
    private fun loadProjectsDetail(meetingId: Long?) {
        if (isConnected == true) {
            observeMeeting(meetingId)
        } else {
            uiHelper!!.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * The shimmer placeholder and the form scroll view are swapped so only one of them is visible;
     * stopShimmer reverses the swap.
     */
    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        parentView.visibility = View.GONE
    }

    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        parentView.visibility = View.VISIBLE
    }

    /**
     * Shows the shimmer before the request. Every emission stops it, but only non-null data fills
     * the form. If loadMeeting returns null, no observer is attached and the shimmer stays
     * visible.
     */
    private fun observeMeeting(meetingId: Long?): LiveData<MeetingsListPojo>? {
        startShimmer()
        val accessToken = sprefs!!.getAccessToken()
        val refreshToken = sprefs!!.getRefreshToken()
        return viewModel.loadMeeting(
            accessToken, refreshToken, sprefs!!, meetingId
        )?.also { meetingPojo ->
            meetingPojo.observe(this, Observer {
                it?.let { setupDataToViews(it) }
                stopShimmer()
            })
        }
    }

    /**
     * Hint animation is off while text is set in code, so the floating labels jump to place
     * instead of animating, and it is turned back on at the end.
     */
    private fun setupDataToViews(it: MeetingsListPojo) {
        titleTextInputLayout.isHintAnimationEnabled = false
        descriptionTextInputLayout.isHintAnimationEnabled = false
        locationTextInputLayout.isHintAnimationEnabled = false

        titleEditText.setText(it.getTitle())
        it.getDescription()?.let { description ->
            descriptionEditText.setText(description)
        }
        locationEditText.setText(it.getLocation())
        val project: Project? = it.getProject()
        relatedProjectDescriptionTextView.setText(project?.getName())
        // Every value below is read from the same start time with the pattern
        // "yyyy-MM-dd'T'HH:mm:ss". meetingDate and meetingTime are set here so that an unchanged
        // edit still sends the stored start.
        meetingDate = timeHelper.convertToUtc(
            it.getStartTime()!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )
        meetingTime =
            timeHelper.convertToUtc(it.getStartTime()!!, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm")
        // Display label, for example "Mon, Jan 05 2026"-style text with weekday, short month, day
        // and year.
        calendarTextView.text = timeHelper.yourFormatter(
            it.getStartTime()!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "EEE, MMM dd yyyy"
        )
        timeTextView.text =
            timeHelper.convertToUtc(it.getStartTime()!!, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
        // The picker seeds are parsed from zero-padded parts, so "07" becomes 7. The month stays
        // 1-based to match checkPriority.
        myYear = timeHelper.convertToUtc(
            it.getStartTime()!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy"
        ).toInt()
        myMonth = timeHelper.convertToUtc(
            it.getStartTime()!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "MM"
        ).toInt()
        myDay = timeHelper.convertToUtc(it.getStartTime()!!, "yyyy-MM-dd'T'HH:mm:ss", "dd").toInt()
        myHour =
            timeHelper.convertToUtc(it.getStartTime()!!, "yyyy-MM-dd'T'HH:mm:ss", "HH").toInt()
        myMinute =
            timeHelper.convertToUtc(it.getStartTime()!!, "yyyy-MM-dd'T'HH:mm:ss", "mm").toInt()
        myYear = timeHelper.convertToUtc(
            it.getStartTime()!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy"
        ).toInt()
        myMonth = timeHelper.convertToUtc(
            it.getStartTime()!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "MM"
        ).toInt()
        myDay = timeHelper.convertToUtc(it.getStartTime()!!, "yyyy-MM-dd'T'HH:mm:ss", "dd").toInt()
        actualDate = timeHelper.yourFormatter(
            it.getStartTime()!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )

        // Each invited employee becomes a new ManageEmployee with tasksPerm false. The same object
        // goes into both the old and the current list, so changing an element's fields affects
        // both lists until the current list is replaced.
        for (i in 0 until it.getInvitedEmployees()!!.size) {
            val iAttendee = ManageEmployee()
            iAttendee.employee = it.getInvitedEmployees()!![i]!!.id
            iAttendee.avatar = it.getInvitedEmployees()!![i]!!.avatar
            iAttendee.firstName = it.getInvitedEmployees()!![i]!!.firstName
            iAttendee.lastName = it.getInvitedEmployees()!![i]!!.lastName
            iAttendee.tasksPerm = false
            oldInvitedAttendees.add(iAttendee)
            invitedAttendees.add(iAttendee)
        }
        // The attendee field shows the number of attendees, not their names.
        attendeesDescriptionTextView.visibility = View.VISIBLE
        attendeesDescriptionTextView.setText(invitedAttendees.size.toString())

        // External attendees are copied field by field and shared between the old and current
        // lists, the same way as the invited employees.
        for (i in 0 until it.getCreateExternalAttendees()!!.size) {
            val eAttendee = CreateExternalAttendees()
            eAttendee.setId(it.getCreateExternalAttendees()!![i].getId())
            eAttendee.setFullName(it.getCreateExternalAttendees()!![i].getFullName())
            eAttendee.setEmail(it.getCreateExternalAttendees()!![i].getEmail())
            eAttendee.setCompany(it.getCreateExternalAttendees()!![i].getCompany())
            oldExternalAttendees.add(eAttendee)
            externalAttendees.add(eAttendee)
        }

        externalAttendeesDescriptionTextView.visibility = View.VISIBLE
        externalAttendeesDescriptionTextView.setText(externalAttendees.size.toString())

        // remindTime and the visible text both come from the stored reminder value.
        remindTime = it.getRemindTime()
        remindTimeTextView.setText(it.getRemindTime())
        remindTimeTextView.visibility = View.VISIBLE

        // Requires getAgenda to return a non-null ArrayList; the cast throws otherwise, and the
        // count below needs it non-null as well.
        attachmentFileList = it.getAgenda() as ArrayList<TaskFile>
        oldAttachmentFileList = it.getAgenda() as ArrayList<TaskFile>
        agendaDescriptionTextView.visibility = View.VISIBLE
        agendaDescriptionTextView.setText(it.getAgenda()!!.size.toString())


        // Hint animation is restored so later user edits animate as usual.
        titleTextInputLayout.isHintAnimationEnabled = true
        descriptionTextInputLayout.isHintAnimationEnabled = true
        locationTextInputLayout.isHintAnimationEnabled = true
    }

    /**
     * Only registers click listeners, so the order of these calls does not change behaviour.
     */
    private fun actionButtons() {
        returnToMeetings()
        selectDate()
        selectTime()
        addRelatedProjectAction()
        addAttendeesAction()
        addExternalAttendeesAction()
        agendaAction()
        selectRemindTime()
        createOrUpdateMeeting()
        cancelMeetingAction()
        deleteMeetingAction()
    }

    private fun returnToMeetings() {
        backButton.setOnClickListener { finish() }
    }

    /**
     * showDialog routes id 1 to onCreateDialog, which builds and shows the date picker.
     */
    private fun selectDate() {
        calendarTextView.setOnClickListener {
            showDialog(1)
        }
    }

    /**
     * Id 2 makes onCreateDialog build the time picker. The Activity keeps a managed dialog per id,
     * so its starting hour and minute come from the moment it is first created.
     */
    private fun selectTime() {
        timeTextView.setOnClickListener {
            showDialog(2)
        }
    }

    /**
     * Reminder options are computed from the chosen date and time, so the dialog opens only after
     * both are set. The row and its text field behave the same way.
     */
    private fun selectRemindTime() {
        remindTimeConstraintLayout.setOnClickListener {
            if (meetingDate != null && meetingTime != null) {
                showRemindTimeDialog()
            } else {
                uiHelper?.showAlert("Oops..", "Sorry, date & timeHelper is required fields")
            }
        }
        remindTimeTextView.setOnClickListener {
            if (meetingDate != null && meetingTime != null) {
                showRemindTimeDialog()
            } else {
                uiHelper?.showAlert("Oops..", "Sorry, date & timeHelper is required fields")
            }
        }
    }

    /**
     * The row and its text field both open the project list.
     */
    private fun addRelatedProjectAction() {
        relatedProjectRelativeLayout.setOnClickListener {
            openProjectsList()
        }
        relatedProjectDescriptionTextView.setOnClickListener {
            openProjectsList()
        }
    }

    /**
     * The result comes back under request code 1 with "projectName" and "projectId".
     */
    private fun openProjectsList() {
        val intent = Intent(this, ProjectListActivity::class.java)
        intent.putExtra("tasksAction", true)
        startActivityForResult(intent, 1)
    }

    private fun addAttendeesAction() {
        attendeesRelativeLayout.setOnClickListener {
            chooseAttendees()
        }
        attendeesDescriptionTextView.setOnClickListener {
            chooseAttendees()
        }
    }

    /**
     * Sends the current selection. The full employee list is sent only after the attendee screen
     * has returned with isOpened false. Results arrive under request code 2.
     */
    private fun chooseAttendees() {
        val intent = Intent(this, AssigneeActivity::class.java)
        val bundle: Bundle = Bundle()
        bundle.putParcelableArrayList("selectedEmployees", invitedAttendees)
        if (!isFirst)
            bundle.putParcelableArrayList("allEmployeesList", allEmployeesList)
        intent.putExtras(bundle)
        intent.putExtra("isFirst", isFirst)
        intent.putExtra("isEdit", isEdit)
        intent.putExtra("fromMeeting", true)
        startActivityForResult(intent, 2)
    }

    private fun addExternalAttendeesAction() {
        externalAttendeesRelativeLayout.setOnClickListener {
            chooseExternalAttendees()
        }
        externalAttendeesDescriptionTextView.setOnClickListener {
            chooseExternalAttendees()
        }
    }

    /**
     * Sends the current external attendees; results arrive under request code 3.
     */
    private fun chooseExternalAttendees() {
        val intent = Intent(this, ExternalAttendeeActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("externalAttendees", externalAttendees)
        intent.putExtras(bundle)
        intent.putExtra("isFirstAddEx", isFirstAddEx)
        startActivityForResult(intent, 3)
    }

    private fun agendaAction() {
        agendaRelativeLayout.setOnClickListener {
            chooseAgenda()
        }
        agendaDescriptionTextView.setOnClickListener {
            chooseAgenda()
        }
    }

    /**
     * Sends the current agenda files with the "meetingAdd" action; results arrive under request
     * code 4.
     */
    private fun chooseAgenda() {
        val intent = Intent(this, AttachmentActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("attachmentFile", attachmentFileList)
        intent.putExtra("action", "meetingAdd")
        intent.putExtra("isCreate", true)
        intent.putExtras(bundle)
        startActivityForResult(intent, 4)
    }

    /**
     * Only a null Intent is ignored. resultCode is not checked, so any returned data replaces the
     * matching selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return
        when (requestCode) {
            1 -> {
                relatedProjectDescriptionTextView.setText(data.getStringExtra("projectName"))
                // A missing projectId becomes 0, while the project name text is replaced either
                // way.
                projectId = data.getLongExtra("projectId", 0)
            }
            2 -> {
                // The !! means the attendee screen must return both lists, otherwise this throws.
                invitedAttendees = data.getParcelableArrayListExtra("selectedEmployees")!!
                allEmployeesList = data.getParcelableArrayListExtra("allEmployeesList")!!
                isFirst = data.getBooleanExtra("isOpened", true)
                attendeesDescriptionTextView.setText(invitedAttendees.size.toString())
                attendeesDescriptionTextView.visibility = View.VISIBLE

            }
            3 -> {
                externalAttendees = data.getParcelableArrayListExtra("externalAttendees")!!
                // An empty result hides the count. The clear call leaves the list empty as it
                // already was.
                if (externalAttendees.size > 0) {
                    externalAttendeesDescriptionTextView.setText(externalAttendees.size.toString())
                    externalAttendeesDescriptionTextView.visibility = View.VISIBLE
                } else {
                    externalAttendeesDescriptionTextView.visibility = View.GONE
                    externalAttendees.clear()
                }
            }
            4 -> {
                // The agenda count is shown even when it is 0, unlike the external attendee count.
                attachmentFileList = data.getParcelableArrayListExtra("attachmentFile")!!
                agendaDescriptionTextView.visibility = View.VISIBLE
                agendaDescriptionTextView.setText(attachmentFileList.size.toString())
            }
            // The delete screen returns here. Unless it sends finish=false, this screen passes
            // finish=true with RESULT_OK to its own caller and closes.
            5 -> {
                if (data.getBooleanExtra("finish", true)) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("finish", true)
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Keeps the picked hour and minute for the reminder calculation and for reopening the picker,
     * and writes meetingTime unpadded, so 14:05 gives "14:5". The label uses the 12-hour format.
     */
    private val timeCallBack =
        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            myMinute = minute
            myHour = hourOfDay
            meetingTime = "$hourOfDay:$minute"
            timeTextView.text = timeHelper.get12HoursTime(hourOfDay, minute)
            timeTextView.setTextColor(resources.getColor(R.color.title_text))
        }

    /**
     * Id 1 returns the date picker, which showDatePicker has already shown. Id 2 builds a 12-hour
     * time picker, because is24HourView is false. Other ids go to the default.
     */
    override fun onCreateDialog(id: Int): Dialog {
        return when (id) {
            1 -> showDatePicker()
            2 -> TimePickerDialog(
                this,
                TimePickerDialog.THEME_HOLO_LIGHT,
                timeCallBack,
                myHour,
                myMinute,
                false
            )
            else -> super.onCreateDialog(id)
        }
    }

    /**
     * The labels shown and the values stored come from the same array, so remindTime holds the
     * chosen label itself, for example "30min". A null result means the meeting is under 15
     * minutes away or already past.
     */
    private fun showRemindTimeDialog() {
        val map = checkActualList()
        val list = checkActualList()

        if (map != null) {
            val builder =
                AlertDialog.Builder(this)
            builder.setTitle("Choose a remind timeHelper")
            builder.setItems(list) { _, item ->
                remindTimeTextView.setText(list!![item])
                remindTime = map[item]
                remindTimeTextView.visibility = View.VISIBLE
            }
            builder.setCancelable(true)
            val alert = builder.create()
            alert.show()
        } else {
            uiHelper?.showAlert("Oops..", "Sorry, you can not set a reminder")
        }
    }

    // Offers only the reminder options that fit before the selected meeting time
    private fun checkActualList(): Array<String>? {
        val minutes = timeHelper.getMinutes()
        val hour = timeHelper.getHour()
        val minutesHour = hour * 60
        val actualTime = minutes + minutesHour
        val selectedTimeInMinutes = myMinute + (myHour * 60)
        val difference = selectedTimeInMinutes - actualTime

        // Joins meetingDate with the picker hour and minute into one string, turns it into
        // milliseconds and subtracts now. TimeUnit then truncates the difference to whole minutes.
        val actualTimeInMillis =
            timeHelper.convertDateInMillis(meetingDate.toString() + " " + "$myHour:$myMinute")
        val currentDateInMillis = timeHelper.currentDateInMillis()
        val minutesTimeDiffInMillis =
            TimeUnit.MILLISECONDS.toMinutes(actualTimeInMillis - currentDateInMillis)

        // Branches are tested in order, so shared boundaries go to the earlier branch. 30 minutes
        // ahead gives only "15min", 45 gives 15min and 30min, 300 gives three options, 1441 gives
        // all four, and 10 gives null.
        val fifteenMinutes = 15
        val thirtyMinutes = 30
        val oneHour = 60
        val oneDay = 1 * 24 * 60

        return if (fifteenMinutes <= minutesTimeDiffInMillis && minutesTimeDiffInMillis <= thirtyMinutes) {
            arrayOf("15min")
        } else if (thirtyMinutes <= minutesTimeDiffInMillis && minutesTimeDiffInMillis <= oneHour) {
            arrayOf("15min", "30min")
        } else if (oneHour <= minutesTimeDiffInMillis && minutesTimeDiffInMillis <= oneDay) {
            arrayOf("15min", "30min", "1hour")
        } else if (minutesTimeDiffInMillis > oneDay) {
            arrayOf("15min", "30min", "1hour", "1day")
        } else null
    }

    /**
     * The picker month is 0-based, so month index 2 and day 7 give a meetingDate ending in "-3-7".
     * Its minimum date is now, so earlier days cannot be picked. It opens on myYear, myMonth minus
     * one and myDay.
     */
    private fun showDatePicker(): DatePickerDialog {
        val myDateCallback =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                meetingDate = year.toString() + "-" + (month + 1) + "-" + day
                calendarTextView.setTextColor(resources.getColor(R.color.title_text))
                val weekDay = timeHelper.getWeekDay(year, month, day)
                calendarTextView.text =
                    "$weekDay, ${timeHelper.getMonth(month) ?: "null"} $day $year"
            }

        val datepicker =
            DatePickerDialog(
                this, myDateCallback, myYear!!, myMonth!! - 1, myDay!!
            )
        datepicker.datePicker.minDate = System.currentTimeMillis()
        datepicker.show()
        return datepicker
    }

    /**
     * Does nothing when validation fails; otherwise it sends the form to update in edit mode or to
     * create in create mode.
     */
    private fun checkViews() {
        if (fieldsValidated()) {
            val title = titleEditText.text.toString()
            val description = descriptionEditText.text.toString()
            val location = locationEditText.text.toString()
            val date = timeTextView.text.toString()
            if (isEdit) {
                observerUpdateMeeting(
                    title,
                    description,
                    location,
                    projectId,
                    invitedAttendees,
                    oldInvitedAttendees,
                    externalAttendees,
                    oldExternalAttendees
                )
            } else {
                observerCreateMeeting(title, description, location, projectId, invitedAttendees, externalAttendees)
            }
        }
    }

    /**
     * Date, time, project id, reminder and agenda files are read from the activity's fields rather
     * than from the parameters. Only non-null data shows the toast and closes the screen; a null
     * emission only removes the shimmer, so the user can submit again.
     */
    private fun observerCreateMeeting(
        title: String,
        description: String,
        location: String,
        projectid: Long?,
        manageAccessList: ArrayList<ManageEmployee>,
        externalEmployeesList: List<CreateExternalAttendees>?
    ): LiveData<MeetingsListPojo>? {
        startShimmer()
        val accessToken = sprefs!!.getAccessToken()
        val refreshToken = sprefs!!.getRefreshToken()
        return viewModel.postCreateMeeting(
            accessToken, refreshToken, sprefs!!, title, description, location,
            meetingDate, meetingTime, projectId, manageAccessList, externalEmployeesList, remindTime, attachmentFileList
        )?.also { meetingPojo ->
            meetingPojo.observe(this, Observer {
                it?.let {
                    uiHelper!!.showToast("Nice, you are create a new meeting!")
                    finish()
                }
                stopShimmer()
            })
        }
    }

    /**
     * meetingId!! does not throw here, because getLongExtra gave at least -99. Each current list
     * travels with its edit-mode snapshot: attendees, external attendees and agenda files.
     */
    private fun observerUpdateMeeting(
        title: String, description: String, location: String, projectid: Long?,
        manageAccessList: ArrayList<ManageEmployee>, oldManageAccessList: ArrayList<ManageEmployee>,
        externalEmployeesList: List<CreateExternalAttendees>?,
        oldExternalEmployeesList: List<CreateExternalAttendees>?
    ): LiveData<MeetingsListPojo>? {
        startShimmer()
        val accessToken = sprefs!!.getAccessToken()
        val refreshToken = sprefs!!.getRefreshToken()
        return viewModel.updateMeeting(
            accessToken, refreshToken, sprefs!!, meetingId!!, title, description, location,
            meetingDate, meetingTime, projectId, manageAccessList, oldManageAccessList,
            externalEmployeesList, oldExternalEmployeesList, remindTime,
            attachmentFileList, oldAttachmentFileList
        )?.also { meetingPojo ->
            meetingPojo.observe(this, Observer {
                // As with create, only non-null data closes the screen; a null emission just
                // brings the form back.
                it?.let {
                    uiHelper!!.showToast("Nice, you are update your meeting!")
                    finish()
                }
                stopShimmer()
            })
        }
    }

    /**
     * Clears earlier errors, then checks title, description, location, date, time and attendees in
     * that order. It stops at the first failure, so only one error shows at a time. Project,
     * reminder, agenda and external attendees are optional.
     */
    private fun fieldsValidated(): Boolean {
        clearFieldErrors()
        if (titleEditText.text.isEmpty()) {
            showErrorMessage(1)
            return false
        } else if (descriptionEditText.text.isEmpty()) {
            showErrorMessage(2)
            return false
        } else if (locationEditText.text.isEmpty()) {
            showErrorMessage(3)
            return false
        } else if (meetingDate.isNullOrEmpty()) {
            showErrorMessage(4)
            return false
        } else if (meetingTime.isNullOrEmpty()) {
            showErrorMessage(5)
            return false
        } else if (invitedAttendees.isEmpty()) {
            showErrorMessage(6)
            return false
        }
        return true
    }

    /**
     * Codes 1 to 3 and 6 set a TextInputLayout error. The date and time views are plain TextViews,
     * so codes 4 and 5 recolour their hints and show a toast.
     */
    private fun showErrorMessage(errorCode: Int) {
        when (errorCode) {
            1 -> titleTextInputLayout.error = "Title field should not be empty!"
            2 -> descriptionTextInputLayout.error = "Description field should not be empty!"
            3 -> locationTextInputLayout.error = "Location is required!"
            4 -> {
                calendarTextView.setHintTextColor(resources.getColor(R.color.highest))
                uiHelper?.showToast("Date is required!")
            }
            5 -> {
                timeTextView.setHintTextColor(resources.getColor(R.color.highest))
                uiHelper?.showToast("Time is required!")
            }
            6 -> attendeesTextView.error = "Attendees is required!"
        }
    }

    /**
     * Undoes every kind of marking that showErrorMessage can set, including the hint colours of
     * the date and time views.
     */
    private fun clearFieldErrors() {
        titleTextInputLayout.isErrorEnabled = false
        descriptionTextInputLayout.isErrorEnabled = false
        locationTextInputLayout.isErrorEnabled = false
        calendarTextView.setHintTextColor(resources.getColor(R.color.same_views))
        timeTextView.setHintTextColor(resources.getColor(R.color.same_views))
        attendeesTextView.isErrorEnabled = false
    }

    private fun createOrUpdateMeeting() {
        createMeetingButton.setOnClickListener {
            checkViews()
        }
    }

    /**
     * Cancel starts the shared screen with action 0 and expects no result, so this screen stays
     * open afterwards.
     */
    private fun cancelMeetingAction() {
        cancelMeetingButton.setOnClickListener {
            val intent = Intent(this, DeleteOrCancelMeetingActivity::class.java)
            intent.putExtra("meetingId", meetingId)
            intent.putExtra("action", 0)
            startActivity(intent)
        }
    }

    /**
     * Delete uses action 1 and request code 5, so a finished deletion also closes this screen
     * through onActivityResult.
     */
    private fun deleteMeetingAction() {
        deleteImageButton.setOnClickListener {
            val intent = Intent(this, DeleteOrCancelMeetingActivity::class.java)
            intent.putExtra("meetingId", meetingId)
            intent.putExtra("action", 1)
            startActivityForResult(intent, 5)
        }
    }

    /**
     * Any touch-down while an EditText has focus clears that focus and hides the keyboard. super
     * still dispatches the event, so the tapped view gets it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                v.clearFocus()

                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
