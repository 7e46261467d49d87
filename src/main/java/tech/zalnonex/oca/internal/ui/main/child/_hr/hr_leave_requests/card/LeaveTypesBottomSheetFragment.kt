/*
 * Shows a bottom sheet listing leave types, where a single click picks one type, closes the sheet
 * and posts that type to the LiveData returned by action(). It reuses the filter sheet's layout,
 * relabels the toolbar, hides the category and department headings, and gives only the leave-type
 * list an adapter. Unlike the filter sheet, closing with the arrow sends nothing, so observers
 * hear only real picks.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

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

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.LeaveRequestTypesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.BottomSheetDialogFragment

class LeaveTypesBottomSheetFragment(
    private val dataList:List<LeaveTypePojo>
):BottomSheetDialogFragment() {

    // For the system, which re-creates a sheet without arguments.
    constructor() : this(emptyList())

    private lateinit var uiHelper: UiHelper
    private lateinit var arrowDownButton: ImageButton
    private lateinit var leaveTypesAdapter: LeaveRequestTypesRecyclerViewAdapter
    private lateinit var leaveTypesRecyclerView: RecyclerView
    private lateinit var departmentsTextView: TextView
    private lateinit var departmentsRecyclerView: RecyclerView
    private lateinit var toolbarLabel: TextView
    private lateinit var categoryLabel: TextView

    /**
     * Carries only the last clicked type; there is no value meaning that nothing was chosen.
     */
    private val actionData = MutableLiveData<LeaveTypePojo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system re-creates has lost its caller, which alone hears its choice, so it
        // is removed before it shows; the caller's button opens it again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is the filter sheet's layout, so hideSomeViews must strip out the parts about
        // categories and departments.
        val rootView = inflater.inflate(R.layout.fragment_filter_leave_requests, container, false)

        uiHelper = UiHelper(activity!!)

        initViews(rootView)
        hideSomeViews()
        initData()
        actionButtons()

        return rootView
    }

    private fun initViews(rootView: View) {
        arrowDownButton = rootView.findViewById(R.id.arrow_down)
        leaveTypesRecyclerView = rootView.findViewById(R.id.leave_types_recycler_view)
        departmentsRecyclerView = rootView.findViewById(R.id.departments_recycler_view)
        departmentsTextView = rootView.findViewById(R.id.departments_text_view)
        toolbarLabel = rootView.findViewById(R.id.toolbar_label)
        categoryLabel = rootView.findViewById(R.id.textView6)
    }

    private fun hideSomeViews() {
        // Replaces the filter sheet's title, since the layout is shared.
        toolbarLabel.text = "Choose leave type"
        categoryLabel.visibility = View.GONE
        departmentsTextView.visibility = View.GONE
    }

    private fun initData() {
        leaveTypesAdapter = LeaveRequestTypesRecyclerViewAdapter(dataList) { clickItem(it) }
        leaveTypesRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
        leaveTypesRecyclerView.adapter = leaveTypesAdapter
    }

    /**
     * The isChecked flag is not touched here, so a pick leaves the list items as they were.
     */
    private fun clickItem(item: LeaveTypePojo) {
        dismiss()
        // Each click sends the clicked item as it is, so observers get the whole LeaveTypePojo
        // rather than only its id.
        actionData.value = item
    }

    fun actionButtons() {
        // Closing this way sets no value, so the caller keeps whatever it had before.
        arrowDownButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Read-only view of actionData; only clickItem writes to it.
     */
    fun action(): LiveData<LeaveTypePojo> {
        return actionData
    }

}
