/*
 * Shows an employee's allowance entries as a vertical list, or an empty holder when there are
 * none. The detail passed to the secondary constructor is stored as JSON in the fragment arguments
 * and is parsed back lazily on first read. onCreateView sets up the helpers, then looks up the
 * views, then fills them, and this order is required because setDetailData uses both sprefs and
 * the looked-up views. The listed entries are the non-null property fields of the detail's
 * properties, and each one becomes a row through AllowancesRecyclerViewAdapter.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.allowances_infromation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AllowancesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowancePojo
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllowancesInformationFragment(): Fragment() {

    /**
     * Stores the detail under the key "detail"; the no-argument primary constructor remains
     * available for the system to re-create the fragment, which then reads the same arguments.
     */
    constructor(detail: EmployeesListPojo) : this() {
        arguments = Bundle().apply { putString("detail", Gson().toJson(detail)) }
    }

    // Kept in the arguments as JSON, so a fragment the system re-creates has it too.
    private val mDetail: EmployeesListPojo by lazy {
        // Runs only on first access, which happens in onCreateView; requireArguments throws if no
        // arguments were ever set.
        Gson().fromJson(requireArguments().getString("detail"), EmployeesListPojo::class.java)
    }

    private lateinit var progressBar: ProgressBar
    private lateinit var emptyHolder: LinearLayout

    private lateinit var uiHelper: UiHelper
    private var isConnected: Boolean? = null
    private lateinit var viewModel: AllowancesInformationViewModel
    private var sprefs: SharedPreferenceWrapper? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerViewAdapter: AllowancesRecyclerViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentSection = inflater.inflate(R.layout.vp_hr_employees_allowances_information, container, false)

        // initHelpers must run before setDetailData, which passes sprefs with !! to the adapter;
        // initViews must also run first because setDetailData writes to recyclerView and
        // emptyHolder.
        initHelpers()
        initViews(fragmentSection!!)
        setDetailData(mDetail)

        return fragmentSection
    }

    private fun initHelpers() {
        //Helpers
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(AllowancesInformationViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View) {
        //RecyclerView
        recyclerView = view.findViewById(R.id.allowances_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)

        progressBar = view.findViewById(R.id.progressBar2)
        emptyHolder = view.findViewById(R.id.empty)
    }


    /**
     * Shows the employee's allowances, or the empty holder when there are none.
     */
    private fun setDetailData(mDetail: EmployeesListPojo) {
        val parsedProperties: ArrayList<AllowancePojo> = ArrayList()

        val propertyList = mDetail.properties
        // A null properties list leaves parsedProperties empty, so the empty holder is shown; for
        // example, three entries where one has a null property give two rows.
        propertyList?.forEach {
            if (it.property != null)
                parsedProperties.add(it.property)
        }

        if (parsedProperties.isNotEmpty()) {
            // The adapter is created and attached only in this branch, so recyclerViewAdapter
            // stays uninitialized when there is nothing to show.
            recyclerViewAdapter = AllowancesRecyclerViewAdapter(
                activity!!.applicationContext,
                sprefs!!
            ) { item ->
                clickItem(item)
            }
            recyclerView.adapter = recyclerViewAdapter
            recyclerViewAdapter.setData(parsedProperties)
            // The holder is hidden explicitly whenever rows are shown, so the list and the holder
            // are never visible together.
            emptyHolder.visibility = View.GONE
        } else {
            emptyHolder.visibility = View.VISIBLE
        }
    }


    private fun clickItem(item: AllowancePojo) {

    }
}
