/*
 * Shows one project's details, task and meeting statistics and attendees, and lets the project's
 * owner edit, complete or archive it. Loading starts in onResume from the "projectId" intent
 * extra. observeLoadProject fills the detail views and the ownership controls, then chains
 * observeLoadStatisticOfProject for the chart counts, while a shimmer placeholder replaces the
 * scrolling content during each request. Click listeners are attached once in onCreate, but they
 * read fields such as projectId, openedTask, isCompleted and projectLeadId, which only the loads
 * set. Completing and archiving each go through a confirmation dialog and close the screen when
 * they succeed.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout

import de.hdodenhof.circleimageview.CircleImageView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AttendeesProjectRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.ChartsTasksRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.local_recycler.ProjectsChartsTasksModel
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.statistic.ProjectStatisticsPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.create.CreateProjectActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each network call goes through ViewProjectViewModel with the stored access and refresh tokens
 * and returns LiveData. That LiveData is observed with this activity as lifecycle owner, so the
 * callbacks stop once the activity is destroyed.
 */
class ViewProjectActivity : AppCompatActivity() {

    private lateinit var returnBackButton: ImageButton
    private lateinit var editImageButton: ImageButton
    /**
     * Reassigned from the inflated layout every time a confirmation dialog is built, so it only
     * ever refers to the most recent dialog.
     */
    private lateinit var dialogTitleTextView: TextView
    private lateinit var dialogDescriptionTextView: TextView

    /** project detail data views*/
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView

    /** project charts data detail views*/
    private lateinit var todoTaskPercentTextView: TextView
    /**
     * Count views show "part/total" text. The matching percent views show the percent from the
     * server followed by " %".
     */
    private lateinit var todoTaskCountTextView: TextView
    private lateinit var inProgressTaskPercentTextView: TextView
    private lateinit var inProgressTaskCountTextView: TextView
    private lateinit var inReviewTaskPercentTextView: TextView
    private lateinit var inReviewTaskCountTextView: TextView
    private lateinit var doneTaskPercentTextView: TextView
    private lateinit var doneTaskCountTextView: TextView

    /** project meetings charts data detail views*/
    private lateinit var upcommingMeetingPercentTextView: TextView
    /**
     * The meeting percent and count views use the same "value %" and "part/total" formats as the
     * task views.
     */
    private lateinit var upcommingMeetingCountTextView: TextView
    private lateinit var completedMeetingPercentTextView: TextView
    private lateinit var completedMeetingCountTextView: TextView
    private lateinit var canceledMeetingPercentTextView: TextView
    private lateinit var canceledMeetingCountTextView: TextView

    /** project charts model data*/
    private var projectsChartsTasksList: List<ProjectsChartsTasksModel>? = null

    /** recycler views*/
    private lateinit var chartsTasksRecyclerView: RecyclerView
    private var chartsTasksAdapter: ChartsTasksRecyclerViewAdapter? = null
    private lateinit var chartsMeetingsRecyclerView: RecyclerView

    /** attendee recycler view data*/
    private lateinit var attendeesRecyclerView: RecyclerView
    private var attendeesAdapter: AttendeesProjectRecyclerViewAdapter? = null

    /** models view models and dataClass**/
    private lateinit var sprefs: SharedPreferenceWrapper
    /**
     * Obtained through ViewModelProviders, so the same instance is kept across configuration
     * changes of this activity.
     */
    private lateinit var viewModel: ViewProjectViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper

    /** create information views**/
    private lateinit var createdTimeTextView: TextView
    private lateinit var projectLeadCircleImageView: CircleImageView
    private lateinit var projectLeadNameTextView: TextView
    private lateinit var employeesDetailImageButton: ImageButton

    /** finish linear layout**/
    private lateinit var completeProjectLinearLayout: LinearLayout
    private lateinit var deleteProjectLinearLayout: LinearLayout

    /** custom shimmer view**/
    private lateinit var shimmer: ShimmerFrameLayout
    /**
     * Scroll container that holds all the project content. It is swapped in and out with the
     * shimmer and is also the anchor view for every snackbar here.
     */
    private lateinit var parentView: ScrollView

    /** see tasks TextView**/
    private lateinit var seeAllTasksTextView: TextView
    private lateinit var seeAllMeetingsTextView: TextView

    /** dataClass model values**/
    private var projectId: Long? = null
    /**
     * Taken from the loaded project's lead and read by the lead info button. It stays null when
     * the project has no lead.
     */
    private var projectLeadId: Long? = null
    private var employeeId: Long? = null
    /**
     * Overwritten with the project on each successful load.
     */
    private var contentProject: ProjectListPojo? = null

    /** not found layout view**/
    private lateinit var notFoundLinearLayout: LinearLayout

    /** isCompleted boolean value**/
    private var isCompleted: Boolean = false

    /** openedTasks value**/
    private var openedTask: Int = 0

    /** tryAgain counts retries of loading the project**/
    private var tryAgain: Int = 0

    /**
     * initHelpers must run before ResponseHelper.recoverResponseCode, which receives viewModel and
     * uiHelper. Views must be found before actionButtons attaches listeners to them. No data is
     * loaded here; loading happens in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_projects)
        initHelpers()
        initViews()
        actionButtons()
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
    }

    /**
     * Reloads the project every time the screen comes back to the foreground, so returning from
     * the task, meeting or employee screens shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        showSelectedProject()
    }

    private fun initHelpers() {
        sprefs = SharedPreferenceWrapper(this)
        viewModel =
            ViewModelProviders.of(this).get(ViewProjectViewModel::class.java)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
    }

    private fun initViews() {
        /** toolbar buttons**/
        returnBackButton = findViewById(R.id.toolbar_return_image_button)
        editImageButton = findViewById(R.id.toolbar_project_edit_image_view)

        /** project detail data views*/
        titleTextView = findViewById(R.id.view_project_title_text_view)
        descriptionTextView = findViewById(R.id.view_project_desctiption_text_view)

        /** project charts data detail views*/
        todoTaskPercentTextView = findViewById(R.id.todo_progress_count_text_view)
        todoTaskCountTextView = findViewById(R.id.todo_count_text_view)
        inProgressTaskPercentTextView = findViewById(R.id.in_progress_progress_count_text_view)
        inProgressTaskCountTextView = findViewById(R.id.in_progress_count_text_view)
        inReviewTaskPercentTextView = findViewById(R.id.in_review_progress_count_text_view)
        inReviewTaskCountTextView = findViewById(R.id.in_review_count_text_view)
        doneTaskPercentTextView = findViewById(R.id.done_progress_count_text_view)
        doneTaskCountTextView = findViewById(R.id.done_count_text_view)

        /** project meetings charts data detail views*/
        upcommingMeetingPercentTextView = findViewById(R.id.upcoming_progress_count_text_view)
        upcommingMeetingCountTextView = findViewById(R.id.upcoming_count_text_view)
        completedMeetingPercentTextView = findViewById(R.id.completed_progress_count_text_view)
        completedMeetingCountTextView = findViewById(R.id.completed_count_text_view)
        canceledMeetingPercentTextView = findViewById(R.id.canceled_progress_count_text_view)
        canceledMeetingCountTextView = findViewById(R.id.canceled_count_text_view)

        /** recycler views*/
        chartsTasksRecyclerView = findViewById(R.id.tasks_charts_recycler_view)
        chartsMeetingsRecyclerView = findViewById(R.id.meetings_charts_recycler_view)
        attendeesRecyclerView = findViewById(R.id.attendees_recycler_view)

        /** create information views**/
        createdTimeTextView = findViewById(R.id.project_created_text_view)
        projectLeadCircleImageView = findViewById(R.id.project_lead_image_view)
        projectLeadNameTextView = findViewById(R.id.project_lead_name_image_view)
        employeesDetailImageButton = findViewById(R.id.employees_detail_image_button)

        /** custom shimmer view**/
        shimmer = findViewById(R.id.shimmer_view_container)
        parentView = findViewById(R.id.parent)

        /** finish linear layout**/
        completeProjectLinearLayout = findViewById(R.id.complete_project)
        deleteProjectLinearLayout = findViewById(R.id.delete_project)

        /** see tasks and meetings TextView**/
        seeAllTasksTextView = findViewById(R.id.see_all_tasks_text_view)
        seeAllMeetingsTextView = findViewById(R.id.see_all_meetings_text_view)
        notFoundLinearLayout = findViewById(R.id.not_found_linear_layout)

    }

    private fun showSelectedProject() {
        // The extra defaults to -99, which marks "no project id". In that case nothing is loaded
        // and projectId stays null, so the edit button does nothing.
        val id = this.intent?.getLongExtra("projectId",-99)!!
        if (id != -99L) {
            loadProjectsDetail(id)
            projectId = id
        }
    }

    private fun loadProjectsDetail(id: Long?) {
        // When offline, only a snackbar is shown and the shimmer is never started, so the layout
        // keeps whatever it showed before.
        if (InternetConnection.checkConnection(this)) {
            observeLoadProject(id)

        } else {
            uiHelper.showSnackbar(getString(R.string.no_internet_connection), parentView)
        }
    }

    /**
     * Hides the content and shows the animated placeholder. Every observe method calls this before
     * sending its request.
     */
    private fun startShimmer() {
        shimmer.visibility = View.VISIBLE
        parentView.visibility = View.GONE
        shimmer.startShimmerAnimation()
    }

    /**
     * On success the scroll content comes back. On failure the not-found layout is shown instead
     * and the content stays hidden. The animation stops in both cases.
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


    private fun observeLoadProject(id: Long?): LiveData<ProjectListPojo>? {
        startShimmer()
        val response = viewModel.loadProject(
            sprefs.accessToken,
            sprefs.refreshToken,
            sprefs,
            id
        )
        // A null result counts as a failed request, and the load is sent again. The retry is sent
        // first and tryAgain is incremented after it. Example: tryAgain goes 0, 1, 2, 3 over three
        // null answers, and the fourth null answer gives up. It then shows the not-found layout
        // and a no-connection toast. A successful load resets the counter to 0, so later reloads
        // get their own retries.
        response?.observe(this, Observer {
            val data = response.value
            if (data != null) {
                tryAgain = 0
                setupDataToViews(data)
                contentProject = data
                // Sets the visibility of the edit, complete and archive controls from the
                // project's owner and completed flags.
                checkCreator(data)
                observeLoadStatisticOfProject(data.id)
                // Must come after observeLoadStatisticOfProject, because that call starts the
                // shimmer again and hides the content. The statistics observer never stops the
                // shimmer itself.
                stopShimmer(true)
            } else {
                if (tryAgain != 3) {
                    observeLoadProject(id)
                    tryAgain++
                } else {
                    stopShimmer(false)
                    uiHelper.showToast(getString(R.string.no_internet_connection))
                }
            }
        })
        return response
    }

    /**
     * Fills the chart views. A null result leaves them as they were and only shows a snackbar, and
     * openedTask keeps its previous value.
     */
    private fun observeLoadStatisticOfProject(id: Long?): LiveData<ProjectStatisticsPojo>? {
        startShimmer()
        val response = viewModel.loadStatisticsProject(
            sprefs.accessToken,
            sprefs.refreshToken,
            sprefs,
            id
        )
        response?.observe(this, Observer {
            val data = response.value
            if (data != null) {
                setupDataToStatisticsViews(data)
            } else {
                uiHelper.showSnackbar(
                    getString(R.string.internet_connection_or_server_error),
                    parentView
                )
            }
        })
        return response
    }

    private fun observeCompleteProject(id: Long?): LiveData<ProjectListPojo>? {
        startShimmer()
        val response = viewModel.completedProject(
            sprefs.accessToken,
            sprefs.refreshToken,
            sprefs,
            id
        )
        // On a non-null result the activity finishes and the success snackbar is anchored to this
        // closing screen's view. On null an alert explains that the project cannot be completed.
        // In both cases the content is shown again.
        response?.observe(this, Observer {
            val data = response.value
            if (data != null) {
                finish()
                uiHelper.showSnackbar(getString(R.string.project_completed), parentView)
            } else {
                uiHelper.showAlert(
                    getString(R.string.oops), getString(R.string.You_cant_to_completed_this_project)
                )
            }
            stopShimmer(true)
        })
        return response
    }

    private fun observeDeleteProject(id: Long?): LiveData<Int>? {
        startShimmer()
        val response = viewModel.deleteProject(
            sprefs.accessToken,
            sprefs.refreshToken,
            sprefs,
            id
        )
        response?.observe(this, Observer {
            val data = response.value
            // Only the exact value 204 counts as archived. Any other code, for example 200, or a
            // null result leads to the "can't archive" alert.
            if (data != null && data == 204) {
                finish()
                uiHelper.showSnackbar(getString(R.string.project_archived), parentView)
            } else {
                uiHelper.showAlert(
                    getString(R.string.oops), getString(R.string.You_cant_to_archived_this_project)
                )
            }
            stopShimmer(true)
        })
        return response
    }

    private fun setupDataToViews(data: ProjectListPojo) {
        // The same access token is sent as the Authorization header when Glide fetches the lead's
        // avatar. The creation time is passed to timeHelper with the "yyyy-MM-dd'T'HH:mm:ss" input
        // pattern and the "dd.MM.yyyy" output pattern. createdAt, attendees and isCompleted are
        // non-null asserted, so a response missing any of them throws inside the observer.
        val token = sprefs.accessToken
        /**show Project Title **/
        titleTextView.text = data.name

        /**show Project Description**/
        descriptionTextView.text = data.description

        /**show created Time project**/
        createdTimeTextView.text = timeHelper.convertToUtc(
            data.createdAt!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd.MM.yyyy"
        )

        /**show Project lead if Project lead has**/
        if (data.projectLead != null) {
            // When the project has no lead, the image and name views keep their layout defaults.
            val projectLead = data.projectLead!!
            if (projectLead.avatar != null) {
                /**show Project lead Image**/
                val multiInfoEmployeeImageOptions = RequestOptions().centerCrop()
                val url = projectLead.avatar
                // LazyHeaders attaches the header to the image request itself, so the avatar URL
                // is fetched with the same credentials as the API calls. The result is
                // center-cropped into the circle view.
                val customLoadUrl = GlideUrl(
                    url, LazyHeaders
                        .Builder()
                        .addHeader("Authorization", token)
                        .build()
                )

                Glide.with(this)
                    .load(customLoadUrl)
                    .apply(multiInfoEmployeeImageOptions)
                    .into(projectLeadCircleImageView)
            } else {
                // Without an avatar, the empty-employee drawable is set as the view's background,
                // not as its image.
                projectLeadCircleImageView.setBackgroundResource(R.drawable.ic_empty_employee_icon)
            }
            /**show Project lead name and surname if Project lead has**/
            projectLeadNameTextView.text = projectLead.firstName + " " + projectLead.lastName
        }

        /**show Info Data to attendees**/
        setupAttendeesAdapter(data.attendees!!)

        /*** set project lead id & completed value **/
        projectLeadId = data.projectLead?.id
        // Read later by the archive button, which only opens its dialog for completed projects.
        isCompleted = data.isCompleted!!
    }

    private fun setupDataToStatisticsViews(data: ProjectStatisticsPojo) {
        /**show Data to Charts Progress Tasks if tasks is not null**/
        if (data.tasks != null) {
            /**show Percent of task charts progress **/
            todoTaskPercentTextView.text = "${data.tasks.taskPercents!!.todo} %"
            // The percents are displayed as the server delivers them; they are not derived from
            // the counts computed below.
            inProgressTaskPercentTextView.text = "${data.tasks.taskPercents!!.inProgress} %"
            inReviewTaskPercentTextView.text = "${data.tasks.taskPercents!!.inReview} %"
            doneTaskPercentTextView.text = "${data.tasks.taskPercents!!.done} %"

            /**show Count of task charts progress **/
            val todoCount = data.tasks.taskCount!!.todo!!
            val inProgressCount = data.tasks.taskCount!!.inProgress!!
            val inReviewCount = data.tasks.taskCount!!.inReview!!
            val doneCount = data.tasks.taskCount!!.done!!

            val count = todoCount + inProgressCount + inReviewCount + doneCount
            // Counts the tasks that are not done yet; the example above gives 3.
            // completeProjectAction only allows completing when this is 0.
            openedTask = todoCount + inProgressCount + inReviewCount

            todoTaskCountTextView.text = "${todoCount}/${count}"
            inProgressTaskCountTextView.text = "${inProgressCount}/${count}"
            inReviewTaskCountTextView.text = "${inReviewCount}/${count}"
            doneTaskCountTextView.text = "${doneCount}/${count}"
        }

        /**show Data to Charts Progress Meetings if meetings is not null**/
        if (data.meetings != null) {
            /**count of meetings charts progress **/
            val upcomingCount = data.meetings.meetingsCount!!.upcoming!!
            val completedCount = data.meetings.meetingsCount!!.completed!!
            val cancelledCount = data.meetings.meetingsCount!!.cancelled!!
            // Sum of the three meeting states. Example: 1 upcoming, 4 completed and 0 cancelled
            // give 5, with labels "1/5", "4/5" and "0/5".
            val count = upcomingCount + completedCount + cancelledCount

            /**show Percent and Count of meetings charts progress **/
            upcommingMeetingPercentTextView.text = "${data.meetings.meetingsPercents!!.upcoming} %"
            upcommingMeetingCountTextView.text = "${upcomingCount}/${count}"
            completedMeetingPercentTextView.text = "${data.meetings.meetingsPercents.completed} %"
            completedMeetingCountTextView.text = "${completedCount}/${count}"
            canceledMeetingPercentTextView.text = "${data.meetings.meetingsPercents.cancelled} %"
            canceledMeetingCountTextView.text = "${cancelledCount}/${count}"


        }

    }

    /**
     * A new layout manager and adapter are created on every load, replacing the previous ones. The
     * adapter also gets the access token, and tapping an attendee forwards to clickItem.
     */
    private fun setupAttendeesAdapter(list: List<AttendeesPojo>) {
        attendeesRecyclerView.layoutManager = LinearLayoutManager(this)
        attendeesAdapter = AttendeesProjectRecyclerViewAdapter(
            list, this,
            sprefs.accessToken, { selectedContentItem: AttendeesPojo ->
                this.clickItem(
                    selectedContentItem
                )
            }
        )
        attendeesRecyclerView.adapter = attendeesAdapter
    }

    private fun clickItem(selectedContentItem: AttendeesPojo) {
        // The attendee's employee id is non-null asserted before the employee detail screen opens.
        val id = selectedContentItem.employee?.id!!
        seeEmployeesDetailAction(id)
    }

    /**
     * Listeners are attached only once. The values they check are filled in later by the project
     * and statistics loads.
     */
    private fun actionButtons() {
        returnBackAction()
        editAction()
        seeAllTasksAction()
        seeAllMeetingsAction()
        completeProjectAction()
        deleteProjectAction()
        projectLeadInfoAction()
    }

    private fun returnBackAction() {
        returnBackButton.setOnClickListener {
            finish()
        }
    }

    private fun editAction() {
        editImageButton.setOnClickListener {
            // Taps do nothing until showSelectedProject has found a project id. The editor
            // receives editAction true and the id. Request code 1 matches the check in
            // onActivityResult.
            if (projectId != null) {
                val intent =
                    Intent(this, CreateProjectActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("editAction", true)
                bundle.putLong("projectId", projectId!!)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
        }
    }

    private fun seeAllTasksAction() {
        // Opens the task list screen with allProjectAction set to true and the current projectId.
        seeAllTasksTextView.setOnClickListener {
            val intent =
                Intent(this, tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.TasksListActivity::class.java)
            intent.putExtra("allProjectAction", true)
            intent.putExtra("projectId", projectId)
            startActivity(intent)
        }
    }

    private fun seeAllMeetingsAction() {
        // Opens the meetings list screen with the same allProjectAction and projectId extras as
        // the task list.
        seeAllMeetingsTextView.setOnClickListener {
            val intent =
                Intent(this, tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.MeetingsListActivity::class.java)
            intent.putExtra("allProjectAction", true)
            intent.putExtra("projectId", projectId)
            startActivity(intent)
        }
    }

    private fun projectLeadInfoAction() {
        employeesDetailImageButton.setOnClickListener {
            seeEmployeesDetailAction(projectLeadId!!)
        }
    }

    /**
     * Results without data are ignored. For request code 1 the project is reloaded with the id the
     * editor returns, or with -99 if it returns none.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        if (requestCode == 1) {
            val projectId = data.getLongExtra("projectId", -99)
            observeLoadProject(projectId)
        }
    }

    private fun completeProjectAction() {
        completeProjectLinearLayout.setOnClickListener {
            // Completing needs a connection and openedTask equal to 0. openedTask starts at 0 and
            // is replaced by each statistics load that includes task counts.
            if (InternetConnection.checkConnection(this)) {
                if (openedTask == 0) {
                    showCompleteAlertDialog(projectId)
                } else {
                    uiHelper.showAlert(
                        getString(R.string.oops), getString(R.string.this_project_has_unfinished_tasks)
                    )
                }
            } else {
                uiHelper.showSnackbar(getString(R.string.no_internet_connection), parentView)
            }
        }
    }

    /**
     * Reuses the dialog_delete layout with completion texts. Accepting sends the complete request
     * for the projectId field, and cancelling only closes the dialog.
     */
    private fun showCompleteAlertDialog(projectid: Long?) {
        val builder = AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.accept)) { _, _ ->
                observeCompleteProject(projectId)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }

        // Get the layout inflater
        val inflater = this.layoutInflater
        val viewGroup = inflater.inflate(R.layout.dialog_delete, null)


        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(viewGroup)

        /*** views**/
        dialogTitleTextView = viewGroup.findViewById(R.id.dialog_title)
        dialogDescriptionTextView = viewGroup.findViewById(R.id.dialog_content)

        dialogTitleTextView.text = getString(R.string.complete)
        dialogDescriptionTextView.text = getString(R.string.are_you_sure_you_want_to_complete_the_project)

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Uses the same dialog layout as completion, with archive texts. Accepting calls
     * observeDeleteProject, whose success closes this screen.
     */
    private fun showDeleteAlertDialog(projectid: Long?) {
        val builder = AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.accept)) { _, _ ->
                observeDeleteProject(projectId)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }

        // Get the layout inflater
        val inflater = this.layoutInflater
        val viewGroup = inflater.inflate(R.layout.dialog_delete, null)

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(viewGroup)

        /*** views**/
        dialogTitleTextView = viewGroup.findViewById(R.id.dialog_title)
        dialogDescriptionTextView = viewGroup.findViewById(R.id.dialog_content)

        dialogTitleTextView.text = getString(R.string.archive_project)
        dialogDescriptionTextView.text = getString(R.string.are_you_sure_you_want_to_archive_the_project)

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    private fun deleteProjectAction() {
        deleteProjectLinearLayout.setOnClickListener {
            // Archiving needs a connection and a project whose last load reported isCompleted as
            // true. Otherwise an alert asks the user to complete the project first.
            if (InternetConnection.checkConnection(this)) {

                if (isCompleted) {
                    showDeleteAlertDialog(projectId)
                } else {
                    uiHelper.showAlert(
                        getString(R.string.oops), getString(R.string.please_to_complete_your_project)
                    )
                }

            } else {
                uiHelper.showSnackbar(getString(R.string.no_internet_connection), parentView)
            }
        }
    }

    /**
     * Only delegates to checkOwners.
     */
    private fun checkCreator(data: ProjectListPojo) {
        checkOwners(data)

    }

    private fun checkOwners(data: ProjectListPojo) {
        // isOwner is non-null asserted. Non-owners lose the complete and archive rows entirely
        // (GONE), while the edit button becomes INVISIBLE and keeps its toolbar space.
        if (!data.isOwner!!) {
            completeProjectLinearLayout.visibility = View.GONE
            deleteProjectLinearLayout.visibility = View.GONE
            editImageButton.visibility = View.INVISIBLE
        } else {
            editImageButton.visibility = View.VISIBLE
            checkCompleted(data.isCompleted!!)

        }
    }

    /**
     * For an open project both rows are shown. For a completed one, editing is hidden and
     * archiving stays available, while the complete row keeps whatever visibility it already had.
     */
    private fun checkCompleted(isCompleted: Boolean) {
        if (!isCompleted) {
            completeProjectLinearLayout.visibility = View.VISIBLE
            deleteProjectLinearLayout.visibility = View.VISIBLE
        } else {
            editImageButton.visibility = View.INVISIBLE
            deleteProjectLinearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shared by the lead info button and attendee taps. The detail screen receives
     * isDetailEmployee set to true and the employee id under "id".
     */
    private fun seeEmployeesDetailAction(id: Long) {
        val intent =
            Intent(this, InfoEmployeeActivity::class.java)
        intent.putExtra("isDetailEmployee", true)
        intent.putExtra("id", id)
        startActivity(intent)
    }
}
