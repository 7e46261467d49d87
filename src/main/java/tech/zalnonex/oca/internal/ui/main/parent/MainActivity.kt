/*
 * Hosts the app's five main sections in a view pager that cannot be swiped and is driven by a
 * bottom navigation bar, and serves as the callback target for several child-screen interfaces.
 * onCreate runs a fixed setup sequence: it looks up the views, parses a launching
 * push-notification or URL intent into a project, task or meeting screen, and observes server
 * calls through MainViewModel for the user's position and unread notifications. The Work and HR
 * tabs register overlay fragments here, so back presses and tab switches remove those overlays
 * first. The unread count drives a badge inflated onto the fourth navigation item, and a device
 * token fetched in the background is sent to the server.
 */
package tech.zalnonex.oca.internal.ui.main.parent

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.MainViewPagerAdapter
import tech.zalnonex.oca.internal.adapter.view_pager.UnScrollViewPager
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.notifications.NotificationPatchPojo
import tech.zalnonex.oca.internal.service.GetDeviceTokenTask
import tech.zalnonex.oca.internal.ui.authorization.login.LoginActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view.ViewMeetingActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TaskFilterView
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksFragments
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksSegmentsFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view.ViewTaskActivity
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.NotificationsBadge
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each implemented interface is a way back into the activity: child fragments report nested
 * overlays, task filters and unread counts, the token task delivers its result, and a session
 * failure can send the user back to login.
 */
class MainActivity :
    AppCompatActivity(), BackPress, NotificationsBadge, TaskFilterView, TasksFragments,
    GetDeviceTokenTask.GetDeviceTokenCallBack, ReturnToLogin, NestedFragmentData {
    private lateinit var noInternetConnectionLinearLayout: LinearLayout
    private lateinit var tryAgainButton: Button

    private lateinit var viewPager: UnScrollViewPager
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var adapter: MainViewPagerAdapter

    /**
     * Index of the page on screen (0..4), set by manageFragmentBottomBar; the back and close
     * methods check it so an overlay is removed only while its own tab is visible.
     */
    private var selectedItem = 0

    /**
     * The two task segment fragments registered through filter(fragment1, fragment2); a "ToMe"
     * filter goes to the first and "ByMe" to the second, and both must be registered before
     * filtering or the !! dereference throws.
     */
    private var copy_fr1: TasksSegmentsFragment? = null
    private var copy_fr2: TasksSegmentsFragment? = null

    private lateinit var viewModel: MainViewModel
    /**
     * Counts retries of getMyPosition after a null response; a successful response resets it to 0.
     */
    private var tryAgain = 0
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var notificationBadgeTextView: TextView

    /**
     * Unread count shown on the badge, recomputed by checkForNotification or pushed in by
     * notifcationAction.
     */
    private var unreadNotifications: Int = 0

    private lateinit var uiHelper: UiHelper

    /**
     * Each flag turns true on the first selection of its tab, which triggers one updateAdapter;
     * nothing here resets them, so later selections only switch the page.
     */
    private var isActiveDashboard = false
    private var isActiveWork = false
    private var isActiveHumanResources = false
    private var isActiveNotification = false
    private var isActiveProfile = false
    private var navController: NavController? = null
    /**
     * Overlay fragments shown above the Work (1) and HR (2) tabs, registered by
     * setNestedFragmentData and set back to null once removed.
     */
    private var nestedWorkFragment: Fragment? = null
    private var nestedHRFragment: Fragment? = null
    /**
     * initHelpers must come before the network calls because they read tokens from sprefs, and
     * initViews must come before anything that touches the views; the adapter is created last, but
     * taps that call updateAdapter can only arrive after onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)

        initHelpers()
        initViews()
        checkIntent()
        checkForNotification()
        refreshAction()
        getMyPosition()
        setupBottomNavigation()
        initNotification()
        setupViewPagerTasks()
    }



    /**
     * On the Work or HR tab, back removes only the open overlay; in every other case the activity
     * finishes instead of using the default back handling.
     */
    override fun onBackPressed() {
        when {
            selectedItem == 1 && nestedWorkFragment != null -> {
                this.closeWorkNestedFragment()
            }
            selectedItem == 2 && nestedHRFragment != null -> {
                this.closeHrNestedFragment()
            }
            else -> finish()
        }
    }

    private fun closeWorkNestedFragment() {
        if (selectedItem == 1 && nestedWorkFragment != null) {
            // The commit runs asynchronously, but the field is cleared at once, so the next back
            // press finishes the activity.
            supportFragmentManager.beginTransaction().remove(nestedWorkFragment!!).commit()
            nestedWorkFragment = null
        }
    }

    private fun closeHrNestedFragment() {
        if (selectedItem == 2 && nestedHRFragment != null) {
            supportFragmentManager.beginTransaction().remove(nestedHRFragment!!).commit()
            nestedHRFragment = null
        }
    }
    /**
     * Keys 1 and 2 match the Work and HR page indices; any other key is ignored.
     */
    override fun setNestedFragmentData(nestedFragment: Int, fragment: Fragment) {
        when (nestedFragment) {
            1 -> nestedWorkFragment = fragment
            2 -> nestedHRFragment = fragment
        }
    }
    private fun initHelpers() {
        uiHelper = UiHelper(this)
        sprefs = SharedPreferenceWrapper(this)
    }

    private fun initViews() {
        noInternetConnectionLinearLayout = findViewById(R.id.no_internet_linear_layout)
        tryAgainButton = findViewById(R.id.try_again_button)
        viewPager = findViewById(R.id.view_pager)
        bottomNavigationView = findViewById(R.id.bottom_navigation)
    }

    private fun checkIntent() {
        val intent = intent
        intent?.let {
            checkForIntentExtras(intent)

            // cancelAll clears every notification this app has posted, not only the one the user
            // tapped.
            val notifMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifMgr.cancelAll()
        }
    }

    private fun setupBottomNavigation() {
        // Maps the five menu ids to pages 0..4; returning true marks the item as selected, and an
        // unknown id returns false, which leaves the selection unchanged.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_dashboard -> {
                    manageFragmentBottomBar(0)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_work -> {
                    manageFragmentBottomBar(1)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_hr -> {
                    manageFragmentBottomBar(2)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_notification -> {
                    manageFragmentBottomBar(3)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_profile -> {
                    manageFragmentBottomBar(4)
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }
    }


    /**
     * Example: the first tap on Work sets isActiveWork, reassigns the adapter, removes any Work
     * overlay, jumps to page 1 without animation and stores selectedItem = 1; a second tap skips
     * the adapter reassignment.
     */
    private fun manageFragmentBottomBar(currentItem: Int) {
        when(currentItem) {
            0 -> {
                if (!isActiveDashboard) {
                    isActiveDashboard = !isActiveDashboard
                    updateAdapter()
                }
                viewPager.setCurrentItem(currentItem, false)
            }
            1 -> {
                if (!isActiveWork) {
                    isActiveWork = !isActiveWork
                    updateAdapter()
                }
                this.closeWorkNestedFragment()
                viewPager.setCurrentItem(currentItem, false)
            }

            2 -> {
                if (!isActiveHumanResources) {
                    isActiveHumanResources = !isActiveHumanResources
                    updateAdapter()
                }
                this.closeHrNestedFragment()
                viewPager.setCurrentItem(currentItem, false)
            }

            3 -> {
                if (!isActiveNotification) {
                    isActiveNotification = !isActiveNotification
                    updateAdapter()
                }
                viewPager.setCurrentItem(currentItem, false)
            }

            4 -> {
                if (!isActiveProfile) {
                    isActiveProfile = !isActiveProfile
                    updateAdapter()
                }
                viewPager.setCurrentItem(currentItem, false)
            }
        }
        selectedItem = currentItem
        Log.v("_main", "current_item - $currentItem")
    }

    /**
     * Reaches into the BottomNavigationView hierarchy: its first child is the menu view, and that
     * view's child at index 3 is the notification item, to which the badge layout is attached and
     * kept hidden until a count is known. It also starts the device-token task, whose result comes
     * back through sendIdToServer.
     */
    private fun initNotification() {
        val navView: BottomNavigationView = findViewById(R.id.bottom_navigation)
        val menuView = navView.getChildAt(0) as BottomNavigationMenuView
        val notification = menuView.getChildAt(3) as BottomNavigationItemView
        val badgeView = LayoutInflater.from(this)
            .inflate(R.layout.notification_badge, notification, true)
        notificationBadgeTextView =
            badgeView.findViewById(R.id.notifications_badge)
        notificationBadgeTextView.visibility = View.GONE
        val getDeviceTokenTask = GetDeviceTokenTask(
            this,
            getString(R.string.gcm_defaultSenderId)
        )
        getDeviceTokenTask.execute()
    }

    private fun setupViewPagerTasks() {
        adapter = MainViewPagerAdapter(supportFragmentManager)
        updateAdapter()
        // With five pages and a limit of 5, ViewPager keeps every page it has created instead of
        // destroying distant ones.
        viewPager.offscreenPageLimit = 5
        // Swiping is turned off, so pages change only through the bottom bar.
        viewPager.isEnabled = false
        viewPager.disableScroll(true)
    }

    /**
     * Setting the same adapter again makes ViewPager destroy its current items, reset to page 0
     * and repopulate; callers therefore call setCurrentItem afterwards.
     */
    private fun updateAdapter() {
        viewPager.adapter = adapter
    }

    /**
     * Runs only when online. On success it stores the personal data and sets the HR flag: true for
     * a "manager" whose department id equals Constants.ADMIN_HR_DEPARTMENT_ID, or for any
     * "director". For example, a manager in another department gets false.
     */
    private fun getMyPosition() {
        if (InternetConnection.checkConnection(this)) {
            val access_token = sprefs.accessToken
            val refresh_token = sprefs.refreshToken
            viewModel.myPosition(access_token, refresh_token, sprefs)?.observe(this, Observer {
                if (it != null) {
                    tryAgain=0
                    viewModel.setPersonalData(it)

                    // equals on a nullable position returns false for null, so a missing position
                    // counts as neither manager nor director.
                    val isManager = it.position.equals("manager")
                    val isDirector = it.position.equals("director")
                    val departmentId = it.department != null && (it.department?.id == Constants.ADMIN_HR_DEPARTMENT_ID)

                    if ((isManager && departmentId) || isDirector) {
                        sprefs.setIsHR(true)
                    } else {
                        sprefs.setIsHR(false)
                    }
                } else {
                    // Each null response requests again and increments the counter; once it has
                    // reached 3, the next null response records the user as non-HR and stops
                    // retrying.
                    if (tryAgain == 3) {
                        sprefs.setIsHR(false)
                    } else {
                        getMyPosition()
                        tryAgain++
                    }
                }
            })
        }
    }

    private fun refreshAction() {
        tryAgainButton.setOnClickListener {
        }
    }

    /**
     * Counts results whose is_read is exactly false, so a null flag is not counted; flags false,
     * true and null give 1, which shows "1". When offline nothing is requested and the badge stays
     * as it was.
     */
    private fun checkForNotification() {
        when (InternetConnection.checkConnection(this)) {
            true -> {
                val access_token = sprefs.accessToken
                val refresh_token = sprefs.refreshToken
                viewModel.myNotifications(access_token, refresh_token, sprefs)
                    ?.observe(this, Observer {
                        if (it != null) {
                            unreadNotifications = 0
                            it.results.forEach { res ->
                                if (res.is_read == false) {
                                    unreadNotifications++
                                }
                            }
                            refreshNotificationsBadge()
                        }
                    })
            }
            false -> {

            }
        }
    }

    /**
     * Accepts two sources. A push notification carrying notification_id and domain_obj_id takes
     * its domain from the "domain" extra and is marked as read. A url_path uses the whole path as
     * the domain and its last segment as the id. A non-numeric id ends in a silent return.
     * Example: "/tasks/42/" becomes "/tasks/42", id 42, which opens ViewTaskActivity with taskId
     * 42.
     */
    private fun checkForIntentExtras(sourceIntent: Intent) {
        if (sourceIntent.extras != null) {
            var urlPath: String? = sourceIntent.getStringExtra("url_path")
            val notifId: String? = sourceIntent.getStringExtra("notification_id")
            val notifObjId: String? = sourceIntent.getStringExtra("domain_obj_id")
            val domain: String?
            val objId: Long?
            try {
                if (notifId != null && notifObjId != null) {
                    // The string template turns any extra value, including a missing one, into
                    // text, so domain is never null here.
                    domain = "${sourceIntent.extras!!["domain"]}"
                    objId = notifObjId.toLong()
                    markNotificationAsRead(notifId)
                } else if (urlPath != null) {
                    // drop a trailing slash so the last path segment is the object id
                    if (urlPath.lastIndex == urlPath.lastIndexOf("/")) {
                        urlPath = urlPath.substring(0, urlPath.length - 1)
                    }
                    domain = urlPath
                    objId = domain.substringAfterLast("/").toLong()
                } else return
            } catch (e: NumberFormatException) {
                return
            }

            if (domain != null && objId != null) {
                // Substrings are tested in the order project, task, meeting, so a domain
                // containing both "project" and "task" opens the project screen.
                when {
                    domain.contains("project") -> {
                        openFromNotification(
                            "projectId",
                            objId,
                            ViewProjectActivity::class.java
                        )
                    }
                    domain.contains("task") -> {
                        openFromNotification(
                            "taskId",
                            objId,
                            ViewTaskActivity::class.java
                        )
                    }
                    domain.contains("meeting") -> {
                        openFromNotification(
                            "meetingId",
                            objId,
                            ViewMeetingActivity::class.java
                        )
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Opens the target screen only after the view model returns a non-null result for the token
     * refresh; when offline nothing happens.
     */
    private fun refreshToken(intentTag: String, objId: Long?, intentClass: Class<*>) {
        if (InternetConnection.checkConnection(this)) {
            viewModel.refreshTokenViewModel(sprefs)?.observe(this, Observer {
                if (it != null) {
                    openFromNotification(intentTag, objId, intentClass)
                }
            })
        }
    }

    private fun openFromNotification(tag: String, id: Long?, className: Class<*>) {
        val showNotificationIntent = Intent(this, className)
        // The id is stored as a nullable Long extra under the given key, which the target activity
        // reads back.
        showNotificationIntent.putExtra(tag, id)
        startActivity(showNotificationIntent)
    }

    /**
     * Sends a read action for this single id; a successful response triggers checkForNotification
     * so the badge recount follows the server. A non-numeric id throws NumberFormatException from
     * toInt, which checkForIntentExtras catches.
     */
    private fun markNotificationAsRead(notificationId: String?) {
        val notifIdInt: Int? = notificationId?.toInt()

        notifIdInt?.let {
            val pojo = NotificationPatchPojo()
            pojo.action_type = NotificationPatchPojo.ACTION_READ
            pojo.notifications.add(notifIdInt)

            if (InternetConnection.checkConnection(this)) {
                val access_token = sprefs.accessToken
                val refresh_token = sprefs.refreshToken
                viewModel.patchNotifications(pojo, access_token, refresh_token, sprefs)?.observe(this@MainActivity, Observer {
                    if (it != null) {
                        checkForNotification()
                    }
                })
            }
        }
    }

    /**
     * Receives the token from GetDeviceTokenTask and registers it with the platform tag "android";
     * the response is only printed.
     */
    override fun sendIdToServer(result: String) {
        val tag = "android"
        viewModel.sendDeviceId(sprefs, tag,result)?.observe(this, Observer {
            if (it != null) {
                System.out.println(it.toString())
            }
        })
    }

    override fun back(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    /**
     * Routes a filter to the segment fragment matching its tag; any other tag is ignored.
     */
    override fun filter(priorityArray: BooleanArray, statusArray: BooleanArray, fragmentTag: String, projectId: Long?, projectName: String?) {
        if (fragmentTag == "ToMe") {
            copy_fr1!!.updateDataWithFilter(priorityArray, statusArray, fragmentTag, projectId, projectName)
        } else if (fragmentTag == "ByMe") {
            copy_fr2!!.updateDataWithFilter(priorityArray, statusArray, fragmentTag, projectId, projectName)
        }
    }

    override fun filter(fragment1: TasksSegmentsFragment?, fragment2: TasksSegmentsFragment?) {
        copy_fr1 = fragment1
        copy_fr2 = fragment2
    }

    /**
     * Takes the unread count supplied by the caller instead of fetching it, then clears this app's
     * status-bar notifications.
     */
    override fun notifcationAction(unreadCount: Int) {
        this.unreadNotifications = unreadCount
        refreshNotificationsBadge()
        val notifMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifMgr.cancelAll()
    }

    /**
     * Zero hides the badge, 1..9 shows the number, and 10 or more shows a single fixed symbol; a
     * negative count matches no branch and leaves the badge unchanged.
     */
    private fun refreshNotificationsBadge() {
        when (unreadNotifications) {
            0 -> {
                notificationBadgeTextView.visibility = View.GONE
            }
            in 1..9 -> {
                notificationBadgeTextView.visibility = View.VISIBLE
                notificationBadgeTextView.text = unreadNotifications.toString()
            }
            in 10..Int.MAX_VALUE -> {
                notificationBadgeTextView.visibility = View.VISIBLE
                notificationBadgeTextView.text = "\u2022"
            }
        }
    }

    /**
     * Finishing after starting LoginActivity removes this activity from the stack, so pressing
     * back on the login screen does not return here.
     */
    override fun retunToLoginActivity() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        startActivity(loginIntent)
        finish()
    }
}
