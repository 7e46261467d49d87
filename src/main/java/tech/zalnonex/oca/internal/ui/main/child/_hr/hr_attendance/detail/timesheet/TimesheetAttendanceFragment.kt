/*
 * Shows one month of timesheet attendance: totals for scheduled, actual and idle time plus a
 * per-day list. On creation it loads the current year-month through one of two paths. The intent
 * extras "isDetail" and "employee" pick either the own-timesheet path or the employee-detail path.
 * Each load shows a shimmer until the ViewModel's LiveData emits, then rebuilds the list and fills
 * the totals. Picking a month in the calendar bottom sheet reloads through the same path, and
 * helpers and views must be initialised before any load because the observers touch them.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Calendar
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.TimesheetAttendanceRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.FirstOpeningHelper
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.timesheet.TimesheetPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class TimesheetAttendanceFragment : Fragment() {

    /**
     * Checked only in loadTimesheetAttendance; month picks from the calendar sheet load without
     * reading it.
     */
    private var isConnected: Boolean? = null
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var uiHelper: UiHelper
    private var isDetail: Boolean = false
    private var employeeId: Long? = null
    private lateinit var firstResponseHelper: FirstOpeningHelper
    private var filterCalendar: String? = null
    private var viewModel: TimesheetAttendanceViewModel? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var parentLayout: LinearLayout
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var adapter: TimesheetAttendanceRecyclerViewAdapter
    private var timeHelper = TimeHelper()
    private lateinit var actualTimeTextView: TextView
    private lateinit var estimatedTimeTextView: TextView
    private lateinit var idleTimeTextView: TextView
    private lateinit var monthTimeTextView: TextView

    private var dateAndTime = Calendar.getInstance()
    private var isFirstOpen = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.vp_hr_attendances_timesheet, container, false)
        // Helpers and views must be set before loading, since startShimmer and the observer
        // callbacks use the lateinit views and would throw if they were unset.
        initHelpers()
        initViews(view)
        loadTimesheetAttendance("${timeHelper.currentYear}-${timeHelper.currentMonth}")
        // Set here as well, so the month name shows even when offline or before data arrives; it
        // turns the "yyyy-MM" string into the full month name.
        monthTimeTextView.text = timeHelper.yourFormatter(
            "${timeHelper.currentYear}-${timeHelper.currentMonth}",
            "yyyy-MM",
            "MMMM"
        )
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
        return view
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(TimesheetAttendanceViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
        firstResponseHelper = FirstOpeningHelper()
    }

    private fun initViews(view: View) {
        shimmer = view.findViewById(R.id.shimmer)
        parentLayout = view.findViewById(R.id.parent)
        estimatedTimeTextView = view.findViewById(R.id.count_estimated_time_text_view)
        actualTimeTextView = view.findViewById(R.id.count_actual_time_text_view)
        idleTimeTextView = view.findViewById(R.id.count_idle_time_text_view)
        monthTimeTextView = view.findViewById(R.id.month_text_view)
        recyclerView = view.findViewById(R.id.recycler_view)
    }

    /**
     * The list is shown and a new adapter replaces the old one only when eachDay is non-null and
     * isFirstOpening's result is non-null; otherwise the recycler keeps its previous state.
     */
    private fun setupAdapter(list: TimesheetPojo) {
        list.eachDay?.let {
            firstResponseHelper.isFirstOpening(it)
        }?.let {
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            adapter = TimesheetAttendanceRecyclerViewAdapter(
                list,
                activity!!.applicationContext,
                sprefs!!.accessToken
            )
            recyclerView.adapter = adapter
        }
    }

    private fun loadTimesheetAttendance(date: String) {
        // Re-read on every load; when the extra is missing the id is -99, never null, so the later
        // !! does not throw for that reason.
        employeeId = activity!!.intent.getLongExtra("employee", -99)
        isDetail = activity!!.intent.getBooleanExtra("isDetail", false)
        if (isConnected == true) {
            if (!isDetail) {
                observeTimesheet(date)
            } else {
                observeDetailTimesheet(date, employeeId!!)
            }
        } else {
            // Offline, nothing is observed and the shimmer is never started, so the layout stays
            // as inflated.
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Each call attaches another observer to the LiveData the ViewModel returns; today is passed
     * as the end date, but the ViewModel does not forward it.
     */
    private fun observeTimesheet(date: String): LiveData<TimesheetPojo>? {
        startShimmer()
        val data = viewModel!!.loadTimeSheet(
            sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!, date, timeHelper.today
        )
        data?.observe(this, Observer {
            // Reads data.value rather than the lambda argument; a null value skips the update but
            // still stops the shimmer, revealing whatever parentLayout already held.
            data.value?.let {
                // Only this path updates the month header from the requested date.
                monthTimeTextView.text = timeHelper.yourFormatter(
                    date,
                    "yyyy-MM",
                    "MMMM"
                )
                setupAdapter(it)
                setupDataToViews(it)
            }
            stopShimmer()
        })
        return data
    }

    /**
     * Same flow as observeTimesheet, with the employee id passed through, but it leaves the month
     * header untouched.
     */
    private fun observeDetailTimesheet(
        date: String,
        employeeId: Long
    ): LiveData<TimesheetPojo>? {
        startShimmer()
        val data = viewModel!!.loadDetailTimeSheet(
            sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!, date, timeHelper.today, employeeId
        )
        data?.observe(this, Observer {
            data.value?.let {
                setupAdapter(it)
                setupDataToViews(it)
            }
            stopShimmer()
        })
        return data
    }

    /**
     * onSchedule, totalTime and leftTime must all be non-null, or the !! throws; each integer is
     * formatted by TimeHelper into hours and minutes.
     */
    private fun setupDataToViews(list: TimesheetPojo) {
        estimatedTimeTextView.text = timeHelper.convertIntegerToHoursAndMinutes(
            list.onSchedule!!
        )
        actualTimeTextView.text = timeHelper.convertIntegerToHoursAndMinutes(
            list.totalTime!!
        )
        idleTimeTextView.text = timeHelper.convertIntegerToHoursAndMinutes(
            list.leftTime!!
        )
    }

    /**
     * Each call shows the sheet and adds one more observer on its action LiveData, so repeated
     * calls can trigger repeated loads per pick.
     */
    fun showMonthCalendar(fr: AttandancesCalendarBottomSheetFragment) {
        fr.show(activity!!.supportFragmentManager, fr.tag)
        observableActionBottomCalendar(fr)
    }

    /**
     * Every month picked in this sheet is loaded through observeDetailTimesheet when isDetail is
     * true, else through observeTimesheet. A null pick only clears filterCalendar and leaves the
     * shown data unchanged.
     */
    private fun observableActionBottomCalendar(bottomAttandancesCalendar: AttandancesCalendarBottomSheetFragment): LiveData<String> {
        val data = viewModel?.bottomSheetCalendar(bottomAttandancesCalendar)!!
        data.observe(this, Observer {
            val value = data.value
            if (value != null) {
                filterCalendar = value
                if (isDetail) observeDetailTimesheet(value, employeeId!!) else observeTimesheet(value)
            } else {
                filterCalendar = null
            }
        })
        return data
    }

    /**
     * Collapses an empty list to null: emptyList() gives null, listOf(1, 2) gives the same list,
     * and null stays null.
     */
    private fun getTypes(types: List<Int>?): List<Int>? {
        types?.let {
            if (it.isNotEmpty())
                return types
        }
        return null
    }

    /**
     * Hides parentLayout with GONE while loading so stale totals and rows are not visible under
     * the shimmer.
     */
    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        parentLayout.visibility = View.GONE
    }

    /**
     * Reverses startShimmer; it runs on every emission, even when no data arrived.
     */
    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        parentLayout.visibility = View.VISIBLE
    }
}
