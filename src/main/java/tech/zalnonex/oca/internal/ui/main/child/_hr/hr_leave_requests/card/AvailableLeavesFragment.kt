/*
 * Shows a list of leave types in an expanded bottom sheet. The list goes from the secondary
 * constructor into the arguments bundle as JSON, and the lazy property parses it back the first
 * time it is read, which is in initData. onCreateView builds the screen in a fixed order: find the
 * views, attach the adapter, then wire the hide button to dismiss the sheet.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AvailableLeavesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.BottomSheetDialogFragment

class AvailableLeavesFragment() : BottomSheetDialogFragment() {

    /**
     * The list is never held in a field here; it reaches the sheet only through the "list"
     * argument. A sheet created through the empty constructor without that argument makes
     * requireArguments throw when the list is first read.
     */
    constructor(list: List<LeaveTypePojo>) : this() {
        arguments = Bundle().apply { putString("list", Gson().toJson(list)) }
    }

    // Kept in the arguments as JSON, so a sheet the system re-creates has it too.
    private val list: List<LeaveTypePojo> by lazy {
        // Parsing into an array class avoids needing a generic type token for Gson. An empty list
        // is stored as [] and comes back as an empty list.
        Gson().fromJson(requireArguments().getString("list"), Array<LeaveTypePojo>::class.java).toList()
    }

    private lateinit var uiHelper: UiHelper
    private lateinit var hideButton: Button
    private lateinit var availableLeavesRecyclerView: RecyclerView
    private lateinit var availableLeavesRecyclerViewAdapter: AvailableLeavesRecyclerViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_available_leaves, container, false)
        uiHelper = UiHelper(activity!!)
        // initViews must run before initData, because initData sets the adapter on the
        // RecyclerView that initViews finds.
        initViews(view)
        initData()
        returnBackAction()
        return view
    }//onCreateView

    private fun initViews(view: View) {
        hideButton = view.findViewById(R.id.hideButton)
        availableLeavesRecyclerView = view.findViewById(R.id.availableLeavesRecyclerView)
        // Without a layout manager the RecyclerView lays out no rows, even with an adapter set.
        availableLeavesRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
    }//initViews

    private fun initData() {
        availableLeavesRecyclerViewAdapter = AvailableLeavesRecyclerViewAdapter(list)
        availableLeavesRecyclerView.adapter = availableLeavesRecyclerViewAdapter
    }//initData

    private fun returnBackAction() {
        hideButton.setOnClickListener {
            dismiss()
        }//setOnClickListener
    }//returnBackAction

    //needed to expand fragment fully when is opening
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This runs each time the dialog is shown. With skipCollapsed and isHideable both set,
        // dragging the sheet down hides it instead of stopping at the collapsed peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
        return dialog
    }//onCreateDialog
}//AvailableLeavesFragment
