/*
 * Shows a list of allowances filtered by a type kept in the arguments (all, assigned or
 * unassigned) and by category ids chosen in the filter sheet. Every load goes through
 * getAllowances: on resume, on pull to refresh, and from either listener callback. It checks
 * connectivity, shows a shimmer, maps the type to the assigned flag, asks the view model for
 * LiveData, and then fills the list or shows the empty holder. The assigned and categories fields
 * carry the current filters from one load to the next.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AllowancesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowancePojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.AllowancesFragment
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllowancesCardFragment() : Fragment(), OnAllowanceFilterListener {

    /**
     * This constructor must be used, because with the no-argument one there are no arguments and
     * reading type throws.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    // Kept in the arguments, so a fragment the system re-creates has it too.
    private val type: Int get() = requireArguments().getInt("type")

    /**
     * null asks for no assigned filter. checkFragmentType sets it before each request.
     */
    private var assigned: Boolean? = null
    /**
     * Holds the comma-joined category ids from the sheet, such as "3,7", or null when no category
     * filter applies.
     */
    private var categories: String? = null

    private lateinit var viewModel: AllowancesCardViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private var isConnected: Boolean? = null
    private lateinit var uiHelper: UiHelper

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var recyclerView: RecyclerView

    private lateinit var emptyHolder: LinearLayout
    private lateinit var recyclerViewAdapter: AllowancesRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_allowances_card, container, false)

        /*
        Init helpers, views and
        recover any response sent back by the API
         */
        initHelpers()
        initViews(view)
        // This runs after initHelpers because it reads viewModel and uiHelper, which are lateinit
        // and would throw if unset.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)

        return view
    }

    /*
    Initializes the helper objects
    Such as the viewModel and others
     */
    private fun initHelpers() {
        // Connectivity is checked here, and each fetch checks it again.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(AllowancesCardViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View?) {
        recyclerView = view!!.findViewById(R.id.allowances_card_recycler_view)
        shimmer = view.findViewById(R.id.shimmer_view_container)
        emptyHolder = view.findViewById(R.id.empty)
        swipeRefreshLayout = view.findViewById(R.id.allowances_swipe_layout)
        // A pull reloads with the filters currently stored in assigned and categories.
        swipeRefreshLayout.setOnRefreshListener { getAllowances() }
    }

    override fun onResume() {
        super.onResume()
        // Loads each time the fragment resumes, including when it is first shown.
        getAllowances()
    }

    /**
     * The annotation silences lint's check against observing with the fragment instead of its view
     * lifecycle as the owner.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun getAllowances() {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        when (isConnected) {
            true -> {
                showShimmer()
                // This must run before the request, which passes the assigned value it sets.
                checkFragmentType()

                val data = viewModel.getAllowancesList(sprefs.accessToken, assigned, categories, sprefs)

                data?.observe(this, Observer {
                    // A null value shows the empty holder. A non-null list goes to setupAdapter,
                    // which handles the empty case itself.
                    when (data.value != null) {
                        true -> {
                            val remoteData = data.value
                            if (remoteData != null) setupAdapter(remoteData)
                        }
                        else -> emptyHolder.visibility = View.VISIBLE
                    }

                    // This also stops the pull-to-refresh spinner on both paths.
                    hideShimmer()
                })
            }

            else -> {
                // Without a connection, only the spinner is stopped and the list is left as it
                // was.
                swipeRefreshLayout.isRefreshing = false
                uiHelper.showToast(getString(R.string.no_internet_connection))
            }
        }
    }

    private fun setupAdapter(remoteData: List<AllowancePojo>) {
        // Each non-empty result builds a new adapter and layout manager.
        if (remoteData.isNotEmpty()) {
            recyclerViewAdapter = AllowancesRecyclerViewAdapter(activity!!.applicationContext, sprefs) {
                    allowance -> clickItem(allowance)
            }

            val mLayoutManager = LinearLayoutManager(activity!!.applicationContext)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = recyclerViewAdapter

            recyclerViewAdapter.setData(remoteData)
            recyclerView.visibility = View.VISIBLE
            emptyHolder.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            emptyHolder.visibility = View.VISIBLE
        }
    }

    private fun clickItem(allowance: AllowancePojo) { }

    // Maps the fragment type to the "assigned" filter; other types keep the current value
    private fun checkFragmentType() {
        when (type) {
            AllowancesFragment.typeAll -> assigned = null
            AllowancesFragment.typeAssigned -> assigned = true
            AllowancesFragment.typeUnassigned -> assigned = false
        }
    }

    /**
     * For example, "3,7" is stored and the list reloads. Later refreshes keep using it until
     * onFilterReset.
     */
    override fun onCategoriesFilterChosen(categories: String) {
        this.categories = categories
        getAllowances()
    }

    /**
     * Clearing categories makes later requests go out with null for the category filter.
     */
    override fun onFilterReset() {
        this.categories = null
        getAllowances()
    }

    private fun showShimmer() {
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmerAnimation()
    }

    private fun hideShimmer() {
        swipeRefreshLayout.isRefreshing = false
        shimmer.stopShimmerAnimation()
        // showShimmer makes the view visible again.
        shimmer.visibility = View.GONE
    }
}
