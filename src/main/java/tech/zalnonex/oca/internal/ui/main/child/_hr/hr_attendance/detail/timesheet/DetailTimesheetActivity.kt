/*
 * Shows one employee's timesheet for a month: a list of entries plus estimated, actual and idle
 * time totals. The activity loads the current month at startup, then reloads whenever a month is
 * picked in the calendar bottom sheet. Both paths call the view model's loadDetailTimeSheet with
 * the stored access and refresh tokens, then fill the adapter and the total views from the result.
 * A shimmer placeholder hides the content for each load and is removed when the result arrives.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Calendar
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.TimesheetAttendanceRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.timesheet.TimesheetPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * The employee comes from intent extras ("employee", "employeeName", "isDetail"), and tokens come
 * from the shared preference wrapper.
 */
class DetailTimesheetActivity : AppCompatActivity() {
    private lateinit var calendarImageButton: ImageButton
    private var viewModel: TimesheetAttendanceViewModel? = null
    private val dateAndTime: Calendar = Calendar.getInstance()
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper
    private lateinit var monthTimeTextView: TextView
    private var filterCalendar: String? = null
    private lateinit var recyclerView: RecyclerView
    private var isConnected: Boolean? = null
    private lateinit var adapter: TimesheetAttendanceRecyclerViewAdapter
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var parentLayout: LinearLayout
    private lateinit var returnBackImageButton: ImageButton
    private var isDetail = false
    private lateinit var titleTextView: TextView
    private lateinit var estimatedTimeTextView: TextView
    private lateinit var actualTimeTextView: TextView
    private lateinit var idleTimeTextView: TextView
    private var employeeId: Long? = null
    private var isDashboard = false
    /**
     * Counts reloads after empty results on the startup path; it is reset to 0 after a successful
     * load.
     */
    private var tryAgain: Int = 0


    /**
     * Helpers and views must be set up before the first load, because loadTimesheetAttendance uses
     * the view model, the toast helper and the title view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_timesheet)

        initHelpers()
        initViews()
        actionButtons()

        val year = timeHelper.getCurrentYear()
        val month = timeHelper.getCurrentMonth()
        // Builds a year-month key from TimeHelper's current values; its exact format depends on
        // TimeHelper.
        val today = "$year-$month"


        monthTimeTextView.text = timeHelper.getNormalMonth(month.toInt())
        loadTimesheetAttendance(today)
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(applicationContext)
        viewModel = ViewModelProviders.of(this).get(TimesheetAttendanceViewModel::class.java)
        sprefs = SharedPreferenceWrapper(application)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
    }

    private fun initViews() {
        calendarImageButton = findViewById(R.id.toolbar_calendar_image_button)
        shimmer = findViewById(R.id.shimmer)
        parentLayout = findViewById(R.id.parent)
        returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
        titleTextView = findViewById(R.id.title_text_view)
        estimatedTimeTextView = findViewById(R.id.count_estimated_time_text_view)
        actualTimeTextView = findViewById(R.id.count_actual_time_text_view)
        idleTimeTextView = findViewById(R.id.count_idle_time_text_view)
        monthTimeTextView = findViewById(R.id.month_text_view)
        recyclerView = findViewById(R.id.recycler_view)
    }

    private fun setupAdapter(list: TimesheetPojo) {
        val token = sprefs!!.accessToken
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        adapter = TimesheetAttendanceRecyclerViewAdapter(list, applicationContext,token)
        recyclerView.adapter = adapter
    }

    private fun loadTimesheetAttendance(date: String) {
        // getLongExtra returns -99 when the extra is missing, so employeeId is never null after
        // this line, even if no employee was passed.
        employeeId = intent.getLongExtra("employee", -99)
        titleTextView.text = intent.getStringExtra("employeeName")
        isDetail = intent.getBooleanExtra("isDetail", false)
        if (InternetConnection.checkConnection(applicationContext)) {

            // Data is only requested when "isDetail" is true; otherwise the screen stays unfilled
            // and no shimmer is started.
            if (isDetail)
                employeeId?.let { observeDetailTimesheet(date, it) }

        } else uiHelper.showToast(getString(R.string.no_internet_connection))
    }

    private fun observeDetailTimesheet(
        date: String,
        employeeId: Long
    ): LiveData<TimesheetPojo>? {
        startShimmer()

        val token = sprefs!!.accessToken
        val refreshToken = sprefs!!.refreshToken
        // Sends the selected month key together with today's date from TimeHelper and the employee
        // id.
        val observable = viewModel!!.loadDetailTimeSheet(token,refreshToken,sprefs!!,date, timeHelper.getToday(), employeeId)
        observable?.observe(this, {
            val list = observable.value
            // A null value is taken as a failed load.
            if (list != null) {
                tryAgain = 0
                setupAdapter(list)
                setupDataToViews(list)
            } else {
                // Reload up to three times before reporting the failure
                when {
                    // The reload is requested before the counter is bumped, and each reload adds
                    // another observer. Once the counter equals 3, the toast is shown instead. The
                    // early return skips stopShimmer, so the placeholder stays visible while
                    // retrying.
                    tryAgain != 3 -> {
                        observeDetailTimesheet(date, employeeId)
                        tryAgain++
                        return@observe
                    }
                    else -> {
                        uiHelper.showToast("Internet connection lost")
                    }
                }
            }
            stopShimmer()
        })
        return observable
    }

    private fun setupDataToViews(list: TimesheetPojo) {
        // The !! operators throw if the pojo lacks any of the three totals.
        estimatedTimeTextView.text = timeHelper.convertIntegerToHoursAndMinutes(list.onSchedule!!)
        actualTimeTextView.text = timeHelper.convertIntegerToHoursAndMinutes(list.totalTime!!)
        idleTimeTextView.text = timeHelper.convertIntegerToHoursAndMinutes(list.idleTime!!)
    }

    private fun actionButtons() {
        returnBackAction()
        selectDayAction()
    }

    private fun selectDayAction() {
        calendarImageButton.setOnClickListener {
            // A new bottom sheet is created on every tap, and a new observer is attached for the
            // date it emits.
            val bottomAttandancesCalendar = AttandancesCalendarBottomSheetFragment()
            bottomAttandancesCalendar.show(
                supportFragmentManager, bottomAttandancesCalendar.tag
            )

            observableActionBottomCalendar(bottomAttandancesCalendar)
        }
    }


    private fun observableActionBottomCalendar(bottomAttandancesCalendar: AttandancesCalendarBottomSheetFragment): LiveData<String> {
        // The !! throws if the view model returns no LiveData.
        val observable = viewModel?.bottomSheetCalendar(bottomAttandancesCalendar)!!
        observable.observe(this, {
            val model = observable.value
            if (model != null) {
                filterCalendar = model
                // Each non-null date emitted by the sheet triggers a full reload through
                // observeTimesheet, which has no retry path.
                observeTimesheet(model)
            } else {
                filterCalendar = null
            }
        })
        return observable
    }

    private fun observeTimesheet(date: String): LiveData<TimesheetPojo>? {
        startShimmer()
        val token = sprefs!!.accessToken
        val refreshToken = sprefs!!.refreshToken
        // employeeId was set during onCreate, so it is non-null by the time the calendar button
        // can be tapped.
        val observable = viewModel!!.loadDetailTimeSheet(token, refreshToken,sprefs!!,date, timeHelper.getToday(), employeeId!!)
        observable?.observe(this, {
            val list = observable.value
            if (list != null) {
                setupAdapter(list)
                setupDataToViews(list)
                // Takes the last two characters of the picked value as the month number; a value
                // ending in "07" gives 7 and updates the month label.
                val sub = date.substring(date.length-2)
                monthTimeTextView.text = timeHelper.getNormalMonth(sub.toInt())
            } else uiHelper.showToast("Internet connection lost")
            stopShimmer()
        })
        return observable
    }

    private fun returnBackAction() {
        returnBackImageButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Shows the placeholder and hides the content; stopShimmer reverses both, so the two must be
     * called in pairs.
     */
    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        parentLayout.visibility = View.GONE
    }

    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        parentLayout.visibility = View.VISIBLE
    }


}
