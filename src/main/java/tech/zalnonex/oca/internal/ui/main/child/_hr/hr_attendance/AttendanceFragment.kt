/*
 * Shows the HR attendance screen, choosing its tabs from the signed-in user's role. onCreateView
 * first builds helpers and looks up views, then requests the user's employee record through
 * AttendanceViewModel while a shimmer runs, then wires the toolbar buttons. When the record
 * arrives, checkPosition stores the position and department and fills the ViewPager with either
 * Dashboard and Team pages or a single Timesheet page. The calendar button reads those same stored
 * fields and the current page index to choose which page opens its date picker.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.AttendanceViewPagerAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.dashboard.DashboardAttendanceFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.team.TeamAttendanceFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.AttandancesCalendarBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.TimesheetAttendanceFragment
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttendanceFragment : Fragment(){

    private var isConnected: Boolean? = null
    private var viewModel: AttendanceViewModel? = null
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var uiHelper: UiHelper
    private lateinit var shimmer : ShimmerFrameLayout
    private lateinit var viewPagerAdapter: AttendanceViewPagerAdapter
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var calendarImageButton: ImageButton
    private var timeHelper: TimeHelper? = null

    private lateinit var tabs: TabLayout
    private lateinit var viewPager: ViewPager

    /**
     * Fresh instances, replaced in reuseRestoredPages by any pages the child FragmentManager
     * restored, so showPicker reaches the pages actually on screen.
     */
    private var fr1 = DashboardAttendanceFragment()
    private var fr2 = TimesheetAttendanceFragment()
    private var fr3 = TeamAttendanceFragment()


    /**
     * Both stay null until the record arrives. A null position never equals a string, so an early
     * calendar tap takes the TIMESHEET branch.
     */
    private var position: String? = null
    private var departmentId: Long? = null

    /**
     * Order matters: getMyPosition needs the view model and preferences from initHelpers and the
     * shimmer from initViews, and actionButtons needs the buttons.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_attendaces, container, false)

        initHelpers()
        initViews(view)
        getMyPosition()
        actionButtons()

        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)

        return view
    }



    private fun initViews(view: View) {
        returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)
        calendarImageButton = view.findViewById(R.id.toolbar_calendar_image_button)
        tabs = view.findViewById(R.id.tab_layout)
        shimmer = view.findViewById(R.id.shimmer_view_container)
        viewPager = view.findViewById(R.id.view_pager)
    }


    private fun initHelpers() {
        // The activity!! calls throw if the fragment is not attached when the view is created.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(AttendanceViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
        uiHelper = UiHelper(activity!!)
        timeHelper = TimeHelper()
    }



    private fun getMyPosition() {
        showShimmer()
        val data = viewModel!!.myPosition(sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!)
        // Every emission hides the shimmer, but only a non-null value rebuilds the pager, so a
        // null result leaves an empty pager.
        data?.observe(this, Observer {
            if (data.value!= null)
            {
                checkPosition(data.value!!)
            }
            hideShimmer()
        })
    }


    /**
     * After recreation the child FragmentManager already holds the old page instances. Adopting
     * them keeps fr1, fr2 and fr3 pointing at those instances rather than at unattached copies.
     */
    private fun reuseRestoredPages() {
        childFragmentManager.fragments.forEach {
            when (it) {
                is DashboardAttendanceFragment -> fr1 = it
                is TimesheetAttendanceFragment -> fr2 = it
                is TeamAttendanceFragment -> fr3 = it
            }
        }
    }


    /**
     * Matching is case-sensitive. For example, "manager" in the department
     * Constants.ADMIN_HR_DEPARTMENT_ID and "director" in any department get the HR tabs, while
     * "manager" elsewhere or "Manager" gets the timesheet.
     */
    private fun checkPosition(model: EmployeesListPojo) {
        reuseRestoredPages()
        position = model.position
        departmentId = model.department?.id

        // HR managers and directors get the dashboard and team tabs, everyone else the timesheet
        if ((position.equals("manager") && (departmentId!= null && departmentId == Constants.ADMIN_HR_DEPARTMENT_ID)) || position.equals("director")){
            setupViewPagerForHr()
        } else {
            setupViewPagerForEmployee()
        }
    }


    private fun setupViewPagerForHr() {
        tabs.visibility = View.VISIBLE
        calendarImageButton.isClickable = true
        // A new adapter is built on each call, so a later emission replaces the pages instead of
        // adding to them.
        viewPagerAdapter = AttendanceViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.addFragment(fr1, "Dashboard")
        // Only fr1 and fr3 are added here, so fr2 never appears for HR users.
        viewPagerAdapter.addFragment(fr3, "Team")
        // With at most two pages, a limit of 2 keeps every page created while the user switches
        // tabs.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = viewPagerAdapter
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        // Creates one tab per adapter page and keeps the selected tab and the current page in
        // step.
        tabs.setupWithViewPager(viewPager)
    }


    private fun setupViewPagerForEmployee() {
        tabs.visibility = View.VISIBLE
        calendarImageButton.isClickable = true
        viewPagerAdapter = AttendanceViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.addFragment(fr2,"Timesheet")
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = viewPagerAdapter
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        tabs.setupWithViewPager(viewPager)
    }








    private fun actionButtons(){
        selectDayAction()
        returnBackAction()
    }



    private fun selectDayAction() {
        // Because && binds tighter than ||, this test matches the one in checkPosition. An index
        // other than 0 or 1 does nothing.
        calendarImageButton.setOnClickListener {
            // Indexes follow the addFragment order: for HR users, 0 is Dashboard and 1 is Team;
            // for everyone else 0 is their Timesheet.
            if (viewPager.currentItem == 0)
            {
                if (position.equals("manager") && (departmentId!= null && departmentId == Constants.ADMIN_HR_DEPARTMENT_ID) || position.equals("director")){
                    showPicker("DASHBOARD")
                }else{
                    showPicker("TIMESHEET")
                }
            }else if (viewPager.currentItem == 1)
            {
                if (position.equals("manager") && (departmentId!= null && departmentId == Constants.ADMIN_HR_DEPARTMENT_ID) || position.equals("director")){
                    showPicker("TEAM")
                }else{
                    showPicker("TIMESHEET")
                }
            }
        }
    }

    private fun returnBackAction(){
        returnBackImageButton.setOnClickListener {
            // The cast throws ClassCastException if the hosting activity does not implement
            // BackPress.
            val listener: BackPress = activity as BackPress
            listener.back(this)
        }
    }


    /**
     * A new bottom sheet is created on every tap. The DASHBOARD case does not use it and instead
     * passes the activity to showCalendar.
     */
    private fun showPicker(msg: String) {
        val calendarFr = AttandancesCalendarBottomSheetFragment()
        when (msg) {
            "TIMESHEET" -> {
                fr2.showMonthCalendar(calendarFr)
            }
            "TEAM" -> {
                fr3.showMonthCalendar(calendarFr)
            }
            "DASHBOARD" -> {
                fr1.showCalendar(activity!!)
            }
            else -> fr3.showMonthCalendar(calendarFr)
        }
    }




    private fun showShimmer() {
        shimmer.startShimmerAnimation()
    }


    private fun hideShimmer() {
        shimmer.stopShimmerAnimation()
        // The container is hidden after the first load ends, so the shimmer is not seen again
        // while this view exists.
        shimmer.visibility = View.GONE
    }



}
