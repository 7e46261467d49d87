/*
 * Shows a bottom sheet of allowance categories that can be checked on and off, and reports the
 * checked ids to a listener when the sheet closes. The caller passes the listener to the
 * constructor and the categories through setData before the view is built, and onCreateView binds
 * them to a list. Tapping a row flips isChecked on the matching items, and reset clears every
 * check. Both buttons only close the sheet, so onDismiss alone reads the checks and calls the
 * listener.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AllowanceCategoriesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowanceCategoryPojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.BottomSheetDialogFragment

/**
 * The listener may be null; such a sheet still closes but reports nothing.
 */
class AllowanceCategoriesBottomSheetFragment(private val listener: OnAllowanceFilterListener?)
    : BottomSheetDialogFragment() {

    // For the system, which re-creates a sheet without arguments.
    constructor() : this(null)

    /**
     * Stays null if setData is never called, and onDismiss then reports a reset.
     */
    private var categoriesList: List<AllowanceCategoryPojo>? = null

    private lateinit var uiHelper: UiHelper

    private lateinit var categoriesRecyclerView: RecyclerView
    private lateinit var applyFilterButton: Button
    private lateinit var resetFilterButton: Button

    private lateinit var categoriesAdapter: AllowanceCategoriesRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system re-creates has lost its caller, which alone hears its choice, so it
        // is removed before it shows; the caller's button opens it again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_filter_allowances, container, false)

        uiHelper = UiHelper(activity!!)

        // recycler view
        initViews(view)
        initData()

        // buttons
        initButtons()

        return view
    }

    private fun initViews(view: View?) {
        categoriesRecyclerView = view!!.findViewById(R.id.categories_recycler_view)
        applyFilterButton = view.findViewById(R.id.apply_filter_button)
        resetFilterButton = view.findViewById(R.id.reset_filter_button)
    }

    /**
     * Must be called before onCreateView, because initData reads the list only once, while the
     * view is built.
     */
    fun setData(categoriesList: List<AllowanceCategoryPojo>) {
        this.categoriesList = categoriesList
    }

    private fun initData() {
        if (categoriesList != null) {
            // The check state lives on these same item objects, which is what clickCategory
            // changes and onDismiss reads.
            categoriesAdapter = AllowanceCategoriesRecyclerViewAdapter(categoriesList!!) { item -> clickCategory(item) }

            val mLayoutManager1 = LinearLayoutManager(activity!!.applicationContext)
            categoriesRecyclerView.layoutManager = mLayoutManager1
            categoriesRecyclerView.adapter = categoriesAdapter
        }
    }

    /*
    When finished initializing views
    Set onClickListeners to buttons
     */
    fun initButtons() {
        applyFilterButton.setOnClickListener {
            dismiss()
        }

        resetFilterButton.setOnClickListener {
            // With every item unchecked, onDismiss finds no ids and calls onFilterReset.
            categoriesList?.forEach { it.isChecked = false }
            dismiss()
        }
    }

    private fun clickCategory(item: AllowanceCategoryPojo) {
        categoriesList?.forEach {
            // Every item with a matching id flips, and items with a null id match each other.
            if (it.id == item.id) {
                it.isChecked = !it.isChecked
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        /*
        Getting the chosen categories ids and
        sending them back to the implementing fragment
         */
        val categoriesIds = ArrayList<Long>()
        // A checked item with a null id is left out of the result.
        categoriesList?.forEach { if (it.isChecked) it.id?.let { id -> categoriesIds.add(id) } }

        val categories = categoriesIds.joinToString(",")

        // For example, checked ids 3 and 7 give onCategoriesFilterChosen("3,7"), while no checked
        // ids give onFilterReset.
        when (categoriesIds.size == 0) {
            true -> listener?.onFilterReset()
            else -> listener?.onCategoriesFilterChosen(categories)
        }

        super.onDismiss(dialog)
    }
}
