/*
 * Drives the project screens through Robolectric against a server-side store that the tests both
 * seed and inspect. Each test signs in, moves through the UI by clicking views and waiting for
 * visible text, then checks what the screens show and what the store holds afterwards. Activities
 * started for a result are not launched automatically here. The helpers therefore build the next
 * activity from the recorded intent, run it, and pass its result code and intent back to the
 * caller by hand. Rows are found by their shown text and clicked through their RecyclerView item.
 * A content provider registered for the media authority lets the create test pick a real picture
 * and compare the uploaded bytes with what the server returns.
 */
package tech.zalnonex.oca.internal

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonNull
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Json
import tech.zalnonex.oca.internal.ui.main.child._work.main.WorkFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.ProjectFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.card.AllProjectFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.create.CreateProjectActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.MeetingsListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.TasksListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create.CreateMeetingsActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.CreateTaskActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.ProjectListActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.manage_access.ManageAccessActivity
import tech.zalnonex.oca.internal.ui.selectable.project_lead.ProjectLeadActivity
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.URL
import java.nio.file.Files

/** Projects listed, viewed, created/edited, completed/archived and picked (on a tall screen, so lists show whole). */
@Config(qualifiers = "h1600dp")
class ProjectsTest : AppTest() {


    // ------------------------------------------------------------------------------

    @Test
    fun listsAllMyAndCompletedProjectsAndRefreshesOnPull() {
        // Pages 0, 1 and 2 of the project pager are destructured, in that order, into the All, My
        // and Completed lists.
        val projects = openProjects(signIn("expert@example.com"))
        val (all, my, completed) = (0..2).map { page(projects, it) }
        // All three pages load asynchronously, so one wait covers them. For this user My begins
        // empty, so its visible empty-state view is what shows that page has loaded.
        waitUntil("the three lists") {
            "Staff App Relaunch" in texts(all) && "Office Move" in texts(completed) &&
                my.requireView().findViewById<View>(R.id.empty_project).visibility == View.VISIBLE
        }
        assertFalse("Trade Fair Booth" in texts(all))          // not a member
        assertFalse("Office Move" in texts(all))               // completed
        assertTrue("Meyer Mark" in texts(all))                 // lead, "last first"

        // A project of hers appears in "My" after a pull.
        store.projects.insert(Json.o("name", "Wiki Cleanup", "description", "Tidy the wiki.", "creator", 4L,
            "project_lead", 4L, "completed", false, "created_at", store.ts(), "updated_at", store.ts()))
        // Inserting into the store does not change the page by itself. Only the pull makes My
        // fetch again; the new row's creator and lead are both 4.
        pull(my)
        waitUntil("the new project in My") { "Wiki Cleanup" in texts(my) }
        // Once My has a row, the empty-state view must be GONE, not merely covered.
        assertEquals(View.GONE, my.requireView().findViewById<View>(R.id.empty_project).visibility)
    }

    // ------------------------------------------------------------------------------

    @Test
    fun theProjectListsOutliveARecreation() {
        val main = signIn("expert@example.com")
        val all = page(openProjects(main), 0)
        waitUntil("the projects") { "Staff App Relaunch" in texts(all) }
        val again = recreate(main)
        // The old page objects belonged to the destroyed activity. The project fragment is
        // therefore looked up again in the recreated activity's fragment manager before its pages
        // are read.
        val (restoredAll, _, completed) = (0..2).map { page(again.supportFragmentManager.fragments.first { it is ProjectFragment } as ProjectFragment, it) }
        waitUntil("the projects again") { "Staff App Relaunch" in texts(restoredAll) && "Office Move" in texts(completed) }
        assertFalse("Office Move" in texts(restoredAll))
    }

    @Test
    fun viewsAProjectWithItsStatisticsAndOpensItsTasksAndMeetings() {
        val main = signIn("expert@example.com")
        val view = openProject(main, "Staff App Relaunch")
        waitUntil("statistics") { view.text(R.id.todo_count_text_view).contains("/") }
        assertEquals("Rebuild the internal staff app with the new design.", view.text(R.id.view_project_desctiption_text_view))
        assertEquals("Mark Meyer", view.text(R.id.project_lead_name_image_view))
        // `texts(view)` covers the whole screen, so this checks that the lead and attendee names
        // appear somewhere on it.
        assertTrue(texts(view).containsAll(listOf("Mark Meyer", "Eve Engel", "Helen Hoffmann")))
        // tasks of project 1: todo 2, in progress 1, in review 1, done 1
        assertEquals(listOf("2/5", "1/5", "1/5", "1/5"), listOf(R.id.todo_count_text_view, R.id.in_progress_count_text_view,
            R.id.in_review_count_text_view, R.id.done_count_text_view).map { view.text(it) })
        assertEquals("40 %", view.text(R.id.todo_progress_count_text_view))
        // The expected meeting counts come from the store itself, so they follow whatever meetings
        // project 1 has. The denominator of 3 is fixed by the assert.
        val meetings = store.meetings.where { Json.lng(it, "project", -1) == 1L }
        fun n(st: String) = meetings.count { Json.str(it, "status") == st }
        assertEquals("${n("upcoming")}/3", view.text(R.id.upcoming_count_text_view))
        assertEquals("${n("completed")}/3", view.text(R.id.completed_count_text_view))
        // an attendee, not the owner: no edit, complete or archive
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.toolbar_project_edit_image_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.complete_project).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.delete_project).visibility)

        click(view, R.id.see_all_tasks_text_view)
        // The tasks list is not launched. Only the recorded intent is checked, and the -99 default
        // makes a missing projectId extra fail.
        val tasks = shadowOf(view).nextStartedActivity
        assertEquals(TasksListActivity::class.java.name, tasks.component?.className)
        assertTrue(tasks.getBooleanExtra("allProjectAction", false))
        assertEquals(1L, tasks.getLongExtra("projectId", -99))

        click(view, R.id.see_all_meetings_text_view)
        // The meetings list, unlike the tasks list, is actually started, so it loads from the
        // store. It must show only project 1's meetings.
        val list = follow(view, MeetingsListActivity::class.java)
        waitUntil("the project's meetings") { "Sprint planning" in texts(list) }
        assertTrue(texts(list).containsAll(listOf("Daily stand-up", "Retrospective")))
        assertFalse("Fair preparation" in texts(list))
    }

    // ------------------------------------------------------------------------------

    @Test
    fun createsAProjectWithPhotoLeadAttendeesAndTaskPermissions() {
        val main = signIn("manager@example.com")
        val projects = openProjects(main)
        // The create button lives on main, not on the project fragment; follow() picks up the
        // activity it starts.
        click(main, R.id.create_project_fab)
        val create = follow(main, CreateProjectActivity::class.java)
        type(create, R.id.title_text_view, "Intranet Search")
        type(create, R.id.description_text_view, "Search across all documents.")

        // photo: gallery pick → square crop → upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(create, R.id.edit_photo_button)
        // The gallery request is intercepted rather than launched. Its result is delivered by hand
        // with the content URI of an 800×600 picture from the media provider below.
        val gallery = shadowOf(create).nextStartedActivityForResult
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(galleryPicture(800, 600)))
        // The wait ends on either the success text or any toast; the next line then requires that
        // no toast appeared at all.
        waitUntil("the photo uploaded") { "Photo uploaded" in texts(create) || ShadowToast.getLatestToast() != null }
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // The lead picker finishes as soon as a row is clicked, so no save button is needed. The
        // chosen name then shows on the create screen.
        pick(create, R.id.project_lead_constraint, ProjectLeadActivity::class.java) { clickRow(it, "Eve Engel") }
        assertEquals("Eve Engel", create.text(R.id.item_p_l_description_text_view))
        // Both employee rows toggle selection in the attendee picker, and the save button returns
        // the selection.
        pick(create, R.id.attendees_constraint, AssigneeActivity::class.java) {
            waitUntil("employees") { "Helen Hoffmann" in texts(it) }
            clickRow(it, "Helen Hoffmann")
            clickRow(it, "Sam Schulz")
            click(it, R.id.save_attendees_button)
        }
        // Worked number: the lead Eve plus Helen and Sam gives 3 attendees, while task access
        // starts at 1, held by the lead alone.
        assertEquals("3", create.text(R.id.item_attendees_description_text_view))
        assertEquals("1", create.text(R.id.item_m_a_description_text_view))             // the lead
        pick(create, R.id.manage_access_constraint, ManageAccessActivity::class.java) {
            // The click goes to the manage_access view inside Helen's row, not to the row itself;
            // check() fails if that view has no click listener.
            check(row(it, "Helen Hoffmann").findViewById<View>(R.id.manage_access).performClick())
            click(it, R.id.save_attendees_button)
        }
        // Task access is now 2: the lead and Helen.
        assertEquals("2", create.text(R.id.item_m_a_description_text_view))

        click(create, R.id.create_project_button)
        // The screen finishes only after the create request completes, so finishing marks that the
        // project was saved.
        waitUntil("created") { create.isFinishing }
        // single() also asserts that exactly one project with this name exists, so a double submit
        // would fail here.
        val p = store.projects.all().single { Json.str(it, "name") == "Intranet Search" }
        assertEquals("Search across all documents.", Json.str(p, "description"))
        assertEquals(3L, Json.lng(p, "creator"))
        assertEquals(4L, Json.lng(p, "project_lead"))
        // Worked map: Eve (4) and Helen (7) hold task permission, while Sam (5) is an attendee
        // without it.
        assertEquals(mapOf(4L to true, 7L to true, 5L to false), attendees(Json.lng(p, "id")))
        val photo = store.mediaAt(Json.str(p, "avatar"))!!
        // The stored avatar bytes must equal the one non-empty file the screen wrote through the
        // media provider, that is, the cropped upload rather than the picked picture.
        assertArrayEquals(uploaded().single(), photo.data)
        // The avatar URL is fetched with the app's saved access token as the Authorization header,
        // proving the server serves the same bytes it stored.
        val served = URL(Json.str(p, "avatar")).openConnection().apply {
            setRequestProperty("Authorization", SharedPreferenceWrapper(create).accessToken)
        }
        assertArrayEquals(photo.data, served.getInputStream().readBytes())

        // The new project belongs to the manager, so it appears on My, but only after a pull.
        val my = page(projects, 1)
        pull(my)
        waitUntil("listed under My") { "Intranet Search" in texts(my) }
    }

    @Test
    fun aProjectNeedsTitleDescriptionLeadAndAttendees() {
        val main = signIn("manager@example.com")
        openProjects(main)
        click(main, R.id.create_project_fab)
        val create = follow(main, CreateProjectActivity::class.java)
        // With an empty title the check fails locally and the error sits on the TextInputLayout,
        // not in a dialog.
        click(create, R.id.create_project_button)
        assertEquals("Title field should not be empty", create.findViewById<TextInputLayout>(R.id.title_text_input_layout).error)
        type(create, R.id.title_text_view, "Intranet Search")
        type(create, R.id.description_text_view, "Search across all documents.")
        click(create, R.id.create_project_button)
        // With title and description filled but no lead or attendees, an alert carries this
        // message.
        assertTrue(alertTexts().contains("Project is required"))
        // After idling, the screen must still be open, and the store must still hold 3 projects,
        // the count it starts with here.
        idle()
        assertFalse(create.isFinishing)
        assertEquals(3, store.projects.size())
    }

    @Test
    fun editsAProjectRemovingAndAddingAttendees() {
        // The manager opens project 1 and its edit screen. openEdit waits until the form shows the
        // loaded title.
        val edit = openEdit(openProject(signIn("manager@example.com"), "Staff App Relaunch"), "Staff App Relaunch")
        assertEquals("Mark Meyer", edit.text(R.id.item_p_l_description_text_view))
        // Project 1 starts with 3 attendees, 2 of whom hold task permission.
        assertEquals("3", edit.text(R.id.item_attendees_description_text_view))
        assertEquals("2", edit.text(R.id.item_m_a_description_text_view))

        type(edit, R.id.description_text_view, "Relaunch with offline mode.")
        pick(edit, R.id.attendees_constraint, AssigneeActivity::class.java) {
            waitUntil("employees") { "Helen Hoffmann" in texts(it) }
            clickRow(it, "Helen Hoffmann")       // was an attendee: removed
            clickRow(it, "Sam Schulz")           // added
            click(it, R.id.save_attendees_button)
        }
        click(edit, R.id.create_project_button)
        waitUntil("updated") { edit.isFinishing }
        val p = store.projects.get(1L)
        assertEquals("Relaunch with offline mode.", Json.str(p, "description"))
        // Worked map: Helen (7) is gone, Sam (5) joins without task permission, and 3 and 4 keep
        // theirs.
        assertEquals(mapOf(3L to true, 4L to true, 5L to false), attendees(1L))
    }

    @Test
    fun aProjectWithoutALeadIsEditedAndGivenOne() {
        // The stored lead is set to JSON null before sign-in, so the edit screen loads a project
        // that has no lead at all.
        store.projects.get(1L).add("project_lead", JsonNull.INSTANCE)
        val edit = openEdit(openProject(signIn("manager@example.com"), "Staff App Relaunch"), "Staff App Relaunch")
        pick(edit, R.id.project_lead_constraint, ProjectLeadActivity::class.java) { clickRow(it, "Eve Engel") }
        click(edit, R.id.create_project_button)
        waitUntil("updated") { edit.isFinishing }
        assertEquals(4L, Json.lng(store.projects.get(1L), "project_lead"))
    }

    // ------------------------------------------------------------------------------

    @Test
    fun ownerCompletesThenArchivesAProject() {
        // A fresh project created and led by 3, the manager, with its only task already done. That
        // gives a done count of 1/1 and no open tasks.
        val id = Json.lng(store.projects.insert(Json.o("name", "Wiki Cleanup", "description", "Tidy the wiki.", "creator", 3L,
            "project_lead", 3L, "completed", false, "created_at", store.ts(), "updated_at", store.ts())), "id")
        store.tasks.insert(Json.o("title", "Delete old pages", "status", "done", "priority", "low", "project", id, "author", 3L,
            "assignee_employees", Json.a(3L), "created_at", store.ts(), "updated_at", store.ts()))
        val main = signIn("manager@example.com")
        val view = openProject(main, "Wiki Cleanup")
        // The 1/1 done count shows the statistics for this project have loaded.
        waitUntil("statistics") { view.text(R.id.done_count_text_view) == "1/1" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.toolbar_project_edit_image_view).visibility)
        click(view, R.id.complete_project)
        // Completing asks for confirmation, and accept() presses its positive button.
        accept()
        waitUntil("completed") { view.isFinishing }
        assertTrue(Json.bool(store.projects.get(id), "completed", false))

        // After the view closes, main is still open. Its Completed page is pulled so the completed
        // project shows up there.
        val completed = page(main.supportFragmentManager.fragments.first { it is ProjectFragment } as ProjectFragment, 2)
        pull(completed)
        waitUntil("listed as completed") { "Wiki Cleanup" in texts(completed) }
        clickRow(completed.requireView(), "Wiki Cleanup")
        val again = follow(main, ViewProjectActivity::class.java)
        waitUntil("loaded") { again.text(R.id.view_project_title_text_view) == "Wiki Cleanup" }
        // Once completed, even the owner no longer sees the edit icon.
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.toolbar_project_edit_image_view).visibility)
        click(again, R.id.delete_project)
        accept()
        waitUntil("archived") { again.isFinishing }
        // Archiving deletes the project from the store and, with it, every task of that project.
        assertEquals(null, store.projects.get(id))
        assertTrue(store.tasks.where { Json.lng(it, "project", -1) == id }.isEmpty())
    }

    @Test
    fun anOpenProjectWithOpenTasksCanNeitherBeCompletedNorArchived() {
        val view = openProject(signIn("manager@example.com"), "Staff App Relaunch")
        waitUntil("statistics") { view.text(R.id.todo_count_text_view) == "2/5" }
        click(view, R.id.complete_project)
        // alertTexts() dismisses each alert it reads, so the second check waits for a new dialog.
        assertTrue(alertTexts().contains("This project has unfinished tasks"))
        click(view, R.id.delete_project)
        assertTrue(alertTexts().contains("Please complete your project first"))
        idle()
        assertFalse(view.isFinishing)
        // The default of true makes a missing completed flag fail this assert.
        assertFalse(Json.bool(store.projects.get(1L), "completed", true))
    }

    @Test
    fun aProjectGoneFromTheServerShowsNotFoundAfterItsRetries() {
        val main = signIn("expert@example.com")
        val list = page(openProjects(main), 0)
        waitUntil("listed") { "Staff App Relaunch" in texts(list) }
        // The project is removed from the store after it was listed, so the row still opens a view
        // whose load then fails.
        store.projects.remove(1L)
        clickRow(list.requireView(), "Staff App Relaunch")
        val view = follow(main, ViewProjectActivity::class.java)
        // The not-found layout becomes visible while the main content, parent, is GONE.
        waitUntil("not found") { view.findViewById<View>(R.id.not_found_linear_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.parent).visibility)
    }

    // ------------------------------------------------------------------------------

    @Test
    fun picksAProjectForATaskAndForAMeeting() {
        signIn("expert@example.com")
        // The task screen is built directly rather than reached through navigation; sign-in alone
        // supplies the session.
        val task = Robolectric.buildActivity(CreateTaskActivity::class.java).setup().get()
        pick(task, R.id.project_constraint, ProjectListActivity::class.java) { picker ->
            assertEquals(View.INVISIBLE, picker.findViewById<View>(R.id.create_project_fab).visibility)
            val projects = picker.supportFragmentManager.fragments.single() as ProjectFragment
            assertEquals(2, projects.requireView().findViewById<ViewPager>(R.id.view_pager).adapter!!.count)   // ALL, MY
            pickProject(projects, "Staff App Relaunch")
            // The picker's result intent already carries project 1's id before pick() hands it
            // back to the task screen.
            assertEquals(1L, shadowOf(picker).resultIntent.getLongExtra("projectId", -99))
        }
        assertEquals("Staff App Relaunch", task.text(R.id.project_description_text_view))

        val meeting = Robolectric.buildActivity(CreateMeetingsActivity::class.java).setup().get()
        pick(meeting, R.id.related_project_constraint, ProjectListActivity::class.java) { picker ->
            pickProject(picker.supportFragmentManager.fragments.single() as ProjectFragment, "Staff App Relaunch")
        }
        assertEquals("Staff App Relaunch", meeting.text(R.id.related_project_description_text_view))
    }

    // ------------------------------------------------------------------------------ helpers

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Work tab → "Projects": the project screen inside main. */
    private fun openProjects(main: MainActivity): ProjectFragment {
        // Setting the selected item switches main to the work tab; the idle lets the fragment
        // transaction run.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_work
        idle()
        val work = main.supportFragmentManager.fragments.first { it is WorkFragment }
        // The work screen's list row labelled Projects opens the project fragment inside main.
        clickRow(work.requireView(), "Projects")
        idle()
        return main.supportFragmentManager.fragments.first { it is ProjectFragment } as ProjectFragment
    }

    /** Work tab → Projects → the project named [name] (first tab). */
    private fun openProject(main: MainActivity, name: String, tab: Int = 0): ViewProjectActivity {
        // The tab defaults to 0, the All page. openProject then waits until the view's title
        // matches the name.
        val list = page(openProjects(main), tab)
        waitUntil("$name listed") { name in texts(list) }
        clickRow(list.requireView(), name)
        return follow(main, ViewProjectActivity::class.java).also { v ->
            waitUntil("$name shown") { v.text(R.id.view_project_title_text_view) == name }
        }
    }

    /** The edit screen that the edit button of [view] opens, once it shows the project [title]. */
    private fun openEdit(view: ViewProjectActivity, title: String): CreateProjectActivity {
        click(view, R.id.toolbar_project_edit_image_view)
        // The edit screen is started for a result, so it is built from that intent, whose extras
        // identify the project to load.
        val edit = Robolectric.buildActivity(CreateProjectActivity::class.java, shadowOf(view).nextStartedActivityForResult.intent).setup().get()
        waitUntil("the project loaded") { edit.text(R.id.title_text_view) == title }
        return edit
    }

    private fun pickProject(projects: ProjectFragment, name: String) {
        val all = page(projects, 0)
        // Only the All page is searched, so the project must be one the user sees there.
        waitUntil("$name listed") { name in texts(all) }
        clickRow(all.requireView(), name)
    }

    /**
     * Each pager page is an AllProjectFragment taken from the adapter by index; which list it
     * shows depends on that index.
     */
    private fun page(projects: ProjectFragment, i: Int) =
        (projects.requireView().findViewById<ViewPager>(R.id.view_pager).adapter as FragmentStatePagerAdapter).getItem(i) as AllProjectFragment

    /** Clicks the list row that shows [text]. */
    private fun clickRow(root: View, text: String) {
        // performClick returns false when no click listener ran, and check() turns that into a
        // failure. The idle then lets the click's effects run.
        check(row(root, text).performClick())
        idle()
    }

    private fun row(root: View, text: String): View {
        fun find(v: View): View? {
            // isShown skips copies of the same text on hidden pages or views, so only what a user
            // could see is matched.
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            // The search is depth-first, and the first matching view in child order wins.
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The error lists every text found under root, so a failed lookup shows what was on screen
        // instead.
        var row = find(root) ?: error("no row \"$text\" in ${texts(root)}")
        // The climb stops at the direct child of a RecyclerView, which is the item view carrying
        // the row's click listener. A match outside any RecyclerView ends in a cast failure once
        // the climb leaves the view tree.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Clicks [id] on [from], starts the picker it asked for, runs [use] on it and hands its result back. */
    private fun <T : Activity> pick(from: Activity, id: Int, cls: Class<T>, use: (T) -> Unit) {
        click(from, id)
        // Only requests started for a result are seen here; a plain start gives "nothing started".
        val req = shadowOf(from).nextStartedActivityForResult ?: error("nothing started")
        // The started class must be the expected picker, so a wrong target fails before the picker
        // is built.
        assertEquals(cls.name, req.intent.component?.className)
        val picker = Robolectric.buildActivity(cls, req.intent).setup().get()
        idle()
        use(picker)
        // The picker must finish itself once its choice is made. Without that it has set no result
        // to pass back.
        check(picker.isFinishing) { "${cls.simpleName} still open" }
        // The picker's own result code and intent are delivered to the caller as if the system had
        // returned them.
        shadowOf(from).receiveResult(req.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    private fun clickRow(activity: Activity, text: String) {
        // Waiting for the text first lets rows that load asynchronously appear before the lookup.
        waitUntil(text) { text in texts(activity) }
        clickRow(activity.window.decorView, text)
    }

    private fun row(activity: Activity, text: String): View {
        waitUntil(text) { text in texts(activity) }
        return row(activity.window.decorView, text)
    }

    private fun accept() {
        // Idling first lets the dialog show. The latest dialog must be an androidx AlertDialog,
        // otherwise the cast fails.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun alertTexts(): List<String> {
        // Only a showing dialog counts. Dismissing it after reading its texts keeps a later call
        // from reading the same alert again.
        waitUntil("an alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).also { ShadowDialog.getLatestDialog().dismiss() }
    }

    /** Attendees of a project on the server: employee → tasks_perm. */
    private fun attendees(project: Long) = store.table("project_attendees").where { Json.lng(it, "project", -1) == project }
        .associate { Json.lng(it, "employee")!! to Json.bool(it, "tasks_perm", false) }

    /** Bytes of the files the create screen uploaded (read back from the device's media store). */
    private fun uploaded(): List<ByteArray> = DeviceMedia.files.drop(1).map { it.readBytes() }.filter { it.isNotEmpty() }

    /** A picture in the device's gallery; its content URI, as the gallery returns it. */
    private fun galleryPicture(w: Int, h: Int): Uri {
        // The provider is registered under the authority media, the one the MediaStore URIs use.
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The insert creates the first file and returns a row URI ending in its id, 1 after a
        // fresh setup.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        // A PNG is written, even though the provider names its files .jpg and reports image/jpeg.
        resolver.openOutputStream(uri)!!.use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    /**
     * The device's media store as the gallery and MediaStore.insertImage use it: each row a file, its path in
     * the _data column, its bytes read and written through the resolver's streams.
     */
    class DeviceMedia : ContentProvider() {
        /**
         * The list is shared by all instances through the companion; onCreate clears it so row ids
         * start at 1 after each setup.
         */
        companion object { val files = ArrayList<File>() }
        /**
         * Each provider instance gets its own temporary directory, created on first use.
         */
        private val dir: File by lazy { Files.createTempDirectory("media").toFile() }
        override fun onCreate(): Boolean { files.clear(); return true }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Worked names: with two files already listed, the next file is 3.jpg and its row id
            // is 3.
            val file = File(dir, "${files.size + 1}.jpg").apply { createNewFile() }
            files.add(file)
            val row = ContentUris.withAppendedId(uri, files.size.toLong())
            // Stream suppliers are registered on the resolver's shadow for this row, so
            // openOutputStream and openInputStream on the row URI reach this file.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(row) { FileInputStream(file) }
            return row
        }
        /**
         * Projection, selection and sort are ignored. Every query returns one row holding the
         * file's path in _data.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        /**
         * Every update reports one changed row, and every delete reports none.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Row id 1 maps to files[0]. An id outside the list throws FileNotFoundException, as a
         * missing file would.
         */
        private fun file(uri: Uri) = files.getOrNull(ContentUris.parseId(uri).toInt() - 1) ?: throw FileNotFoundException("$uri")
    }

    /** The user's pull: the refresh layout calls its listener. */
    private fun pull(page: AllProjectFragment) {
        val layout = page.requireView().findViewById<SwipeRefreshLayout>(R.id.projects_swipe_refresh)
        // Setting the spinner before calling the listener matches a real swipe, where the layout
        // is already refreshing when the listener runs.
        layout.isRefreshing = true
        pull(layout)
    }
}
