/*
 * Shows a pull-to-refresh list of task cards loaded through TasksSegmentsViewModel, chosen by the
 * fragment arguments: project tasks, completed-only tasks, or tasks filtered by status, priority
 * and project for type 0 or 1. onCreateView sets up helpers and views, then checkScenarion picks a
 * loader. Each loader checks the stored connectivity flag, shows the shimmer and observes the
 * LiveData from the view model. It then passes the result to setupAdapter before stopShimmer. The
 * four filter arrays and projectId/projectName are shared state: updateDataWithFilter writes them
 * and reloads, and showFilterData hands them to FilterTasksFragment in a Bundle.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.ramotion.foldingcell.FoldingCell

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.folding_cell.FoldingCellListAdapter
import tech.zalnonex.oca.internal.helper.FirstOpeningHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectTasks
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view.ViewTaskActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class TasksSegmentsFragment() : Fragment(), TasksSegmentsView {

    /**
     * Puts every value in a Bundle, so the framework can rebuild the fragment through the
     * no-argument constructor; a null prId is left out of the Bundle, and onCreate then reads it
     * back as null.
     */
    constructor(
        typeTasks: Int,
        isAllTasks: Boolean,
        isOnlyCompleted: Boolean,
        prId: Long?,
    ) : this() {
        arguments = Bundle().apply {
            putInt("typeTasks", typeTasks)
            putBoolean("isAllTasks", isAllTasks)
            putBoolean("isOnlyCompleted", isOnlyCompleted)
            if (prId != null) putLong("prId", prId)
        }
    }

    // Kept in the arguments, so a fragment the system re-creates has them too. Without
    // arguments they are the defaults of the constructor below.
    private val type: Int get() = arguments?.getInt("typeTasks") ?: 0
    /**
     * The "isAllTasks" argument is read as isFromProject; when true, checkScenarion takes the
     * project branch before any other.
     */
    private val isFromProject: Boolean get() = arguments?.getBoolean("isAllTasks") ?: false
    private val isOnlyCompleted: Boolean get() = arguments?.getBoolean("isOnlyCompleted") ?: false
    /**
     * Starts null and is filled from "prId" in onCreate; updateDataWithFilter replaces it, and
     * loadTasks and both filtered loaders pass it to the view model as it is.
     */
    private var projectId: Long? = null

    /**
     * The form the callers build the fragment with: typeTasks, isAllTasks and isOnlyCompleted pass
     * through as they are and projectId is prId. review and pojo are accepted but not read.
     */
    constructor(
        typeTasks: Int = 0,
        isAllTasks: Boolean = false,
        review: Boolean = false,
        isOnlyCompleted: Boolean = false,
        pojo: Any? = null,
        projectId: Long? = null
    ) : this(typeTasks, isAllTasks, isOnlyCompleted, projectId)

    private lateinit var listView: ListView
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * initViews looks up both this and emptyTask by R.id.tasks_empty_view, so they hold the same
     * view.
     */
    private lateinit var tasksEmptyView: LinearLayout
    private lateinit var adapter: FoldingCellListAdapter
    private lateinit var emptyTask: LinearLayout

    /**
     * Each array holds four flags, and ToMe and ByMe keep separate copies so a filter change for
     * one type leaves the other alone. The defaults set the first three status flags and no
     * priority flag, and loadOnlyCompletedTasks replaces them with only the fourth status flag.
     */
    private var taskStatusArrayToMe: BooleanArray = booleanArrayOf(true, true, true, false)
    private var taskPriorityArrayToMe: BooleanArray = booleanArrayOf(false, false, false, false)
    private var taskStatusArrayByMe: BooleanArray = booleanArrayOf(true, true, true, false)
    private var taskPriorityArrayByMe: BooleanArray = booleanArrayOf(false, false, false, false)

    /**
     * Set only together with a non-null projectId in updateDataWithFilter, and only read to fill
     * "pName" for the filter sheet.
     */
    private var projectName: String? = null

    private var firstList: MutableList<TasksListPojo> = mutableListOf()

    private lateinit var mContext: Context
    private var isConnected: Boolean? = null
    private lateinit var viewModel: TasksSegmentsViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper
    private lateinit var firstResponseHelper: FirstOpeningHelper

    private var isFirstOpen: Boolean = true
    /**
     * One filter sheet per fragment instance; every showFilterData call gives it new arguments and
     * shows it again.
     */
    private val bottomSheetFragment = FilterTasksFragment()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.vp_tasks, container, false)

        // Order matters: the refresh listener and checkScenarion use mContext, sprefs, uiHelper
        // and viewModel, and the loaders touch the shimmer and list, so helpers come first, then
        // views, then the first load.
        this.initHelpers()
        this.initViews(view = view)
        this.checkScenarion()

        //  RECOVER STATUS RESPONSES CALLBACK!!!!!
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the constructor left "prId" out, get returns null and projectId stays null.
        projectId = arguments?.get("prId") as Long?
    }

    private fun initHelpers() {
        // Replaces the Context stored in onAttach with the application context, which the
        // preferences wrapper, the adapter and the item Intent then use.
        mContext = requireActivity().applicationContext
        // Connectivity is read here. Swipe refresh re-reads it before calling checkScenarion
        // again.
        isConnected = InternetConnection.checkConnection(mContext)
        viewModel = ViewModelProviders.of(this).get(TasksSegmentsViewModel::class.java)
        sprefs = SharedPreferenceWrapper(mContext)
        uiHelper = UiHelper(requireActivity())
        firstResponseHelper = FirstOpeningHelper()
    }

    private fun initViews(view: View) {
        listView = view.findViewById(R.id.mainListView)
        emptyTask = view.findViewById(R.id.tasks_empty_view)
        shimmer = view.findViewById(R.id.shimmer_view_container)
        tasksEmptyView = view.findViewById(R.id.tasks_empty_view)
        swipeRefreshLayout = view.findViewById(R.id.tasks_swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener {
            emptyTask.visibility = View.GONE
            isConnected = InternetConnection.checkConnection(mContext)
            // Offline, the loaders only show a toast and never reach stopShimmer, so the indicator
            // is cleared here; online, it stays on until an observer calls stopShimmer.
            if (isConnected != true) swipeRefreshLayout.isRefreshing = false
            checkScenarion()
        }
    }

    private fun setupAdapter(list: List<TasksListPojo>?) {
        // A non-empty list gets a new adapter built with the access token; a null or empty list
        // shows the empty view and hides the list.
        if (!list.isNullOrEmpty()) {
            val key = sprefs.accessToken
            adapter = FoldingCellListAdapter(mContext, key, list, this)
            listView.adapter = adapter
            emptyTask.visibility = View.GONE
            tasksEmptyView.visibility = View.GONE
        } else {
            listView.visibility = View.INVISIBLE
            emptyTask.visibility = View.VISIBLE
            tasksEmptyView.visibility = View.VISIBLE
        }
    }

    private fun checkScenarion() {
        // isAllTasks is checked before isOnlyCompleted, so a fragment built with both true loads
        // project tasks.
        when {
            isFromProject -> loadTasksListFromProject()
            isOnlyCompleted -> loadOnlyCompletedTasks()
            else -> loadTasks()
        }
    }

    private fun loadTasksListFromProject() {
        if (isConnected == true) {
            observeTasksFromProject()
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun loadOnlyCompletedTasks() {
        if (isConnected == true) {
            // Both sets of filters become the fourth status flag alone with no priority, and the
            // request passes a null project, so a project chosen earlier is not applied; projectId
            // itself keeps its value.
            taskStatusArrayToMe = booleanArrayOf(false, false, false, true)
            taskPriorityArrayToMe = booleanArrayOf(false, false, false, false)
            taskStatusArrayByMe = booleanArrayOf(false, false, false, true)
            taskPriorityArrayByMe = booleanArrayOf(false, false, false, false)

            // Only types 0 and 1 start a load; any other type does nothing.
            when (type) {
                //ToMe
                0 -> observeTasksToMeWithFilter(
                    null,
                    taskStatusArrayToMe,
                    taskPriorityArrayToMe
                )
                //ByMe
                1 -> observeTasksByMeWithFilter(
                    null,
                    taskStatusArrayByMe,
                    taskPriorityArrayByMe
                )
            }
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun loadTasks() {
        if (isConnected == true) {
            when (type) {
                //ToMe
                0 -> observeTasksToMeWithFilter(
                    projectId,
                    taskStatusArrayToMe,
                    taskPriorityArrayToMe
                )
                //ByMe
                1 -> observeTasksByMeWithFilter(
                    projectId,
                    taskStatusArrayByMe,
                    taskPriorityArrayByMe
                )
            }
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun startShimmer() {
        // The shimmer takes the list's place only while isFirstOpen is true; otherwise the current
        // list stays visible during the request.
        if (isFirstOpen) {
            shimmer.startShimmerAnimation()
            shimmer.visibility = View.VISIBLE
            listView.visibility = View.GONE
        }
    }

    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        listView.visibility = View.VISIBLE
        // Also ends the swipe-refresh indicator, so each observer callback closes a
        // pull-to-refresh begun in initViews.
        swipeRefreshLayout.isRefreshing = false
    }

    private fun observeTasksFromProject(): LiveData<ProjectTasks>? {
        startShimmer()
        val access = sprefs.accessToken
        val refresh = sprefs.refreshToken
        val source = this.viewModel.loadTasksFromProject(
            access,
            refresh,
            sprefs,
            projectId!!
        )?.apply {
            this.observe(this@TasksSegmentsFragment) {
                // Reads the LiveData's current value rather than the lambda argument; a null value
                // shows a toast and leaves the old list, and stopShimmer runs in both branches.
                val list = this.value
                if (list != null) {
                    val ops = list.tasks!!
                    setupAdapter(ops)
                } else {
                    uiHelper.showToast("Internet connection lost")
                }
                stopShimmer()
            }
        }
        return source
    }

    /**
     * Same flow as the filtered loaders, but the view model call takes no project or filter
     * arguments.
     */
    private fun observeTasksToMe(): LiveData<List<TasksListPojo>>? {
        startShimmer()
        val access = sprefs.accessToken
        val refresh = sprefs.refreshToken
        val source = this.viewModel.loadTasksToMe(
            access,
            refresh,
            sprefs
        )?.apply {
            this.observe(this@TasksSegmentsFragment) {
                val list = this.value
                if (list != null) {
                    val ops = list
                    setupAdapter(ops)
                } else {
                    uiHelper.showToast("Internet connection lost")
                }
                stopShimmer()
            }
        }
        return source
    }

    private fun observeTasksByMe(): LiveData<List<TasksListPojo>>? {
        startShimmer()
        val access = sprefs.accessToken
        val refresh = sprefs.refreshToken
        val source = this.viewModel.loadTasksByMe(
            access,
            refresh,
            sprefs
        )?.apply {
            this.observe(this@TasksSegmentsFragment) {
                val list = this.value
                if (list != null) {
                    val ops = list
                    setupAdapter(ops)
                } else {
                    uiHelper.showToast("Internet connection lost")
                }
                stopShimmer()
            }
        }
        return source
    }

    /**
     * Returns what the view model gave; when that is null, no observer is added and stopShimmer is
     * not called for this request.
     */
    private fun observeTasksToMeWithFilter(
        prId: Long?,
        statuses: BooleanArray,
        priorities: BooleanArray,
    ): LiveData<List<TasksListPojo>>? {
        startShimmer()
        val access = sprefs.accessToken
        val refresh = sprefs.refreshToken
        val source = this.viewModel.loadTasksToMeWithFilter(
            access,
            refresh,
            sprefs,
            prId,
            statuses,
            priorities
        )?.apply {
            this.observe(this@TasksSegmentsFragment) {
                val list = this.value
                if (list != null) {
                    val ops = list
                    setupAdapter(ops)
                } else {
                    uiHelper.showToast("Internet connection lost")
                }
                stopShimmer()
            }
        }
        return source
    }

    private fun observeTasksByMeWithFilter(
        prId: Long?,
        statuses: BooleanArray,
        priorities: BooleanArray,
    ): LiveData<List<TasksListPojo>>? {
        startShimmer()
        val access = sprefs.accessToken
        val refresh = sprefs.refreshToken
        val source = this.viewModel.loadTasksByMeWithFilter(
            access,
            refresh,
            sprefs,
            prId,
            statuses,
            priorities
        )?.apply {
            this.observe(this@TasksSegmentsFragment) {
                val list = this.value
                if (list != null) {
                    val ops = list
                    setupAdapter(ops)
                } else {
                    uiHelper.showToast("Internet connection lost")
                }
                stopShimmer()
            }
        }
        return source
    }

    /**
     * The Intent is built with mContext, which is the application context once initHelpers has
     * run, and is started through the fragment.
     */
    override fun onItemClick(item: TasksListPojo?) {
        val intent = Intent(mContext, ViewTaskActivity::class.java)
        intent.putExtra("taskId", item?.id)
        startActivity(intent)
    }

    /**
     * Animates the tapped cell open or closed (toggle(false) does not skip the animation) and
     * reports the position to the adapter; cells exist only after a non-empty setupAdapter, so
     * adapter is set by then.
     */
    override fun onCellClick(position: Int, view: View?) {
        val cell = view as FoldingCell
        cell.toggle(false)
        adapter.registerToggle(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate and onCreateView; initHelpers later overwrites this value with the
        // application context.
        mContext = context
    }

    override fun setRetainInstance(retain: Boolean) {
        // Passes true to the superclass whatever value the caller gives.
        super.setRetainInstance(true)
    }

    /**
     * Stores new filter choices for the matching tab and reloads at once, without checking
     * connectivity. The arguments arrive as priority then status, while the observers take status
     * then priority.
     */
    fun updateDataWithFilter(
        priorityArray: BooleanArray,
        statusArray: BooleanArray,
        fragmentTag: String,
        prId: Long?,
        prName: String?,
    ) {
        // A null prId clears the name too, even if prName is given. Example: prId 7 with tag
        // "ByMe" sets projectId to 7, replaces the ByMe arrays and requests with project 7; any
        // other tag updates only the project fields.
        if (prId == null){
            this.projectId = null
            this.projectName = null
        } else {
            this.projectId = prId
            this.projectName = prName
        }

        if (fragmentTag == "ToMe") {
            taskPriorityArrayToMe = priorityArray
            taskStatusArrayToMe = statusArray
            observeTasksToMeWithFilter(this.projectId, statusArray, priorityArray)
        } else if (fragmentTag == "ByMe") {
            taskPriorityArrayByMe = priorityArray
            taskStatusArrayByMe = statusArray
            observeTasksByMeWithFilter(this.projectId, statusArray, priorityArray)
        }
    }

    fun showFilterData(
        fragmentTag: String,
        frManager: FragmentManager,
        tasksSegmentsFragment: Fragment,
    ) {
        // Keys are "status", "priority" and "fragment_tag", plus "pId" and "pName" only while a
        // project is set, so projectId null gives three keys. A tag other than "ToMe" or "ByMe"
        // leaves the Bundle empty, but the sheet still opens.
        val data = Bundle()
        if (fragmentTag == "ToMe") {
            val id = projectId
            val name = projectName
            data.putBooleanArray("status", taskStatusArrayToMe)
            data.putBooleanArray("priority", taskPriorityArrayToMe)
            if (id != null) {
                data.putLong("pId", id)
                data.putString("pName", name)
            }
            data.putString("fragment_tag", fragmentTag)
        } else if (fragmentTag == "ByMe") {
            val id = projectId
            val name = projectName
            data.putBooleanArray("status", taskStatusArrayByMe)
            data.putBooleanArray("priority", taskPriorityArrayByMe)
            if (id != null) {
                data.putLong("pId", id)
                data.putString("pName", name)
            }
            data.putString("fragment_tag", fragmentTag)
        }
        // The same sheet instance is reused, so its arguments are replaced before each show.
        bottomSheetFragment.arguments = data
        bottomSheetFragment.show(frManager, bottomSheetFragment.tag)
    }


}
