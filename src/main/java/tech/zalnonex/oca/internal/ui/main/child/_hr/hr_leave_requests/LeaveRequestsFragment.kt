/*
 * Shows the signed-in user's leave requests for one month in four tabs (pending, approved,
 * rejected, all), with toolbar actions for filtering, choosing a month and creating a request. On
 * view creation it loads the user's profile, leave types and departments through
 * LeaveRequestsViewModel, and the profile's arrival builds the tab cards and triggers the first
 * load of leave items. Every later reload, whether from resume, swipe refresh, the filter sheet or
 * the calendar sheet, goes through getLeaveItems using the shared filter fields. One server
 * response is then split by status and pushed to each card.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.AttendanceViewPagerAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DepartmentPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.FilterObject
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.AllLeaveRequestsFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.AvailableLeavesFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveCalendarBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveRequestFilterBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.create.CreateLeaveRequestActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Host fragment for the leave request tabs; its view must be created before any loader runs, since
 * the loaders write to views that initViews assigns.
 */
class LeaveRequestsFragment : Fragment() {

    // Toolbar
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var calendarImageButton: ImageButton
    private lateinit var filterButton: ImageButton
    private lateinit var titleTextView: TextView
    private lateinit var showHideButton: Button

    // Tabs
    private lateinit var tabs: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var viewPagerAdapter: AttendanceViewPagerAdapter

    private lateinit var createFab: FloatingActionButton
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Cards
    private var fragmentCardPending: AllLeaveRequestsFragment? = null
    private var fragmentCardApproved: AllLeaveRequestsFragment? = null
    private var fragmentCardRejected: AllLeaveRequestsFragment? = null
    private var fragmentCardAll: AllLeaveRequestsFragment? = null
    private var availableLeavesFragment: AvailableLeavesFragment? = null

    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var uiHelper: UiHelper

    private var isConnected: Boolean? = null
    private var viewModel: LeaveRequestsViewModel? = null

    // models
    private var myUserInfo: EmployeesListPojo? = null
    private var leaveTypesList: List<LeaveTypePojo>? = null
    private var departmentsList: List<DepartmentPojo>? = null

    // filter
    private var filterTypes: ArrayList<Long>? = null
    private var filterDepartment: Long? = null
    private var filterCalendar: String? = null
    /**
     * Fallback month used when the calendar sheet emits null, so clearing the calendar selection
     * returns to the current month.
     */
    private var currentMonthFilterCalendar: String? = null
    private var timeHelper: TimeHelper? = null
    /**
     * Set by checkPosition; -1 means the user's position matched none of its cases.
     */
    private var myPositionType = -1
    private var isFromDashboard: Boolean? = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_leave_requests, container, false)
        // Null when there is no host activity; only an explicit true makes the back button finish
        // the activity.
        isFromDashboard = activity?.intent?.getBooleanExtra("dashboardAction", false)
        // Builds the current month as "YYYY-MM" with a zero-padded month, adding 1 to getMonth();
        // for example, a getMonth() of 4 gives "-05", and getLeaveItems subtracts the 1 again when
        // it builds the title.
        currentMonthFilterCalendar = TimeHelper().getYear().toString() + "-" + ("%02d".format(TimeHelper().getMonth() + 1))
        filterCalendar = currentMonthFilterCalendar
        // Order matters: views must exist before helpers are used, and the helpers (sprefs,
        // viewModel, isConnected) must be set before the three loaders below read them.
        initViews(view)
        initHelpers()
        actionButtons()
        createLeaveRequest()
        getMyPosition()
        getLeaveTypes()
        getDepartmentsList()

        val responseHelper = ResponseHelper()
        // Passes the view model cast to MainModelView, so LeaveRequestsViewModel must be a
        // MainModelView or this line throws a ClassCastException.
        responseHelper.recoverResponseCode(viewModel as MainModelView, uiHelper, this)
        return view
    }



    override fun onResume() {
        super.onResume()
        // Skips the reload until setupViewPager has created the cards, because the first load is
        // started there once the profile has arrived.
        if (fragmentCardAll != null) {
            getLeaveItems()
        }
    }

    /*
* Initialize all views
* */
    private fun initViews(view: View) {
        returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)
        filterButton = view.findViewById(R.id.toolbar_filter_button)
        calendarImageButton = view.findViewById(R.id.toolbar_calendar_image_button)
        createFab = view.findViewById(R.id.create_leave_request_fab)
        showHideButton = view.findViewById(R.id.showButton)
        showHideButton.setOnClickListener {
            showAvailable()
        }
        titleTextView = view.findViewById(R.id.title_text_view)
        titleTextView.text = "${TimeHelper().getMonth(TimeHelper().getMonth())} ${TimeHelper().getYear()}"
        tabs = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        // With four pages, a limit of 3 keeps every card alive, so sortLoadedData can refresh all
        // of them even when they are off screen.
        viewPager.offscreenPageLimit = 3
        shimmer = view.findViewById(R.id.shimmer_view_container)
        // Starts with the shimmer shown and the pager hidden until the first leave list arrives.
        showHideLoading(true)

        swipeRefreshLayout = view.findViewById(R.id.leave_requests_swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener {
            getLeaveItems()
        }
    }

    private fun initHelpers() {
        // Connectivity is checked here. getLeaveItems checks it again; the other loads use this
        // cached value, even if the connection changes afterwards.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // The view model is scoped to this fragment, so LiveData calls made on it are tied to this
        // fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(LeaveRequestsViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
        uiHelper = UiHelper(activity!!)
        timeHelper = TimeHelper()
    }

    private fun actionButtons() {
        returnBackImageButton.setOnClickListener {
            // Only an explicit true from the intent extra finishes the activity; otherwise the
            // host activity must implement BackPress, or the cast throws.
            if(isFromDashboard == true) {
                activity?.finish()
            } else {
                val listener = activity as BackPress
                listener.back(this)
            }
        }
        filterButton.setOnClickListener {
            // The filter does nothing until leave types have loaded, because the sheet needs the
            // type list.
            if (leaveTypesList != null) {

                // Only managers of the admin HR department and directors get the department list
                // in the sheet; everyone else gets null, so they filter by type only.
                val isManager = myUserInfo?.position == "manager"
                && myUserInfo?.department?.id == Constants.ADMIN_HR_DEPARTMENT_ID

                val isDirector = myUserInfo?.position == "director"
                if (isManager || isDirector) {
                    val bottomSheetFragment =
                        LeaveRequestFilterBottomSheetFragment(leaveTypesList!!, departmentsList)
                    bottomSheetFragment.show(activity!!.supportFragmentManager, bottomSheetFragment.tag)
                    observableActionBottomFilter(bottomSheetFragment)
                } else {
                    val bottomSheetFragment =
                        LeaveRequestFilterBottomSheetFragment(leaveTypesList!!, null)
                    bottomSheetFragment.show(activity!!.supportFragmentManager, bottomSheetFragment.tag)
                    observableActionBottomFilter(bottomSheetFragment)
                }
            }
        }

        calendarImageButton.setOnClickListener {
            // A new sheet is created on each tap, so the isAdded check passes for it, and a fresh
            // observer is attached to each sheet.
            val bottomCalendar = LeaveCalendarBottomSheetFragment()
            if (bottomCalendar.isAdded.not()) {
                bottomCalendar.show(activity!!.supportFragmentManager, bottomCalendar.tag)
                observableActionBottomCalendar(bottomCalendar)
            }
        }
    }

    /*
    * Create new Leave Request
    * */
    private fun createLeaveRequest() {
        // Opens the create screen; onResume then reloads the list when the user returns.
        createFab.setOnClickListener {
            val intent = Intent(activity!!.applicationContext, CreateLeaveRequestActivity::class.java)
            startActivity(intent)
        }
    }

    /*
* Get my user details
* */
    private fun getMyPosition() {
        if (isConnected == true) {
            val accessToken = sprefs!!.accessToken
            val refreshToken = sprefs!!.refreshToken
            val data = viewModel!!.myPosition(accessToken, refreshToken, sprefs!!)

            // Each non-null profile rebuilds the tab cards and starts a leave load, so the tabs
            // appear only after this response; a null value only shows a toast.
            data.observe(this, Observer {
                if (data.value != null) {
                    myUserInfo = data.value
                    setupViewPager()
                    checkPosition(myUserInfo)
                } else {
                    uiHelper.showToast("Internet connection lost")
                }
            })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    /*
    * Get my position type
    * */
    private fun checkPosition(user: EmployeesListPojo?) {
        // Maps position to a type: expert 0, manager outside the admin HR department 1, manager in
        // it 2, director 3. An expert falls through the later checks without matching; a null user
        // or any other position leaves the previous value.
        if (user != null) {
            if (user.position == "expert") {
                myPositionType = 0
            }
            if(user.position == "manager" && user.department?.id == Constants.ADMIN_HR_DEPARTMENT_ID) {
                myPositionType = 2
                return
            }
            if(user.position == "manager" && user.department?.id != Constants.ADMIN_HR_DEPARTMENT_ID) {
                myPositionType = 1
                return
            }

            if (user.position == "director") {
                myPositionType = 3
            }
        }
    }

    private fun setupViewPager() {

        // Each card gets its status key and the user's profile; setupViewPager runs only from the
        // profile observer, so myUserInfo is non-null here.
        fragmentCardPending = AllLeaveRequestsFragment(typePending, myUserInfo!!)
        fragmentCardApproved = AllLeaveRequestsFragment(typeApproved, myUserInfo!!)
        fragmentCardRejected = AllLeaveRequestsFragment(typeRejected, myUserInfo!!)
        fragmentCardAll = AllLeaveRequestsFragment(typeAll, myUserInfo!!)

        tabs.visibility = View.VISIBLE
        calendarImageButton.isClickable = true
        viewPagerAdapter = AttendanceViewPagerAdapter(this.childFragmentManager)

        // Tab order is Pending, Approved, Rejected, All, following the order of addFragment calls.
        viewPagerAdapter.addFragment(fragmentCardPending!!, "Pending")
        viewPagerAdapter.addFragment(fragmentCardApproved!!, "Approved")
        viewPagerAdapter.addFragment(fragmentCardRejected!!, "Rejected")
        viewPagerAdapter.addFragment(fragmentCardAll!!, "All")

        viewPager.adapter = viewPagerAdapter
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        tabs.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // This method will be invoked when the current page is scrolled
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // This method will be invoked when a new page becomes selected.
            override fun onPageSelected(position: Int) {

            }

            // Called when the scroll state changes
            override fun onPageScrollStateChanged(state: Int) {
                // Swipe refresh is turned off while the pager is dragging or settling, so a
                // sideways swipe does not start a vertical refresh, and it is turned back on once
                // the pager is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    enableDisableSwipeRefresh(true)
                } else {
                    enableDisableSwipeRefresh(false)
                }
            }
        })

        // First load of leave items, made once the cards exist to receive the data.
        getLeaveItems()
    }


    /*
    * Get the list of leave requests
    * */

    fun getLeaveItems() {
        // Builds the title from filterCalendar; for "2023-07", the year is 2023 and the month is 7
        // - 1 = 6, which is passed to TimeHelper.getMonth for the name. A null filterCalendar or
        // non-numeric parts fall back to "Leave Requests".
        try {
            val year = filterCalendar?.substring(0, 4)?.toInt()
            val month = filterCalendar?.substringAfter("-")?.toInt()?.minus(1)
            if(year is Int && month is Int)
                titleTextView.text ="${TimeHelper().getMonth(month)} $year"
            else {
                titleTextView.text ="Leave Requests"
            }
        } catch (e: NumberFormatException){
            titleTextView.text ="Leave Requests"
        }

        // Connectivity is checked again on every reload, unlike the other loaders, which use the
        // value cached in initHelpers.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        if (isConnected == true) {
            showHideLoading(true)
            val accessToken = sprefs!!.accessToken

            // Sends all current filters together; null types or department mean no filter on that
            // field.
            val data = viewModel!!.getLeaveItems(
                    filterTypes,
                    filterDepartment,
                    filterCalendar,
                    accessToken,
                    sprefs!!
            )

            data.observe(this, Observer {
                val remoteData: List<LeaveItemPojo>? = data.value
                // A null response leaves the cards showing their previous data, but loading is
                // still hidden, which also stops the swipe refresh spinner.
                if (remoteData != null) {
                    sortLoadedData(remoteData)
                }
                showHideLoading(false)
            })
        } else {
            showHideLoading(false)
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun getLeaveTypes() {

        if (isConnected == true) {
            val accessToken = sprefs!!.accessToken
            val refreshToken = sprefs!!.refreshToken

            val data = viewModel!!.getLeaveTypes(accessToken, refreshToken, sprefs!!)

            data.observe(this, Observer {
                val remoteData: List<LeaveTypePojo>? = data.value
                if (remoteData != null) {
                    leaveTypesList = remoteData
                    // The available-leaves sheet is built only once types arrive; until then the
                    // show button does nothing.
                    availableLeavesFragment = AvailableLeavesFragment(leaveTypesList!!)
                } else {
                    uiHelper.showToast(getString(R.string.no_internet_connection))
                }
            })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }


    private fun getDepartmentsList() {

        if (isConnected == true) {
            val accessToken = sprefs!!.accessToken
            val refreshToken = sprefs!!.refreshToken

            val data = viewModel!!.getDepartments(accessToken, refreshToken, sprefs!!)

            data.observe(this, Observer {
                // A null response is ignored silently, so departmentsList can still be null when
                // the filter sheet opens for a manager or director.
                if (data.value != null) {
                    departmentsList = data.value!!
                }
            })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun observableActionBottomFilter(bottomCalendar: LeaveRequestFilterBottomSheetFragment): LiveData<FilterObject> {
        val data = viewModel!!.bottomSheetFilter(bottomCalendar)

        data.observe(this, Observer {
            // A null filter result clears both type and department filters; in either case the
            // month filter is kept and the list reloads.
            if (data.value != null) {

                filterTypes = data.value?.types
                filterDepartment = data.value?.departmentId
                getLeaveItems()
            } else {
                filterTypes = null
                filterDepartment = null
                getLeaveItems()
            }
        })
        return data
    }

    private fun observableActionBottomCalendar(bottomLeaveCalendar: LeaveCalendarBottomSheetFragment): LiveData<String> {
        val data = viewModel!!.bottomSheetCalendar(bottomLeaveCalendar)

        data.observe(this, Observer {
            // A null result resets the month to the current one; type and department filters are
            // kept.
            if (data.value != null) {
                filterCalendar = data.value
                getLeaveItems()
            } else {
                filterCalendar = currentMonthFilterCalendar
                getLeaveItems()
            }
        })
        return data
    }
    private fun showAvailable() {
        // Shows the sheet only when it exists and is not already added, since showing an added
        // dialog fragment again would fail.
        if (availableLeavesFragment != null && !availableLeavesFragment?.isAdded!!)
            availableLeavesFragment?.show(activity!!.supportFragmentManager, availableLeavesFragment?.tag)
    }

    private fun enableDisableSwipeRefresh(enable: Boolean) {
        swipeRefreshLayout.isEnabled = enable
    }

    /*
    * shimmer animation hid/show
    * */
    private fun showHideLoading(isShown: Boolean) {
        // The pager is hidden while the shimmer is shown, so the cards are never visible with
        // stale data during a load.
        if (isShown) {
            shimmer.startShimmerAnimation()
            shimmer.visibility = View.VISIBLE
            viewPager.visibility = View.GONE
        } else {
            shimmer.stopShimmerAnimation()
            shimmer.visibility = View.GONE
            // Hiding the loading also ends any swipe refresh spinner, whichever path triggered the
            // load.
            swipeRefreshLayout.isRefreshing = false
            viewPager.visibility = View.VISIBLE
        }
    }

    /**
     * Splits one response by its status string and sends each part to its card; the All card gets
     * the full list unfiltered. For statuses open, approved and cancelled, Pending gets 1,
     * Approved 1, Rejected 0 and All 3, so any status other than the three keys appears only under
     * All.
     */
    private fun sortLoadedData(leaveItemsList: List<LeaveItemPojo>) {
        val pendingList: ArrayList<LeaveItemPojo> = arrayListOf()
        val approvedList: ArrayList<LeaveItemPojo> = arrayListOf()
        val rejectedList: ArrayList<LeaveItemPojo> = arrayListOf()

        leaveItemsList.filterTo(pendingList) { it.status == typePending }
        leaveItemsList.filterTo(approvedList) { it.status == typeApproved }
        leaveItemsList.filterTo(rejectedList) { it.status == typeRejected }

        fragmentCardAll?.onRefreshData(leaveItemsList)
        fragmentCardApproved?.onRefreshData(approvedList)
        fragmentCardPending?.onRefreshData(pendingList)
        fragmentCardRejected?.onRefreshData(rejectedList)
    }

    /**
     * Status keys compared with LeaveItemPojo.status in sortLoadedData; "all" is only passed to
     * the All card and never matched against items.
     */
    companion object {
        const val typePending = "open"
        const val typeApproved = "approved"
        const val typeRejected = "rejected"
        const val typeAll = "all"
    }

}
