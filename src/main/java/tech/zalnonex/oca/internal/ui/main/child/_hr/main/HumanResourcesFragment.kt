/*
 * Shows a list of HR work sections and opens the tapped section as a child fragment on top of this
 * screen. On view creation it sets up helpers and the view model, finds views, passes the view
 * model to ResponseHelper, registers a back handler and then builds the list adapter. Taps are
 * routed by item title to a new section fragment, which is added into this screen's container and
 * reported to the host activity through NestedFragmentData.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.WorkRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.model.WorkModel
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.AllowancesFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.AttendanceFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.list.EmployeesFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.LeaveRequestsFragment
import tech.zalnonex.oca.internal.ui.main.parent.NestedFragmentData
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class HumanResourcesFragment : Fragment() {

    private lateinit var viewModel: HumanResourcesViewModel

    private lateinit var uiHelper: UiHelper

    private lateinit var container: LinearLayout
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterWork: WorkRecyclerViewAdapter


    /**
     * Each title must match a string in clickItem exactly, because navigation is chosen by title
     * text; a title not listed there does nothing when tapped.
     */
    private val workList = arrayListOf(
        WorkModel("Employees", R.drawable.ic_hr_employees),
        WorkModel("Attendance", R.drawable.ic_hr_attendances),
        WorkModel("Leave requests", R.drawable.ic_hr_leave_requests)

    )

    // HR users additionally get the allowances entry
    private val workHrList = arrayListOf(
        WorkModel("Employees", R.drawable.ic_hr_employees),
        WorkModel("Attendance", R.drawable.ic_hr_attendances),
        WorkModel("Leave requests", R.drawable.ic_hr_leave_requests),
        WorkModel("Allowances", R.drawable.ic_hr_meetings)

    )

    /**
     * Stays null until initHelpers sets it from InternetConnection when the view is created.
     */
    private var isConnected: Boolean? = null
    private lateinit var sprefs: SharedPreferenceWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_hr, container, false)
        // Must run before ResponseHelper and setupAdapter, which read viewModel, uiHelper and
        // sprefs; reading a lateinit field before it is set throws.
        initHelpers()
        initViews(rootView)

        val recoverResponse = ResponseHelper()
        recoverResponse.recoverResponseCode(viewModel, uiHelper, this)
        handleBackPress()
        setupAdapter()


        return rootView
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(requireActivity().applicationContext)
        viewModel = ViewModelProviders.of(this).get(HumanResourcesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(requireActivity().applicationContext)
        uiHelper = UiHelper(requireActivity())
    }

    private fun initViews(rootView: View) {
        recyclerView = rootView.findViewById(R.id.work_recycler_view)
        shimmer = rootView.findViewById(R.id.shimmer_view_container)
        container = rootView.findViewById(R.id.fragment_human_res)
    }

    private fun handleBackPress() {
        // The callback is tied to this fragment's lifecycle, so pressing back finishes the whole
        // activity only while this fragment is started, and the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }
    }

    private fun setupAdapter() {
        // A true flag selects the four-item list that includes Allowances; false selects the
        // three-item list. Both branches use the same layout manager and click handler.
        val isHR = sprefs.isHR
        isHR.let {
            if (it) {
                recyclerView.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
                adapterWork = WorkRecyclerViewAdapter(workHrList) { work ->
                    clickItem(work)
                }
                recyclerView.adapter = adapterWork
            } else {
                recyclerView.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
                adapterWork = WorkRecyclerViewAdapter(workList) { work ->
                    clickItem(work)
                }
                recyclerView.adapter = adapterWork
            }
        }
    }

    private fun clickItem(item: WorkModel) {
        // For example, tapping "Attendance" creates a new AttendanceFragment on every tap, so
        // repeated taps add repeated fragments.
        when (item.title) {
            "Leave requests" -> changeFragment(
                LeaveRequestsFragment()
            )

            "Attendance" -> changeFragment(
                AttendanceFragment()
            )

            "Employees" -> changeFragment(
                EmployeesFragment()
            )
            "Allowances" -> changeFragment(
                AllowancesFragment()
            )

        }
    }

    private fun changeFragment(fr: Fragment) {
        // Adding instead of replacing keeps this fragment under the new one in the
        // fragment_human_res container. The !! throws if the fragment is detached, and the cast
        // throws if the host activity does not implement NestedFragmentData.
        activity?.supportFragmentManager!!.beginTransaction()
            .add(R.id.fragment_human_res, fr).show(fr).commit()
        (activity as NestedFragmentData).setNestedFragmentData(2, fr)
    }


}
