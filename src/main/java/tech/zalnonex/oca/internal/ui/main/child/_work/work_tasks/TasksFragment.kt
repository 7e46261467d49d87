/*
 * Builds the tasks screen as a view pager inside a bottom-sheet fragment. onCreateView runs four
 * steps in fixed order: it gets helpers, binds views, sets click listeners, and then reads the
 * host activity's intent. That last step chooses between a single page for one project and two
 * tabs, "TO ME" and "BY ME". The listeners read isFromProject and the pager only at click time, so
 * setting them before the pager is filled works. Filter clicks map the current page to a tag and
 * hand both page fragments to the host activity.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.TasksViewPagerAdapter
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.BottomSheetDialogFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksFragments
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksSegmentsFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksSegmentsViewModel
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.ViewCompletedActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.CreateTaskActivity
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Expects its host activity to implement BackPress and TasksFragments, because the click handlers
 * cast it to each.
 */
class TasksFragment : BottomSheetDialogFragment() {
    private lateinit var viewPager: ViewPager
    private lateinit var returnBack: ImageButton
    private lateinit var tasksTabs: TabLayout
    private lateinit var tasksTextView: TextView
    private lateinit var viewModelSegments: TasksSegmentsViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var searchImageButton: ImageButton
    private lateinit var searchEditText: EditText
    private lateinit var completedImageButton: ImageButton
    private lateinit var filterImageButton: ImageButton

    private lateinit var adapterTasks: TasksViewPagerAdapter

    private lateinit var createFab: FloatingActionButton

    /**
     * These are kept as fields so the filter action can reach the same instances the pager shows.
     * fr1 is the "TO ME" page and fr2 (typeTasks = 1) is the "BY ME" page.
     */
    private var fr1 = TasksSegmentsFragment()
    private var fr2 = TasksSegmentsFragment(typeTasks = 1)
    /**
     * These defaults are replaced in checkScenarion by the intent extras, or by null if there is
     * no activity or intent.
     */
    private var isFromProject: Boolean? = false
    /**
     * -99 is the sentinel for "no project". It is used both as the extra's default and in the
     * project check.
     */
    private var projectId: Long? = -99L
    private var isFromDashboard: Boolean? = false
    private var isConnected: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tasks, container, false)

        // Views must be bound before actionButtons and checkScenarion, because both touch the
        // lateinit view fields.
        initHelpers()
        initView(view)
        actionButtons()
        checkScenarion()

        return view
    }

    private fun initHelpers() {
        // activity!! assumes the fragment is attached when onCreateView runs.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // The ViewModel is scoped to this fragment, so it lasts only as long as this fragment
        // does.
        viewModelSegments = ViewModelProviders.of(this).get(TasksSegmentsViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
    }

    private fun initView(view: View) {
        viewPager = view.findViewById(R.id.tasks_view_pager)
        returnBack = view.findViewById(R.id.toolbar_return_image_button)
        tasksTabs = view.findViewById(R.id.tasks_tabs)
        tasksTextView = view.findViewById(R.id._tasks)

        searchEditText = view.findViewById(R.id.search_edit_text)
        completedImageButton = view.findViewById(R.id.toolbar_completed_blue_image_view)
        filterImageButton = view.findViewById(R.id.toolbar_filter_blue_image_view)
        searchImageButton = view.findViewById(R.id.toolbar_search_image_view)
        createFab = view.findViewById(R.id.create_fab)
    }

    private fun checkScenarion() {
        isFromProject = activity?.intent?.getBooleanExtra("allProjectAction", false)
        isFromDashboard = activity?.intent?.getBooleanExtra("dashboardAction", false)
        projectId = activity?.intent?.getLongExtra("projectId", -99)

        // Example: allProjectAction true with projectId 42 takes the project branch.
        // allProjectAction true without a projectId extra yields -99 and falls through to the
        // two-tab layout.
        if (isFromProject!! && projectId != -99.toLong()) {
            createFab.visibility = View.GONE
            filterImageButton.visibility = View.GONE
            setupViewPagerProjects()
        } else {
            completedImageButton.visibility = View.VISIBLE
            setupViewPager()
        }
    }

    private fun setupViewPagerProjects() {
        // childFragmentManager is used because the pages are nested inside this fragment.
        adapterTasks = TasksViewPagerAdapter(childFragmentManager)

        adapterTasks.addFragment(
            TasksSegmentsFragment(isAllTasks = true, projectId = projectId),
            ""
        )
        // The tabs are hidden because there is only one page, and its title is empty.
        tasksTabs.visibility = View.GONE
        viewPager.adapter = adapterTasks
    }

    private fun setupViewPager() {
        adapterTasks = TasksViewPagerAdapter(childFragmentManager)

        // Add Fragment Here
        adapterTasks.addFragment(fr1, "TO ME")
        adapterTasks.addFragment(fr2, "BY ME")

        viewPager.adapter = adapterTasks
        tasksTabs.tabMode = TabLayout.MODE_FIXED
        // The tabs are built from the pager and follow its selected page in both directions.
        tasksTabs.setupWithViewPager(viewPager)
    }

    private fun actionButtons() {
        returnToWorkAction()
        openFilterAction()
        onlyCompletedAction()
        searchAction()
        createTask()
    }

    private fun returnToWorkAction() {
        returnBack.setOnClickListener {
            // When opened from a project or the dashboard, the host activity is closed. Otherwise
            // the host must implement BackPress, or the cast throws.
            if (isFromProject!! || isFromDashboard == true) {
                activity!!.finish()
            } else {
                (activity as BackPress).back(this)
            }
        }
    }

    private fun openFilterAction() {
        filterImageButton.setOnClickListener {
            // Page 0 maps to "ToMe" and page 1 to "ByMe". Any other index does nothing. In project
            // mode the filter button is hidden, so its single page never reaches this handler.
            when (viewPager.currentItem) {
                0 -> {
                    sendFromFilter("ToMe")
                }
                1 -> {
                    sendFromFilter("ByMe")
                }
            }
        }
    }

    private fun onlyCompletedAction() {
        completedImageButton.setOnClickListener {
            startActivity(Intent(context, ViewCompletedActivity::class.java))
        }
    }

    private fun searchAction() {
        searchImageButton.setOnClickListener {
            // This only swaps visibility to show the search field. No text handling is attached
            // here.
            tasksTextView.visibility = View.GONE
            searchImageButton.visibility = View.GONE
            searchEditText.visibility = View.VISIBLE
        }
    }

    private fun createTask() {
        createFab.setOnClickListener {
            startActivity(Intent(activity!!.applicationContext, CreateTaskActivity::class.java))
        }
    }

    /**
     * fragmentTag must be exactly "ToMe" or "ByMe". Any other value still calls the activity's
     * filter but shows no dialog.
     */
    private fun sendFromFilter(fragmentTag: String) {
        (activity as TasksFragments).filter(fr1, fr2)

        if (fragmentTag == "ToMe") {
            // The filter UI for the page is shown through the activity's fragment manager, not
            // this fragment's child manager.
            fr1.showFilterData(fragmentTag, activity!!.supportFragmentManager, fr1)
        } else if (fragmentTag == "ByMe") {
            fr2.showFilterData(fragmentTag, activity!!.supportFragmentManager, fr2)
        }
    }
}
