/*
 * Shows projects as a tabbed ViewPager whose pages are AllProjectFragment instances, with a back
 * button and a floating button that opens CreateProjectActivity. onCreateView prepares helpers,
 * looks up views, attaches click listeners and then picks a scenario from the activity intent's
 * "tasksAction" and "filterAction" extras. With neither extra set, three tabs are built with a
 * false second argument and the create button is visible. With either set, two tabs are built with
 * true and the button is hidden. The same flags decide whether back goes through the activity's
 * BackPress or finishes the activity.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.ProjectViewPagerAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.card.AllProjectFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.create.CreateProjectActivity
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ProjectFragment : Fragment()
{
    // UI Elements
    private lateinit var tabs: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var createProjectFab: FloatingActionButton

    // Fragments
    private lateinit var fr1: AllProjectFragment
    /**
     * fr1 to fr3 are assigned only by setupViewPager, and fr4 and fr5 only by setupViewPagerTasks.
     * In any instance one group stays uninitialized, and reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fr2: AllProjectFragment
    private lateinit var fr3: AllProjectFragment
    private lateinit var fr4: AllProjectFragment
    private lateinit var fr5: AllProjectFragment
    private lateinit var adapter: ProjectViewPagerAdapter

    // Helpers
    private var isConnected: Boolean? = null
    private lateinit var viewModel: ProjectViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper

    // filter flags
    private var isFromTasks: Boolean = false
    /**
     * Both flags start false and are overwritten in checkScenario during onCreateView, before any
     * click can reach the back listener that reads them.
     */
    private var isFromFilter: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_projects, container, false)

        // initViews must run before actionButtons and checkScenario, because both use the lateinit
        // view fields it assigns.
        initHelpers()
        initViews(view)
        actionButtons()
        checkScenario()

        return view
    }

    // Private methods
    private fun initHelpers()
    {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // ViewModelProviders.of(this) scopes the model to this fragment, not to the hosting
        // activity.
        viewModel = ViewModelProviders.of(this).get(ProjectViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View)
    {
        returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)
        viewPager = view.findViewById(R.id.view_pager)
        tabs = view.findViewById(R.id.tasks_tabs)
        createProjectFab = view.findViewById(R.id.create_project_fab)
    }

    private fun checkScenario()
    {
        // getBooleanExtra returns false when an extra is absent, so a plain launch takes the
        // three-tab path with creation enabled.
        isFromTasks = activity!!.intent.getBooleanExtra("tasksAction", false)
        isFromFilter = activity!!.intent.getBooleanExtra("filterAction", false)

        // Opened from tasks or a filter: no project creation, reduced tab set
        if (!isFromTasks && !isFromFilter)
        {
            createProjectFab.visibility = View.VISIBLE
            setupViewPager()

        }
        else
        {
            createProjectFab.visibility = View.INVISIBLE
            setupViewPagerTasks()
        }
    }

    private fun actionButtons()
    {
        returnBack()
        createProject()
    }

    private fun returnBack()
    {
        returnBackImageButton.setOnClickListener {

            // The flags are read at click time. The default path casts the activity to BackPress,
            // so the host must implement that interface or the click throws ClassCastException.
            if (!isFromTasks && !isFromFilter)
            {
                (activity as BackPress).back(this)
            }
            else
            {
                activity!!.finish()
            }
        }
    }

    private fun setupViewPagerTasks()
    {
        // The first argument follows the tab position, so "ALL" gets 0 and "MY" gets 1. The second
        // argument is true only on this reduced path.
        fr4 = AllProjectFragment(0, true)
        fr5 = AllProjectFragment(1, true)

        adapter = ProjectViewPagerAdapter(childFragmentManager)
        adapter.addFragment(fr4, "ALL")
        adapter.addFragment(fr5, "MY")

        // A limit of 2 covers every neighbour of either page in a two-page pager, so both page
        // fragments stay alive once created.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        tabs.tabMode = TabLayout.MODE_FIXED
        tabs.visibility = View.VISIBLE
        tabs.setupWithViewPager(viewPager)
    }

    private fun setupViewPager()
    {
        fr1 = AllProjectFragment(0, false)
        fr2 = AllProjectFragment(1, false)
        fr3 = AllProjectFragment(2, false)

        adapter = ProjectViewPagerAdapter(childFragmentManager)
        adapter.addFragment(fr1, "ALL")
        adapter.addFragment(fr2, "MY")
        adapter.addFragment(fr3, "COMPLETED")

        // With three pages each page has at most two neighbours, so a limit of 3 keeps all three
        // fragments alive while tabs switch.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = adapter
        tabs.tabMode = TabLayout.MODE_FIXED
        tabs.visibility = View.VISIBLE
        tabs.setupWithViewPager(viewPager)
    }

    private fun createProject()
    {
        // Each tap starts a new CreateProjectActivity; nothing here waits for or reads a result.
        createProjectFab.setOnClickListener {
            val intent = Intent(activity!!.application, CreateProjectActivity::class.java)
            startActivity(intent)
        }
    }
}
