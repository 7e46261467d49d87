/*
 * Shows a team's attendance for one month in a list, with a shimmer placeholder while data loads.
 * On view creation it checks connectivity once, loads the current month through
 * TeamAttendanceViewModel and fills the RecyclerView. Picking a month in the bottom-sheet calendar
 * stores it in filterCalendar, updates the heading and reloads. setupAdapter uses filterCalendar
 * to tell the adapter whether the current month is shown. Tapping a row opens
 * DetailTimesheetActivity for that employee.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.team

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import tech.zalnonex.oca.internal.adapter.recycler_view.TeamAttendanceRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.AttandancesCalendarBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.DetailTimesheetActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class TeamAttendanceFragment : Fragment() {

    private lateinit var shimmer: ShimmerFrameLayout
    private var viewModel: TeamAttendanceViewModel? = null
    private lateinit var uiHelper: UiHelper
    private lateinit var selectedDayTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: TeamAttendanceRecyclerViewAdapter
    private lateinit var parent: LinearLayout
    private var sprefs: SharedPreferenceWrapper? = null

    private var timeHelper = TimeHelper()
    /**
     * mYear and mMonth hold the current year and month when the fragment is built and are not
     * reassigned here. Picking another month only changes filterCalendar.
     */
    private var mYear = timeHelper.currentYear.toInt()
    private var mMonth = timeHelper.currentMonth.toInt()
    private var isConnected: Boolean? = null
    private var date: String? = null
    private var dateAndTime: Calendar = Calendar.getInstance()
    /**
     * Counts consecutive null results in observeTeam. It is reset to 0 on success and caps the
     * retries at three.
     */
    private var tryAgain: Int = 0
    /**
     * Holds the year-month picked in the bottom sheet. A null value means nothing is picked, which
     * setupAdapter treats as the current month.
     */
    private var filterCalendar: String? = null
    private var sendDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.vp_hr_attendances_team, container, false)
        // Must run before loading, because loadTeamAttendance reads isConnected and uiHelper, and
        // observeTeam reads sprefs and viewModel.
        initHelpers()
        initViews(view)

        // The month is passed zero-padded here, matching the year-month form that setupAdapter
        // compares the filter against, such as "03".
        loadTeamAttendance("$mYear-${String.format("%02d", mMonth)}")
        // The heading takes the raw month number here, while the picker path parses it from the
        // chosen string.
        selectedDayTextView.text = "${timeHelper.getNormalMonth(mMonth)} $mYear"

        // *********** Initialize response helper *********** //
        ResponseHelper().apply {
            recoverResponseCode(viewModel as MainModelView?, uiHelper, this@TeamAttendanceFragment)
        }

        return view
    }

    private fun initHelpers() {
        // Connectivity is checked only once, here. loadTeamAttendance reads this stored value
        // rather than checking again.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(TeamAttendanceViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View) {
        shimmer = view.findViewById(R.id.shimmer)
        parent = view.findViewById(R.id.parent)
        selectedDayTextView = view.findViewById(R.id.selected_day_text_view)
        recyclerView = view.findViewById(R.id.recycler_view)
    }

    private fun setupAdapter(list: List<tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo>) {
        val token = sprefs!!.accessToken

        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
        // This is true when no month is picked or the pick equals the current month. For example,
        // with mMonth 3 the filter must be mYear followed by "-03", because an unpadded "-3" would
        // not match.
        var isCurrentDate = filterCalendar == "$mYear-${String.format("%02d", mMonth)}" || filterCalendar == null

        // ::clickItem becomes the row-click callback, so each tapped row arrives as its TeamPojo.
        adapter = TeamAttendanceRecyclerViewAdapter(list, isCurrentDate, activity!!.applicationContext, token, ::clickItem)
        recyclerView.adapter = adapter
    }

    private fun clickItem(item: TeamPojo) {
        val intent = Intent(activity!!.applicationContext, DetailTimesheetActivity::class.java)
        intent.putExtra("employee", item.id)
        intent.putExtra("isDetail", true)
        intent.putExtra("employeeName", "${item.firstName} ${item.lastName}")
        // The host activity's result is set to the same intent before the detail screen starts.
        activity!!.setResult(Activity.RESULT_OK, intent)
        startActivity(intent)
    }

    private fun loadTeamAttendance(date: String) {
        if (isConnected == true) {
            observeTeam(date)
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * This starts the shimmer, requests the team list and observes it. A null list triggers
     * another observeTeam call before tryAgain is raised, so nulls at counts 0, 1 and 2 retry. A
     * null at 3 shows a toast instead. The return@Observer on a retry skips stopShimmer, so the
     * placeholder stays up for the next attempt.
     */
    private fun observeTeam(date: String): LiveData<List<tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo>>? {
        // Start shimmer
        startShimmer()

        val token = sprefs!!.accessToken
        val refreshToken = sprefs!!.refreshToken

        val data = viewModel!!.loadTeam(token, refreshToken, sprefs!!, date, timeHelper.today)
        data?.observe(this, Observer {
            val list = data.value
            if (null != list) {
                tryAgain = 0

                setupAdapter(list)
            } else if (tryAgain != 3) {
                observeTeam(date)
                tryAgain++
                return@Observer
            } else {
                uiHelper.showToast("Internet connection lost")
            }

            // Stop shimmer after loading the team list
            stopShimmer()
        })

        return data
    }

    /**
     * The sheet is shown first, and then its action LiveData is observed so the picked month
     * drives a reload.
     */
    fun showMonthCalendar(fr: AttandancesCalendarBottomSheetFragment) {
        fr.show(activity!!.supportFragmentManager, fr.tag)
        observableActionBottomCalendar(fr)
    }

    private fun observableActionBottomCalendar(bottomAttandancesCalendar: AttandancesCalendarBottomSheetFragment): LiveData<String> {
        val data = viewModel?.bottomSheetCalendar(bottomAttandancesCalendar)!!
        data.observe(this, Observer {
            val model = data.value
            if (null != model) {
                filterCalendar = model
                // The pick is read as year-month: the last two characters give the month and the
                // first four give the year. Any other form would break month.toInt().
                val month = model.substring(filterCalendar!!.length - 2)
                val year = filterCalendar!!.take(4)
                selectedDayTextView.text = "${timeHelper.getNormalMonth(month.toInt())} $year"

                // This reloads through observeTeam directly, so the stored connectivity flag is
                // not consulted on this path.
                observeTeam(model)
            } else {
                filterCalendar = null
            }
        })

        return data
    }

    /**
     * Both the list and the parent layout stay hidden while loading, so only the shimmer is
     * visible.
     */
    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        parent.visibility = View.GONE
    }

    /**
     * This is reached after a successful load or after the third failed retry. Either way the list
     * area comes back into view.
     */
    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
    }
}
