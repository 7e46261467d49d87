/*
 * Lets the user pick a project lead from an employee list fetched through the view model, and
 * returns that choice to the caller. If a connection was detected at start, onCreate requests the
 * employees using the stored tokens and shows a shimmer placeholder until the LiveData emits. Each
 * non-null emission flags the employee whose id matches the "projectLeadId" extra and then
 * rebuilds the adapter, while a null emission shows a toast instead. Tapping a row sends back that
 * employee's id, first and last name, and avatar with RESULT_OK, then closes the screen.
 */
package tech.zalnonex.oca.internal.ui.selectable.project_lead

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.ProjectLeadRecyclerViewAdapter
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ProjectLeadActivity : AppCompatActivity() {
    private var isConnected: Boolean? = null
    private lateinit var viewModel: ProjectLeadViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var returnBackButton: ImageButton
    private lateinit var shimmer: ShimmerFrameLayout
    private var isFirst: Boolean? = null
    private var isEdit: Boolean? = null
    private var projectLeadId: Long? = null
    private lateinit var adapter: ProjectLeadRecyclerViewAdapter
    private lateinit var sprefs: SharedPreferenceWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_lead)

        initHelper()
        initViews()
        returnBack()
        checkScenario()
    }

    private fun initHelper() {
        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(ProjectLeadViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.project_lead_recycler_view)
        returnBackButton = findViewById(R.id.go_back_button)
        shimmer = findViewById(R.id.shimmer_view_container)
    }

    private fun checkScenario() {
        loadEmployeesList()
    }

    private fun loadEmployeesList() {
        // Connectivity is read only once, in initHelper, so a connection that appears later does
        // not trigger a load.
        if (isConnected == true) {
            observeProjectLead()
        } else {
            showToast(getString(R.string.no_internet_connection))
        }
    }

    // Marks the currently selected project lead; -99 means none was passed
    private fun checkProjectLead(list: List<EmployeesPojo>) {
        projectLeadId = intent?.getLongExtra("projectLeadId", -99)
        if (projectLeadId!! != -99L) {
            // The loop only ever sets the flag to true and never clears it on other items.
            for (pos in list.indices) {
                if (list[pos].id == projectLeadId) {
                    list[pos].isProjectLead = true
                }
            }
        }
    }

    private fun observeProjectLead(): LiveData<List<EmployeesPojo>>? {
        startShimmer()

        // Both stored tokens must be non-null; if either is null, the !! throws here before any
        // request is made.
        val requestEmployees = viewModel.loadEmployees(sprefs.accessToken!!, sprefs.refreshToken!!, sprefs)
        // The observer is bound to this activity's lifecycle, and every later emission runs the
        // branch below again and replaces the adapter.
        requestEmployees.observe(this, Observer {
            // The value is read from the LiveData itself rather than from the observer's argument,
            // and null is treated as a failed load.
            if (requestEmployees.value != null) {
                stopShimmer()
                checkProjectLead(requestEmployees.value!!)
                // The cast requires the list the repository emits to be an ArrayList at runtime.
                setupAdapter(requestEmployees.value as ArrayList<EmployeesPojo>)
            } else {
                stopShimmer()
                showToast("Internet connection lost")
            }
        })
        return requestEmployees
    }

    private fun setupAdapter(employeesList: ArrayList<EmployeesPojo>) {
        val accessToken = sprefs.accessToken

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ProjectLeadRecyclerViewAdapter(
            employeesList,
            this,
            accessToken
        ) { item: EmployeesPojo -> clickItem(item) }
        recyclerView.adapter = adapter
    }

    private fun clickItem(item: EmployeesPojo) {
        val intent = Intent()
        // The id is sent back as a String rather than a Long, so the caller must read it with
        // getStringExtra.
        intent.putExtra("projectLeadId", item.id.toString())
        intent.putExtra("projectLeadFirstName", item.firstName)
        intent.putExtra("projectLeadLastName", item.lastName)
        intent.putExtra("projectLeadAvatar", item.avatar)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        // The shimmer and the list are never shown together; stopShimmer reverses these three
        // steps on both branches of the observer.
        shimmer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun returnBack() {
        returnBackButton.setOnClickListener {
            finish()
        }
    }
}
