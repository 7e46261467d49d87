/*
 * Shows the employee list. On each resume or swipe-refresh it checks connectivity, asks the view
 * model for a LiveData list, filters that list through removeTerminatedEmployees, and binds the
 * result to a RecyclerView whose rows open a detail activity. onCreateView must run its steps in
 * order: helpers first (view model, preferences, UI helper), then views, then buttons. Later steps
 * read the lateinit fields that earlier steps set. A shimmer placeholder is shown before each
 * request and hidden when the observer fires, which also ends the swipe-refresh spinner.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout

import java.io.Serializable
import java.util.ArrayList

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.EmployeesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.FirstOpeningHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeActivity
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class EmployeesFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: EmployeesRecyclerViewAdapter

    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var viewModel: EmployeesViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var firstResponseHelper: FirstOpeningHelper
    /**
     * Nullable, and compared with == true, so a null value counts the same as offline.
     */
    private var isConnected: Boolean? = null

    //Shimmer
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    //Views
    private lateinit var returnBack: ImageButton
    private lateinit var noInternetTextView: TextView

    private var isFirstOpen = true

    private var firstList: List<EmployeesListPojo> = ArrayList()

    /**
     * Keeps the LiveData from the latest request so the next request can detach it first. Without
     * this, each refresh would add another live observer and rebuild the adapter once per stale
     * source.
     */
    private var employeesData: LiveData<List<EmployeesListPojo>>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_employees, container, false)
        initHelpers()
        initViews(view)
        actionButtons()
        // This runs after initHelpers because it reads viewModel and uiHelper, which are lateinit
        // and set there.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
        return view
    }

    /*
     * Response Call Observe and request API call
     * */
    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreateView reloads the list each time the fragment comes
        // back to the foreground, for example after the detail activity closes.
        loadEmployeesList()
    }

    /*
     * 1 Step in initialization
     * */
    private fun initHelpers() {
        // Connectivity is read here first and read again before each load.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(EmployeesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity as Activity)
        firstResponseHelper = FirstOpeningHelper()
    }

    /**
     * 2 Step in initialization
     */

    private fun initViews(view: View) {
        shimmer = view.findViewById(R.id.shimmer_view_container) as ShimmerFrameLayout
        returnBack = view.findViewById(R.id.toolbar_return_image_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        noInternetTextView = view.findViewById(R.id.no_internet_text_view)
        swipeRefreshLayout = view.findViewById(R.id.employees_swipe_layout)

        // A swipe goes through the same connectivity check as onResume, so going offline
        // mid-session shows the message instead of firing a request.
        swipeRefreshLayout.setOnRefreshListener { loadEmployeesList() }
    }

    /*
     * 3 Step in initialization
     * */

    private fun actionButtons() {
        returnBackAction()
    }

    private fun setupAdapter(list: List<EmployeesListPojo>?) {
        // The adapter is rebuilt only when the list is non-null and isFirstOpening returns a
        // non-null value. Only that value's nullness matters, not its content. Each pass creates a
        // new layout manager and a new adapter.
        list?.let { firstResponseHelper.isFirstOpening(it) }?.let {
            recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            adapter = EmployeesRecyclerViewAdapter(
                list,
                activity!!.applicationContext,
                sprefs!!.accessToken
            ) { item ->
                clickItem(item)
            }
            recyclerView.adapter = adapter
        }

    }

    /*
     * check the connection to getting list of employees
     * */
    private fun loadEmployeesList() {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // If connectivity is lost, isConnected becomes false and the else branch shows the offline
        // state. A null result takes the same path.
        if (isConnected == true) {
            noInternetTextView.visibility = View.GONE
            observeEmployees()
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
            noInternetTextView.visibility = View.VISIBLE
            // The observer never runs on this path, so hideShimmer will not clear the refresh
            // spinner and it has to be stopped here.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /*
    * Return data from observe getting list of employees
    * */

    private fun observeEmployees(): LiveData<List<EmployeesListPojo>> {
        showShimmer()
        // Detaches the previous request's LiveData before subscribing to a new one.
        employeesData?.removeObservers(this)
        val data = viewModel.loadEmployees(sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!)
        data?.observe(this, Observer {
            val list = data.value
            // A null value skips the rebind and keeps the current adapter, but the shimmer and
            // spinner are still cleared below.
            if (list != null) {
                setupAdapter(EmployeesListPojo().removeTerminatedEmployees(list))
            }
            hideShimmer()
        })
        employeesData = data
        return data
    }

    /*
    * Return back button click listener
    * */
    private fun returnBackAction() {
        // The host activity must implement BackPress, or this cast throws when the button is
        // tapped.
        returnBack.setOnClickListener {
            (activity as BackPress).back(this)
        }
    }

    /*
    * Show shimmer
    * */

    private fun showShimmer() {
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmerAnimation()
    }

    private fun hideShimmer() {
        swipeRefreshLayout.isRefreshing = false
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
    }

    /*
    * Open info activity with employee ID
    * */

    private fun clickItem(item: EmployeesListPojo) {
        val intent = Intent(activity!!.applicationContext, InfoEmployeeActivity::class.java)
        // The detail screen receives the employee id under the key "id". The cast fails at runtime
        // if that id is not Serializable.
        intent.putExtra("id", item.id as Serializable)
        startActivity(intent)

    }
}
