/*
 * Exercises the meetings screens against the stub server's store. Each test signs in as a chosen
 * user and reaches a screen through the same taps a user would make, using openMeetings,
 * editSprintPlanning or viewFairPreparation. It then acts on that screen and checks both the UI
 * and the rows the server stored. Screens started for a result are not run by Robolectric itself.
 * pickIn builds the started picker, lets the test act inside it and hands its result back to the
 * caller, so the caller must have just started exactly that picker. Screens started through the
 * application context are read from the application's shadow by startedFrom.
 */
package tech.zalnonex.oca.internal

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubserver.Json
import stubserver.Store
import tech.zalnonex.oca.internal.ui.main.child._dashboard.DashboardFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create.CreateMeetingsActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create.DeleteOrCancelMeetingActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.list.MeetingsFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view.ViewMeetingActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.MeetingsListActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.ProjectListActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.ui.selectable.external_attendee.ExternalAttendeeActivity
import tech.zalnonex.oca.internal.ui.selectable.external_attendee.ExternalAttendeeFragment
import tech.zalnonex.oca.internal.utils.horizontal_picker.HorizontalPicker

/** Work → Meetings: a day's meetings, a meeting's view and comments, create/edit, cancel/delete. */
class MeetingsTest : AppTest() {

    /** A finger on the device keeps touch mode on. */
    @Before
    fun touchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

    /** Work tab → "Meetings" row; returns the meetings screen once its first list is shown. */
    private fun openMeetings(main: MainActivity): MeetingsFragment {
        // Setting selectedItemId fires the navigation listener, as a tap on the Work item would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_work
        idle()
        clickText(main.findViewById(R.id.work_recycler_view), "Meetings")
        idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MeetingsFragment>().single()
        // The shimmer placeholder goes away once the first list has loaded. The idle after it lets
        // the list lay out its rows before callers read them.
        waitUntil("meetings list") { fragment.requireView().findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
        idle()
        return fragment
    }

    /**
     * Fails the test if the view has no click listener to run.
     */
    private fun click(v: View) = check(v.performClick())

    /** The row of [list] that shows [text]. */
    private fun rowWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            ?: error("no row with \"$text\": ${texts(list)}")

    /** Starts the activity that was started through [context] (e.g. the application), as Android would. */
    private fun <T : Activity> startedFrom(context: android.content.Context, cls: Class<T>): T {
        // The cast fails unless the context is the Application. These screens record their starts
        // on the application's shadow, not on the activity's.
        val intent = shadowOf(context as android.app.Application).nextStartedActivity ?: error("nothing started")
        check(intent.component?.className == cls.name) { "expected ${cls.name}, got ${intent.component}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Starts the picker [from] asked for, lets [pick] choose in it, and hands its result back to [from]. */
    private fun <T : Activity> pickIn(from: Activity, cls: Class<T>, pick: (T) -> Unit) {
        // Only the latest start-for-result of from is taken, and it must target the expected
        // picker class.
        val started = shadowOf(from).nextStartedActivityForResult ?: error("${from.javaClass.simpleName} started nothing")
        check(started.intent.component?.className == cls.name) { "expected ${cls.name}, got ${started.intent.component}" }
        val picker = Robolectric.buildActivity(cls, delivered(started.intent)).setup().get()
        pick(picker)
        // A picker that has not finished would never return a result, so the test fails here
        // rather than delivering nothing.
        check(picker.isFinishing) { "${cls.simpleName} did not finish" }
        // Hands back the picker's result code and data for the same intent the caller started, so
        // the caller's onActivityResult can match it to its request.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent?.let { delivered(it) })
        idle()
    }


    /** Swipes the row showing [text] off to the left, as a finger would. */
    private fun swipeAway(list: RecyclerView, text: String) {
        val row = rowWith(list, text)
        // The gesture runs along the vertical centre of the row.
        val y = row.top + row.height / 2f
        val w = list.width.toFloat()
        val t0 = SystemClock.uptimeMillis()
        // Every event shares the down time t0 and advances its event time by dt milliseconds, as
        // the events of one gesture do. Each event is recycled after dispatch.
        fun send(action: Int, x: Float, dt: Long) = MotionEvent.obtain(t0, t0 + dt, action, x, y, 0).let { list.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, w * 0.9f, 0)
        // Starts at 90% of the width and moves left in eight steps of 10%, ending at 10%, 10 ms
        // apart. The whole swipe covers 80% of the list's width in 90 ms.
        for (i in 1..8) send(MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), 10L * i)
        send(MotionEvent.ACTION_UP, w * 0.1f, 90)
        // One second lets the dismiss animation and the removal finish before the row is checked
        // as gone.
        idleFor(1000)
        check(!texts(list).contains(text)) { "\"$text\" still listed" }
    }

    /** Signed in as the creator of "Sprint planning": its view, then its edit icon; returns the filled form. */
    private fun editSprintPlanning(): CreateMeetingsActivity {
        // The manager created this meeting, so its view offers the edit icon.
        val main = signIn("manager@example.com")
        clickText(openMeetings(main).requireView(), "Sprint planning")
        val view = follow(main, ViewMeetingActivity::class.java)
        waitUntil("meeting shown") { view.findViewById<View>(R.id.parent).visibility == View.VISIBLE }
        click(view, R.id.edit_image_button)
        val edit = follow(view, CreateMeetingsActivity::class.java)
        // The form is filled asynchronously, so the test waits until the title field holds the
        // meeting's title.
        waitUntil("form filled") { edit.findViewById<EditText>(R.id.item_view_meeting_title_text_view).text.toString() == "Sprint planning" }
        return edit
    }

    /** Signed in as an invitee (the director), picks the day of "Fair preparation" and opens its view. */
    private fun viewFairPreparation(): ViewMeetingActivity {
        val main = signIn("director@example.com")
        val meetings = openMeetings(main)
        // This meeting lies three days ahead. Setting the picker's date reloads the list for that
        // day.
        meetings.requireView().findViewById<HorizontalPicker>(R.id.calendarView).setDate(DateTime.now().plusDays(3))
        waitUntil("that day's meetings") { listed(meetings) == listOf("Fair preparation") }
        clickText(meetings.requireView(), "Fair preparation")
        val view = follow(main, ViewMeetingActivity::class.java)
        waitUntil("meeting shown") { view.findViewById<View>(R.id.parent).visibility == View.VISIBLE }
        return view
    }

    private fun listed(fragment: MeetingsFragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.meetings_recycler_view)
        // A hidden list counts as holding no meetings, so a wait comparing against an expected
        // list keeps polling while the list loads.
        if (list.visibility != View.VISIBLE) return emptyList()
        // Reads only the rows laid out as children, which is enough for the few meetings one day
        // holds here.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.meetings_title_text_view).text.toString() }
    }

    @Test
    fun pickingADayListsThatDaysMeetings() {
        val meetings = openMeetings(signIn("manager@example.com"))
        // On the first day shown, only this meeting is listed.
        assertEquals(listOf("Sprint planning"), listed(meetings))

        meetings.requireView().findViewById<HorizontalPicker>(R.id.calendarView).setDate(DateTime.now().plusDays(1))
        waitUntil("tomorrow's meetings") { listed(meetings) == listOf("Daily stand-up") }
    }

    @Test
    fun dashboardAndProjectShowTheirMeetingLists() {
        val main = signIn("manager@example.com")
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // The link gets its click listener only once the dashboard's meetings have loaded.
        waitUntil("dashboard meetings") { dashboard.requireView().findViewById<View>(R.id.see_all_meetings_text_view).run { visibility == View.VISIBLE && hasOnClickListeners() } }
        click(dashboard.requireView().findViewById(R.id.see_all_meetings_text_view))
        // The dashboard starts the list through the application context, so the start is read
        // there.
        val fromDashboard = startedFrom(RuntimeEnvironment.getApplication(), MeetingsListActivity::class.java)
        val today = fromDashboard.supportFragmentManager.fragments.filterIsInstance<MeetingsFragment>().single()
        waitUntil("today's meetings") { listed(today) == listOf("Sprint planning") }
        // The toolbar's return button must finish the activity.
        click(today.requireView().findViewById(R.id.toolbar_return_image_button))
        assertTrue(fromDashboard.isFinishing)

        // As the project screen's "see all meetings" starts it: the project id as a Long.
        val intent = Intent(RuntimeEnvironment.getApplication(), MeetingsListActivity::class.java)
            .putExtra("allProjectAction", true).putExtra("projectId", 1L)
        val project = Robolectric.buildActivity(MeetingsListActivity::class.java, intent).setup().get()
        val ofProject = project.supportFragmentManager.fragments.filterIsInstance<MeetingsFragment>().single()
        // The expected titles are every stored meeting with project 1. Both sides are sorted, so
        // the list's order is not checked.
        val stored = store.meetings.all().filter { Json.lng(it, "project", -1L) == 1L }.map { Json.str(it, "title") }
        waitUntil("the project's meetings") { listed(ofProject).sorted() == stored.sorted() }
        // A project's list hides the calendar strip used for picking a day.
        assertEquals(View.GONE, ofProject.requireView().findViewById<View>(R.id.calendar_relative_layout).visibility)
    }

    @Test
    fun viewingAMeetingShowsItAndTakesAndDropsOwnComments() {
        // A comment by user 4 on meeting 1, so the manager sees a comment that is not his own.
        store.comments.insert(Json.o("text", "The room is booked.", "author", 4, "task", null, "meeting", 1, "created_at", store.ts(), "updated_at", store.ts()))
        val main = signIn("manager@example.com")
        clickText(openMeetings(main).requireView(), "Sprint planning")
        val view = follow(main, ViewMeetingActivity::class.java)
        waitUntil("meeting shown") { view.findViewById<View>(R.id.parent).visibility == View.VISIBLE }
        // its status as the server holds it: "upcoming" until today's 15:30, then "completed"
        assertTrue(texts(view).containsAll(listOf("Sprint planning", "Plan the next two weeks.", "Room 2.14", Json.str(store.meetings.get(1), "status"),
            "Staff App Relaunch", "Mark Meyer", "Eve Engel", "Helen Hoffmann")))
        // Meeting 1 has one agenda file.
        assertEquals("1", view.findViewById<TextView>(R.id.agenda_count_text_view).text.toString())
        // The edit icon is shown to the meeting's creator.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.edit_image_button).visibility)

        click(view, R.id.agenda_linear)
        val agenda = follow(view, AttachmentActivity::class.java)
        assertTrue(texts(agenda).contains("sprint-goals.txt"))

        type(view, R.id.comment_type_edit_text, "I will bring the backlog.")
        click(view, R.id.send_comment_image_button)
        waitUntil("comment shown") { texts(view.findViewById<View>(R.id.comments_recycler_view)).contains("I will bring the backlog.") }
        val comment = store.comments.all().single { Json.str(it, "text") == "I will bring the backlog." }
        // The comment is stored against meeting 1, with the signed-in manager, user 3, as its
        // author.
        assertEquals(1L, Json.lng(comment, "meeting"))
        assertEquals(3L, Json.lng(comment, "author"))

        // Only one's own comments have the menu with "delete".
        assertEquals(View.GONE, rowWith(view.findViewById(R.id.comments_recycler_view), "The room is booked.").findViewById<View>(R.id.item_comment_menu_button).visibility)
        val row = rowWith(view.findViewById(R.id.comments_recycler_view), "I will bring the backlog.")
        // Only the author's own row has this button. Its popup's delete entry is chosen through
        // the popup listener.
        click(row.findViewById(R.id.item_comment_menu_button))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        waitUntil("comment gone") { !texts(view.findViewById<View>(R.id.comments_recycler_view)).contains("I will bring the backlog.") }
        // The delete must remove the comment from the store.
        assertEquals(null, store.comments.get(Json.lng(comment, "id")))
    }

    @Test
    fun deletingOwnCommentWithAnAttachmentKeepsTheMeetingOpen() {
        // Its only comment: deleting it shows the empty-comments image, which resizes the scroll view.
        val view = viewFairPreparation()
        // A small file in the view's cache directory serves as the content the chooser returns.
        val minutes = File(view.cacheDir, "minutes.txt").apply { writeText("Minutes\n") }
        click(view, R.id.comment_attachment_image_button)
        // The attachment picker starts a content chooser for a result. The test answers it with
        // the file's Uri and waits for the uploaded row before going back.
        pickIn(view, AttachmentActivity::class.java) { picker ->
            click(picker, R.id.add_new_agenda_fab)
            shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(minutes)))
            waitUntil("uploaded") { picker.findViewById<RecyclerView>(R.id.recycler_view).childCount == 1 }
            click(picker, R.id.toolbar_return_image_button)
        }
        type(view, R.id.comment_type_edit_text, "Minutes attached.")
        click(view, R.id.send_comment_image_button)
        val list = view.findViewById<RecyclerView>(R.id.comments_recycler_view)
        waitUntil("comment shown") { texts(list).contains("Minutes attached.") }
        // Taken before the delete, so the count afterwards must be exactly one lower.
        val before = list.adapter!!.itemCount
        click(rowWith(list, "Minutes attached.").findViewById(R.id.item_comment_menu_button))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        waitUntil("comment gone") { !texts(list).contains("Minutes attached.") }
        assertEquals(before - 1, list.adapter!!.itemCount)
        // The view must stay open after the list shrinks to its empty state.
        assertFalse(view.isFinishing)
    }

    @Test
    fun anInviteeSeesExternalAttendeesButCannotEdit() {
        val view = viewFairPreparation()
        // For an invitee the edit icon is INVISIBLE, keeping its space, not GONE.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.edit_image_button).visibility)

        click(rowWith(view.findViewById(R.id.external_attendees_recycler_view), "Paula Partner").findViewById(R.id.attendees_info_image_button))
        idle()
        // The info button opens the attendee's card as a fragment. Its fields are read-only for an
        // invitee.
        val card = view.supportFragmentManager.fragments.filterIsInstance<ExternalAttendeeFragment>().single()
        assertEquals("paula.partner@example.org", card.requireView().findViewById<TextView>(R.id.email_address_edit_text).text.toString())
        assertEquals("Fair Services Ltd", card.requireView().findViewById<TextView>(R.id.organization_edit_text).text.toString())
        assertFalse(card.requireView().findViewById<View>(R.id.full_name_edit_text).isEnabled)
    }

    @Test
    fun creatingAMeetingSendsWhatThePickersChose() {
        val main = signIn("manager@example.com")
        val meetings = openMeetings(main)
        click(meetings.requireView().findViewById(R.id.create_meetings_fab))
        val create = startedFrom(RuntimeEnvironment.getApplication(), CreateMeetingsActivity::class.java)
        type(create, R.id.item_view_meeting_title_text_view, "Design review")
        type(create, R.id.description_text_view, "Walk through the new screens.")
        type(create, R.id.item_view_meeting_location_text_view, "Room 3.01")
        // Two days after today by the device clock. The stored start_time must begin with this
        // date and 10:30.
        val day = LocalDate.now().plusDays(2)
        click(create, R.id.calendar_text_view)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog counts months from zero, hence monthValue - 1.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        click(create, R.id.time_text_view)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(10, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        click(create, R.id.related_project_constraint)
        // Picking a project returns project 1, which the stored meeting must reference.
        pickIn(create, ProjectListActivity::class.java) { picker ->
            waitUntil("projects") { texts(picker).contains("Staff App Relaunch") }
            clickText(picker.window.decorView, "Staff App Relaunch")
        }
        click(create, R.id.attendees_constraint)
        // Only one employee is chosen, and only user 4 must end up invited.
        pickIn(create, AssigneeActivity::class.java) { picker ->
            waitUntil("employees") { texts(picker).contains("Eve Engel") }
            clickText(picker.window.decorView, "Eve Engel")
            click(picker, R.id.save_attendees_button)
        }
        click(create, R.id.external_attendees_constraint)
        pickIn(create, ExternalAttendeeActivity::class.java) { picker ->
            click(picker, R.id.add_new_button)
            idle()
            val card = picker.supportFragmentManager.fragments.filterIsInstance<ExternalAttendeeFragment>().single().requireView()
            card.findViewById<EditText>(R.id.full_name_edit_text).setText("Olga Outside")
            card.findViewById<EditText>(R.id.email_address_edit_text).setText("olga@outside.example")
            card.findViewById<EditText>(R.id.organization_edit_text).setText("Outside Design")
            // The card's own add button adds the filled-in attendee. Saving then returns the list
            // to the form.
            click(card.findViewById(R.id.add_new_button))
            idle()
            click(picker, R.id.save_attendees_button)
        }
        val notes = File(create.cacheDir, "design-notes.txt").apply { writeText("Screens to review\n") }
        click(create, R.id.agenda_constraint)
        pickIn(create, AttachmentActivity::class.java) { picker ->
            click(picker, R.id.add_new_agenda_fab)
            // The upload asks for content with ACTION_GET_CONTENT, and the test replies with the
            // local file's Uri.
            val chooser = shadowOf(picker).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
            shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notes)))
            waitUntil("uploaded") { picker.findViewById<RecyclerView>(R.id.recycler_view).let { it.visibility == View.VISIBLE && it.childCount == 1 } }
            click(picker, R.id.toolbar_return_image_button)
        }
        click(create, R.id.remind_time_constraint)
        val reminders = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The third entry, at index 2, is expected to be the one-hour reminder. It is shown as
        // 1hour and sent as remind_time.
        reminders.performItemClick(reminders.getChildAt(2), 2, 2)
        assertEquals("1hour", create.findViewById<TextView>(R.id.remind_time_description_text_view).text.toString())

        click(create, R.id.create_meeting_button)
        waitUntil("meeting created") { create.isFinishing }
        val m = store.meetings.all().single { Json.str(it, "title") == "Design review" }
        val id = Json.lng(m, "id")
        assertEquals("Walk through the new screens.", Json.str(m, "description"))
        assertEquals("Room 3.01", Json.str(m, "location"))
        // Only the date-and-minute prefix of the stored timestamp is compared.
        assertTrue(Json.str(m, "start_time"), Json.str(m, "start_time").startsWith("${day}T10:30"))
        assertEquals(1L, Json.lng(m, "project"))
        assertEquals(listOf(4L), Json.ids(Json.arr(m, "invited_employees")))
        assertEquals("1hour", Json.str(m, "remind_time"))
        // The external attendee entered in the picker must be stored against the new meeting.
        assertEquals(listOf("Olga Outside"), store.table("external_attendees").all().filter { Json.lng(it, "meeting") == id }.map { Json.str(it, "full_name") })
        val agenda = store.table("meeting_agenda").all().single { Json.lng(it, "meeting") == id }
        // The agenda row points at a media file, whose bytes must equal the local file's contents.
        assertEquals("Screens to review\n", String(store.mediaAt(Json.str(agenda, "file")).data))

        // The new meeting lies two days ahead, so the picker moves there to list it.
        meetings.requireView().findViewById<HorizontalPicker>(R.id.calendarView).setDate(DateTime.now().plusDays(2))
        waitUntil("the new meeting listed") { listed(meetings).contains("Design review") }
    }

    @Test
    fun editingDropsTheAgendaFilesAndExternalAttendeesTakenOff() {
        // held with a half-hour offset, as a server in such a zone sends it
        val start = Store.parseInstant(Json.str(store.meetings.get(1), "start_time"))
        // Rewrites meeting 1's start as the same instant at +05:30. The last assertion requires
        // the stored start to still be that instant after the edit.
        store.meetings.get(1).addProperty("start_time", Store.TS.format(start.atOffset(ZoneOffset.ofHoursMinutes(5, 30))))
        // A second external attendee on meeting 1, whom the edit will remove.
        store.table("external_attendees").insert(Json.o("meeting", 1, "full_name", "Paul Vendor", "email", "paul@vendor.example", "company", "Vendor GmbH"))
        val edit = editSprintPlanning()
        // The form counts the one external attendee meeting 1 now has.
        assertEquals("1", edit.findViewById<TextView>(R.id.external_attendees_description_text_view).text.toString())

        click(edit, R.id.agenda_constraint)
        // Swiping away the only agenda file leaves the meeting without agenda files once the form
        // is saved.
        pickIn(edit, AttachmentActivity::class.java) { picker ->
            swipeAway(picker.findViewById(R.id.recycler_view), "sprint-goals.txt")
            click(picker, R.id.toolbar_return_image_button)
        }
        click(edit, R.id.external_attendees_constraint)
        pickIn(edit, ExternalAttendeeActivity::class.java) { picker ->
            swipeAway(picker.findViewById(R.id.ex_recycler_view), "Paul Vendor")
            click(picker, R.id.save_attendees_button)
        }
        // The agenda count on the form drops to zero after the swipe.
        assertEquals("0", edit.findViewById<TextView>(R.id.agenda_description_text_view).text.toString())
        click(edit, R.id.create_meeting_button)
        waitUntil("meeting saved") { edit.isFinishing }
        // The success toast is compared word for word.
        assertEquals("Nice, you are update your meeting!", ShadowToast.getTextOfLatestToast())
        assertTrue(store.table("meeting_agenda").all().none { Json.lng(it, "meeting") == 1L })
        assertTrue(store.table("external_attendees").all().none { Json.lng(it, "meeting") == 1L })
        val m = store.meetings.get(1)
        assertEquals("Sprint planning", Json.str(m, "title"))
        assertEquals(1L, Json.lng(m, "project"))
        // The edit leaves the invitees, users 4 and 7, as they were.
        assertEquals(listOf(4L, 7L), Json.ids(Json.arr(m, "invited_employees")))
        assertEquals(start, Store.parseInstant(Json.str(m, "start_time")))
    }

    @Test
    fun deletingAMeetingRemovesItAndClosesTheEditor() {
        val edit = editSprintPlanning()
        click(edit, R.id.delete_image_button)
        // Delete starts the confirmation screen for a result. Confirming with a reason deletes the
        // meeting on the server and finishes that screen.
        pickIn(edit, DeleteOrCancelMeetingActivity::class.java) { confirm ->
            assertEquals("Delete meeting", confirm.findViewById<TextView>(R.id.title_text_view).text.toString())
            type(confirm, R.id.reason_edit_text, "Moved to next week.")
            click(confirm, R.id.finish_action_image_button)
            waitUntil("deleted") { confirm.isFinishing }
        }
        assertEquals(null, store.meetings.get(1))
        // The editor closes as well once the delete has gone through.
        assertTrue(edit.isFinishing)
    }

    @Test
    fun cancellingAMeetingMarksItCancelled() {
        val edit = editSprintPlanning()
        click(edit, R.id.cancel_meeting_button)
        // The cancel button's confirmation screen is reached through follow here.
        val confirm = follow(edit, DeleteOrCancelMeetingActivity::class.java)
        assertEquals("Why you are cancelling a meeting", confirm.findViewById<TextView>(R.id.description_text_view).text.toString())
        type(confirm, R.id.reason_edit_text, "The sprint was postponed.")
        click(confirm, R.id.finish_action_image_button)
        waitUntil("cancelled") { confirm.isFinishing }
        // Cancelling keeps the meeting but changes its status.
        assertEquals("cancelled", Json.str(store.meetings.get(1), "status"))
        // User 4, who is invited, must get a notification mentioning the cancellation. orEmpty
        // covers rows without content.
        assertTrue(store.notifications.all().any { Json.lng(it, "user") == 4L && Json.str(it, "content").orEmpty().contains("cancelled") })
    }

    @Test
    fun aMeetingWithoutInviteesIsNotSent() {
        val main = signIn("manager@example.com")
        click(openMeetings(main).requireView().findViewById(R.id.create_meetings_fab))
        val create = startedFrom(RuntimeEnvironment.getApplication(), CreateMeetingsActivity::class.java)
        type(create, R.id.item_view_meeting_title_text_view, "Alone")
        type(create, R.id.description_text_view, "Nobody invited.")
        type(create, R.id.item_view_meeting_location_text_view, "Room 3.01")
        // The date and the time are confirmed with the values the dialogs were opened with.
        click(create, R.id.calendar_text_view)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        click(create, R.id.time_text_view)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Compared after the tap: no new meeting may reach the store.
        val before = store.meetings.size()
        click(create, R.id.create_meeting_button)
        idle()
        // The attendees field must show the required-field error, and the form stays open.
        assertEquals("Attendees is required!", create.findViewById<TextInputLayout>(R.id.attendees_text_view).error.toString())
        assertFalse(create.isFinishing)
        assertEquals(before, store.meetings.size())
    }

    @Test
    fun aDeleteTheServerRefusesLeavesTheScreenOpenWithTheError() {
        val edit = editSprintPlanning()
        click(edit, R.id.delete_image_button)
        pickIn(edit, DeleteOrCancelMeetingActivity::class.java) { confirm ->
            // Meanwhile the meeting was deleted elsewhere: the server answers 404.
            store.meetings.remove(1)
            // With the row gone, the delete request is expected to fail. The confirmation screen
            // must stay open and show the error toast.
            click(confirm, R.id.finish_action_image_button)
            waitUntil("the error") { ShadowToast.showedToast("Internet connection or server error") }
            assertFalse(confirm.isFinishing)
            // Finishing by hand lets pickIn's finish check pass and return this screen's result to
            // the editor.
            confirm.finish()
        }
        // The editor must still be open after the refused delete.
        assertFalse(edit.isFinishing)
    }
}

