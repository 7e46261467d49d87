/*
 * Tests the Work → Tasks screens end to end under Robolectric: the two task lists and their filter
 * sheet, creating and editing a task, the task screen with status, comments and checklist. Each
 * test signs in as a seeded user, opens the tasks pager from the work tab, the dashboard or a
 * project, and acts on it through the private helpers below. Those helpers find views by their
 * shown text or id, click them and let the main looper run. Pickers started for a result run as
 * their own activities in viaPicker, and their result is fed back to the caller. Loads finish
 * asynchronously, so checks poll with waitUntil before asserting on the screen and on the records
 * in store.
 */
package tech.zalnonex.oca.internal

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.TasksListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.TasksFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.FilterTasksFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksSegmentsFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.ViewCompletedActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.CreateTaskActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.ProjectListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view.ViewTaskActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import java.time.LocalDate

/** Work → Tasks: the lists and their filter, creating and editing, the task screen and its checklist. */
class TasksTest : AppTest() {

    // ------------------------------------------------------------------------------ helpers


    private fun find(root: View, pred: (View) -> Boolean): View? {
        // Depth-first, parent before children. Only the node's own visibility is tested, so the
        // children of a hidden group are still searched.
        if (root.visibility == View.VISIBLE && pred(root)) return root
        // Returns the first match in child order and stops there; a match deeper in an earlier
        // child wins over a later sibling.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), pred)?.let { return it }
        return null
    }

    /**
     * Compares the whole text, case included; a TextView showing "Tasks (3)" does not match
     * "Tasks".
     */
    private fun shows(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text } != null

    /** Clicks the view showing [text] (or the nearest ancestor that listens for clicks). */
    private fun tapText(root: View, text: String) {
        // When the same text is shown twice, the first one in tree order is the one clicked.
        var v: View = find(root) { it is TextView && it.text.toString() == text } ?: error("no \"$text\" on screen")
        // Climbs the parents until one has a click listener, so a label inside a clickable row
        // clicks the row. Past the top view the parent is not a View, and the cast gives null,
        // which raises the error.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("\"$text\" is not clickable")
        // check fails the test if no listener handled the click; idle then runs whatever the click
        // posted.
        check(v.performClick())
        idle()
    }

    private fun tap(fragment: Fragment, vararg ids: Int) {
        // Clicks the ids in the given order with an idle after each, so each tap's effect on the
        // sheet is applied before the next one, and apply comes last.
        for (id in ids) { check(fragment.requireView().findViewById<View>(id).performClick()); idle() }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Work tab → "Tasks". */
    private fun openTasks(main: MainActivity): View {
        // Selecting the bottom item switches the main fragment. idleFor and then idle let the
        // transaction and the list's load settle before the row is searched.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_work
        idleFor(100)
        idle()
        // The work menu row labelled "Tasks" opens TasksFragment.
        tapText(main.findViewById(R.id.work_recycler_view), "Tasks")
        idleFor(100)
        // single() fails if the fragment is missing or shown twice, for example after a duplicate
        // transaction.
        return main.supportFragmentManager.fragments.filterIsInstance<TasksFragment>().single().requireView()
    }

    /** The page of the tasks pager in [host]: 0 TO ME, 1 BY ME. */
    private fun page(host: View, i: Int): TasksSegmentsFragment {
        // Switching the current item first makes the pager create and attach the page's fragment
        // before it is fetched.
        val pager = host.findViewById<ViewPager>(R.id.tasks_view_pager)
        pager.currentItem = i
        idleFor(100)
        val adapter = pager.adapter!!
        // getItem is reached by reflection because the adapter's concrete class is not known here;
        // the cast fails if the page is of another type.
        return adapter.javaClass.getMethod("getItem", Int::class.javaPrimitiveType).invoke(adapter, i) as TasksSegmentsFragment
    }

    /** Titles of the task cells the list shows; empty with the empty view up, null while nothing has loaded. */
    private fun titles(segment: TasksSegmentsFragment): List<String>? {
        // null until the page's view exists, so waitForTitles keeps polling instead of failing.
        val view = segment.view ?: return null
        // A visible empty view means the load finished with no tasks, which differs from not
        // loaded yet (null).
        if (view.findViewById<View>(R.id.tasks_empty_view).visibility == View.VISIBLE) return emptyList()
        val list = view.findViewById<ListView>(R.id.mainListView)
        // No adapter yet means the list has not been filled.
        val adapter = list.adapter ?: return null
        return (0 until adapter.count).map {
            // Each cell is built fresh with no recycled view, so titles come from the adapter's
            // data, not from which rows happen to be laid out.
            adapter.getView(it, null, list).findViewById<TextView>(R.id.title_task_name).text.toString()
        }
    }

    /**
     * Compares as sets, so order and repeats are ignored: ["A", "A", "B"] matches {"A", "B"}.
     */
    private fun waitForTitles(segment: TasksSegmentsFragment, expected: Set<String>) =
        waitUntil("tasks $expected") { titles(segment)?.toSet() == expected }

    /** "Go to task" on the cell of [title]; returns the task screen. */
    private fun openTask(from: Activity, segment: TasksSegmentsFragment, title: String): ViewTaskActivity {
        // The list view only gives the cell contents here; the adapter is asked directly for each
        // position.
        val list = segment.requireView().findViewById<ListView>(R.id.mainListView)
        val cell = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .single { it.findViewById<TextView>(R.id.title_task_name).text.toString() == title }
        // The cell is built outside the list, but the button's listener is set by the adapter, so
        // clicking it still starts the task screen.
        check(cell.findViewById<View>(R.id.content_go_to_task_button).performClick())
        // follow is expected to return the ViewTaskActivity the click started.
        val view = follow(from, ViewTaskActivity::class.java)
        // The title is filled in after the task loads; returning before that would let callers
        // read empty fields.
        waitUntil("task $title") { text(view, R.id.title_text_view) == title }
        return view
    }

    /** Opens the filter sheet of the page on screen. */
    private fun openFilter(activity: FragmentActivity, host: View): FilterTasksFragment {
        // The filter icon sits on the host screen, so the sheet filters whichever page is current.
        check(host.findViewById<View>(R.id.toolbar_filter_blue_image_view).performClick())
        idleFor(100)
        // The sheet is a fragment of the hosting activity; single() fails if none or two are open.
        return activity.supportFragmentManager.fragments.filterIsInstance<FilterTasksFragment>().single()
    }


    /** Runs the picker [from] started for a result, lets [pick] act in it, then hands its result back. */
    private fun <T : Activity> viaPicker(from: Activity, cls: Class<T>, pick: (T) -> Unit) {
        // Takes the caller's next activity started for a result; error when the click started
        // nothing.
        val started = shadowOf(from).nextStartedActivityForResult ?: error("nothing started for a result")
        // The started intent must name the expected picker class, so a wrong route fails here
        // rather than later.
        assertEquals(cls.name, started.intent.component?.className)
        // The picker is built from the intent as passed through delivered and set up fully before
        // pick acts in it.
        val picker = Robolectric.buildActivity(cls, delivered(started.intent)).setup().get()
        pick(picker)
        // pick must end by finishing the picker; a picker left open would never hand back a
        // result.
        check(picker.isFinishing)
        // Hands the picker's result code and intent to the caller as onActivityResult would; the
        // intent is null when the picker set none.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent?.let { delivered(it) })
        idle()
    }

    private fun pickProject(from: Activity, name: String) = viaPicker(from, ProjectListActivity::class.java) {
        // The project list loads asynchronously, so the name is waited for before it is tapped.
        waitUntil("projects") { shows(it.window.decorView, name) }
        tapText(it.window.decorView, name)
    }

    /** In the attachment screen: "add", a file handed over as the system picker would, and its upload. */
    private fun attachFile(attach: AttachmentActivity, name: String, content: String) {
        // The row count before is kept so exactly one new row marks the finished upload.
        val before = attach.recyclerView.adapter!!.itemCount
        click(attach, R.id.add_new_agenda_fab)
        // "add" is expected to start the system file picker (ACTION_GET_CONTENT) for a result.
        val picker = shadowOf(attach).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uri = Uri.parse("content://tech.zalnonex.test.files/picked/$name")
        // Registers the content with the shadow resolver, so reading the uri yields the given
        // bytes, as a real provider would.
        shadowOf(attach.contentResolver).registerInputStream(uri, content.byteInputStream())
        // RESULT_OK with the uri as data is what a system picker returns for one chosen file.
        shadowOf(attach).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // One more row than before means the upload finished and the file was added to the list.
        waitUntil("upload of $name") { attach.recyclerView.adapter!!.itemCount == before + 1 }
        // After the upload the progress stays at 100 and its row is hidden.
        assertEquals(100, attach.findViewById<ProgressBar>(R.id.agenda_upload_progress_bar).progress)
        assertEquals(View.GONE, attach.findViewById<View>(R.id.agenda_upload_linear_layout).visibility)
    }

    /** Row [position] of a recycler view, laid out. */
    private fun row(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Lets pending adapter updates apply, so a just-changed row is found at its current
        // position.
        idleFor(100)
        // A row already laid out is returned as it is.
        rv.findViewHolderForAdapterPosition(position)?.let { return it }
        // Off-screen rows have no holder, so the view is measured 1080 px wide and up to 5000 px
        // tall and laid out. A row that starts beyond 5000 px stays unbound and raises the error
        // below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position) ?: error("no row $position")
    }

    /**
     * Lays out each position through row and reads one TextView per row, in adapter order.
     */
    private fun rowTexts(rv: RecyclerView, id: Int) =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).itemView.findViewById<TextView>(id).text.toString() }

    /** Picks [item] in the popup menu a row's menu button opened. */
    private fun menuPick(button: View, item: Int) {
        // The row's menu button opens a PopupMenu; the shadow keeps the latest one shown.
        check(button.performClick())
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's listener directly with the item; check requires the listener to report
        // it handled the pick.
        check(shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item)))
        idle()
    }

    /** The checklist dialog on screen: types [text] (when given) and confirms. */
    private fun confirmChecklistDialog(text: String?) {
        // The latest dialog shown is taken to be the checklist dialog the previous click opened.
        val dialog = ShadowDialog.getLatestDialog()
        // null leaves the field alone, as in the delete confirmation, which has no text to type.
        if (text != null) dialog.findViewById<EditText>(R.id.dialog_add_subtask_edit_text).setText(text)
        check(dialog.findViewById<View>(R.id.dialog_add_subtask_confirm_button).performClick())
        idle()
    }

    /** The status choices the task screen offers; picks [choice] when given. */
    private fun statusChoices(view: ViewTaskActivity, choice: String? = null): List<String> {
        // The status button opens an AlertDialog with one list row per allowed status.
        click(view, R.id.status_button_linear)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // The labels come from the dialog's list adapter in shown order, so tests can compare the
        // exact choices offered.
        val choices = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // Without a choice the dialog is dismissed, so the status is left as it was.
        if (choice == null) dialog.dismiss() else list.performItemClick(null, choices.indexOf(choice), 0)
        idle()
        return choices
    }

    private fun task(id: Long) = store.tasks.get(id)

    /**
     * Rows without a task read as -1 and so never match a task id.
     */
    private fun taskFiles(taskId: Long) = store.table("task_files").where { Json.lng(it, "task", -1) == taskId }

    /**
     * Maps each checklist text to its ticked state, not ticked by default; two items with the same
     * text keep only the later one.
     */
    private fun items() = store.checklistItems.all().associate { Json.str(it, "text") to Json.bool(it, "is_checked", false) }

    /**
     * The open tasks assigned to the expert account, shown on its TO ME page.
     */
    private val myOpen = setOf("Design the login screen", "Write the API documentation", "Update the app icons")

    // ------------------------------------------------------------------------------

    @Test
    fun listsTasksToMeAndByMeAndFiltersThemByPriorityStatusAndProject() {
        // The expert account sees tasks assigned to it (TO ME) and tasks it created (BY ME).
        val main = signIn("expert@example.com")
        val host = openTasks(main)
        val toMe = page(host, 0)
        waitForTitles(toMe, myOpen)
        val byMe = page(host, 1)
        waitForTitles(byMe, setOf("Review the pull requests", "Update the app icons"))

        // Back to page 0, so the filter icon works on the TO ME list.
        page(host, 0)
        var sheet = openFilter(main, host)
        // High priority alone leaves a single open task.
        tap(sheet, R.id.high_relative_layout, R.id.apply_filter_button)
        waitForTitles(toMe, setOf("Design the login screen"))

        sheet = openFilter(main, host)
        // The sheet keeps its earlier choices, so a second tap on high clears it. Done is then
        // added to the statuses and a project is asked for.
        tap(sheet, R.id.high_relative_layout, R.id.done_relative_layout, R.id.project_list_relative_layout)
        // The project picker is started for a result by the main activity, as the sheet is a
        // fragment of it.
        pickProject(main, "Staff App Relaunch")
        assertEquals("Staff App Relaunch", sheet.requireView().findViewById<TextView>(R.id.project_name_text_view).text.toString())
        tap(sheet, R.id.apply_filter_button)
        // Done counts now; "Pack the archive boxes" is done too, but in another project.
        waitForTitles(toMe, myOpen + "Set up the build server")
        // A pull to refresh keeps the project.
        pull(toMe.requireView().findViewById(R.id.tasks_swipe_refresh))
        // A pull to refresh reloads the list; the result must still be limited to the chosen
        // project.
        idle()
        assertEquals(myOpen + "Set up the build server", titles(toMe)?.toSet())
    }

    @Test
    fun theTaskListsOutliveARecreationWithTheFilterOpenAndStillFilter() {
        // Opens the filter sheet and then recreates the activity, so the pager, its pages and the
        // sheet must all be rebuilt.
        val main = signIn("expert@example.com")
        val before = openTasks(main)
        waitForTitles(page(before, 0), myOpen)
        openFilter(main, before)
        val again = recreate(main)
        // After the recreation the fragment and its pages are looked up anew, as the earlier views
        // belong to the old activity.
        val host = again.supportFragmentManager.fragments.filterIsInstance<TasksFragment>().single().requireView()
        val toMe = page(host, 0)
        waitForTitles(toMe, myOpen)
        // The filter must still work on the rebuilt page, not on a page left over from before.
        tap(openFilter(again, host), R.id.high_relative_layout, R.id.apply_filter_button)
        waitForTitles(toMe, setOf("Design the login screen"))
    }

    @Test
    fun theSameListFromTheDashboardFiltersAndShowsCompletedAndAProjectShowsAllItsTasks() {
        val main = signIn("expert@example.com")
        // The link only becomes clickable once the dashboard's tasks have loaded, so visibility
        // and listener are both awaited.
        val seeAll = main.findViewById<View>(R.id.see_all_tasks_text_view)
        waitUntil("dashboard tasks") { seeAll.isShown && seeAll.hasOnClickListeners() }
        seeAll.performClick()
        val list = follow(main, TasksListActivity::class.java)
        // The pager's root view serves as host, so page and openFilter search this activity's
        // whole window.
        val host = list.findViewById<View>(R.id.tasks_view_pager).rootView
        val toMe = page(host, 0)
        waitForTitles(toMe, myOpen)
        // Low priority leaves only the icons task.
        tap(openFilter(list, host), R.id.low_relative_layout, R.id.apply_filter_button)
        waitForTitles(toMe, setOf("Update the app icons"))

        // The completed icon opens a screen with its own TO ME / BY ME pager.
        click(list, R.id.toolbar_completed_blue_image_view)
        val completedScreen = follow(list, ViewCompletedActivity::class.java)
        val completed = completedScreen.window.decorView
        waitForTitles(page(completed, 0), setOf("Set up the build server", "Pack the archive boxes"))
        // The expert completed no task it created, so BY ME shows the empty view.
        waitForTitles(page(completed, 1), emptySet())
        // a rotation keeps the completed lists
        waitForTitles(page(recreate(completedScreen).window.decorView, 0), setOf("Set up the build server", "Pack the archive boxes"))

        // Opens project 1 directly, since the project screen takes its id as the "projectId"
        // extra.
        val project = Robolectric.buildActivity(ViewProjectActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ViewProjectActivity::class.java).putExtra("projectId", 1L)).setup().get()
        idle()
        click(project, R.id.see_all_tasks_text_view)
        val projectTasks = follow(project, TasksListActivity::class.java)
        // A project's task list hides the filter; it shows every task of the project, from both
        // pages' people.
        assertEquals(View.GONE, projectTasks.findViewById<View>(R.id.toolbar_filter_blue_image_view).visibility)
        waitForTitles(page(projectTasks.window.decorView, 0),
            myOpen + setOf("Review the pull requests", "Set up the build server"))
    }

    // ------------------------------------------------------------------------------

    @Test
    fun createsATaskWithProjectAssigneesPriorityDueTimeAndAnUploadedAttachment() {
        val main = signIn("expert@example.com")
        // The create button sits on the tasks fragment's view.
        check(openTasks(main).findViewById<View>(R.id.create_fab).performClick())
        val create = follow(main, CreateTaskActivity::class.java)
        type(create, R.id.title_edit_text, "Prepare the release notes")
        type(create, R.id.description_edit_text, "List what changed since the last version.")
        // The project is chosen before the assignees, which the form requires (see the test on
        // required fields).
        click(create, R.id.project_constraint)
        pickProject(create, "Staff App Relaunch")
        click(create, R.id.assignees_constraint)
        viaPicker(create, AssigneeActivity::class.java) {
            // "Helen Hoffmann" showing marks the loaded list; "Mark Meyer" is the one picked, and
            // save closes the picker.
            waitUntil("attendees") { shows(it.window.decorView, "Helen Hoffmann") }
            tapText(it.window.decorView, "Mark Meyer")
            click(it, R.id.save_attendees_button)
        }
        // The assignee row shows the count of people picked.
        assertEquals("1", text(create, R.id.assignees_description_text_view))
        click(create, R.id.high_button)
        // Five days ahead keeps the due date in the future whenever the test runs.
        val due = LocalDate.now().plusDays(5)
        click(create, R.id.due_date_constraint)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months start at zero, so monthValue - 1: June (6) is passed as 5.
            updateDate(due.year, due.monthValue - 1, due.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click(create, R.id.due_time_constraint)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            // 14:30 comes back in the saved due date as "T14:30" after the date (checked below).
            updateTime(14, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click(create, R.id.attachments_constraint)
        // The attachment screen uploads the file at once; returning hands the list of files back
        // to the form.
        viaPicker(create, AttachmentActivity::class.java) {
            attachFile(it, "notes.txt", "Release notes draft")
            click(it, R.id.toolbar_return_image_button)
        }
        assertEquals("1", text(create, R.id.attachments_description_text_view))

        click(create, R.id.create_task_button)
        waitUntil("task saved") { create.isFinishing }
        // The new task is the last one added to the store.
        val t = store.tasks.all().last()
        val id = Json.lng(t, "id", 0)
        assertEquals("Prepare the release notes", Json.str(t, "title"))
        assertEquals("high", Json.str(t, "priority"))
        assertEquals("todo", Json.str(t, "status"))
        assertEquals(1L, Json.lng(t, "project"))
        // 4 is the signed-in expert's id, stored as author; 3 in the assignees is Mark Meyer.
        assertEquals(4L, Json.lng(t, "author"))
        assertEquals("[3]", t.get("assignee_employees").toString())
        assertTrue(Json.str(t, "due_date"), Json.str(t, "due_date").startsWith("${due}T14:30"))
        val file = taskFiles(id).single()
        assertEquals("notes.txt", Json.str(file, "file_name"))
        // The stored media must hold exactly the bytes the picker handed over.
        assertEquals("Release notes draft", String(store.mediaAt(Json.str(file, "file")).data))
    }

    @Test
    fun editingATaskChangesItsFieldsAndRemovesAndAddsAttachments() {
        // The manager created task 1, so it shows on BY ME and may be edited.
        val main = signIn("manager@example.com")
        val byMe = page(openTasks(main), 1)
        waitForTitles(byMe, setOf("Design the login screen", "Write the API documentation"))
        val view = openTask(main, byMe, "Design the login screen")
        click(view, R.id.edit_image_button)
        val edit = follow(view, CreateTaskActivity::class.java)
        waitUntil("task in the form") { text(edit, R.id.title_edit_text) == "Design the login screen" }
        // Task 1 starts with one attachment, which the picker below removes.
        assertEquals("1", text(edit, R.id.attachments_description_text_view))
        type(edit, R.id.title_edit_text, "Design the login and sign-up screens")
        click(edit, R.id.attachments_constraint)
        viaPicker(edit, AttachmentActivity::class.java) {
            val rv = it.recyclerView
            // ItemTouchHelper adds itself as an item decoration, which is how the swipe handler is
            // found.
            val swipe = (0 until rv.itemDecorationCount).map { i -> rv.getItemDecorationAt(i) }.filterIsInstance<ItemTouchHelper>().single()
            // The callback is a private field read by reflection, so a swipe is delivered without
            // simulating a touch gesture.
            val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
            // A left swipe on row 0 removes the existing attachment before the new file is added.
            callback.onSwiped(row(rv, 0), ItemTouchHelper.LEFT)
            attachFile(it, "mockup.txt", "Sign-up mockup")
            click(it, R.id.toolbar_return_image_button)
        }
        click(edit, R.id.create_task_button)
        waitUntil("task saved") { edit.isFinishing }
        assertEquals("Design the login and sign-up screens", Json.str(task(1), "title"))
        // Only the new file remains, so the removal reached the store too.
        assertEquals(listOf("mockup.txt"), taskFiles(1).map { Json.str(it, "file_name") })
        // Fields the form did not touch keep their values after saving.
        assertEquals("[4]", task(1).get("assignee_employees").toString())
        assertEquals("in_progress", Json.str(task(1), "status"))
    }

    @Test
    fun theFormAsksForAProjectBeforeAssigneesAndForTheRequiredFields() {
        val main = signIn("expert@example.com")
        check(openTasks(main).findViewById<View>(R.id.create_fab).performClick())
        val create = follow(main, CreateTaskActivity::class.java)
        // The count before shows that no task was saved by the failing attempts.
        val tasks = store.tasks.size()
        click(create, R.id.assignees_constraint)
        // Without a project, the assignee row shows a dialog instead of starting the picker.
        assertNull(shadowOf(create).nextStartedActivity)
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, "Please add assignees"))
        click(create, R.id.create_task_button)
        // An empty title is reported on the input layout, not in a dialog.
        assertEquals("Title field should not be empty",
            create.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.title_text_input_layout).error)
        type(create, R.id.title_edit_text, "A task")
        type(create, R.id.description_edit_text, "Without a project")
        click(create, R.id.create_task_button)
        // Title and description given, a missing project is the next check, shown in a dialog.
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, "Project is required"))
        assertFalse(create.isFinishing)
        assertEquals(tasks, store.tasks.size())
    }

    // ------------------------------------------------------------------------------

    @Test
    fun viewsATaskChangesItsStatusCommentsWithAFileDeletesTheCommentAndOpensProjectAndCreator() {
        val main = signIn("expert@example.com")
        val toMe = page(openTasks(main), 0)
        waitForTitles(toMe, myOpen)
        val view = openTask(main, toMe, "Design the login screen")
        // The screen shows task 1's status, creator, project and its two comments.
        assertEquals("In progress", text(view, R.id.status_text_view))
        assertEquals("Mark Meyer", text(view, R.id.creator_name_text_view))
        assertEquals("Staff App Relaunch", text(view, R.id.task_project_name_text_view))
        assertEquals("(2)", text(view, R.id.comments_counter_text_view))

        // An assignee gets every status but Done.
        assertEquals(listOf("To do", "In progress", "In review"), statusChoices(view, "In review"))
        waitUntil("status") { text(view, R.id.status_text_view) == "In review" }
        // The new status is saved to the store, not only shown.
        assertEquals("in_review", Json.str(task(1), "status"))

        click(view, R.id.comment_attachment_image_button)
        viaPicker(view, AttachmentActivity::class.java) {
            attachFile(it, "draft.txt", "Second draft")
            click(it, R.id.toolbar_return_image_button)
        }
        // The picked file shows under the comment box before the comment is sent.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.comment_attachments_recycler_view).visibility)
        type(view, R.id.comment_type_edit_text, "Second draft is attached.")
        click(view, R.id.send_comment_image_button)
        // The counter rising to (3) marks the comment as saved and the list reloaded.
        waitUntil("comment") { text(view, R.id.comments_counter_text_view) == "(3)" }
        val comment = store.comments.all().last()
        assertEquals("Second draft is attached.", Json.str(comment, "text"))
        assertEquals(4L, Json.lng(comment, "author"))
        // Exactly one file is stored for the new comment, and it holds the uploaded bytes.
        val file = store.table("comment_files").where { Json.lng(it, "comment", -1) == Json.lng(comment, "id", 0) }.single()
        assertEquals("Second draft", String(store.mediaAt(Json.str(file, "file")).data))

        // Only one's own comments have the menu (delete).
        val comments = view.findViewById<RecyclerView>(R.id.comments_recycler_view)
        // Row 0 is someone else's comment, so its menu button is hidden; row 2 is the comment just
        // sent.
        assertEquals(View.GONE, row(comments, 0).itemView.findViewById<View>(R.id.item_comment_menu_button).visibility)
        menuPick(row(comments, 2).itemView.findViewById(R.id.item_comment_menu_button), R.id.delete)
        waitUntil("comment deleted") { text(view, R.id.comments_counter_text_view) == "(2)" }
        // After deletion the comment is gone from the store as well.
        assertNull(store.comments.get(Json.lng(comment, "id", 0)))

        click(view, R.id.project_constraint_layout)
        // The project row opens project 1; the creator button opens employee 3, the creator.
        assertEquals(1L, follow(view, ViewProjectActivity::class.java).intent.getLongExtra("projectId", -1))
        click(view, R.id.creator_info_image_button)
        assertEquals(3L, follow(view, InfoEmployeeActivity::class.java).intent.getLongExtra("id", -1))
    }

    @Test
    fun aStatusChangeTheServerRefusesShowsTheErrorAndKeepsTheStatus() {
        // This account's status change is refused by the server; task 1 is opened directly by its
        // "taskId" extra.
        signIn("hrexpert@example.com")
        val view = Robolectric.buildActivity(ViewTaskActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ViewTaskActivity::class.java).putExtra("taskId", 1L)).setup().get()
        waitUntil("task") { text(view, R.id.title_text_view) == "Design the login screen" }
        statusChoices(view, "To do")
        // The refusal is shown as a toast with the HTTP status code.
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "403" }
        // Screen and store both keep the old status after the refusal.
        assertEquals("In progress", text(view, R.id.status_text_view))
        assertEquals("in_progress", Json.str(task(1), "status"))
    }

    // ------------------------------------------------------------------------------

    @Test
    fun theOwnerAddsTicksEditsAndDeletesChecklistItemsAndMayMarkTheTaskDone() {
        val main = signIn("manager@example.com")
        val byMe = page(openTasks(main), 1)
        waitForTitles(byMe, setOf("Design the login screen", "Write the API documentation"))
        val view = openTask(main, byMe, "Design the login screen")
        val checklist = view.findViewById<RecyclerView>(R.id.tasks_checklist_recycler_view)
        // Task 1's checklist starts with three items in this order.
        assertEquals(listOf("Draft the layout", "Review with the lead", "Hand over to development"),
            rowTexts(checklist, R.id.task_check_list_text))

        click(view, R.id.tasks_create_checklist_item)
        confirmChecklistDialog("Test on a small phone")
        // The dialog's text becomes a fourth item, stored as not ticked.
        waitUntil("item added") { checklist.adapter!!.itemCount == 4 }
        assertEquals(false, items()["Test on a small phone"])

        // The same checkbox is clicked twice: the first click must store a tick, the second must
        // clear it.
        val box = row(checklist, 1).itemView.findViewById<CheckBox>(R.id.task_check_list_checkbox)
        box.performClick()
        waitUntil("ticked") { items()["Review with the lead"] == true }
        box.performClick()
        waitUntil("unticked") { items()["Review with the lead"] == false }

        // Edit on row 2 opens the same dialog; its text replaces the item's text.
        menuPick(row(checklist, 2).itemView.findViewById(R.id.task_check_list_menu_button), R.id.edit)
        confirmChecklistDialog("Hand over to QA")
        waitUntil("edited") { rowTexts(checklist, R.id.task_check_list_text)[2] == "Hand over to QA" }

        // Delete on row 0 asks for confirmation with no text.
        menuPick(row(checklist, 0).itemView.findViewById(R.id.task_check_list_menu_button), R.id.delete)
        confirmChecklistDialog(null)
        waitUntil("deleted") { checklist.adapter!!.itemCount == 3 }
        // After the delete, three items remain, none ticked, with the edit saved.
        assertEquals(mapOf("Review with the lead" to false, "Hand over to QA" to false, "Test on a small phone" to false), items())

        // The owner, unlike an assignee, is also offered Done, and picking it is saved.
        assertEquals(listOf("To do", "In progress", "In review", "Done"), statusChoices(view, "Done"))
        waitUntil("done") { Json.str(task(1), "status") == "done" }
    }

    @Test
    fun theFirstItemOfATaskWithoutChecklistReloadsTheTask() {
        val main = signIn("manager@example.com")
        val byMe = page(openTasks(main), 1)
        waitForTitles(byMe, setOf("Design the login screen", "Write the API documentation"))
        val view = openTask(main, byMe, "Write the API documentation")
        val checklist = view.findViewById<RecyclerView>(R.id.tasks_checklist_recycler_view)
        // A task with no checklist has no adapter on its list yet.
        assertNull(checklist.adapter)
        click(view, R.id.tasks_create_checklist_item)
        confirmChecklistDialog("List the endpoints")
        // The first item makes the screen reload the task, which sets an adapter holding that
        // item.
        waitUntil("checklist shown") { checklist.adapter?.itemCount == 1 }
        assertEquals(listOf("List the endpoints"), rowTexts(checklist, R.id.task_check_list_text))
    }

    @Test
    fun anAssigneeMayTickItemsButNotAddEditOrDeleteThem() {
        val main = signIn("expert@example.com")
        val toMe = page(openTasks(main), 0)
        waitForTitles(toMe, myOpen)
        val view = openTask(main, toMe, "Design the login screen")
        // An assignee gets no listener on "add item".
        assertFalse(view.findViewById<View>(R.id.tasks_create_checklist_item).hasOnClickListeners())
        val checklist = view.findViewById<RecyclerView>(R.id.tasks_checklist_recycler_view)
        // Rows show no menu for an assignee, so items cannot be edited or deleted.
        assertEquals(View.GONE, row(checklist, 1).itemView.findViewById<View>(R.id.task_check_list_menu_button).visibility)
        // Ticking is still allowed and reaches the store.
        row(checklist, 1).itemView.findViewById<CheckBox>(R.id.task_check_list_checkbox).performClick()
        waitUntil("ticked") { items()["Review with the lead"] == true }
    }
}
