/*
 * Lets the user pick employees from a list and hands the picks back to the calling activity. At
 * start it reads intent flags. On a task screen's first opening it loads one project's attendees
 * through the view model. On a later opening it rebuilds the list from lists passed back in the
 * intent. Otherwise it loads all employees. Each fetched employee becomes an AttendeesEmployees
 * row, marked selected when its id matches an entry in selectedEmployees. Row clicks update both
 * the row flag and selectedEmployees. Save returns both lists and isFirst, so the caller can pass
 * them in again next time.
 */
package tech.zalnonex.oca.internal.ui.selectable.assignee

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.Serializable
import java.util.logging.Logger
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AttendeesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Attendee activity works in these steps:
 * - First the list will populates with employees (Fetch all employees using api service)
 * - Pass 2 lists, First list contains all employees another list the list of selected employees.
 * - Compare each employee in all list with the selected list.
 * - If the object contains in the selected list then this employee is already selected
 * - Unless this employee isn't selected by default.
 * - Display data on proper ways.
 *
 * - If isFromTasks is passed from the task screen there must happens few important action to display list of employees
 * - we will call some api from view model and provide live data for observer
 * - observer cast data to single employee class
 * - finally pass final list to adapter.
 */
class AssigneeActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView

    private lateinit var adapter: AttendeesRecyclerViewAdapter

    private lateinit var viewModel: AssigneeViewModel

    private var sprefs: SharedPreferenceWrapper? = null

    /**
     * Current picks. They start from the intent and are changed only by clickItem. Whether remove
     * and contains find an entry depends on how ManageEmployee compares objects.
     */
    private lateinit var selectedEmployees: ArrayList<ManageEmployee>

    /**
     * Rows shown by the adapter. They are returned on save and, in task mode, read back from the
     * intent on a later opening instead of being fetched again.
     */
    private lateinit var allEmployeeList: ArrayList<AttendeesEmployees>

    /**
     * Scratch reference reassigned for every row built by the two conversion methods.
     */
    private lateinit var employee: AttendeesEmployees

    /**
     * Read from the intent with a default of true, and set to false once a fetched list is
     * converted. Its value is sent back as "isOpened".
     */
    private var isFirst: Boolean? = null

    /**
     * Only the task path reads this. When false, task attendees all start unselected.
     */
    private var isEdit: Boolean? = null

    /**
     * Checked once in initHelper. Losing the connection later shows up only as a null LiveData
     * value.
     */
    private var isConnected: Boolean? = null

    /**
     * Scratch object built on each click to add to or remove from selectedEmployees.
     */
    private lateinit var sEmployee: ManageEmployee

    private var uiHelper: UiHelper? = null

    private lateinit var log: Logger

    private lateinit var titleTextView: TextView

    private lateinit var backButton: ImageButton

    private lateinit var saveButton: Button

    private lateinit var parentView: LinearLayout

    private lateinit var shimmer: ShimmerFrameLayout

    // task data
    private var projectId: Long? = null

    // share or what ever click task this should be false..
    private var isShare = false

    /**
     * The lists are created before isFirstOpening because the scenarios either replace them or add
     * to them. Helpers and views come first because loading needs viewModel and sprefs, and the
     * scenarios set the title and toggle the shimmer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendees)
        selectedEmployees = ArrayList()
        allEmployeeList = ArrayList()
        initHelper()
        initViews()
        actionButtons()
        isFirstOpening()
    }

    private fun initHelper() {
        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(AssigneeViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
        log = Logger.getLogger(AssigneeActivity::class.java.name)
    }

    private fun initViews() {
        titleTextView = findViewById(R.id.title_text_view)
        recyclerView = findViewById(R.id.attendees_recycler_view)
        backButton = findViewById(R.id.toolbar_return_image_button)
        saveButton = findViewById(R.id.save_attendees_button)
        parentView = findViewById(R.id.parent)
        shimmer = findViewById(R.id.shimmer_view_container)
    }

    private fun actionButtons() {
        returnBack()
        saveSelectedAttendees()
    }

    private fun isFirstOpening() {
        isFirst = intent.getBooleanExtra("isFirst", true)
        isEdit = intent.getBooleanExtra("isEdit", false)

        val fromTask = intent.getBooleanExtra("isFromTasks", false)

        if (fromTask)
            taskScenario()
        else
            otherScenarion()
    }

    /**
     * A missing projectId extra yields -99. On a later opening both lists must be in the intent,
     * because the !! assertions throw if either extra is absent. No network call is made in that
     * case.
     */
    private fun taskScenario() {
        // fetch project id...
        projectId = intent?.getLongExtra("projectId", -99)

        if (isFirst!!) {
            // first opening this activity
            if (isEdit!!) {
                // if selected list from past when selected employees from previous activity passed...
                // to check how many have been selected
                selectedEmployees =
                    intent.getParcelableArrayListExtra("selectedEmployees")!!
            }

            loadEmployeesForTaskList()
        } else {
            allEmployeeList =
                intent.getParcelableArrayListExtra("allEmployeesList")!!

            selectedEmployees =
                intent.getParcelableArrayListExtra("selectedEmployees")!!

            setupAdapter(allEmployeeList)
        }
    }

    /**
     * When offline, only a toast is shown. No adapter is attached, so the list stays blank.
     */
    private fun loadEmployeesForTaskList() {
        if (isConnected == true) {
            observeTaskAttendees(projectId)
        } else {
            uiHelper!!.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * The shimmer covers the content until the first emission. Each non-null emission converts the
     * project's attendees into rows. A null value shows a toast. Both cases stop the shimmer.
     */
    private fun observeTaskAttendees(projectId: Long?): LiveData<ProjectListPojo>? {
        startShimmer()
        val accessToken = sprefs!!.accessToken
        val refreshToken = sprefs!!.refreshToken
        val projectLiveData = viewModel.loadProjectsEmployees(
            accessToken,
            refreshToken,
            sprefs!!,
            projectId
        )
        if (projectLiveData != null) {
            projectLiveData.observe(this, Observer {
                val project = projectLiveData.value
                if (project != null) {
                    castDataToCorrectList(project.attendees)
                } else {
                    uiHelper!!.showToast("Internet connection lost")
                }
                stopShimmer()
            })
        }
        return projectLiveData
    }

    /**
     * Copies the nested employee fields of each attendee. The list and every nested employee must
     * be non-null, or !! throws. Example: in edit mode, if selectedEmployees holds an entry whose
     * employee is 7, the attendee with id 7 gets isSelected true. Outside edit mode every row
     * starts unselected.
     */
    private fun castDataToCorrectList(list: List<AttendeesPojo>?) {
        isFirst = false
        for (i in list!!.indices) {
            employee = AttendeesEmployees()
            employee.id = list[i].employee!!.id
            employee.avatar = list[i].employee!!.avatar
            employee.firstName = list[i].employee!!.firstName
            employee.lastName = list[i].employee!!.lastName

            // check if there's any they selected.
            employee.isSelected = if (isEdit!!) {
                checkSelection(list[i].employee!!.id!!)
            } else {
                false
            }
            allEmployeeList.add(employee)
        }
        setupAdapter(allEmployeeList)
    }

    /**
     * The title follows the flags in order, so "share" wins if several are set. Share mode also
     * switches clickItem to storing ids only. Both isFirst branches do the same work:
     * selectedEmployees must be passed in, or !! throws.
     */
    private fun otherScenarion() {
        val isFromMeeting = intent.getBooleanExtra("fromMeeting", false)
        if (isFromMeeting) {
            titleTextView.text = "Attendees"
        }

        val isClickFromProject = intent.getBooleanExtra("fromProject", false)
        if (isClickFromProject) {
            titleTextView.text = "Attendees"
        }

        val isClickFromShare = intent.getBooleanExtra("share", false)
        if (isClickFromShare) {
            // Always true here, since this branch runs only when the same extra was already true.
            isShare = intent.getBooleanExtra("share", false)
            titleTextView.text = "Share"
        }

        if (isFirst!!) {
            selectedEmployees =
                intent.getParcelableArrayListExtra("selectedEmployees")!!
            loadEmployeesList()
        } else {
            selectedEmployees =
                intent.getParcelableArrayListExtra("selectedEmployees")!!
            loadEmployeesList()
        }
    }

    /**
     * Same offline handling as the task path: only a toast is shown and no list appears.
     */
    private fun loadEmployeesList() {
        if (isConnected == true) {
            observeAttendees()
        } else {
            uiHelper!!.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Hides the real content while loading. stopShimmer reverses both visibilities.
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
     * Fetches every employee with the stored tokens. A null emission shows a toast, and the
     * shimmer stops after every emission.
     */
    private fun observeAttendees(): LiveData<List<EmployeesPojo>>? {
        startShimmer()
        val accessToken = sprefs!!.accessToken
        val refreshToken = sprefs!!.refreshToken
        val attendeesLiveData = viewModel.loadEmployees(accessToken, refreshToken, sprefs!!)
        if (attendeesLiveData != null) {
            attendeesLiveData.observe(this, Observer {
                val attendeesList = attendeesLiveData.value
                if (attendeesList != null) {
                    castData(attendeesList)
                } else {
                    uiHelper!!.showToast("Internet connection lost")
                }
                stopShimmer()
            })
        }
        return attendeesLiveData
    }


    /**
     * Unlike the task path, selection is checked for every employee regardless of isEdit. Each id
     * must be non-null.
     */
    private fun castData(list: List<EmployeesPojo>) {
        isFirst = false
        for (i in list.indices) {
            employee = AttendeesEmployees()
            employee.id = list[i].id
            employee.avatar = list[i].avatar
            employee.firstName = list[i].firstName
            employee.lastName = list[i].lastName
            employee.isSelected = checkSelection(list[i].id!!)

            allEmployeeList.add(employee)
        }
        setupAdapter(allEmployeeList)
    }

    /**
     *  get id as a main data passed from first adapter list
     *  compare with the selected employee list the previous list passed by intent
     *
     *  This way only can check the selected employees...
     */
    private fun checkSelection(id: Long): Boolean {
        // Linear scan comparing each entry's employee field with id, returning at the first match.
        // An empty selectedEmployees gives false. Example: entries with employee 3 and 9 give true
        // for 9 and false for 4.
        for (i in selectedEmployees.indices) {
            if (selectedEmployees[i].employee == id) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a fresh layout manager and adapter on each call. The access token goes to the
     * adapter, and every row tap is routed to clickItem.
     */
    private fun setupAdapter(list: ArrayList<AttendeesEmployees>) {
        val token = sprefs!!.accessToken
        val layout = LinearLayoutManager(this)
        recyclerView.layoutManager = layout
        adapter =
            AttendeesRecyclerViewAdapter(list, this, token) {
                clickItem(it)
            }
        recyclerView.adapter = adapter
    }

    /**
     * Toggles the tapped row. In share mode the stored entry carries only the id. Otherwise an
     * added entry carries id, avatar and names with tasksPerm false.
     */
    private fun clickItem(item: AttendeesEmployees) {

        if (isShare) {
            if (item.isSelected) {
                item.isSelected = false
                sEmployee = ManageEmployee()
                sEmployee.employee = item.id
                // remove this employee
                selectedEmployees.remove(sEmployee)
            } else {
                item.isSelected = true
                sEmployee = ManageEmployee()
                sEmployee.employee = item.id
                // adding with no task ability
                selectedEmployees.add(sEmployee)
            }
        } else {
            if (item.isSelected) {
                item.isSelected = false

                // create employee object
                sEmployee = ManageEmployee()
                sEmployee.employee = item.id
                sEmployee.avatar = item.avatar
                sEmployee.firstName = item.firstName
                sEmployee.lastName = item.lastName

                // remove this employee, also when it was stored with task permission
                if (selectedEmployees.contains(sEmployee)) {
                    selectedEmployees.remove(sEmployee)
                } else {
                    // If the first lookup finds no entry, removal is retried with tasksPerm set to
                    // true. This covers an entry stored with task permission, in so far as
                    // ManageEmployee equality takes that field into account.
                    sEmployee.tasksPerm = true
                    selectedEmployees.remove(sEmployee)
                }

            } else {
                item.isSelected = true
                sEmployee = ManageEmployee()
                sEmployee.employee = item.id
                sEmployee.avatar = item.avatar
                sEmployee.firstName = item.firstName
                sEmployee.lastName = item.lastName
                // adding with no task ability
                sEmployee.tasksPerm = false
                selectedEmployees.add(sEmployee)
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and none of the
     * lists.
     */
    private fun returnBack() {
        backButton.setOnClickListener {
            finish()
        }
    }

    // when click on save, return to previous activity the result of list which contains selected employees
    // as a first opening

    private fun saveSelectedAttendees() {
        // Both lists go into the result. In task mode the caller can pass them back so the next
        // opening skips the network fetch.
        saveButton.setOnClickListener {

            val returnIntent = Intent()
            val bundle = Bundle()
            bundle.putParcelableArrayList("selectedEmployees", selectedEmployees)
            bundle.putParcelableArrayList("allEmployeesList", allEmployeeList)

            // isFirst is boxed as a Serializable Boolean. It is false once a list has loaded, and
            // on a later task-mode opening it stays as the "isFirst" value the caller passed in.
            returnIntent.putExtra("isOpened", isFirst as Serializable?)
            returnIntent.putExtras(bundle)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}
