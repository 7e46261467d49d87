/*
 * Shows a list of meetings, either the ones for a single day picked on a horizontal date strip or
 * all meetings of one project, depending on extras in the hosting activity's intent. onCreateView
 * wires helpers, views and click listeners, then checkScenarion chooses the source and starts a
 * load through MeetingsViewModel. Each load shows a shimmer placeholder, observes the returned
 * LiveData, and hands the result to setupAdapter, which swaps between the list and an empty view.
 * The year, month and day fields are shared between the date strip, the initial load and the
 * reload in onResume.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.list

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.joda.time.DateTime
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.MeetingsRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.FirstOpeningHelper
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPaginationPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectMeetings
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create.CreateMeetingsActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view.ViewMeetingActivity
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper
import tech.zalnonex.oca.internal.utils.horizontal_picker.DatePickerListener
import tech.zalnonex.oca.internal.utils.horizontal_picker.HorizontalPicker

/**
 * Implements DatePickerListener so the HorizontalPicker set up in initCalendar can report picked
 * dates back through onDateSelected.
 */
class MeetingsFragment : Fragment(), DatePickerListener {

    private lateinit var meetingsRecyclerView: RecyclerView

    private lateinit var meetingsAdapter: MeetingsRecyclerViewAdapter
    private lateinit var createFab: FloatingActionButton
    private lateinit var emptyMeetings: LinearLayout
    private lateinit var titleTextView: TextView

    lateinit var viewModel: MeetingsViewModel
    private lateinit var sprefs: SharedPreferenceWrapper

    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper

    /**
     * Stays null until initHelpers runs; afterwards each load overwrites it with a fresh
     * connectivity check.
     */
    var isConnected: Boolean? = null
    private var isFromProject = false
    private var isFromDashboard = false

    /**
     * Read as a Long extra and narrowed to Int; -99 is kept when the intent carries no
     * "projectId".
     */
    private var projectId = -99

    /**
     * The date parts are kept as strings and passed unchanged to the view model; they start empty
     * and are first filled in onCreateView.
     */
    private var year = ""
    private var month = ""
    private var day = ""

    private lateinit var returnBackImageButton: ImageButton
    private lateinit var calendarRelativeLayout: ConstraintLayout

    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var parentView: NestedScrollView

    private lateinit var firstResponseHelper: FirstOpeningHelper


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds and returns the inflated layout, and also starts the first load before returning.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_meetings, container, false)

        // initHelpers must run first because the view model, preferences and uiHelper are needed
        // by later steps, and initViews must run before createMeetings and returnBack, which
        // attach listeners to the views it looks up.
        initHelpers()
        initViews(root)
        createMeetings()
        returnBack()

        // read here, before the day strip would load today's meetings over a project's list
        isFromProject = activity!!.intent.getBooleanExtra("allProjectAction", false)
        if (!isFromProject) {
            initCalendar(root)
        }

        // Defaults to today, with getMonth shifted by one before use, so a result of 0 becomes
        // "1"; these values serve the first day load when no date has been picked yet.
        year = timeHelper.getYear().toString()
        month = (timeHelper.getMonth() + 1).toString()
        day = timeHelper.getDay().toString()

        checkScenarion()

        // Needs viewModel and uiHelper, so it must stay after initHelpers.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)

        return root
    }


    /**
     * onResume also runs right after the first onCreateView, so on first display checkScenarion is
     * reached from both places and a load is started twice.
     */
    override fun onResume() {
        super.onResume()


        // reloads the list when coming back, using the last selected date


        checkScenarion()


    }


    private fun initHelpers() {

        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is reused
        // across configuration changes for as long as the fragment lives.
        viewModel = ViewModelProviders.of(this).get(MeetingsViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)

        timeHelper = TimeHelper()
        firstResponseHelper = FirstOpeningHelper()
    }

    private fun initViews(view: View) {
        meetingsRecyclerView = view.findViewById(R.id.meetings_recycler_view)
        emptyMeetings = view.findViewById(R.id.empty_meetings)
        createFab = view.findViewById(R.id.create_meetings_fab)
        titleTextView = view.findViewById(R.id._meetings_title)
        returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)
        calendarRelativeLayout = view.findViewById(R.id.calendar_relative_layout)

        shimmer = view.findViewById(R.id.shimmer_view_container)
        parentView = view.findViewById(R.id.parent)

    }

    /**
     * Re-reads the intent extras each time, so the project and dashboard flags and projectId
     * always reflect the current activity intent before choosing a load.
     */
    private fun checkScenarion() {
        isFromProject = activity!!.intent.getBooleanExtra("allProjectAction", false)
        isFromDashboard = activity!!.intent.getBooleanExtra("dashboardAction", false)
        projectId = activity!!.intent.getLongExtra("projectId", -99).toInt()

        // In project mode the create button and the date strip are hidden and the title shown; in
        // day mode nothing is toggled, so the layout's own defaults apply.
        if (isFromProject) {
            createFab.visibility = View.GONE
            calendarRelativeLayout.visibility = View.GONE
            titleTextView.visibility = View.VISIBLE
            loadMeetingsFromProjectList(projectId)
        } else
            loadMeetingsList(year, month, day)

    }


    private fun loadMeetingsFromProjectList(projectId: Int) {
        // isConnected is checked again on every load. A null value is treated as offline.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        if (isConnected == true)
            observeMeetingsFromProject(projectId)
        else
            uiHelper.showToast(getString(R.string.no_internet_connection))

    }

    private fun loadMeetingsList(year: String, month: String, day: String) {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        if (isConnected == true)
            observeMeetings(year, month, day)
        else
            uiHelper.showToast(getString(R.string.no_internet_connection))

    }

    /**
     * Hides the whole scroll container while loading so stale rows are not visible under the
     * placeholder; stopShimmer reverses both visibilities.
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
     * Returns the LiveData from the view model, or null, in which case no observer is attached and
     * the shimmer keeps running.
     */
    private fun observeMeetingsFromProject(projectId: Int): LiveData<ProjectMeetings>? {
        startShimmer()

        val data = viewModel.loadProjectMeetings(sprefs.getAccessToken(),
                sprefs.getRefreshToken(), sprefs, projectId)
        // The observer is tied to the fragment's lifecycle; it reads data.value rather than the
        // callback argument, and a null value leaves the current list untouched but still ends the
        // shimmer.
        data?.observe(this@MeetingsFragment, Observer<ProjectMeetings> { response ->
            val allData = data.value
            if (allData != null)
                setupAdapter(allData.meetings)

            stopShimmer()
        })
        return data
    }

    /**
     * Same flow as the project load, but asks for one day's page of meetings and shows its results
     * list.
     */
    private fun observeMeetings(year: String, month: String, day: String): LiveData<MeetingsListPaginationPojo>? {
        startShimmer()
        val data = viewModel.loadMeetings(sprefs.getAccessToken(),
                sprefs.getRefreshToken(), sprefs, year, month, day)
        data?.observe(this@MeetingsFragment, Observer<MeetingsListPaginationPojo> { response ->
            val allData = data.value
            if (allData != null)
                setupAdapter(allData.results)

            stopShimmer()
        })


        return data
    }


    /**
     * The list must be non-null; a non-empty list gets a new layout manager and a new adapter each
     * time, while an empty one shows the empty-meetings view instead.
     */
    private fun setupAdapter(meetings: List<MeetingsListPojo>?) {

        if (meetings!!.isNotEmpty()) {

            emptyMeetings.visibility = View.GONE
            meetingsRecyclerView.visibility = View.VISIBLE

            meetingsRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            // Item clicks are forwarded to clickItem, which opens the detail screen for that
            // meeting.
            meetingsAdapter = MeetingsRecyclerViewAdapter(meetings, activity!!.applicationContext, sprefs) { meetingsItem: MeetingsListPojo ->
                clickItem(meetingsItem)
            }
            meetingsRecyclerView.adapter = meetingsAdapter
        } else {
            emptyMeetings.visibility = View.VISIBLE
            meetingsRecyclerView.visibility = View.GONE
        }


    }

    /**
     * Opens CreateMeetingsActivity from the floating button; when the user comes back, onResume
     * reloads the list.
     */
    private fun createMeetings() {
        createFab.setOnClickListener {
            val intent = Intent(activity!!.applicationContext, CreateMeetingsActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Only called outside project mode; registers this fragment as the picker listener before
     * initialize, then selects the current date.
     */
    @SuppressLint("ResourceAsColor")
    private fun initCalendar(view: View) {
        val calendarView: HorizontalPicker = view.findViewById(R.id.calendarView)
        calendarView.setListener(this)
                .setDays(120)
                .setOffset(7)
                .setDateSelectedColor(resources.getColor(R.color.colorAccent))
                .setDateSelectedTextColor(Color.WHITE)
                .setTodayDateBackgroundColor(Color.parseColor("#2BBF11"))
                .setUnselectedDayTextColor(Color.DKGRAY)
                .setDayOfWeekTextColor(Color.DKGRAY)
                .showTodayButton(false)
                .initialize()

        calendarView.setDate(DateTime.now())
    }

    /**
     * Stores the picked date's parts in the fields, so a later onResume reload uses this date
     * instead of the one set in onCreateView, then loads that day.
     */
    override fun onDateSelected(dateSelected: DateTime) {
        year = timeHelper.fromMillisToDate(dateSelected.millis, "yyyy")
        month = timeHelper.fromMillisToDate(dateSelected.millis, "MM")
        day = timeHelper.fromMillisToDate(dateSelected.millis, "dd")

        loadMeetingsList(year, month, day)
    }


    /**
     * Passes the meeting's id as "meetingId" and starts the detail screen with request code 1.
     */
    private fun clickItem(meetingsItem: MeetingsListPojo) {
        val intent = Intent(activity!!.application, ViewMeetingActivity::class.java)
        intent.putExtra("meetingId", meetingsItem.id)
        startActivityForResult(intent, 1)
    }


    /**
     * In project or dashboard mode the back button closes the hosting activity; otherwise it hands
     * control to the activity's BackPress handler.
     */
    private fun returnBack() {
        returnBackImageButton.setOnClickListener {
            if (isFromProject || isFromDashboard) {
                activity!!.finish()
            } else {
                // The hosting activity must implement BackPress, otherwise this cast throws when
                // the button is pressed.
                val listener: BackPress = activity as BackPress
                listener.back(this@MeetingsFragment)
            }
        }
    }

}
