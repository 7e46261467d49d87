/*
 * Shows one day's attendance records in a list and reloads them when the user picks another date.
 * onCreateView sets up the helpers and views, then loads today's records. Each load checks the
 * connectivity flag, shows a shimmer placeholder, and observes the LiveData returned by the view
 * model. When data arrives, the list is filled or an empty image is shown; a null result starts a
 * new observe until tryAgain reaches three. Tapping a row opens a popup with that item's edit note
 * just below the tapped view.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.dashboard

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

import java.util.Calendar

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DashboardAttendanceRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.FirstOpeningHelper
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.dashboard.DashboardPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DashboardAttendanceFragment : Fragment() {

    private lateinit var uiHelper: UiHelper
    private lateinit var firstResponseHelper: FirstOpeningHelper
    /**
     * Supplies the access and refresh tokens for each request and the token handed to the adapter;
     * it is dereferenced with !! once initHelpers has set it.
     */
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyImageView: ImageView
    private lateinit var selectedDayTextView: TextView
    private lateinit var shimmer: ShimmerFrameLayout

    private val timeHelper = TimeHelper()
    private lateinit var adapter: DashboardAttendanceRecyclerViewAdapter

    private var viewModel: DashboardAttendanceViewModel? = null
    /**
     * Checked only once, in initHelpers, so later date picks reuse this value instead of
     * rechecking the network.
     */
    private var isConnected: Boolean? = null

    /**
     * Starts at the current moment and keeps the last picked date, so the picker reopens on that
     * date.
     */
    private val dateAndTime = Calendar.getInstance()
    private var date = ""
    /**
     * Counts consecutive null results; it is reset to zero on any non-null list.
     */
    private var tryAgain = 0
    /**
     * The date listener stores mMonth 1-based, which is why setupAdapter subtracts one before
     * formatting.
     */
    private var mYear = timeHelper.currentYear.toInt()
    private var mMonth = timeHelper.currentMonth.toInt()
    private var mDay = timeHelper.currentDay.toInt()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.vp_hr_attendances_dashboard,
            container, false
        )

        initHelpers()
        initViews(view)
        // Uses today as the start date; observeDashboard always passes today as the end date, so
        // this first load spans a single day.
        loadDashboardAttendance(timeHelper.today)

        val helper = ResponseHelper()
        helper.recoverResponseCode(viewModel, uiHelper, this)

        return view
    }

    private fun initHelpers() {
        // Read once here, so if the connection drops or returns later, loadDashboardAttendance
        // does not notice.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(DashboardAttendanceViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
        firstResponseHelper = FirstOpeningHelper()
    }

    private fun initViews(view: View) {
        shimmer = view.findViewById(R.id.shimmer)
        selectedDayTextView = view.findViewById(R.id.selected_day_text_view)
        emptyImageView = view.findViewById(R.id.empty_image_view)
        recyclerView = view.findViewById(R.id.recycler_view)
    }

    private fun setupAdapter(list: List<DashboardPojo>) {
        // An empty list hides both the list and the day label and shows the empty image; this
        // undoes the visibility that stopShimmer just set.
        if (list.isNotEmpty()) {
            val token = sprefs!!.accessToken
            emptyImageView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            selectedDayTextView.visibility = View.VISIBLE
            selectedDayTextView.text = timeHelper.getMonth(mMonth - 1)
            selectedDayTextView.text = timeHelper.returnSelectedDay(mYear, mMonth - 1, mDay)
            recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            // A new adapter is built for every result, so each load fully replaces the rows shown
            // before.
            adapter = DashboardAttendanceRecyclerViewAdapter(
                list, activity!!.applicationContext, token,
                clickListener = { item, view -> clickItem(item, view) }
            )
            recyclerView.adapter = adapter
        } else {
            emptyImageView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            selectedDayTextView.visibility = View.GONE
        }
    }

    private fun clickItem(item: DashboardPojo, view: View) {
        val layoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.edit_popup_content, null)


        val popupWindow = PopupWindow(activity?.applicationContext)
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = customView
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        val message = customView.findViewById<TextView>(R.id.edited_message_text_view)
        val parent = customView.findViewById<LinearLayout>(R.id.parent_popup)
        parent.setBackgroundResource(R.drawable.rectangle_rounded_3dp_grey)
        message.text = item.editNote

        // Screen coordinates of the tapped view's left and bottom edges, so the popup's top-left
        // corner sits just under the row.
        val locInt = locateView(view)?.left!!
        val x = locateView(view)?.bottom!!

        popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, locInt, x)
    }

    /**
     * Returns the view's bounds in screen pixels, or null for a null view or a failed lookup.
     * Example: a 200x50 view at screen (40, 300) gives left 40, top 300, right 240, bottom 350.
     */
    private fun locateView(v: View?): Rect? {
        val locInt = IntArray(2)
        if (v == null) return null
        try {
            v.getLocationOnScreen(locInt)
        } catch (npe: NullPointerException) {
            return null
        }
        val location = Rect()

        location.left = locInt[0]
        location.top = locInt[1]
        location.right = location.left + v.width
        location.bottom = location.top + v.height
        return location
    }

    /**
     * With no connection, only a toast is shown; the shimmer is not started and the current views
     * stay as they are.
     */
    private fun loadDashboardAttendance(date: String) {
        if (isConnected == true) {
            observeDashboard(date)
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun observeDashboard(date: String): LiveData<List<DashboardPojo>> {
        startShimmer()
        val accessToken = sprefs!!.accessToken
        val refreshToken = sprefs!!.refreshToken

        // The picked date is the start of the range and today is always the end.
        val data =
            viewModel!!.loadDashboard(accessToken, refreshToken, sprefs!!, date, timeHelper.today)!!

        // Bound to the fragment's lifecycle, so updates stop once the fragment is destroyed.
        data.observe(this, {
            val list = data.value
            stopShimmer()
            if (list != null) {
                tryAgain = 0
                setupAdapter(list)
            } else if (tryAgain != 3) {
                observeDashboard(date)
                tryAgain++
            } else {
                // Retries are exhausted, so the list and label are hidden, but the empty image is
                // not shown.
                recyclerView.visibility = View.GONE
                selectedDayTextView.visibility = View.GONE
            }
        })
        return data
    }

    fun showCalendar(mContext: Context) {
        setDate(mContext)
    }

    private fun setDate(mContext: Context) {
        DatePickerDialog(
            mContext, d,
            dateAndTime[Calendar.YEAR],
            dateAndTime[Calendar.MONTH],
            dateAndTime[Calendar.DAY_OF_MONTH]
        ).show()
    }


    /**
     * Example: picking month index 2 and day 5 builds "<year>-3-5". The month is converted to
     * 1-based and neither part is zero-padded.
     */
    var d =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            dateAndTime[Calendar.YEAR] = year
            dateAndTime[Calendar.MONTH] = monthOfYear
            dateAndTime[Calendar.DAY_OF_MONTH] = dayOfMonth
            val pickedDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            loadDashboardAttendance(pickedDate)
            // These fields are only read inside setupAdapter, which runs later from the observer,
            // so they are set after the load call starts.
            mYear = year
            mMonth = monthOfYear + 1
            mDay = dayOfMonth
        }


    /**
     * Hides the list, the label and the empty image while the shimmer placeholder shows that a
     * request is pending.
     */
    private fun startShimmer() {
        emptyImageView.visibility = View.GONE
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        selectedDayTextView.visibility = View.GONE
    }

    /**
     * Shows the list and label again before setupAdapter decides what stays visible for the
     * result.
     */
    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        selectedDayTextView.visibility = View.VISIBLE
    }
}
