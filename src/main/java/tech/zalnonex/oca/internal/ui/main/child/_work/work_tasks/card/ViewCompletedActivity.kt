/*
 * Hosts a two-tab screen of completed tasks, with one TasksSegmentsFragment page per tab. onCreate
 * inflates the layout, builds the helpers, binds the views, wires the back button and then
 * attaches a pager adapter to the TabLayout. Both fragments are created together with the activity
 * instance and are added to the adapter in tab order.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.TasksViewPagerAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ViewCompletedActivity: AppCompatActivity() {
    /**
     * The connection state is checked once in initHelpers and is not refreshed afterwards.
     */
    private var isConnected: Boolean? = null
    private var sprefs: SharedPreferenceWrapper? = null
    private var uiHelper: UiHelper? = null
    private var timeHelper: TimeHelper? = null
    /**
     * Assigned in initViews and setupViewPager. Reading these before onCreate reaches those steps
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager:ViewPager
    private lateinit var adapterTasks:TasksViewPagerAdapter
    /**
     * Both pages set isOnlyCompleted = true. The first argument, 0 here and 1 below, matches the
     * TO ME and BY ME tabs added in setupViewPager.
     */
    private var fr1 = TasksSegmentsFragment(
        0, review = false,
        isOnlyCompleted = true
        ,pojo = null
    )
    private var fr2 = TasksSegmentsFragment(
        1, review = false,
        isOnlyCompleted = true
        ,pojo = null
    )



    private lateinit var returnBack:ImageButton
    private lateinit var tasksTabs:TabLayout

    /**
     * initViews must run before actionButtons and setupViewPager, because both use the lateinit
     * views it assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_completed_tasks)
        initHelpers()
        initViews()
        actionButtons()
        setupViewPager()

    }
    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(this)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
    }
    private fun initViews(){
        viewPager = findViewById(R.id.tasks_view_pager)
        returnBack = findViewById(R.id.toolbar_return_image_button)
        tasksTabs = findViewById(R.id.tasks_tabs)

    }
    private fun actionButtons(){
        // finish closes this activity and returns to the screen that started it.
        returnBack.setOnClickListener { finish() }
    }

    private fun setupViewPager(){
        adapterTasks = TasksViewPagerAdapter(supportFragmentManager)
        // Insertion order sets the page order, so fr1 is tab 0 and fr2 is tab 1, matching their
        // first constructor arguments.
        adapterTasks.addFragment(fr1,"TO ME")
        adapterTasks.addFragment(fr2,"BY ME")

        viewPager.adapter = adapterTasks
        // Fixed mode keeps both tabs visible, sharing the width of the bar.
        tasksTabs.tabMode = TabLayout.MODE_FIXED
        // The pager's adapter must already be set so that the tabs can be created from its pages.
        tasksTabs.setupWithViewPager(viewPager)
    }
}
