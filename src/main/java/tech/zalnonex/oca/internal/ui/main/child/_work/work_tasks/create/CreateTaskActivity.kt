/*
 * Collects a task's title, description, priority, due date and time, project, assignees and
 * attachments, then sends them to CreateTaskViewModel as a new task or as an update to an existing
 * one. onCreate sets up helpers, views and click handlers, then reads the intent; in edit mode
 * observeTask loads the task and setupDataToViews fills the form from it. The attachment, assignee
 * and project screens return their choices through onActivityResult under request codes 1, 2 and
 * 4, replacing the shared lists and projectId. On the submit button the connection is checked
 * again, fieldsValidated checks the fields in a fixed order, and observerCreateProject or
 * observerUpdateProject sends the data and finishes the screen when a non-null task comes back.
 * While any request runs, a shimmer placeholder hides the form.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create

import android.app.AlertDialog
import android.app.DatePickerDialog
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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CreateTaskActivity : AppCompatActivity() {

    //Inputs
    private lateinit var titleEditText: EditText
    private lateinit var descriptionEditText: EditText

    /**
     * Null until a project is picked or a task is loaded; openAssignees also treats -99, the
     * fallback used when reading the extra, as no project.
     */
    private var projectId: Long? = null
    /**
     * Starts as the "taskId" extra, or -99 if it is absent, and is replaced by the loaded task's
     * id; checkViews unwraps it with !! only on the edit path.
     */
    private var taskId: Long? = null

    //Date and Time
    private var myDay: Int? = null
    /**
     * Zero-based, as DatePickerDialog expects, so it is one less than the month shown to the user.
     */
    private var myMonth: Int? = null
    private var myYear: Int? = null
    /**
     * An empty string means no date yet, and fieldsValidated rejects that. From the picker it is
     * unpadded, so month index 2 and day 5 end in "-3-5"; from a loaded task it is "yyyy-MM-dd".
     */
    private var selectedDate: String = ""
    /**
     * The picker writes "H:m:00" without padding, so 9 and 5 give "9:5:00"; a loaded task gives
     * "HH:mm:ss".
     */
    private var selectedTime: String = ""

    //Attachment
    private lateinit var attachmentFileList: ArrayList<TaskFile>
    /**
     * Set from the loaded task and passed with the current list to updateCreateTask; the create
     * path never sends it.
     */
    private lateinit var oldAttachmentFileList: ArrayList<TaskFile>

    /**
     * Tells AssigneeActivity whether to start fresh; while it is true the cached employee list is
     * not sent. Reset to true when the project changes, otherwise taken from the "isOpened" result
     * extra.
     */
    private var isFirst: Boolean = true
    /**
     * Employee list returned by AssigneeActivity and handed back to it on later opens, so it does
     * not need to be rebuilt.
     */
    private lateinit var allEmployeeList: ArrayList<AttendeesEmployees>
    /**
     * Current assignees; submitting needs it to be non-empty, and it is cleared when the project
     * changes.
     */
    private lateinit var manageAccessList: ArrayList<ManageEmployee>

    /**
     * Chooses between updateCreateTask and postCreateTask in checkViews.
     */
    private var isEdit: Boolean = false
    private lateinit var viewModel: CreateTaskViewModel
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var uiHelper: UiHelper
    /**
     * Sampled once in initHelpers for loading the task, and read again on each submit tap.
     */
    private var isConnected: Boolean? = null
    private var changedId: Long? = null

    private lateinit var timeHelper: TimeHelper


    //Priority
    private lateinit var lowButton: Button
    private lateinit var mediumButton: Button
    private lateinit var highButton: Button
    private lateinit var highestButton: Button
    /**
     * Index i here names the same priority as taskPriorityArray[i] and the i-th button passed to
     * taskPriorityStatus.
     */
    private val taskPriorityList: List<String> = listOf("low", "medium", "high", "highest")
    /**
     * Filled by returnTasksPriority just before validation, so it always matches the flags at
     * submit time.
     */
    private var priority: String = ""
    /**
     * At most one flag is true after taskPriorityStatus runs. Index 1 starts true, so a new task
     * is sent as "medium" unless another button is tapped.
     */
    private val taskPriorityArray = booleanArrayOf(false, true, false, false)

    private lateinit var backButton: ImageButton
    private lateinit var titleToolbarTextView: TextView

    private lateinit var parentView: NestedScrollView
    private lateinit var titleTextInputLayout: TextInputLayout
    private lateinit var descriptionTextInputLayout: TextInputLayout

    private lateinit var attachmentConstraintLayout: ConstraintLayout
    private lateinit var attachmentDescriptionTextView: EditText

    private lateinit var assigneesConstraintLayout: ConstraintLayout
    private lateinit var assigneesDescriptionTextView: EditText
    private lateinit var assigneesTextView: TextInputLayout

    private lateinit var dueDateConstraintLayout: ConstraintLayout
    private lateinit var dueDateDescriptionTextView: EditText
    private lateinit var dueDateTextView: TextInputLayout

    private lateinit var dueTimeConstraintLayout: ConstraintLayout
    private lateinit var dueTimeDescriptionTextView: EditText
    private lateinit var dueTimeTextView: TextInputLayout

    private lateinit var projectTextView: TextInputLayout
    private lateinit var projectConstraintLayout: ConstraintLayout
    private lateinit var projectDescriptionTextView: EditText

    private lateinit var createTaskButton: Button

    private lateinit var shimmer: ShimmerFrameLayout

    /**
     * The loaded task in edit mode; its status goes back with updates. In create mode it stays
     * null.
     */
    private var contentProject: TasksListPojo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_task)
        // The lists are created before the handlers are set up, so create mode starts empty and no
        // lateinit list is read unset.
        manageAccessList = ArrayList()
        allEmployeeList = ArrayList()
        attachmentFileList = ArrayList()
        oldAttachmentFileList = ArrayList()
        // Order matters: checkPriority needs timeHelper and the views, and ResponseHelper needs
        // viewModel and uiHelper, so helpers and views are set up first.
        initHelpers()
        initViews()
        actionButtons()
        checkPriority()
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(this)
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(CreateTaskViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
    }

    private fun initViews() {
        backButton = findViewById(R.id.toolbar_return_image_button)
        titleToolbarTextView = findViewById(R.id.title_toolbar_text_view)

        lowButton = findViewById(R.id.low_button)
        mediumButton = findViewById(R.id.medium_button)
        highButton = findViewById(R.id.high_button)
        highestButton = findViewById(R.id.highest_button)

        titleEditText = findViewById(R.id.title_edit_text)
        descriptionEditText = findViewById(R.id.description_edit_text)

        titleTextInputLayout = findViewById(R.id.title_text_input_layout)
        descriptionTextInputLayout = findViewById(R.id.description_text_input_layout)

        createTaskButton = findViewById(R.id.create_task_button)

        attachmentConstraintLayout = findViewById(R.id.attachments_constraint)
        attachmentDescriptionTextView = findViewById(R.id.attachments_description_text_view)

        assigneesConstraintLayout = findViewById(R.id.assignees_constraint)
        assigneesDescriptionTextView = findViewById(R.id.assignees_description_text_view)
        assigneesTextView = findViewById(R.id.assignees_text_view)

        dueDateConstraintLayout = findViewById(R.id.due_date_constraint)
        dueDateDescriptionTextView = findViewById(R.id.due_date_description_text_view)
        dueDateTextView = findViewById(R.id.due_date_text_view)

        dueTimeConstraintLayout = findViewById(R.id.due_time_constraint)
        dueTimeDescriptionTextView = findViewById(R.id.due_time_description_text_view)
        dueTimeTextView = findViewById(R.id.due_time_text_view)

        projectConstraintLayout = findViewById(R.id.project_constraint)
        projectDescriptionTextView = findViewById(R.id.project_description_text_view)
        projectTextView = findViewById(R.id.project_text_view)


        // Focusing a field removes the validation error shown under it by fieldsValidated.
        titleEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                titleTextInputLayout.isErrorEnabled = false
            }
        }
        descriptionEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                descriptionTextInputLayout.isErrorEnabled = false
            }
        }

        // shimmer and parentView are shown in turn by startShimmer and stopShimmer, never both.
        shimmer = findViewById(R.id.shimmer_view_container)
        parentView = findViewById(R.id.parent)

    }

    /**
     * Initialize the current date and check if the activity is called to edit an existing task
     */
    private fun checkPriority() {
        myYear = timeHelper.currentYear.toInt()
        // Subtracting one turns the helper's month into the zero-based month the date picker uses;
        // a value of "12" becomes 11.
        myMonth = timeHelper.currentMonth.toInt() - 1
        myDay = timeHelper.currentDay.toInt()
        isEdit = intent.getBooleanExtra("editAction", false)
        taskId = intent.getLongExtra("taskId", -99L)

        // Only edit mode fetches from the server; create mode leaves the form blank, with today as
        // the picker's start.
        if (isEdit) {
            loadTaskDetail(taskId)
            titleToolbarTextView.text = "Edit task"
            createTaskButton.text = "UPDATE TASK"
        }

    }

    private fun loadTaskDetail(taskId: Long?) {
        // Without a connection the form is left empty and only a toast is shown; the toolbar and
        // button still switch to edit text.
        if (isConnected == true) {
            observeTask(taskId)
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun startShimmer() {
        shimmer.visibility = View.VISIBLE
        parentView.visibility = View.GONE
        shimmer.startShimmerAnimation()
    }

    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        parentView.visibility = View.VISIBLE
    }

    /**
     * Shows the shimmer until the observer fires. Each emitted value is handled again; a null
     * value shows a snackbar, and the shimmer is stopped in both cases.
     */
    private fun observeTask(taskId: Long?): LiveData<TasksListPojo>? {
        this.startShimmer()
        val observeFeed: LiveData<TasksListPojo>? =
            viewModel.loadTask(this@CreateTaskActivity.sprefs!!.accessToken, this@CreateTaskActivity.sprefs!!.refreshToken,
                this@CreateTaskActivity.sprefs!!, taskId)
        observeFeed?.observe(this@CreateTaskActivity, Observer<TasksListPojo> {
            val task = observeFeed?.value
            if (task != null) {
                // Both lists come straight from the loaded task; a null attachmentFiles throws
                // here.
                attachmentFileList = task.attachmentFiles!!
                oldAttachmentFileList = task.attachmentFiles!!
                this.contentProject = task
                (task.dueDate)?.take(19)?.let { it1 ->
                    selectedDate = timeHelper.yourFormatter(it1, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
                    selectedTime = timeHelper.yourFormatter(it1, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss")
                }
                val comp = "$selectedDate  $selectedTime"
                println(comp)
                setupDataToViews(task)
            } else {
                uiHelper.showSnackbar(getString(R.string.internet_connection_or_server_error), parentView)
            }
            stopShimmer()


        })
        return observeFeed
    }

    /**
     * Clears the priority flags and backgrounds first; a priority string other than the four known
     * ones leaves none selected, so returnTasksPriority later gives "".
     */
    private fun setupDataToViews(data: TasksListPojo) {
        clearPriorityValues()
        resetButtonIcon()
        titleEditText.setText(data.title)
        descriptionEditText.setText(data.description)
        if (data.priority.equals("low")) {
            taskPriorityStatus(0, lowButton)
        } else if (data.priority.equals("medium")) {
            taskPriorityStatus(1, mediumButton)
        } else if (data.priority.equals("high")) {
            taskPriorityStatus(2, highButton)
        } else if (data.priority.equals("highest")) {
            taskPriorityStatus(3, highestButton)
        }
        // Assumes the loaded task has a due date; a null dueDate throws.
        val date = data.dueDate!!.take(19)
        // Shown as abbreviated weekday, abbreviated month, two-digit day and year, the same order
        // as the picker's own display text.
        val day = timeHelper.yourFormatter(date, "yyyy-MM-dd'T'HH:mm:ss", "EEE, MMM dd yyyy")
        dueDateDescriptionTextView.setText(day)
        dueDateDescriptionTextView.visibility = View.VISIBLE

        // Shown in 24-hour form, while a newly picked time is shown through get12HoursTime.
        val timeDate12: String = timeHelper.yourFormatter(date, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm")
        dueTimeDescriptionTextView.setText(timeDate12)
        dueTimeDescriptionTextView.visibility = View.VISIBLE

        if (data.project!= null) {
            projectDescriptionTextView.setText(data.project!!.name)
            projectDescriptionTextView.visibility = View.VISIBLE
        }
        // Each assignee becomes a ManageEmployee with tasksPerm false and is appended to
        // manageAccessList, which is not cleared first.
        var i = 0

        while (i < data.assigneeEmployees!!.size) {
            val access = ManageEmployee()
            access.employee = data.assigneeEmployees!![i].id
            access.avatar = data.assigneeEmployees!![i].avatar
            access.firstName = data.assigneeEmployees!![i].firstName
            access.lastName = data.assigneeEmployees!![i].lastName
            access.tasksPerm = false
            manageAccessList.add(access)
            i++
        }
        // The field shows how many are selected, not their names; the attachments field below
        // works the same way.
        assigneesDescriptionTextView.setText(manageAccessList.size.toString())
        assigneesDescriptionTextView.visibility = View.VISIBLE
        attachmentDescriptionTextView.visibility = View.VISIBLE
        attachmentDescriptionTextView.setText(data.attachmentFiles!!.size.toString())

        this.taskId = data.id
        // Setting projectId allows openAssignees, and gives onActivityResult the id it compares a
        // newly picked project against.
        this.projectId = data.project!!.id
        this.isEdit = true

    }



    private fun actionButtons() {
        returnBackAction()
        choosePriorityAction()
        attachmentAction()
        assigneesAction()
        setupDateAction()
        setupTimeAction()
        projectAction()
        createProjectAction()
    }

    private fun returnBackAction() {
        backButton.setOnClickListener {
            finish()
        }
    }

    private fun choosePriorityAction() {
        lowButton.setOnClickListener {
            taskPriorityStatus(0, lowButton)
        }
        mediumButton.setOnClickListener {
            taskPriorityStatus(1, mediumButton)
        }
        highButton.setOnClickListener {
            taskPriorityStatus(2, highButton)
        }
        highestButton.setOnClickListener {
            taskPriorityStatus(3, highestButton)
        }
    }

    /**
     * Clearing all flags before setting one keeps a single priority selected; all backgrounds are
     * then reset and only the chosen button is highlighted.
     */
    private fun taskPriorityStatus(position: Int, button: Button) {
        clearPriorityValues()
        taskPriorityArray[position] = true
        resetButtonIcon()
        changeSetButtonIcon(button)
    }

    private fun clearPriorityValues() {
        taskPriorityArray[0] = false
        taskPriorityArray[1] = false
        taskPriorityArray[2] = false
        taskPriorityArray[3] = false
    }

    /**
     * Compares by reference; a button that is not one of the four leaves every button in its reset
     * state.
     */
    private fun changeSetButtonIcon(btn: Button) {
        if (btn == lowButton) {
            lowButton.setBackgroundResource(R.drawable.button_green_selected)
        } else if (btn == mediumButton) {
            mediumButton.setBackgroundResource(R.drawable.button_blue_selected)
        } else if (btn == highButton) {
            highButton.setBackgroundResource(R.drawable.button_yellow_selected)
        } else if (btn == highestButton) {
            highestButton.setBackgroundResource(R.drawable.button_red_selecred)
        }
    }

    private fun resetButtonIcon() {
        lowButton.setBackgroundResource(R.drawable.button_green_non)
        mediumButton.setBackgroundResource(R.drawable.button_blue_non)
        highButton.setBackgroundResource(R.drawable.button_yellow_non)
        highestButton.setBackgroundResource(R.drawable.button_red_non)
    }

    /**
     * Returns the label of the first true flag, or "" when none is set.
     */
    private fun returnTasksPriority(): String {
        for (i in taskPriorityArray.indices) {
            if (taskPriorityArray[i]) {
                return taskPriorityList[i]
            }
        }
        return ""
    }

    private fun attachmentAction() {
        attachmentConstraintLayout.setOnClickListener {
            openAttachments()
        }
        attachmentDescriptionTextView.setOnClickListener {
            openAttachments()
        }
    }

    /**
     * Request code 1; sending the current list lets the picker start from what is already chosen.
     */
    private fun openAttachments() {
        val intent = Intent(this, AttachmentActivity::class.java)
        val bundleObj = Bundle()
        bundleObj.putParcelableArrayList("attachmentFile", attachmentFileList)
        intent.putExtra("action", "taskAdd")
        intent.putExtra("isCreate", true)
        intent.putExtras(bundleObj)
        startActivityForResult(intent, 1)
    }

    private fun assigneesAction() {
        assigneesConstraintLayout.setOnClickListener {
            openAssignees()
        }
        assigneesDescriptionTextView.setOnClickListener {
            openAssignees()
        }
    }

    /**
     * Assignees come from a project, so without one only an alert is shown.
     */
    private fun openAssignees() {
        if (projectId == null || projectId == -99L) {
            uiHelper.showAlert(getString(R.string.oops), getString(R.string.please_add_assignees))
        } else {
            val intent = Intent(this, AssigneeActivity::class.java)
            val bundleObj = Bundle()
            bundleObj.putParcelableArrayList("selectedEmployees", manageAccessList)
            // The full employee list is sent only after the first visit, so AssigneeActivity can
            // reuse it instead of starting over.
            if (!isFirst) {
                bundleObj.putParcelableArrayList("allEmployeesList", allEmployeeList)
            }
            val id = projectId
            intent.putExtras(bundleObj)
            intent.putExtra("isFirst", isFirst)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("isFromTasks", true)
            intent.putExtra("projectId", id)
            startActivityForResult(intent, 2)
        }
    }

    private fun setupDateAction() {
        dueDateConstraintLayout.setOnClickListener {
            showDatePicker()
        }
        dueDateDescriptionTextView.setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * The picker opens on the last chosen day, or today. The listener keeps the zero-based month
     * for the next opening but adds one for selectedDate and the display text.
     */
    private fun showDatePicker(): DatePickerDialog {
        val datePickerDialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myYear = year
                myMonth = monthOfYear
                myDay = dayOfMonth
                selectedDate = "$year-${monthOfYear + 1}-$dayOfMonth"
                val day: String = timeHelper.getWeekDay(year, monthOfYear, dayOfMonth)
                dueDateDescriptionTextView.setText(day + ", " + timeHelper.getNormalMonth(monthOfYear + 1) + " " + dayOfMonth + " " + year)
                dueDateDescriptionTextView.visibility = View.VISIBLE
            }, myYear!!, myMonth!!, myDay!!
        )
        // Setting minDate one second before now blocks earlier days while today stays selectable.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
        return datePickerDialog
    }

    private fun setupTimeAction() {
        dueTimeConstraintLayout.setOnClickListener {
            showTimePicker()
        }
        dueTimeDescriptionTextView.setOnClickListener {
            showTimePicker()
        }
    }

    private fun showTimePicker() {
        // The false argument asks for a 12-hour clock; it always opens at the helper's current
        // hour and minute, not at a time chosen earlier.
        val timePickerDialog = TimePickerDialog(this,
            AlertDialog.THEME_HOLO_LIGHT,
            TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                dueTimeDescriptionTextView.setText(timeHelper.get12HoursTime(hourOfDay, minute))
                dueTimeDescriptionTextView.setTextColor(resources.getColor(R.color.title_text))
                selectedTime = "$hourOfDay:$minute:00"

            }, timeHelper.hourOfDay, timeHelper.minutes, false
        )
        timePickerDialog.show()
    }

    private fun projectAction() {
        projectConstraintLayout.setOnClickListener {
            openProjects()
        }
        projectDescriptionTextView.setOnClickListener {
            openProjects()
        }
    }

    /**
     * Request code 4; the "tasksAction" extra is passed to ProjectListActivity as true.
     */
    private fun openProjects() {
        val intent = Intent(this, ProjectListActivity::class.java)
        intent.putExtra("tasksAction", true)
        startActivityForResult(intent, 4)
    }

    /**
     * A null data Intent, as when the user backs out, changes nothing; resultCode is not checked,
     * so any returned data is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                1 -> {
                    // A missing extra throws because of !!; the list sent back replaces the
                    // current one.
                    attachmentFileList = data.getParcelableArrayListExtra("attachmentFile")!!
                    attachmentDescriptionTextView.setText(attachmentFileList.size.toString())
                    attachmentDescriptionTextView.visibility = View.VISIBLE
                }
                2 -> {
                    manageAccessList = data.getParcelableArrayListExtra("selectedEmployees")!!
                    allEmployeeList = data.getParcelableArrayListExtra("allEmployeesList")!!
                    // Defaults to false when the extra is missing, so the cached employee list is
                    // sent on the next open.
                    isFirst = data.getBooleanExtra("isOpened", false)
                    assigneesDescriptionTextView.setText(manageAccessList.size.toString())
                    assigneesDescriptionTextView.visibility = View.VISIBLE
                }
                4 -> {
                    // Only a different project resets state; picking the same project again keeps
                    // the chosen assignees. A reset clears both employee lists and sets isFirst,
                    // because the old assignees belong to the old project.
                    if (projectId == null || projectId != data.getLongExtra("projectId", -99L)) {
                        isFirst = true
                        allEmployeeList.clear()
                        manageAccessList.clear()
                        projectDescriptionTextView.setText(data.getStringExtra("projectName"))
                        // A missing "projectId" extra stores -99, which openAssignees then treats
                        // as no project.
                        projectId = (data.getLongExtra("projectId", -99L))
                        projectDescriptionTextView.visibility = View.VISIBLE
                        // The assignee count is set to an empty string; the field itself stays
                        // visible.
                        assigneesDescriptionTextView.setText("")
                    }
                }
            }
        }
    }

    /**
     * Joins date and time with "T", so "yyyy-MM-dd" and "HH:mm:ss" become "yyyy-MM-ddTHH:mm:ss",
     * and sends it with both attachment lists and the loaded task's status. The project id sent is
     * read from the projectId field.
     */
    private fun observerUpdateProject(title: String, id: Long, description: String,
                                      priority: String, dueDate: String, dueTime: String,
                                      projectid: Long?, manageAccessList: ArrayList<ManageEmployee>): LiveData<TasksListPojo>? {
        this.startShimmer()
        val single: LiveData<TasksListPojo>? =
            viewModel.updateCreateTask(this.sprefs!!.accessToken, this.sprefs!!.refreshToken, this.sprefs!!, id,
                title, description, priority, "$dueDate" + "T$dueTime", projectId, manageAccessList,
                attachmentFileList, oldAttachmentFileList, contentProject?.status)
        single?.observe(this@CreateTaskActivity, Observer<TasksListPojo> {
            // A non-null task finishes the screen; a null one shows a toast and leaves the form in
            // place for another try.
            if (single?.value != null) {
                enter()
            } else {
                uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
            }
            stopShimmer()
        })
        return single
    }

    /**
     * Same flow as the update path but with no task id, no old attachments and no status.
     */
    private fun observerCreateProject(title: String, description: String, priority: String,
                                      dueDate: String, dueTime: String, projectid: Long?,
                                      manageAccessList: ArrayList<ManageEmployee>): LiveData<TasksListPojo>? {
        this.startShimmer()
        val single: LiveData<TasksListPojo>? =
            viewModel.postCreateTask(this.sprefs!!.accessToken, this.sprefs!!.refreshToken, this.sprefs!!,
                title, description, priority, "$dueDate" + "T$dueTime", projectId, manageAccessList,
                attachmentFileList)
        single?.observe(this@CreateTaskActivity, Observer<TasksListPojo> {
            if (single?.value != null) {
                enter()
            } else {
                uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
            }
            stopShimmer()
        })
        return single
    }

    /**
     * Leaves the screen after a successful save.
     */
    private fun enter() {
        finish()
    }

    private fun createProjectAction() {
        createTaskButton.setOnClickListener {
            // isConnected is read again on each tap, so a connection change after the screen
            // opens is seen here.
            isConnected = InternetConnection.checkConnection(this@CreateTaskActivity)
            if (isConnected == true) {
                checkViews()
            } else {
                uiHelper.showToast(getString(R.string.no_internet_connection))
            }
        }
    }

    /**
     * Priority is read before validation so the value sent always matches the highlighted button.
     * taskId is unwrapped only on the edit path.
     */
    private fun checkViews() {
        priority = returnTasksPriority()
        if (fieldsValidated()) {
            val title = titleEditText.text.toString()
            val description = descriptionEditText.text.toString()
            if (isEdit) {
                observerUpdateProject(title, taskId!!, description, priority, selectedDate, selectedTime, projectId, manageAccessList)
            } else {
                observerCreateProject(title, description, priority, selectedDate, selectedTime, projectId, manageAccessList)
            }
        }
    }

    /**
     * Stops at the first failing check, so at most one error shows. The order is title,
     * description, project, assignees, date, time; text fields get inline errors and the rest get
     * alerts.
     */
    private fun fieldsValidated(): Boolean {
        clearFieldErrors()
        if (titleEditText.text.isEmpty()) {
            showErrorMessage(1)
            return false
        }
        if (descriptionEditText.text.isEmpty()) {
            showErrorMessage(2)
            return false
        }
        // Only null counts as missing here.
        if (projectId == null ) {
            showErrorMessage(3)
            return false
        }
        if (manageAccessList.isEmpty() ) {
            showErrorMessage(4)
            return false
        }
        if (selectedDate == "" ) {
            showErrorMessage(5)
            return false
        }
        if (selectedTime == "" ) {
            showErrorMessage(6)
            return false
        }
        return true
    }

    /**
     * Runs before each validation so an error from an earlier tap does not stay after its field
     * has been fixed.
     */
    private fun clearFieldErrors() {
        titleTextInputLayout.isErrorEnabled = false
        descriptionTextInputLayout.isErrorEnabled = false
        projectTextView.isErrorEnabled = false
        assigneesTextView.isErrorEnabled = false
        dueDateTextView.isErrorEnabled = false
    }

    /**
     * Codes 1 and 2 set inline field errors; codes 3 to 6 open an alert through uiHelper.
     */
    private fun showErrorMessage(id: Int) {
        when (id) {
            1 -> {
                titleTextInputLayout.error = getString(R.string.title_field_should_not_be_empty)
            }
            2 -> {
                descriptionTextInputLayout.error = getString(R.string.description_field_should_not_be_empty)
            }
            3 -> {
                uiHelper.showAlert(getString(R.string.oops), getString(R.string.project_is_required))
            }
            4 -> {
                uiHelper.showAlert(getString(R.string.oops), getString(R.string.assignee_list_is_required))
            }
            5 -> {
                uiHelper.showAlert(getString(R.string.oops), getString(R.string.date_is_required))
            }
            6 -> {
                uiHelper.showAlert(getString(R.string.oops), getString(R.string.time_is_required))
            }

        }
    }

    //Dismiss keyboard
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On any touch down the focused EditText loses focus and the keyboard hides. super still
        // dispatches the event, so the touched view gets it and can take focus again.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                v.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0 )
            }
        }
        return super.dispatchTouchEvent(event)
    }

}
