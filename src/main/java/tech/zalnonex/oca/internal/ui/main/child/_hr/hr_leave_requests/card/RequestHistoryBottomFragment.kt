/*
 * Shows a list built from a String-to-Int map in a bottom sheet. It reuses the
 * fragment_available_leaves layout, hiding its hide button and two labels and renaming the title
 * and total label. The map passed to the constructor is stored in the fragment arguments and read
 * back when the view is created. onCreateView then looks up and adjusts the views and attaches a
 * LeaveRequestsHistoryAdapter fed with that map.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.LeaveRequestsHistoryAdapter

class RequestHistoryBottomFragment : BottomSheetDialogFragment {

    // Kept in the arguments, so a sheet the system re-creates has it too.
    @Suppress("UNCHECKED_CAST")
    private val employee_info: HashMap<String, Int>
        get() = requireArguments().getSerializable("employee_info") as HashMap<String, Int>

    private lateinit var recyclerViewAdapter: LeaveRequestsHistoryAdapter

    private lateinit var usedLeavesRecyclerView: RecyclerView
    private lateinit var toolbarTitle: TextView
    private lateinit var totalLabel: TextView
    private lateinit var hideButton: Button
    private lateinit var availableLabel: TextView
    private lateinit var usedLabel: TextView

    /**
     * The system calls this empty constructor when it re-creates the sheet and restores the saved
     * arguments afterwards. A sheet built directly with it has no arguments, so reading
     * employee_info would throw.
     */
    constructor() : super()

    constructor(employee_info: HashMap<String, Int>) : super() {
        arguments = Bundle().apply { putSerializable("employee_info", employee_info) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_available_leaves, container, false)
        // initViews must run first, because initData sets the adapter on the RecyclerView that
        // initViews looks up.
        initViews(root)
        initData()
        return root
    }

    private fun initViews(root: View) {
        hideButton = root.findViewById(R.id.hideButton)
        hideButton.visibility = View.GONE

        usedLeavesRecyclerView = root.findViewById(R.id.availableLeavesRecyclerView)
        val context = activity!!.applicationContext
        usedLeavesRecyclerView.layoutManager = LinearLayoutManager(context)

        toolbarTitle = root.findViewById(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.requests_history)

        availableLabel = root.findViewById(R.id.available_label)
        // INVISIBLE rather than GONE keeps the label's space, so the rest of the reused layout
        // stays in place.
        availableLabel.visibility = View.INVISIBLE

        usedLabel = root.findViewById(R.id.used_label)
        usedLabel.visibility = View.INVISIBLE

        totalLabel = root.findViewById(R.id.total_label)
        totalLabel.text = "Used"
    }

    private fun initData() {
        recyclerViewAdapter = LeaveRequestsHistoryAdapter(employee_info)
        usedLeavesRecyclerView.adapter = recyclerViewAdapter
    }
}
