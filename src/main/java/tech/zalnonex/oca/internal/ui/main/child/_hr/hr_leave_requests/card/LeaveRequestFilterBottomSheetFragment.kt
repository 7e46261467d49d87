/*
 * Shows a full-height bottom sheet where the user ticks leave types and, when a department list is
 * given, one department, and reports the result when the sheet closes. Both lists come in through
 * the constructor, and clicks only flip the isChecked flags on their items. Nothing is sent until
 * onDismiss, which reads the flags back into a FilterObject, or null when nothing is ticked, and
 * posts it to the LiveData that action() hands to the caller. Because the flags are written on the
 * caller's own items, ticks made here stay on them after the sheet closes.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DepartmentsFilterRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.LeaveRequestTypesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DepartmentPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.FilterObject
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.BottomSheetDialogFragment

class LeaveRequestFilterBottomSheetFragment(
    private val leaveTypesList:List<LeaveTypePojo>,
    private val departmentsList: List<DepartmentPojo>?
):BottomSheetDialogFragment() {

    // For the system, which re-creates a sheet without arguments.
    constructor() : this(emptyList(), null)

    private lateinit var uiHelper: UiHelper
    private lateinit var arrowDownButton: ImageButton
    private lateinit var leaveTypesAdapter: LeaveRequestTypesRecyclerViewAdapter
    private lateinit var leaveTypesRecyclerView: RecyclerView
    /**
     * Stays null when departmentsList is null, because initData builds it only for a given list;
     * the safe call in clickDepartment then does nothing.
     */
    private var departmentsAdapter: DepartmentsFilterRecyclerViewAdapter? = null
    private lateinit var departmentsRecyclerView: RecyclerView
    private lateinit var departmentsTextView: TextView
    /**
     * Written only in onDismiss; a null value means the user left every choice unticked.
     */
    private val actionData = MutableLiveData<FilterObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system re-creates has lost its caller, which alone hears its choice, so it
        // is removed before it shows; the caller's button opens it again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onStart() {
        super.onStart()

        val bottomSheetDialog: BottomSheetDialog = dialog
        // Stretches the Material sheet container to the full window height; this runs in onStart
        // because the dialog's views exist by then.
        bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_filter_leave_requests, container, false)

        uiHelper = UiHelper(activity!!)

        // Views must be looked up first, since each later step touches these lateinit fields and
        // would throw if they were still unset.
        initViews(rootView)
        hideViewsIfNotHr()
        actionButtons()
        initData()

        return rootView
    }

    private fun initViews(rootView: View) {
        arrowDownButton = rootView.findViewById(R.id.arrow_down)
        leaveTypesRecyclerView = rootView.findViewById(R.id.leave_types_recycler_view)
        departmentsRecyclerView = rootView.findViewById(R.id.departments_recycler_view)
        departmentsTextView = rootView.findViewById(R.id.departments_text_view)
    }

    /**
     * Only a null list hides the department section; an empty list keeps the heading with no rows
     * under it.
     */
    private fun hideViewsIfNotHr() {
        if (departmentsList == null) {
            departmentsTextView.visibility = View.GONE
            departmentsRecyclerView.visibility = View.GONE
        }
    }

    private fun initData() {
        // Clicks in the adapter call back into clickLeaveType, which flips flags on
        // leaveTypesList's own items for onDismiss to read.
        leaveTypesAdapter = LeaveRequestTypesRecyclerViewAdapter(leaveTypesList) { clickLeaveType(it) }
        leaveTypesRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
        leaveTypesRecyclerView.adapter = leaveTypesAdapter

        departmentsList?.let {
            departmentsAdapter = DepartmentsFilterRecyclerViewAdapter(it) { clickDepartment(it) }
            departmentsRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            departmentsRecyclerView.adapter = departmentsAdapter
        }
    }

    /**
     * Several types may be ticked at once: each click toggles every entry with the clicked id, so
     * clicking id 4 twice leaves it as it was.
     */
    private fun clickLeaveType(item: LeaveTypePojo) {
        leaveTypesList.forEach {
            if (it.id == item.id) {
                it.isChecked = !it.isChecked
            }
        }
    }

    // Only one department can be selected; clicking the selected one clears it
    private fun clickDepartment(item: DepartmentPojo) {
        departmentsList?.let {
            // For ids 1, 2 and 3 with 2 ticked, clicking 3 takes the else branch and sets 1 and 2
            // false and 3 true; clicking 3 again takes this branch and leaves none ticked.
            if (item.isChecked) {
                departmentsList.forEach {
                    if (item.id == it.id) {
                        it.isChecked = false
                    }
                }
            } else {
                departmentsList.forEach {
                    it.isChecked = item.id == it.id
                }
            }
        }
        // Hands the list back to the adapter so the rows redraw with the new flags, including a
        // row that was just cleared.
        departmentsAdapter?.resetDataList(departmentsList)
    }

    fun actionButtons() {
        arrowDownButton.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Runs when the sheet closes, including through the arrow button, and is the only place the
     * choice is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val checkedLeaveTypesIdList = arrayListOf<Long>()
        var checkedDepartmentId: Long? = null

        leaveTypesList.forEach {
            if (it.isChecked) {
                checkedLeaveTypesIdList.add(it.id)
            }
        }

        // If more than one department were ticked, the last in list order would win, but
        // clickDepartment keeps at most one ticked.
        departmentsList?.let {
            it.forEach {
                if (it.isChecked) {
                    checkedDepartmentId = it.id
                }
            }
        }

        // For example, types 4 and 7 ticked with no department give FilterObject([4, 7], null);
        // nothing ticked gives null, so an observer sees the filter cleared.
        actionData.value = if (checkedDepartmentId == null && checkedLeaveTypesIdList.size==0) {
            null
        } else{
            FilterObject(
                checkedLeaveTypesIdList,
                checkedDepartmentId
            )
        }

        super.onDismiss(dialog)
    }

    /**
     * Exposes the data read-only, so only onDismiss can write to it.
     */
    fun action(): LiveData<FilterObject> {
        return actionData
    }
}
