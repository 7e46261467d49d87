/*
 * Home dashboard showing director messages, tasks, meetings, upcoming leaves and latecomers. On
 * creation it draws the last cached dashboard JSON if that parses, and in every case then requests
 * fresh data through DashboardViewModel. Each non-null reply clears the sections, redraws them and
 * overwrites the cache. A null reply is retried up to three times before a toast appears. The
 * user's position is fetched separately to decide whether the add-message control appears.
 * Pull-to-refresh re-runs the network fetch, and dragging the task list suspends pull-to-refresh
 * while it moves.
 */
package tech.zalnonex.oca.internal.ui.main.child._dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DashboardDirectorMessageRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.DashboardLeavesRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.DashboardMeetingsRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.DashboardTardinessPulseRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.DashboardTasksRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.JsonToStorageSaver
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.dashboard.Dashboard
import tech.zalnonex.oca.internal.pojo.dashboard.latecomers.DashboardLatecomers
import tech.zalnonex.oca.internal.pojo.dashboard.leaves.DashboardsLeaves
import tech.zalnonex.oca.internal.pojo.dashboard.meetings.DashboardMeetings
import tech.zalnonex.oca.internal.pojo.dashboard.tasks.DashboardTasks
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.ui.main.child._dashboard.director_message.DirectorMessageActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.DetailTimesheetActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.info.InfoLeaveRequestActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view.ViewMeetingActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.MeetingsListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.TasksListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view.ViewTaskActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

private const val DASHBOARD_CACHE_FILENAME = "dashboard_stats.json"
/**
 * These caps are applied with take() in displayDashboardData before each list reaches its adapter:
 * up to 100 latecomers and up to four items in each other capped section, so seven tasks from the
 * server become the first four.
 */
private const val COUNT_LATECOMERS = 100
private const val COUNT_MEETINGS = 4
private const val COUNT_TASKS = 4
private const val COUNT_LEAVES = 4

class DashboardFragment : Fragment() {

    /**
     * Set from the fetched position and passed to the director message screen as is_director.
     */
    private var isDirector = false
    /**
     * Retry counters for the dashboard fetch and the position fetch. Each resets to zero on
     * success or once a toast reports the failure.
     */
    private var dashboardAttemptCount = 0
    private var positionAttemptCount = 0
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var viewModel: DashboardViewModel
    private lateinit var dateTextView: TextView
    private lateinit var directorMessageRecyclerView: RecyclerView
    private lateinit var taskRecyclerView: RecyclerView
    private lateinit var leavesRecyclerView: RecyclerView
    private lateinit var tardinessPulseRecyclerView: RecyclerView
    private lateinit var meetingsRecyclerView: RecyclerView
    private lateinit var seeAllTasks: TextView
    private lateinit var seeAllMeetings: TextView
    private lateinit var seeAllLeaves: TextView
    private lateinit var seeAllTardinessPulse: TextView
    private lateinit var directorAddNewMessage: ConstraintLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var tasksAdapter: DashboardTasksRecyclerViewAdapter
    private lateinit var leavesAdapter: DashboardLeavesRecyclerViewAdapter
    private lateinit var meetingsAdapter: DashboardMeetingsRecyclerViewAdapter
    private lateinit var tardinessPulseAdapter: DashboardTardinessPulseRecyclerViewAdapter
    private lateinit var directorAdapter: DashboardDirectorMessageRecyclerViewAdapter
    private lateinit var leavesTextView: TextView
    private lateinit var tardinessPulseTextView: TextView
    private lateinit var emptyLeaves: LinearLayout
    private lateinit var emptyMeetings: LinearLayout
    private lateinit var emptyTardinessPulse: LinearLayout
    private lateinit var emptyTask: LinearLayout
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var parentView: ConstraintLayout
    /**
     * Last fetched employee record. It stays null until getMyPosition gets a reply, and
     * checkPosition reads it.
     */
    private var myUserInfo: EmployeesListPojo? = null
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper
    /**
     * Disables pull-to-refresh while the task list is being dragged or settling and enables it
     * again once scrolling is idle, so a horizontal swipe is not taken as a refresh.
     */
    private val taskScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            enableDisableSwipeRefresh(newState == RecyclerView.SCROLL_STATE_IDLE)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Helpers come first because viewModel, sprefs and uiHelper are used by every later step,
        // and views must be bound before setData and getLocalData write to them.
        initHelpers()
        initViews(view)
        setData()
        getLocalData()
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
        createNewDirectorMessage()
        return view
    }

    private fun initHelpers() {
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        // activity!! throws if the fragment is not attached; the application context is handed to
        // the preference wrapper.
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
        timeHelper = TimeHelper()
    }

    private fun initViews(view: View) {
        shimmer = view.findViewById(R.id.shimmer)
        parentView = view.findViewById(R.id.parent)
        dateTextView = view.findViewById(R.id.date_text_view)
        emptyTask = view.findViewById(R.id.task_layout)
        seeAllTasks = view.findViewById(R.id.see_all_tasks_text_view)
        taskRecyclerView = view.findViewById(R.id.task_recycler_view)
        directorAddNewMessage = view.findViewById(R.id.post_new_message_constraint_layout)
        directorMessageRecyclerView = view.findViewById(R.id.director_message_recycler_view)
        emptyMeetings = view.findViewById<View>(R.id.meetings_layout) as LinearLayout
        seeAllMeetings = view.findViewById<View>(R.id.see_all_meetings_text_view) as TextView
        meetingsRecyclerView = view.findViewById(R.id.meeting_recycler_view)
        emptyLeaves = view.findViewById<View>(R.id.leaves_layout) as LinearLayout
        seeAllLeaves = view.findViewById<View>(R.id.see_all_leaves_text_view) as TextView
        leavesTextView = view.findViewById<View>(R.id.leave_text_view) as TextView
        leavesRecyclerView = view.findViewById(R.id.leaves_recycler_view)
        emptyTardinessPulse = view.findViewById<View>(R.id.tardiness_layout) as LinearLayout
        seeAllTardinessPulse = view.findViewById<View>(R.id.see_all_tardiness_text_view) as TextView
        tardinessPulseRecyclerView = view.findViewById(R.id.tardiness_recycler_view)
        tardinessPulseTextView = view.findViewById<View>(R.id.tardiness_pulse_text_view) as TextView
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
        // A pull re-runs only the network fetch; the cache file is not reread.
        swipeRefreshLayout.setOnRefreshListener { getDashboardData() }
    }

    private fun setData() {
        val year = timeHelper.currentYear
        // The month is parsed to an integer, so a value such as "03" becomes 3 before the string
        // is reformatted into weekday, day and month name.
        val month = Integer.parseInt(timeHelper.currentMonth)
        val day = timeHelper.currentDay
        val fullDate = "$year-$month-$day"
        val newDate = timeHelper.yourFormatter(fullDate, "yyyy-MM-dd", "EEEE d MMMM")
        dateTextView.text = newDate
    }

    /**
     * Fetches the signed-in employee's record. On success it sets isDirector and the add-message
     * control from the position and stores the id as personalId. On a null result it calls itself
     * again, up to three retries, before showing a toast.
     */
    private fun getMyPosition() {

        val checkConnection = InternetConnection.checkConnection(activity!!.applicationContext)

        if (checkConnection) {
            val accessToken = sprefs.accessToken
            val refreshToken = sprefs.refreshToken
            val data = viewModel.myPosition(accessToken, refreshToken, sprefs)
            data.observe(this, {
                val model = data.value
                if (model != null) {
                    myUserInfo = model
                    if (myUserInfo?.position == "director") {
                        isDirector = true
                        directorAddNewMessage.visibility = View.VISIBLE
                    } else {
                        isDirector = false
                        directorAddNewMessage.visibility = View.GONE
                    }
                    checkPosition()
                    positionAttemptCount = 0
                    // model.id!! throws if the record has no id.
                    sprefs.personalId = model.id!!

                } else {
                    // Retry up to three times before reporting a connection problem
                    if (positionAttemptCount < 3) {
                        getMyPosition()
                        // The counter rises after the new request starts. Counts 0, 1 and 2 each
                        // lead to a retry, so the fourth null in a row shows the toast and resets
                        // the count.
                        positionAttemptCount++
                    } else {
                        uiHelper.showToast(getString(R.string.no_internet_connection))
                        positionAttemptCount = 0
                    }
                }
            })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
            positionAttemptCount = 0
        }
    }

    private fun checkPosition(): Boolean {
        // String?.equals returns false for a null receiver, so with no fetched record the user is
        // not treated as a director.
        isDirector = myUserInfo?.position.equals("director")
        return isDirector
    }


    private fun getLocalData() {
        // Show the cached dashboard first, then refresh it from the server
        if (JsonToStorageSaver.localFileExists(context, "dashboard_stats.json")) {
            val localDashboardData = JsonToStorageSaver.read(context, "dashboard_stats.json")
            try {
                // Gson returns null for empty input. That case, a syntax error, and a
                // NullPointerException raised while parsing or displaying all fall back to the
                // shimmer placeholder and a network fetch.
                val dashboard = Gson().fromJson(localDashboardData, Dashboard::class.java)
                if (dashboard != null) {
                    displayDashboardData(dashboard)
                    stopShimmer()
                    // While cached content is visible, the refresh spinner stands in for the
                    // shimmer until the fresh fetch answers.
                    swipeRefreshLayout.isRefreshing = true
                    getDashboardData()
                } else {
                    startShimmer()
                    getDashboardData()
                }
            } catch (e: JsonSyntaxException) {
                startShimmer()
                getDashboardData()
            } catch (e: NullPointerException) {
                startShimmer()
                getDashboardData()
            }
        } else {
            startShimmer()
            getDashboardData()
        }
    }

    private fun getDashboardData() {
        val checkInternetConnection = InternetConnection.checkConnection(activity!!.applicationContext)

        if (checkInternetConnection) {
            val data = viewModel.getDashboardViewModel(sprefs)
            if (data != null) {
                // Each call adds an observer to the LiveData it gets back, and the spinner is
                // stopped on every emission, whether it succeeds or fails.
                data.observe(this, {
                    val model = data?.value
                    if (model != null) {
                        // Resetting first returns the reset sections to their empty placeholders,
                        // so a section whose list is null in this reply shows as empty rather than
                        // keeping cached data.
                        resetViewsToEmpty()
                        displayDashboardData(model)
                        stopShimmer()
                        dashboardAttemptCount = 0
                        val jsonDashboardString = Gson().toJson(model)
                        // The cache is overwritten only with a successful reply, so a failed
                        // refresh keeps the last good copy on disk.
                        JsonToStorageSaver.save(context, "dashboard_stats.json", jsonDashboardString)
                    } else {
                        // This follows the same scheme as the position fetch: three retries, then
                        // a toast on the fourth null in a row.
                        if (dashboardAttemptCount < 3) {
                            getDashboardData()
                            dashboardAttemptCount++
                        } else {
                            uiHelper.showToast(getString(R.string.no_internet_connection))
                            dashboardAttemptCount = 0
                        }
                        // Runs on every null result, including those that lead to a retry.
                        ResponseRepository.setNullRequestCode()
                    }
                    swipeRefreshLayout.isRefreshing = false
                })
            }
        } else {
            // When offline there is a toast and the spinner is cleared: no retries and no change
            // to the counter.
            uiHelper.showToast(getString(R.string.no_internet_connection))
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun displayDashboardData(model: Dashboard) {
        model.directorMessages?.let { setupDirectorMessageAdapter(it) }
        // A section is redrawn only when its list is present. A null list leaves the section as
        // resetViewsToEmpty or the earlier render left it.
        model.tasks?.let { setupTasksAdapter(it.take(COUNT_TASKS)) }
        model.meetings?.let { setupMeetingAdapter(it.take(COUNT_MEETINGS)) }

        // The HR headers, placeholders and see-all links are hidden only when both the leave and
        // latecomer lists are absent. If either list is present, its setup makes its own header
        // visible. An empty list is not absent: it shows the empty placeholder.
        if (model.leaves == null && model.latecomers == null) {
            hideHrViews()
        }

        model.leaves?.let { setupUpcomingLeaves(it.take(COUNT_LEAVES)) }
        model.latecomers?.let { setupTardinessPulse(it.take(COUNT_LATECOMERS)) }
    }

    private fun hideHrViews() {

        emptyLeaves.visibility = View.GONE
        leavesTextView.visibility = View.GONE
        seeAllLeaves.visibility = View.GONE

        emptyTardinessPulse.visibility = View.GONE
        tardinessPulseTextView.visibility = View.GONE
        seeAllTardinessPulse.visibility = View.GONE
    }


    private fun setupTasksAdapter(list: List<DashboardTasks>) {

        if (list.isEmpty()) {
            emptyTask.visibility = View.VISIBLE
            taskRecyclerView.visibility = View.GONE
            seeAllTasks.visibility = View.GONE
        } else {
            emptyTask.visibility = View.GONE
            taskRecyclerView.visibility = View.VISIBLE
            seeAllTasks.visibility = View.VISIBLE
            seeAllTasks.setOnClickListener { seeAllTasksAction() }
            // One task gets a plain vertical list; two or more get a two-row horizontal grid that
            // the snap helper pages.
            if (list.size == 1) {
                taskRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            } else {
                taskRecyclerView.layoutManager = GridLayoutManager(activity!!.applicationContext, 2, LinearLayoutManager.HORIZONTAL, false)
            }
            tasksAdapter = DashboardTasksRecyclerViewAdapter(list, activity!!, sprefs) { clickTasksItem(it) }
            taskRecyclerView.adapter = tasksAdapter

            // Removing before adding keeps exactly one copy of the listener when this runs again
            // after the cached render.
            taskRecyclerView.removeOnScrollListener(taskScrollListener)
            taskRecyclerView.addOnScrollListener(taskScrollListener)

            // attachToRecyclerView throws IllegalStateException when another fling listener is
            // already set, and the snap helper installs itself as one. It is therefore attached
            // only on the first setup of this list.
            if (taskRecyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(taskRecyclerView)
            }
        }
    }

    private fun clickTasksItem(item: DashboardTasks) {
        val intent = Intent(activity!!.applicationContext, ViewTaskActivity::class.java)
        intent.putExtra("taskId", item.id)
        startActivity(intent)
    }

    private fun seeAllTasksAction() {
        val intent = Intent(activity!!.applicationContext, TasksListActivity::class.java)
        // The dashboardAction extra marks the list screen as opened from the dashboard.
        intent.putExtra("dashboardAction", true)
        startActivity(intent)
    }

    private fun setupMeetingAdapter(list: List<DashboardMeetings>) {
        if (list.isEmpty()) {
            emptyMeetings.visibility = View.VISIBLE
            meetingsRecyclerView.visibility = View.GONE
            seeAllMeetings.visibility = View.GONE
        } else {
            emptyMeetings.visibility = View.GONE
            meetingsRecyclerView.visibility = View.VISIBLE
            seeAllMeetings.visibility = View.VISIBLE
            seeAllMeetings.setOnClickListener { seeAllMeetingsAction() }
            // Same layout rule as tasks: a vertical list for one meeting and a two-row horizontal
            // grid for more. Meetings do not suspend pull-to-refresh while scrolling.
            if (list.size == 1) {
                meetingsRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            } else {
                meetingsRecyclerView.layoutManager = GridLayoutManager(activity!!.applicationContext, 2, LinearLayoutManager.HORIZONTAL, false)
            }
            meetingsAdapter = DashboardMeetingsRecyclerViewAdapter(list, activity!!, sprefs) { clickMeetingsItem(it) }
            meetingsRecyclerView.adapter = meetingsAdapter
            if (meetingsRecyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(meetingsRecyclerView)
            }
        }
    }

    private fun clickMeetingsItem(item: DashboardMeetings) {
        val intent = Intent(activity!!.applicationContext, ViewMeetingActivity::class.java)
        intent.putExtra("meetingId", item.id)
        startActivity(intent)
    }

    private fun seeAllMeetingsAction() {
        val intent = Intent(activity!!.applicationContext, MeetingsListActivity::class.java)
        intent.putExtra("dashboardAction", true)
        startActivity(intent)
    }

    private fun setupUpcomingLeaves(list: List<DashboardsLeaves>) {
        leavesTextView.visibility = View.VISIBLE
        if (list.isEmpty()) {
            emptyLeaves.visibility = View.VISIBLE
            leavesRecyclerView.visibility = View.GONE
            seeAllLeaves.visibility = View.GONE
        } else {
            leavesRecyclerView.visibility = View.VISIBLE
            emptyLeaves.visibility = View.GONE
            seeAllLeaves.visibility = View.VISIBLE
            seeAllLeaves.setOnClickListener { seeAllLeavesAction() }
            // Leaves page one card at a time in a single horizontal row.
            leavesRecyclerView.layoutManager = GridLayoutManager(activity!!.applicationContext, 1, LinearLayoutManager.HORIZONTAL, false)
            // Throws if no access token is stored; the token is handed to the adapter.
            val accessToken = sprefs.accessToken!!
            leavesAdapter = DashboardLeavesRecyclerViewAdapter(accessToken, list, activity!!, sprefs) { clickLeavesItem(it) }
            leavesRecyclerView.adapter = leavesAdapter
            if (leavesRecyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(leavesRecyclerView)
            }
        }
    }

    private fun clickLeavesItem(item: DashboardsLeaves) {
        val intent = Intent(activity!!.applicationContext, InfoLeaveRequestActivity::class.java)
        intent.putExtra("requestId", item.id)
        startActivity(intent)
    }

    private fun seeAllLeavesAction() {
        val intent = Intent(activity!!.applicationContext, LeavesListActivity::class.java)
        // LeavesListActivity finishes on back only when this extra is true.
        intent.putExtra("dashboardAction", true)
        startActivity(intent)
    }

    private fun setupTardinessPulse(list: List<DashboardLatecomers>) {
        tardinessPulseTextView.visibility = View.VISIBLE
        if (list.isEmpty()) {
            emptyTardinessPulse.visibility = View.VISIBLE
            tardinessPulseRecyclerView.visibility = View.GONE
        } else {
            tardinessPulseRecyclerView.visibility = View.VISIBLE
            seeAllTardinessPulse.visibility = View.VISIBLE
            emptyTardinessPulse.visibility = View.GONE
            // Latecomers use a two-row horizontal grid whatever the count, unlike tasks and
            // meetings.
            tardinessPulseRecyclerView.layoutManager = GridLayoutManager(activity!!.applicationContext, 2, LinearLayoutManager.HORIZONTAL, false)
            val accessToken = sprefs.accessToken!!
            tardinessPulseAdapter = DashboardTardinessPulseRecyclerViewAdapter(accessToken, list, activity!!, sprefs) { clickTardinessPulseItem(it) }
            tardinessPulseRecyclerView.adapter = tardinessPulseAdapter
            if (tardinessPulseRecyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(tardinessPulseRecyclerView)
            }
        }
    }

    private fun clickTardinessPulseItem(item: DashboardLatecomers) {
        // Items without a user open nothing.
        item.user?.let { user ->
            val intent = Intent(activity!!.applicationContext, DetailTimesheetActivity::class.java)
            intent.putExtra("employee", user.id)
            intent.putExtra("isDetail", true)
            val fullName = user.firstName.plus(" ").plus(user.lastName)
            intent.putExtra("employeeName", fullName)
            activity!!.setResult(Activity.RESULT_OK, intent)
            startActivity(intent)
        }
    }


    private fun enableDisableSwipeRefresh(enable: Boolean) {
        swipeRefreshLayout.isEnabled = enable
    }


    private fun setupDirectorMessageAdapter(list: List<DirectorMessage>) {
        // Starts a fresh position fetch, but checkPosition reads whatever record is already held.
        // On the first display that record is null, so the add-message control is shown by the
        // observer in getMyPosition once the record arrives. This runs on every render, cached and
        // fresh, so each render starts its own fetch.
        getMyPosition()
        val checkPosition = checkPosition()
        if (checkPosition) {
            directorAddNewMessage.visibility = View.VISIBLE
        }
        if (list.isEmpty()) {
            directorMessageRecyclerView.visibility = View.GONE
        } else {
            directorMessageRecyclerView.visibility = View.VISIBLE
            if (list.size == 1) {
                directorMessageRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            } else {
                directorMessageRecyclerView.layoutManager = GridLayoutManager(activity!!.applicationContext, 2, LinearLayoutManager.HORIZONTAL, false)
            }
            // This adapter gets every director message, since no cap is applied to that list.
            directorAdapter = DashboardDirectorMessageRecyclerViewAdapter(list, activity!!, sprefs) {
                clickDirectorMessageItem(it)
            }
            directorMessageRecyclerView.adapter = directorAdapter
            if (directorMessageRecyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(directorMessageRecyclerView)
            }
        }
    }

    private fun clickDirectorMessageItem(item: DirectorMessage) {
        val intent = Intent(activity?.applicationContext, DirectorMessageActivity::class.java)
        // permission_type 0 is the read type in DirectorMessageActivity.
        intent.putExtra("permission_type", 0)
        intent.putExtra("director_message_id", item.id)
        intent.putExtra("is_director", isDirector)
        startActivity(intent)
    }

    private fun createNewDirectorMessage() {
        directorAddNewMessage.setOnClickListener {
            val intent = Intent(activity?.applicationContext, DirectorMessageActivity::class.java)
            // permission_type 2 is the create type, which hosts EditDirectorMessageFragment with
            // no message id.
            intent.putExtra("permission_type", 2)
            startActivity(intent)
        }
    }

    /**
     * The task, meeting, leave and latecomer sections drop to their empty placeholders and the
     * director list is hidden. Section headers and the latecomer see-all link are left as they
     * are.
     */
    private fun resetViewsToEmpty() {
        directorMessageRecyclerView.visibility = View.GONE
        emptyTask.visibility = View.VISIBLE
        taskRecyclerView.visibility = View.GONE
        seeAllTasks.visibility = View.GONE
        emptyMeetings.visibility = View.VISIBLE
        meetingsRecyclerView.visibility = View.GONE
        seeAllMeetings.visibility = View.GONE
        emptyLeaves.visibility = View.VISIBLE
        leavesRecyclerView.visibility = View.GONE
        seeAllLeaves.visibility = View.GONE
        emptyTardinessPulse.visibility = View.VISIBLE
        tardinessPulseRecyclerView.visibility = View.GONE
    }

    /**
     * The shimmer replaces the whole content container until stopShimmer swaps them back.
     */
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
}
