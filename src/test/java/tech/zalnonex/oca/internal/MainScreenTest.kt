/*
 * Drives the app's main screen under Robolectric against a stub server whose data the tests read
 * and change through store. Each test sets up server data either in the store directly or through
 * api, which sends real HTTP requests as another employee using a fresh session token. It then
 * signs in through the UI and polls with waitUntil until the asynchronous loads have landed.
 * Activities the screen starts are not run. started pops the intent recorded on the activity's
 * shadow, and the test checks its class and extras, or builds the target activity itself when it
 * must go further. Tests that sign in more than once in a row call signOut in between, so each
 * sign-in goes through the login screen again.
 */
package tech.zalnonex.oca.internal

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubserver.Json
import stubserver.StubServer
import tech.zalnonex.oca.internal.service.FCMService
import tech.zalnonex.oca.internal.ui.main.child._dashboard.DashboardFragment
import tech.zalnonex.oca.internal.ui.main.child._dashboard.LeavesListActivity
import tech.zalnonex.oca.internal.ui.main.child._dashboard.director_message.DirectorMessageActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.main.HumanResourcesFragment
import tech.zalnonex.oca.internal.ui.main.child._notification.NotificationFragment
import tech.zalnonex.oca.internal.ui.main.child._profile.ProfileDetailActivity
import tech.zalnonex.oca.internal.ui.main.child._profile.ProfileFragment
import tech.zalnonex.oca.internal.ui.main.child._work.main.WorkFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view.ViewMeetingActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.MeetingsListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.TasksListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view.ViewTaskActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** The main screen: tabs, role, badge, dashboard, director's messages, notifications, profile, push. */
class MainScreenTest : AppTest() {
    /**
     * The application context, used to build intents by hand and to read strings and the app's
     * files directory.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // ------------------------------------------------------------------ helpers

    /** Calls the server as employee [userId] (another user acting), returns the answer's body. */
    private fun api(userId: Long, method: String, path: String, body: String? = null): String {
        // Opens a new connection on each call. The token belongs to a session newly created in the
        // store for userId, so the request acts as that employee whoever is signed in on the
        // device.
        val c = URL(store.baseUrl + "/api/v1/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Token " + store.newSession(userId).access)
        // Only a call with a body switches to output and sends JSON; GET and DELETE calls pass
        // null and write nothing.
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Any status outside 200..299 fails the test at once, with method, path and code in the
        // message, before the body is read.
        check(c.responseCode in 200..299) { "$method $path: ${c.responseCode}" }
        return c.inputStream.bufferedReader().readText()
    }

    /** The manager (3) creates a task in his project and assigns it to [to]; returns its id. */
    private fun assignTask(title: String, to: Long): Long {
        // Due three days after the store's clock, that is 3 * 86400 = 259200 seconds later,
        // formatted by Store.ts for the JSON body.
        val due = stubserver.Store.ts(store.now().plusSeconds(3 * 86400))
        // Posted as user 3 into project 1 with a single assignee. Tests read the assignee's newest
        // notification right after this call, so the server is expected to create one for each
        // assignment.
        val reply = api(3, "POST", "tasks/", """{"title":"$title","project":1,"due_date":"$due","assignee_employees":[$to]}""")
        return com.google.gson.JsonParser.parseString(reply).asJsonObject["id"].asLong
    }

    /**
     * Matches notification rows on their user field; a row without one yields -1, which matches no
     * real id.
     */
    private fun notificationsOf(userId: Long) = store.notifications.where { Json.lng(it, "user", -1) == userId }

    /**
     * single() fails the test if the fragment manager holds none or more than one fragment of type
     * T.
     */
    private inline fun <reified T : Fragment> MainActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun MainActivity.badge(): TextView = findViewById(R.id.notifications_badge)

    /**
     * performClick returns false when the view has no click listener, so check fails the test
     * instead of letting the click do nothing.
     */
    private fun tab(main: MainActivity, id: Int) = check(main.findViewById<View>(id).performClick())

    /** Signs out from the profile tab, so the next sign-in goes through the login screen again. */
    private fun signOut(main: MainActivity) {
        tab(main, R.id.navigation_profile)
        // The first visit of a tab sets the pages up anew; the user signs out once they have loaded.
        waitUntil("the pages to load") {
            // More than four texts on the profile page, with no pull-to-refresh still running, is
            // taken as the sign that the pages have loaded.
            texts(main.page<ProfileFragment>()).size > 4 && !main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing
        }
        idle() // a reload still on its way would write the dashboard of this employee again afterwards
        click(main, R.id.sign_out_button)
        assertFalse("sign-out drops the kept dashboard", File(main.filesDir, "dashboard_stats.json").exists())
        idle()
        // After sign-out, the next activity started must be the login screen.
        check(started(main).component!!.className.endsWith(".LoginActivity"))
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Scrolling and idling first makes the adapter bind the row.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and !!
        // turns that into a failure.
        list.scrollToPosition(position)
        idle()
        check(list.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
    }

    /**
     * Each call consumes one recorded start, so a second call sees the following start or fails
     * with "nothing started".
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    private fun menuItem(id: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()!!
        // Calls the listener of the latest popup directly with the item of that id, as a tap on
        // that entry would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }

    private fun dashboardTexts(main: MainActivity) = texts(main.page<DashboardFragment>())

    // ------------------------------------------------------------------ main screen

    @Test
    fun tabsOpenTheirPagesAndTheRoleAndBadgeComeFromTheServer() {
        // Two new assignments to employee 2 give two unread notifications, the "2" the badge must
        // show once HR signs in.
        assignTask("Prepare the demo", 2)
        assignTask("Check the contracts", 2)
        val main = signIn("hr@example.com")
        // The role flag kept in preferences and the badge both arrive only after the server
        // answers, so both are awaited before the badge is read.
        waitUntil("role and badge") { SharedPreferenceWrapper(main).isHR && main.badge().visibility == View.VISIBLE }
        assertEquals("2", main.badge().text.toString())

        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        // Each entry holds the bottom item to tap, the pager index it must select and the fragment
        // class that must be visible. The dashboard comes last, so the switch back to index 0 is
        // checked as well.
        val tabs = listOf(
            Triple(R.id.navigation_work, 1, WorkFragment::class.java), Triple(R.id.navigation_hr, 2, HumanResourcesFragment::class.java),
            Triple(R.id.navigation_notification, 3, NotificationFragment::class.java),
            Triple(R.id.navigation_profile, 4, ProfileFragment::class.java), Triple(R.id.navigation_dashboard, 0, DashboardFragment::class.java)
        )
        for ((item, index, cls) in tabs) {
            tab(main, item)
            idle()
            assertEquals(index, pager.currentItem)
            @Suppress("DEPRECATION")
            assertEquals(cls, main.supportFragmentManager.fragments.single { it.userVisibleHint }.javaClass)
        }
    }

    @Test
    fun onlyTheHrDepartmentsManagerAndTheDirectorCountAsHr() {
        // Each sign-in turns the flag the other way than the one before.
        for ((email, hr) in listOf("director@example.com" to true, "manager@example.com" to false,
                "hr@example.com" to true, "hrexpert@example.com" to false)) {
            val main = signIn(email)
            // Waited for rather than asserted, because the flag is saved only when the server's
            // answer arrives. A flag left over from the previous user would fail this wait, since
            // the expected values alternate.
            waitUntil("role of $email") { SharedPreferenceWrapper(main).isHR == hr }
            signOut(main)
        }
    }

    @Test
    fun aLinkOrAPushsExtrasOpenTheirProjectTaskOrMeeting() {
        signIn("expert@example.com")
        // A url_path extra is how a link reaches MainActivity. Setting the activity up must start
        // the matching detail screen with the id taken from the path.
        val link = Intent(app, MainActivity::class.java).putExtra("url_path", "/projects/1/")
        val fromLink = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val project = started(fromLink)
        assertEquals(ViewProjectActivity::class.java.name, project.component!!.className)
        assertEquals(1L, project.getLongExtra("projectId", 0))

        // Assigned to user 4, the signed-in employee, so that a fresh notification exists whose id
        // the push extras can carry.
        val taskId = assignTask("Fix the crash", 4)
        val n = notificationsOf(4).last()
        val push = Intent(app, MainActivity::class.java).putExtra("domain", "task")
            .putExtra("domain_obj_id", "$taskId").putExtra("notification_id", "${Json.lng(n, "id")}")
        val fromPush = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val task = started(fromPush)
        assertEquals(ViewTaskActivity::class.java.name, task.component!!.className)
        assertEquals(taskId, task.getLongExtra("taskId", 0))
        // Opening the pushed notification marks it read.
        waitUntil("the push to be read") { Json.bool(n, "is_read", false) }

        // A meeting path without a trailing slash must be recognised too.
        val meeting = Intent(app, MainActivity::class.java).putExtra("url_path", "/meetings/2")
        val fromMeetingLink = Robolectric.buildActivity(MainActivity::class.java, meeting).setup().get()
        assertEquals(ViewMeetingActivity::class.java.name, started(fromMeetingLink).component!!.className)
    }

    // ------------------------------------------------------------------ dashboard

    @Test
    fun dashboardShowsTheEmployeesTasksMeetingsAndMessagesAndReloadsOnPull() {
        val main = signIn("expert@example.com")
        // One known task title serves as the sign that the first load is done. The checks that
        // follow all read the same snapshot.
        waitUntil("the dashboard") { "Design the login screen" in dashboardTexts(main) }
        val shown = dashboardTexts(main)
        assertTrue(shown.toString(), "Daily stand-up" in shown)
        assertTrue(shown.toString(), "Welcome to the new quarter. Thank you all for the great work!" in shown)
        assertFalse("done tasks stay off", "Set up the build server" in shown)

        assignTask("Write the release notes", 4)
        // A task assigned after the first load shows only once pull-to-refresh reloads the
        // dashboard.
        pull(main.findViewById(R.id.swipe_refresh))
        waitUntil("the new task") { "Write the release notes" in dashboardTexts(main) }
    }

    @Test
    fun leavesAndLatecomersShowOnlyForHrAndDirectors() {
        val expert = signIn("expert@example.com")
        waitUntil("the dashboard") { "Design the login screen" in dashboardTexts(expert) }
        // A plain employee gets neither the leave section nor the latecomer section.
        assertEquals(View.GONE, expert.findViewById<View>(R.id.leave_text_view).visibility)
        assertEquals(View.GONE, expert.findViewById<View>(R.id.tardiness_pulse_text_view).visibility)
        signOut(expert)

        val today = store.today()
        // An attendance row for user 5 dated today, with arrival at 10:30 UTC, gives the latecomer
        // list an entry when HR signs in.
        store.attendance.insert(Json.o("user", 5, "date", today.toString(),
            "time_in", stubserver.Store.ts(today.atTime(10, 30).toInstant(java.time.ZoneOffset.UTC))))
        val hr = signIn("hr@example.com")
        val shown = listOf(R.id.leaves_recycler_view, R.id.leave_text_view, R.id.tardiness_pulse_text_view, R.id.tardiness_recycler_view)
        // All four views must be visible: the leaves list with its heading, and the latecomers
        // list with its heading.
        waitUntil("upcoming leaves and latecomers") { shown.all { hr.findViewById<View>(it).visibility == View.VISIBLE } }
        // HR has no open tasks: the latecomers don't bring up the tasks' "see all".
        assertEquals(View.GONE, hr.findViewById<View>(R.id.see_all_tasks_text_view).visibility)
    }

    @Test
    fun theLastDashboardIsKeptAndShownFirstOnTheNextOpen() {
        val main = signIn("expert@example.com")
        waitUntil("the dashboard") { "Design the login screen" in dashboardTexts(main) }
        // The kept dashboard lives in dashboard_stats.json in the app's files directory. The wait
        // lasts until it holds the loaded data, not just until the file exists.
        val cache = File(app.filesDir, "dashboard_stats.json")
        waitUntil("the cache") { cache.exists() && "Design the login screen" in cache.readText() }
        main.finish()

        // The server is unreachable now: the next open shows what was kept.
        val port = URI(BuildConfig.BASE_URL).port
        server.stop()
        val again = launch(MainActivity::class.java).get()
        // With no server, the kept dashboard must be on screen right after launch, before any
        // reload has failed.
        assertTrue("Design the login screen" in dashboardTexts(again))
        // The no-connection toast marks that the reloads have given up. The kept data must still
        // be shown after that.
        waitUntil("the failed reloads to give up") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_internet_connection) }
        assertTrue("Design the login screen" in dashboardTexts(again))
        // Reassigning server makes later uses of it refer to the running instance.
        server = StubServer.start(port)
    }

    @Test
    fun seeAllOpensTheTaskMeetingAndLeaveLists() {
        // A task for user 1 gives the director's dashboard a task to list.
        assignTask("Approve the budget", 1)
        val main = signIn("director@example.com")
        waitUntil("the dashboard") { "Approve the budget" in dashboardTexts(main) && "Fair preparation" in dashboardTexts(main) }
        val links = listOf(R.id.see_all_tasks_text_view, R.id.see_all_meetings_text_view, R.id.see_all_leaves_text_view)
        // The see-all links become clickable only once their lists have loaded, so both visibility
        // and a click listener are awaited.
        waitUntil("the links") { links.all { main.findViewById<View>(it).run { visibility == View.VISIBLE && hasOnClickListeners() } } }
        for ((link, cls) in listOf(R.id.see_all_tasks_text_view to TasksListActivity::class.java,
                R.id.see_all_meetings_text_view to MeetingsListActivity::class.java,
                R.id.see_all_leaves_text_view to LeavesListActivity::class.java)) {
            click(main, link)
            val intent = started(main)
            assertEquals(cls.name, intent.component!!.className)
            // Each list opened from the dashboard must carry dashboardAction set to true.
            assertTrue(intent.getBooleanExtra("dashboardAction", false))
        }
    }

    // ------------------------------------------------------------------ director's messages

    @Test
    fun anEmployeeReadsADirectorsMessageWithoutTheDirectorsControls() {
        val main = signIn("expert@example.com")
        waitUntil("the messages") { "Message from Director" in dashboardTexts(main) }
        // A non-director must not see the control for posting a message.
        assertEquals(View.GONE, main.findViewById<View>(R.id.post_new_message_constraint_layout).visibility)
        val list = main.findViewById<RecyclerView>(R.id.director_message_recycler_view)
        // Checks the positions one by one, scrolling each into view so its holder exists, and
        // takes the first row that shows the director's heading. first() fails the test if no row
        // does.
        val position = (0 until list.adapter!!.itemCount).first {
            list.scrollToPosition(it); idle()
            "Message from Director" in texts(list.findViewHolderForAdapterPosition(it)!!.itemView)
        }
        clickRow(list, position)
        val view = follow(main, DirectorMessageActivity::class.java)
        waitUntil("the message") { "Welcome to the new quarter. Thank you all for the great work!" in texts(view) }
        assertTrue("Message from Director" in texts(view))
        // The popup button that leads to edit and delete stays hidden for a reader who is not the
        // author.
        assertEquals(View.GONE, view.findViewById<View>(R.id.popup_image_button).visibility)
    }

    @Test
    fun aMessageDeletedMeanwhileShowsTheAppsError() {
        val main = signIn("expert@example.com")
        waitUntil("the messages") { "Message from President" in dashboardTexts(main) }
        // Deleted as user 1 through the API after the dashboard listed it. Row 0 is expected to be
        // this message, so the tap opens a message the server no longer has.
        api(1, "DELETE", "director-messages/2/")
        clickRow(main.findViewById(R.id.director_message_recycler_view), 0)
        val view = follow(main, DirectorMessageActivity::class.java)
        waitUntil("the error") { ShadowToast.showedToast(app.getString(R.string.internet_connection_or_server_error)) }
        // The deleted message's text must not reach the detail screen.
        assertFalse("The company summer party takes place next month." in texts(view))
    }

    @Test
    fun theDirectorPostsEditsAndDeletesAMessage() {
        val main = signIn("director@example.com")
        waitUntil("the post control") { main.findViewById<View>(R.id.post_new_message_constraint_layout).visibility == View.VISIBLE }

        click(main, R.id.post_new_message_constraint_layout)
        val post = follow(main, DirectorMessageActivity::class.java)
        type(post, R.id.message_edit_text, "The office is closed on Friday.")
        click(post, R.id.post_message_button)
        // The post screen finishes itself only once the server has accepted the message.
        waitUntil("the post") { post.isFinishing }
        // m is read again after the edit below, so the edit must update this stored row.
        val m = store.directorMessages.all().single { Json.str(it, "message") == "The office is closed on Friday." }
        assertEquals("Director", Json.str(m, "display_name"))

        // The new message reaches the dashboard only through a reload.
        pull(main.findViewById(R.id.swipe_refresh))
        waitUntil("the new message") { "The office is closed on Friday." in dashboardTexts(main) }
        val list = main.findViewById<RecyclerView>(R.id.director_message_recycler_view)
        // The newest message is expected at position 0.
        clickRow(list, 0)
        val view = follow(main, DirectorMessageActivity::class.java)
        waitUntil("the message") { "The office is closed on Friday." in texts(view) }
        click(view, R.id.popup_image_button)
        menuItem(R.id.menu_edit)
        idle()
        // Waits until the form has been filled from the message, so the text typed next replaces
        // the loaded text rather than being overwritten by it.
        waitUntil("the edit form") { view.findViewById<TextView>(R.id.message_edit_text)?.text.toString() == "The office is closed on Friday." }
        type(view, R.id.message_edit_text, "The office is closed on Friday and Monday.")
        click(view, R.id.post_message_button)
        waitUntil("the edit") { view.isFinishing }
        assertEquals("The office is closed on Friday and Monday.", Json.str(m, "message"))

        clickRow(list, 0)
        val again = follow(main, DirectorMessageActivity::class.java)
        // Waits for both the author's controls and the loaded content before opening the menu.
        waitUntil("the message") { again.findViewById<View>(R.id.popup_image_button).visibility == View.VISIBLE && texts(again).size > 2 }
        click(again, R.id.popup_image_button)
        menuItem(R.id.menu_delete)
        waitUntil("the delete") { again.isFinishing }
        // The delete must remove the row from the store.
        assertNull(store.directorMessages.get(Json.lng(m, "id")))
    }

    // ------------------------------------------------------------------ notifications

    @Test
    fun notificationsComeFromEventsPageOpenAndAreReadOrCleared() {
        // Every notification counted below must come from the assignments made here.
        assertTrue("the seed holds no notifications", store.notifications.all().isEmpty())
        // Twelve assignments are more than the first page, which must hold at least ten rows, so
        // the rest must come from a second page.
        val ids = (1..12).map { assignTask("Task number $it", 4) }
        val main = signIn("expert@example.com")
        waitUntil("the badge") { main.badge().visibility == View.VISIBLE }
        // With twelve unread the badge shows a single symbol instead of a number, while two unread
        // showed the digit.
        assertEquals("\u2022", main.badge().text.toString())

        tab(main, R.id.navigation_notification)
        val fragment = main.page<NotificationFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.notifications_recycler_view)
        waitUntil("the first page") { (list.adapter?.itemCount ?: 0) >= 10 }
        // Scrolling to the last loaded row must trigger the next page's load.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil("the second page") { list.adapter!!.itemCount == 12 }

        // The newest comes first; opening it opens the task and marks it read.
        clickRow(list, 0)
        val task = started(main)
        assertEquals(ViewTaskActivity::class.java.name, task.component!!.className)
        // Position 0 holds the newest notification, the one for the last task assigned.
        assertEquals(ids.last(), task.getLongExtra("taskId", 0))
        // Reading one notification out of twelve leaves 11 unread on the server.
        waitUntil("it to be read") { notificationsOf(4).count { !Json.bool(it, "is_read", false) } == 11 }
        // The page shows the new unread count, and the badge keeps its symbol.
        waitUntil("the count") { "11" in texts(fragment) && main.badge().text.toString() == "\u2022" }

        click(main, R.id.popup_image_button)
        menuItem(R.id.read_all_notifications)
        waitUntil("all read") { notificationsOf(4).all { Json.bool(it, "is_read", false) } }
        // Once everything is read, the badge disappears.
        waitUntil("the badge to go") { main.badge().visibility == View.GONE }

        fragment.requireView().findViewById<View>(R.id.popup_image_button).performClick()
        menuItem(R.id.clear_all_notifications)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Clearing first asks for confirmation. The positive button of the latest dialog confirms,
        // and every row of user 4 must then leave the store.
        waitUntil("all cleared") { notificationsOf(4).isEmpty() }
        // An empty list shows its empty-state view.
        waitUntil("the empty list") { fragment.requireView().findViewById<View>(R.id.notifications_empty).visibility == View.VISIBLE }
    }

    // ------------------------------------------------------------------ profile

    @Test
    fun theProfileShowsTheEmployeesOwnSections() {
        val main = signIn("expert@example.com")
        tab(main, R.id.navigation_profile)
        val profile = main.page<ProfileFragment>()
        waitUntil("the profile") { "Eve Engel" in texts(profile) }
        assertTrue("Development / Software Developer" in texts(profile))
        val rows = profile.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Each section row is paired with a value that only its detail screen shows. The rows are
        // opened in order, from 0 to 3.
        val expected = listOf("Basic information" to "RF00004", "Contact information" to "+49 170 2000004",
            "Documents" to "P0031676", "Allowances" to "Lenovo ThinkPad T14")
        expected.forEachIndexed { i, (title, shows) ->
            clickRow(rows, i)
            val detail = follow(main, ProfileDetailActivity::class.java)
            waitUntil("$title to show") { shows in texts(detail) }
            // The detail screen's title must match the row that was opened.
            assertEquals(title, detail.findViewById<TextView>(R.id.title_text_view).text.toString())
        }
    }

    // ------------------------------------------------------------------ push

    @Test
    fun theDeviceTokenIsRegisteredAndAPushOpensItsItem() {
        val main = signIn("expert@example.com")
        // Fetches the token for the app's sender id and the FCM scope, the token the app is
        // expected to have registered.
        val token = FirebaseInstanceId.getInstance().getToken(main.getString(R.string.gcm_defaultSenderId), "FCM")
        // The token is sent in the background after sign-in, so it is awaited in the store before
        // checking that it belongs to user 4.
        waitUntil("the token") { store.deviceTokens.all().any { Json.str(it, "token") == token } }
        assertEquals(4L, Json.lng(store.deviceTokens.all().single { Json.str(it, "token") == token }, "user"))

        val meetingId = 2L
        // setupService creates the messaging service, and onMessageReceived is called by hand with
        // a data-only message.
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("msg_title" to "Daily stand-up", "msg_body" to "The meeting now starts at 9:30",
            "domain" to "meeting", "domain_obj_id" to "$meetingId", "notification_id" to "7")))
        // The message must post exactly one notification.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Daily stand-up", shadowOf(posted).contentTitle.toString())
        // savedIntent is the intent wrapped in the notification's PendingIntent, that is, what a
        // tap would deliver.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // Launching MainActivity with that intent replays the tap. It must open the meeting named
        // by domain and domain_obj_id.
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val meeting = started(opened)
        assertEquals(ViewMeetingActivity::class.java.name, meeting.component!!.className)
        assertEquals(meetingId, meeting.getLongExtra("meetingId", 0))
    }
}
