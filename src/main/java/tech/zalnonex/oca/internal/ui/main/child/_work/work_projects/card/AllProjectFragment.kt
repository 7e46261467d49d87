/*
 * Shows one kind of project list, chosen by projectType, and lets the user open a project or pick
 * one for the calling activity. onCreateView sets up helpers and views; then every onResume and
 * every swipe-to-refresh calls loadProjectsList. loadProjectsList checks connectivity and either
 * shows the no-internet state or calls one of three observe methods. Each observe method starts
 * the shimmer, gets LiveData from AllProjectViewModel using tokens from SharedPreferenceWrapper,
 * and on each emission fills the list through setupAdapter. A tap then either returns the project
 * as the activity result or opens ViewProjectActivity, depending on isSelected.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.ProjectsRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.FirstOpeningHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllProjectFragment() : Fragment() {

    /**
     * The system re-creates a fragment through the no-argument constructor, so these values go
     * into the arguments Bundle and not into fields.
     */
    constructor(projectType: Int, isSelected: Boolean) : this() {
        arguments = Bundle().apply {
            putInt("projectType", projectType)
            putBoolean("isSelected", isSelected)
        }
    }

    // Kept in the arguments, so a fragment the system re-creates has them too.
    private val projectType: Int get() = requireArguments().getInt("projectType")
    private val isSelected: Boolean get() = requireArguments().getBoolean("isSelected")

    private lateinit var viewModel: AllProjectViewModel
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only by setupAdapter when it gets a non-empty list, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProjectsRecyclerViewAdapter
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var shimmer: ShimmerFrameLayout
    /**
     * Refreshed on every load, not only at creation, so a connection that drops later is noticed.
     */
    private var isConnected: Boolean? = null
    private var isFirst: Boolean = true
    private var isFromTasks: Boolean = false
    private lateinit var uiHelper: UiHelper
    private lateinit var noInternetTextView: TextView
    private lateinit var parentView: androidx.core.widget.NestedScrollView
    private lateinit var firstResponseHelper: FirstOpeningHelper
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyLayout: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.vp_fragment_all_projects, container, false)

        initHelpers()
        initViews(view)
        // Runs after initHelpers because it receives viewModel and uiHelper, which must be
        // initialised by then.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)

        return view
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so returning from ViewProjectActivity fetches the list again.
        loadProjectsList(projectType)
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(AllProjectViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
        firstResponseHelper = FirstOpeningHelper()
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.projects_recycler_view)
        shimmer = view.findViewById(R.id.shimmer_view_container)
        noInternetTextView = view.findViewById(R.id.no_internet_text_view)
        parentView = view.findViewById(R.id.parent_view)
        swipeRefreshLayout = view.findViewById(R.id.projects_swipe_refresh)
        emptyLayout = view.findViewById(R.id.empty_project)

        swipeRefreshLayout.setOnRefreshListener {
            loadProjectsList(projectType)
        }
    }

    /**
     * An empty list only shows emptyLayout and leaves any earlier adapter in place. A list of
     * three items gets a new layout manager and adapter and hides emptyLayout.
     */
    private fun setupAdapter(list: List<ProjectListPojo>) {
        if (list.isNotEmpty()) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(activity!!.applicationContext)
                this@AllProjectFragment.adapter = ProjectsRecyclerViewAdapter(
                    list, activity!!.applicationContext, sprefs!!.accessToken
                ) {
                    clickItem(it)
                }
                adapter = this@AllProjectFragment.adapter
            }
            emptyLayout.visibility = View.GONE
        } else
            emptyLayout.visibility = View.VISIBLE
    }

    private fun loadProjectsList(projectType: Int) {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        if (isConnected == true) {
            noInternetTextView.visibility = View.GONE
            // A projectType other than 0, 1 or 2 matches no branch, so nothing loads and no
            // shimmer starts.
            when (projectType) {
                0 -> observeAllProjects() //Usual projects

                1 -> observeMyProjects() //My projects

                2 -> observeCompletedProjects() //Completed projects
            }
        } else {
            val text = getString(R.string.no_internet_connection)
            uiHelper.showToast(text)
            noInternetTextView.visibility = View.VISIBLE
            // No observer runs on this path, so the refresh indicator has to be stopped here.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * If the view model returns null, no observer is attached and the shimmer and refresh
     * indicator stay as they were.
     */
    private fun observeAllProjects(): LiveData<List<ProjectListPojo>>? {
        startShimmer()

        return viewModel.loadAllProjects(sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!)?.also { result ->
            result.observe(this, Observer {
                // Reads result.value, not the lambda's argument; a null value skips setupAdapter
                // but still hides the shimmer and stops refreshing.
                result.value?.let { list -> setupAdapter(list) }

                shimmer.stopShimmerAnimation()
                shimmer.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
            })
        }
    }

    /**
     * Same flow as observeAllProjects, for the user's own projects.
     */
    private fun observeMyProjects(): LiveData<List<ProjectListPojo>>? {
        startShimmer()

        return viewModel.loadMyProjects(sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!)?.also { result ->
            result.observe(this, Observer {
                result.value?.let { list -> setupAdapter(list) }

                shimmer.stopShimmerAnimation()
                shimmer.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
            })
        }
    }

    /**
     * Same flow as observeAllProjects, for completed projects.
     */
    private fun observeCompletedProjects(): LiveData<List<ProjectListPojo>>? {
        startShimmer()

        return viewModel.loadCompletedProjects(sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!)
            ?.also { result ->
                result.observe(this, Observer {
                    result.value?.let { list -> setupAdapter(list) }

                    shimmer.stopShimmerAnimation()
                    shimmer.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                })
            }
    }

    private fun clickItem(item: ProjectListPojo) {
        // When isSelected is true, the screen acts as a picker: the id and name are returned with
        // RESULT_OK and the host activity closes.
        if (isSelected) {
            // Hand the chosen project back to the calling activity
            val intent = Intent()
            intent.putExtra("projectId", item.id)
            intent.putExtra("projectName", item.name)
            activity!!.setResult(Activity.RESULT_OK, intent)
            activity!!.finish()
        } else {
            // Only the id is passed here; ViewProjectActivity receives it under the key
            // "projectId".
            val intent = Intent(activity!!.application, ViewProjectActivity::class.java)
            intent.putExtra("projectId", item.id)
            startActivity(intent)
        }
    }

    private fun startShimmer() {
        // isFirst starts true and nothing in this class changes it, so the animation starts on
        // every load.
        if (isFirst) shimmer.startShimmerAnimation()
    }
}
