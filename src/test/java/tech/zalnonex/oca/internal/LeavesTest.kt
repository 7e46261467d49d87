/*
 * Drives the leave-request screens end to end under Robolectric, signing in as staff, a department
 * manager, HR and the director. Helpers force RecyclerViews to measure and lay out so their rows
 * exist, then read row texts and click rows by their contents. The expected card lists are built
 * straight from the test store: leaves are filtered by month, status and a visibility predicate,
 * then sorted newest request first. Tests compare the four status tabs with those lists through
 * month and filter changes and activity recreation. They also create a sick leave with an uploaded
 * medical form and a downloaded excuse PDF, and record approvals and rejections, checking the
 * stored flags, statuses and notes afterwards.
 */
package tech.zalnonex.oca.internal

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.Json
import stubserver.Store
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.ui.main.child._dashboard.LeavesListActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.LeaveRequestsFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.AvailableLeavesFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveCalendarBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveRequestFilterBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveTypesBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.RequestHistoryBottomFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.create.CreateLeaveRequestActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.info.InfoLeaveRequestActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.main.HumanResourcesFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/** HR tab → leave requests: list and filter, create with a doctor's excuse, view and decide. */
class LeavesTest : AppTest() {

    // ------------------------------------------------------------------ helpers

    private val statuses = listOf("open", "approved", "rejected", null)

    /**
     * Measures at an exact 1080 px width with up to 40000 px of height, then lays out, so the list
     * attaches rows for its items; a list that was never drawn has no children. Only the attached
     * rows are returned, so items that do not fit in that height are not included.
     */
    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * For each laid-out row, gives the texts of the given view ids in the order passed; a row that
     * lacks one of the ids throws on the null view.
     */
    private fun rows(list: RecyclerView, vararg ids: Int): List<List<String>> =
        laidOut(list).map { row -> ids.map { row.findViewById<TextView>(it).text.toString() } }

    /**
     * Clicks the first row whose texts contain all the given strings. It fails with those strings
     * when no row matches, and fails the check when performClick reports no click listener. idle
     * runs afterwards so the click's effects take place.
     */
    private fun clickRow(list: RecyclerView, vararg text: String) {
        val row = laidOut(list).firstOrNull { texts(it).containsAll(text.toList()) } ?: error("no row ${text.toList()}")
        check(row.performClick())
        idle()
    }

    /** HR tab → "Leave requests". */
    private fun openLeaves(main: MainActivity): View {
        // Setting the selected item switches to the HR tab the way a tap would; idle comes before
        // the lookup so the tab's fragment has been added.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_hr
        idle()
        // first throws if no HumanResourcesFragment has been attached.
        val hr = main.supportFragmentManager.fragments.first { it is HumanResourcesFragment }
        clickRow(hr.requireView().findViewById(R.id.work_recycler_view)!!, "Leave requests")
        // The newest LeaveRequestsFragment is taken, and the root is returned only after the tab
        // layout has tabs, so callers never read an empty tab strip.
        return main.supportFragmentManager.fragments.filterIsInstance<LeaveRequestsFragment>().last().requireView()
            .also { root -> waitUntil("the tabs") { tabs(root).isNotEmpty() } }
    }

    /**
     * Reads every tab title in order; an empty list means the tabs are not set up yet, which is
     * what openLeaves and the director test wait on.
     */
    private fun tabs(root: View) = root.findViewById<TabLayout>(R.id.tab_layout)!!.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** The cards list of tab [i] (0 Pending, 1 Approved, 2 Rejected, 3 All). */
    private fun page(root: View, i: Int): RecyclerView {
        val pager = root.findViewById<ViewPager>(R.id.view_pager)!!
        // The page is selected first so its fragment gets a view before it is read.
        pager.currentItem = i
        idle()
        // This relies on the adapter's getItem returning the fragment the pager shows, because
        // requireView throws on a fragment without a view.
        return (pager.adapter as FragmentStatePagerAdapter).getItem(i).requireView().findViewById(R.id.leave_req_recycler_view)!!
    }

    /**
     * Each card reads as name, type and status, the same three-string shape that expected builds.
     */
    private fun cards(list: RecyclerView) = rows(list, R.id.leave_item_name_text_view, R.id.leave_item_type_text_view, R.id.leave_item_status_text_view)

    /** Names on the cards of [list] that offer Accept and Reject. */
    private fun decidable(list: RecyclerView) = laidOut(list)
        .filter { it.findViewById<View>(R.id.leave_item_accept_button).visibility == View.VISIBLE && it.findViewById<View>(R.id.leave_item_reject_button).visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.leave_item_name_text_view).text.toString() }

    /**
     * The full name is the first and last name joined by one space.
     */
    private fun name(id: Long) = store.employee(id).let { "${Json.str(it, "first_name")} ${Json.str(it, "last_name")}" }

    private fun typeName(id: Long) = Json.str(store.leaveTypes.get(id), "name")

    /**
     * A leave overlaps the month when it starts no later than the month's last day and ends no
     * earlier than its first. For example, a leave from the 28th of one month to the 3rd of the
     * next counts for both months.
     */
    private fun overlaps(l: JsonObject, month: YearMonth) =
        !LocalDate.parse(Json.str(l, "date_from")).isAfter(month.atEndOfMonth()) && !LocalDate.parse(Json.str(l, "date_to")).isBefore(month.atDay(1))

    /** The held leaves [sees] of [month] with [status] (null: all), newest request first, as their cards read. */
    private fun expected(month: YearMonth, status: String?, sees: (JsonObject) -> Boolean): List<List<String>> = store.leaves.all()
        .filter { sees(it) && overlaps(it, month) && (status == null || Json.str(it, "status") == status) }
        .sortedWith(compareByDescending<JsonObject> { Store.parseInstant(Json.str(it, "requested_date")) }.thenByDescending { Json.lng(it, "id") })
        .map { l ->
            val s = Json.str(l, "status")!!
            // Matches the card's status text: open reads "status: Pending", and any other value is
            // capitalised, so rejected reads "status: Rejected".
            listOf(name(Json.lng(l, "user")), typeName(Json.lng(l, "type")), "status: " + if (s == "open") "Pending" else s.replaceFirstChar { it.uppercase() })
        }

    /**
     * Tab i is checked against statuses[i], so tab 3 with null expects every status. Each check
     * calls page, which moves the pager, so the pager is left on the All tab afterwards.
     */
    private fun waitForTabs(root: View, month: YearMonth, sees: (JsonObject) -> Boolean) =
        waitUntil("the cards of $month") { (0..3).all { cards(page(root, it)) == expected(month, statuses[it], sees) } }

    /** Days of approved leaves of [type] that [user] holds this year. */
    private fun used(user: Long, type: Long) = store.leaves.all()
        .filter { Json.lng(it, "user") == user && Json.lng(it, "type") == type && Json.str(it, "status") == "approved" && LocalDate.parse(Json.str(it, "date_from")).year == store.today().year }
        .sumOf { Json.lng(it, "amount_of_days") }

    /**
     * Puts a leave straight into the store covering days days from from, both ends included, so a
     * start on the 3rd for 2 days ends on the 4th. requested_date is set a week before the start,
     * at UTC midnight, and sets its place in expected's newest-first order. All approval flags
     * start null, with no notes or forms.
     */
    private fun addLeave(user: Long, type: Long, from: LocalDate, days: Long, status: String) = store.leaves.insert(Json.o(
        "user", user, "type", type, "date_from", from.toString(), "date_to", from.plusDays(days - 1).toString(), "amount_of_days", days,
        "status", status, "requested_date", Store.ts(from.minusDays(7).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()), "creator_note", "Held",
        "is_dm_approved", null, "is_hr_approved", null, "is_director_approved", null, "notes", Json.a(), "medical_forms", Json.a()))

    /**
     * Tests call addProperty on the result to set a leave's state before or during a screen's
     * life.
     */
    private fun leave(id: Long) = store.leaves.get(id)

    /**
     * idle runs first so a sheet opened by the previous click has been added; the newest fragment
     * of type T is returned, and last throws if there is none.
     */
    private inline fun <reified T : Fragment> sheet(activity: FragmentActivity): T {
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Builds the toolbar title: TimeHelper takes a zero-based month index, so March passes 2,
     * followed by the year.
     */
    private fun title(month: YearMonth) = "${TimeHelper().getMonth(month.monthValue - 1)} ${month.year}"

    /** Confirms the approve / reject dialog with [note]. */
    private fun confirm(note: String) {
        // Uses the most recent dialog, so this must follow the click that opened it; approve and
        // reject both go through this dialog and its edit text and confirm button.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_reject_edit_text).setText(note)
        check(dialog.findViewById<View>(R.id.dialog_reject_confirm_button).performClick())
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Gives the visibility of approve and of reject, in that order; [true, true] means both
     * decisions are offered.
     */
    private fun decisionButtons(info: Activity) = listOf(R.id.leave_info_approve, R.id.leave_info_reject).map { info.findViewById<View>(it).visibility == View.VISIBLE }

    private fun pickDate(activity: Activity, id: Int, date: LocalDate) {
        click(activity, id)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months are zero-based, hence monthValue - 1.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            // Pressing the positive button hands the chosen date to the dialog's listener, as a
            // user's OK would.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    /** Opens the leave type sheet (once the types have come) and picks [type]. */
    private fun pickType(create: CreateLeaveRequestActivity, type: String) {
        waitUntil("the leave types") {
            // While no added type sheet is found, each check clicks the type field again and
            // returns false. The field is therefore clicked repeatedly until a
            // LeaveTypesBottomSheetFragment is added.
            create.supportFragmentManager.fragments.any { it is LeaveTypesBottomSheetFragment && it.isAdded } || run { click(create, R.id.leave_type_text_view); false }
        }
        // Picks the named row in the sheet; the field must then show exactly that name.
        clickRow(sheet<LeaveTypesBottomSheetFragment>(create).requireView().findViewById(R.id.leave_types_recycler_view)!!, type)
        assertEquals(type, text(create, R.id.leave_type_text_view))
    }

    private fun openCreate(main: MainActivity): CreateLeaveRequestActivity {
        // The floating action button on the leave list opens the create screen.
        openLeaves(main).findViewById<View>(R.id.create_leave_request_fab).performClick()
        return follow(main, CreateLeaveRequestActivity::class.java)
    }

    // ------------------------------------------------------------------

    @Test
    fun hrListsTheMonthsRequestsByStatusAndFiltersThemByTypeAndDepartment() {
        // The extra leaves are placed in the previous month so that switching months shows a
        // different set. The user and type ids refer to records the store already holds.
        val last = YearMonth.from(store.today()).minusMonths(1)
        addLeave(5, 2, last.atDay(3), 2, "approved")
        addLeave(4, 1, last.atDay(10), 3, "rejected")
        addLeave(3, 1, last.atDay(20), 2, "approved")
        addLeave(7, 1, last.atDay(24), 1, "open")
        val main = signIn("hr@example.com")
        val root = openLeaves(main)
        assertEquals(listOf("Pending", "Approved", "Rejected", "All"), tabs(root))
        val month = YearMonth.from(store.today())
        // The title starts on the current month.
        assertEquals(title(month), text(main, R.id.title_text_view))
        // HR sees every request, so the visibility predicate accepts all.
        waitForTabs(root, month) { true }

        // the month sheet: last month
        root.findViewById<View>(R.id.toolbar_calendar_image_button).performClick()
        val calendar = sheet<LeaveCalendarBottomSheetFragment>(main).requireView()
        // The year is decremented once per year between the months: zero times, except in January,
        // when last month lies in the previous year and one click is needed.
        repeat(month.year - last.year) { calendar.findViewById<View>(R.id.decrementYear).performClick() }
        val months = intArrayOf(R.id.january_button, R.id.february_button, R.id.march_button, R.id.april_button, R.id.may_button,
            R.id.june_button, R.id.july_button, R.id.august_button, R.id.september_button, R.id.october_button,
            R.id.november_button, R.id.december_button)
        // months is zero-indexed, so monthValue 1 (January) selects january_button.
        calendar.findViewById<View>(months[last.monthValue - 1]).performClick()
        calendar.findViewById<View>(R.id.apply_filter_button).performClick()
        waitForTabs(root, last) { true }
        assertEquals(title(last), text(main, R.id.title_text_view))

        // the filter sheet: HR gets departments besides the types; Annual leave in Development
        root.findViewById<View>(R.id.toolbar_filter_button).performClick()
        val filter = sheet<LeaveRequestFilterBottomSheetFragment>(main).requireView()
        val departments = filter.findViewById<RecyclerView>(R.id.departments_recycler_view)!!
        val types = filter.findViewById<RecyclerView>(R.id.leave_types_recycler_view)!!
        assertEquals(View.VISIBLE, departments.visibility)
        // Departments and types are listed in store order, taken from the first text of each row.
        assertEquals(store.departments.all().map { Json.str(it, "name") }, rows(departments, R.id.leave_type_text_view).map { it[0] })
        assertEquals(store.leaveTypes.all().map { Json.str(it, "name") }, rows(types, R.id.leave_type_text_view).map { it[0] })
        clickRow(types, "Annual leave")
        clickRow(departments, "Development")
        // The chosen type and department are applied through arrow_down.
        filter.findViewById<View>(R.id.arrow_down).performClick()
        // Every tab must now hold only type 1 requests whose requester belongs to department 2.
        waitForTabs(root, last) { Json.lng(it, "type") == 1L && store.departmentOf(Json.lng(it, "user")) == 2L }
        // Guards against a vacuous pass: at least two such leaves must exist last month, so the
        // filter is seen keeping rows as well as dropping them.
        assertTrue(expected(last, null) { Json.lng(it, "type") == 1L && store.departmentOf(Json.lng(it, "user")) == 2L }.size >= 2)
    }

    @Test
    fun staffSeeTheirOwnRequestsFilterByTypeOnlyAndSeeTheDaysTheyHaveLeft() {
        val month = YearMonth.from(store.today())
        // One leave belongs to user 4, the signed-in staff member, and is approved; the other
        // belongs to user 5 and must not appear.
        addLeave(4, 2, month.atDay(1), 1, "approved")
        addLeave(5, 2, month.atDay(2), 1, "open")
        val main = signIn("expert@example.com")
        val root = openLeaves(main)
        waitForTabs(root, month) { Json.lng(it, "user") == 4L }
        // Staff are offered neither Accept nor Reject on any pending card.
        assertEquals(emptyList<String>(), decidable(page(root, 0)))

        root.findViewById<View>(R.id.toolbar_filter_button).performClick()
        val filter = sheet<LeaveRequestFilterBottomSheetFragment>(main).requireView()
        // For staff the filter sheet hides both the departments list and its heading.
        assertEquals(View.GONE, filter.findViewById<View>(R.id.departments_recycler_view).visibility)
        assertEquals(View.GONE, filter.findViewById<View>(R.id.departments_text_view).visibility)
        clickRow(filter.findViewById(R.id.leave_types_recycler_view)!!, "Sick leave")
        filter.findViewById<View>(R.id.arrow_down).performClick()
        // Together with the own-requests rule, only user 4's type 2 leaves remain.
        waitForTabs(root, month) { Json.lng(it, "user") == 4L && Json.lng(it, "type") == 2L }

        root.findViewById<View>(R.id.showButton).performClick()
        val available = sheet<AvailableLeavesFragment>(main).requireView().findViewById<RecyclerView>(R.id.availableLeavesRecyclerView)!!
        // Each type's expected row holds its yearly total, the approved days used this year, and
        // their difference. For example, a total of 20 with 3 used reads 20, 3, 17.
        val expected = store.leaveTypes.all().map { t ->
            val id = Json.lng(t, "id"); val total = Json.lng(t, "amount_days_per_year")
            listOf(Json.str(t, "name"), "$total", "${used(4, id)}", "${total - used(4, id)}")
        }
        assertEquals(expected, rows(available, R.id.rv_leave_type_name, R.id.rv_leave_type_total, R.id.rv_leave_type_used, R.id.rv_leave_type_available))
        // Ensures the approved leave added above is counted, so the used column is not trivially
        // zero.
        assertTrue(used(4, 2) >= 1)
    }

    // ------------------------------------------------------------------

    @Test
    fun theLeaveScreensOutliveARecreationAndTheirSheetsTheirLists() {
        val month = YearMonth.from(store.today())
        val main = signIn("expert@example.com")
        openLeaves(main).findViewById<View>(R.id.toolbar_filter_button).performClick()
        sheet<LeaveRequestFilterBottomSheetFragment>(main)
        // The list fragment and its open sheet are recreated with the activity.
        var again = recreate(main)
        // The filter sheet is not brought back after recreation.
        assertTrue(again.supportFragmentManager.fragments.none { it is LeaveRequestFilterBottomSheetFragment })
        // single fails if recreation left zero or several list fragments.
        val root = again.supportFragmentManager.fragments.filterIsInstance<LeaveRequestsFragment>().single().requireView()
        // The restored list still shows only the user's own requests.
        waitForTabs(root, month) { Json.lng(it, "user") == 4L }

        root.findViewById<View>(R.id.showButton).performClick()
        // Reads each availability row as type name and days available.
        fun available(activity: FragmentActivity) = rows(sheet<AvailableLeavesFragment>(activity).requireView().findViewById(R.id.availableLeavesRecyclerView)!!,
            R.id.rv_leave_type_name, R.id.rv_leave_type_available)
        val shown = available(again)
        again = recreate(again)
        // The availability sheet returns after recreation with the same rows.
        assertEquals(shown, available(again))

        val create = openCreate(again)
        // Uses the same repeated-click check as pickType to get the type sheet open before
        // recreating.
        waitUntil("the leave types") {
            create.supportFragmentManager.fragments.any { it is LeaveTypesBottomSheetFragment && it.isAdded } || run { click(create, R.id.leave_type_text_view); false }
        }
        val created = recreate(create)
        // Recreating the create screen drops the type sheet, and a type can still be picked
        // afterwards.
        assertTrue(created.supportFragmentManager.fragments.none { it is LeaveTypesBottomSheetFragment })
        pickType(created, "Sick leave")
    }

    @Test
    fun anEmployeeRequestsASickLeaveWithAMedicalFormAndDownloadsTheDoctorsExcuse() {
        // The write permission is granted before any download is attempted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Downloads lies in the shared storage, as on a device
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        val main = signIn("expert@example.com")
        val create = openCreate(main)
        val medical = create.findViewById<View>(R.id.medical_form_constraint)
        val download = create.findViewById<View>(R.id.toolbar_download_image_button)

        pickType(create, "Annual leave")
        // An annual leave shows neither the medical form nor the download button.
        assertEquals(listOf(View.GONE, View.GONE), listOf(medical.visibility, download.visibility))
        pickType(create, "Sick leave")
        assertEquals(View.VISIBLE, medical.visibility)
        // For a sick leave the download stays disabled until both dates are set, which is checked
        // below.
        assertFalse(download.isEnabled)

        val from = store.today().plusDays(3)
        val to = from.plusDays(2)
        pickDate(create, R.id.calendar_from_text_view, from)
        pickDate(create, R.id.calendar_to_text_view, to)
        assertEquals(listOf("$from", "$to"), listOf(text(create, R.id.calendar_from_text_view), text(create, R.id.calendar_to_text_view)))
        assertTrue(download.isEnabled)

        // the medical form, picked as the system picker hands it over and uploaded
        click(create, R.id.medical_form_constraint)
        // The form click starts AttachmentActivity for a result; the test builds that activity
        // from the started intent itself, since Robolectric does not launch started activities.
        val started = shadowOf(create).nextStartedActivityForResult
        val attach = Robolectric.buildActivity(AttachmentActivity::class.java, started.intent).setup().get()
        assertEquals("Medical form", text(attach, R.id.title_toolbar))
        click(attach, R.id.add_new_agenda_fab)
        val picker = shadowOf(attach).nextStartedActivityForResult
        val uri = Uri.parse("content://tech.zalnonex.test.files/picked/sick-note.pdf")
        // The picked file's content is supplied by registering an input stream for its content
        // Uri, then returned as the picker's result.
        shadowOf(attach.contentResolver).registerInputStream(uri, "Dr. House: flu".byteInputStream())
        shadowOf(attach).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // One item in the attachment list means the upload finished.
        waitUntil("the upload") { attach.recyclerView.adapter!!.itemCount == 1 }
        click(attach, R.id.toolbar_return_image_button)
        // The attachment screen's result code and intent are passed back to the create screen by
        // hand; the form count then reads 1.
        shadowOf(create).receiveResult(started.intent, shadowOf(attach).resultCode, shadowOf(attach).resultIntent)
        assertEquals("1", text(create, R.id.medical_form_description_text_view))

        // the doctor's excuse form for those days, into Downloads
        click(create, R.id.toolbar_download_image_button)
        // The file name carries user 4 and both ISO dates, as doctor_excuse_4_<from>_<to>.pdf.
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "doctor_excuse_4_${from}_$to.pdf")
        // The download is done when the file exists and the progress bar is hidden again.
        waitUntil("the excuse") { pdf.exists() && create.findViewById<View>(R.id.toolbar_download_progress_bar).visibility == View.GONE }
        // ISO-8859-1 maps each byte to one char, so the binary PDF survives decoding and its plain
        // text can be searched.
        val excuse = pdf.readText(Charsets.ISO_8859_1)
        assertTrue(excuse.startsWith("%PDF") && "Eve Engel" in excuse && "Excused from $from to $to" in excuse)
        // the notification's tap hands the file to a viewer as a readable content Uri
        val app = RuntimeEnvironment.getApplication()
        // The single posted notification's content intent is unwrapped to the intent it would
        // launch.
        val open = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // The Uri must use the content scheme, and the read-permission bit is masked out of the
        // flags to check that it is set.
        assertEquals(listOf("content", Intent.FLAG_GRANT_READ_URI_PERMISSION), listOf(open.data!!.scheme, open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION))
        // Reading that Uri through the resolver must yield the same bytes as the file in
        // Downloads.
        assertEquals(excuse, app.contentResolver.openInputStream(open.data!!)!!.use { it.readBytes().toString(Charsets.ISO_8859_1) })

        type(create, R.id.create_leave_note_edit_text, "Flu")
        click(create, R.id.button)
        waitUntil("the request saved") { create.isFinishing }
        // The new request is the last one stored. amount_of_days counts both ends, so a span from
        // from to from plus 2 gives 3 days.
        val l = store.leaves.all().last()
        assertEquals(listOf<Any?>(4L, 2L, "$from", "$to", ChronoUnit.DAYS.between(from, to) + 1, "Flu", "open"),
            listOf(Json.lng(l, "user"), Json.lng(l, "type"), Json.str(l, "date_from"), Json.str(l, "date_to"), Json.lng(l, "amount_of_days"), Json.str(l, "creator_note"), Json.str(l, "status")))
        val form = Json.arr(l, "medical_forms").single().asJsonObject
        // The stored form's media holds exactly the bytes supplied through the picker.
        assertEquals("Dr. House: flu", String(store.mediaAt(Json.str(form, "file")).data))
    }

    @Test
    fun aRequestWithoutDatesIsNotSentAndOneTheServerRefusesShowsItsReason() {
        val main = signIn("expert@example.com")
        val create = openCreate(main)
        val before = store.leaves.size()
        pickType(create, "Unpaid leave")
        click(create, R.id.button)
        // With no dates picked the request is refused on the device with a toast, and nothing is
        // sent.
        assertEquals("Fill all data please", ShadowToast.getTextOfLatestToast())

        val from = store.today().plusDays(1)
        pickDate(create, R.id.calendar_from_text_view, from)
        pickDate(create, R.id.calendar_to_text_view, from)
        // Type 3 is the one picked above, so the server no longer knows the type when the request
        // arrives.
        store.leaveTypes.remove(3)          // withdrawn meanwhile
        click(create, R.id.button)
        // The toast shows the server's error body verbatim.
        waitUntil("the refusal") { ShadowToast.showedToast("{\"detail\":\"Unknown leave type.\"}") }
        // The screen stays open and no leave is added.
        assertFalse(create.isFinishing)
        assertEquals(before, store.leaves.size())
    }

    // ------------------------------------------------------------------

    @Test
    fun aDepartmentManagerViewsARequestWithItsHistoryAndApprovesItAtHisLevel() {
        val main = signIn("manager@example.com")
        val root = openLeaves(main)
        val month = YearMonth.from(store.today())
        // The manager sees the requests of department 2.
        waitForTabs(root, month) { store.departmentOf(Json.lng(it, "user")) == 2L }
        val pending = page(root, 0)
        assertEquals(listOf("Eve Engel"), decidable(pending))          // not his own

        clickRow(pending, "Eve Engel", "Annual leave")
        var info = follow(main, InfoLeaveRequestActivity::class.java)
        waitUntil("the request") { text(info, R.id.leave_info_creator_name) == "Eve Engel" }
        assertEquals(listOf("Annual leave", "Pending", "Family trip"), listOf(text(info, R.id.leave_info_type), text(info, R.id.leave_info_status_text_view), text(info, R.id.leave_info_description)))
        // A fresh request reads Pending at all three approval levels.
        assertEquals(listOf("Pending", "Pending", "Pending"), listOf(R.id.leave_info_manager_status, R.id.leave_info_hr_status, R.id.leave_info_director_status).map { text(info, it) })
        // Both decisions are offered while the manager's level has not decided.
        assertEquals(listOf(true, true), decisionButtons(info))

        click(info, R.id.showButton)
        val history = sheet<RequestHistoryBottomFragment>(info).requireView().findViewById<RecyclerView>(R.id.availableLeavesRecyclerView)!!
        // The history gives, per type, its name and the requester's approved days this year, with
        // the count shown in the rv_leave_type_total view. Rows are compared as sets, so their
        // order is not checked.
        assertEquals(store.leaveTypes.all().map { listOf(Json.str(it, "name"), "${used(4, Json.lng(it, "id"))}") }.toSet(),
            rows(history, R.id.rv_leave_type_name, R.id.rv_leave_type_total).toSet())
        // the history outlives a rotation
        info = recreate(info)
        val restored = sheet<RequestHistoryBottomFragment>(info).requireView().findViewById<RecyclerView>(R.id.availableLeavesRecyclerView)!!
        // After recreation the restored sheet shows the same rows in the same order.
        assertEquals(rows(history, R.id.rv_leave_type_name, R.id.rv_leave_type_total), rows(restored, R.id.rv_leave_type_name, R.id.rv_leave_type_total))
        // The sheet is dismissed so the decision buttons can be clicked.
        sheet<RequestHistoryBottomFragment>(info).dismiss()

        click(info, R.id.leave_info_approve)
        confirm("Enjoy the trip")
        waitUntil("the approval") { text(info, R.id.leave_info_manager_status) == "Approved" }
        val l = leave(1)
        // Only the department manager's flag becomes true; HR's stays null and the status stays
        // open.
        assertEquals(listOf<Any?>(true, null, "open"), listOf(Json.bool(l, "is_dm_approved"), Json.bool(l, "is_hr_approved"), Json.str(l, "status")))
        val note = Json.arr(l, "notes").last().asJsonObject
        // The note records its text, the author's role and user id 3, the signed-in manager.
        assertEquals(listOf<Any?>("Enjoy the trip", "department_manager", 3L), listOf(Json.str(note, "note"), Json.str(note, "author_status"), Json.lng(note, "author")))
        // Once decided, reject is hidden and approve is disabled and reads Approved.
        assertEquals(View.GONE, info.findViewById<View>(R.id.leave_info_reject).visibility)
        info.findViewById<Button>(R.id.leave_info_approve).run { assertEquals("Approved", text.toString()); assertFalse(isEnabled) }
    }

    @Test
    fun hrApprovesFromTheCardAndTheRequestWaitsForTheDirector() {
        val main = signIn("hr@example.com")
        val root = openLeaves(main)
        val month = YearMonth.from(store.today())
        waitForTabs(root, month) { true }
        // HR is offered both decisions on the card of leave 1's requester.
        assertTrue("Eve Engel" in decidable(page(root, 0)))

        // Finds that card by the requester's name among the row's texts.
        val eves = laidOut(page(root, 0)).first { "Eve Engel" in texts(it) }
        check(eves.findViewById<View>(R.id.leave_item_accept_button).performClick())
        // Confirming with an empty note.
        confirm("")
        // The approval is done when HR's flag is set and that card no longer offers a decision.
        waitUntil("the approval") { Json.bool(leave(1), "is_hr_approved") == true && "Eve Engel" !in decidable(page(root, 0)) }
        assertEquals("open", Json.str(leave(1), "status"))
        // An empty note is stored as n/a.
        assertEquals("n/a", Json.str(Json.arr(leave(1), "notes").last().asJsonObject, "note"))
        waitForTabs(root, month) { true }
        // Another pending card still offers HR a decision.
        assertTrue("Mark Meyer" in decidable(page(root, 0)))
    }

    @Test
    fun theDirectorSettlesRequestsFromTheDashboardsList() {
        // Both lower levels approve leave 1 before sign-in, so it waits only on the director.
        leave(1).addProperty("is_dm_approved", true)
        leave(1).addProperty("is_hr_approved", true)
        val main = signIn("director@example.com")
        // The see-all link counts as ready only once it is visible and has a click listener.
        waitUntil("the leaves on the dashboard") { main.findViewById<View>(R.id.see_all_leaves_text_view).run { visibility == View.VISIBLE && hasOnClickListeners() } }
        click(main, R.id.see_all_leaves_text_view)
        val list = follow(main, LeavesListActivity::class.java)
        // The list screen hosts exactly one LeaveRequestsFragment.
        val root = list.supportFragmentManager.fragments.filterIsInstance<LeaveRequestsFragment>().single().requireView()
        waitUntil("the tabs") { tabs(root).isNotEmpty() }
        val month = YearMonth.from(store.today())
        waitForTabs(root, month) { true }

        // Eve's, approved below him, from its screen: approved
        clickRow(page(root, 0), "Eve Engel", "Annual leave")
        val info = follow(list, InfoLeaveRequestActivity::class.java)
        waitUntil("the request") { text(info, R.id.leave_info_creator_name) == "Eve Engel" }
        // The two lower levels read Approved and the director's reads Pending.
        assertEquals(listOf("Approved", "Approved", "Pending"), listOf(R.id.leave_info_manager_status, R.id.leave_info_hr_status, R.id.leave_info_director_status).map { text(info, it) })
        click(info, R.id.leave_info_approve)
        confirm("Granted")
        waitUntil("the approval") { text(info, R.id.leave_info_director_status) == "Approved" }
        // Approval at the director's level makes the whole request approved.
        assertEquals("approved", Json.str(leave(1), "status"))
        info.finish()

        // Mark's, from its card: rejected, and the tabs follow
        val marks = laidOut(page(root, 0)).first { "Mark Meyer" in texts(it) }
        // Leave 3 is rejected from its card, without opening its screen.
        check(marks.findViewById<View>(R.id.leave_item_reject_button).performClick())
        confirm("Release week")
        waitUntil("the rejection") { Json.str(leave(3), "status") == "rejected" }
        waitForTabs(root, month) { true }
        // The director's flag reads true on leave 1 and false on leave 3.
        assertEquals(listOf(true, false), listOf(Json.bool(leave(1), "is_director_approved"), Json.bool(leave(3), "is_director_approved")))

        click(list, R.id.toolbar_return_image_button)
        // The return button finishes the list screen.
        assertTrue(list.isFinishing)
    }

    @Test
    fun aLevelThatHasDecidedIsNotOfferedTheDecisionAgain() {
        // With the manager's level already decided, leave 1 must offer him no decision on its card
        // or its screen.
        leave(1).addProperty("is_dm_approved", true)
        val main = signIn("manager@example.com")
        val root = openLeaves(main)
        waitForTabs(root, YearMonth.from(store.today())) { store.departmentOf(Json.lng(it, "user")) == 2L }
        assertEquals(emptyList<String>(), decidable(page(root, 0)))
        clickRow(page(root, 0), "Eve Engel", "Annual leave")
        val info = follow(main, InfoLeaveRequestActivity::class.java)
        waitUntil("the request") { text(info, R.id.leave_info_creator_name) == "Eve Engel" }
        assertEquals("Approved", text(info, R.id.leave_info_manager_status))
        // Neither approve nor reject is visible.
        assertEquals(listOf(false, false), decisionButtons(info))
    }

    @Test
    fun aDecisionTheServerRefusesShowsTheAppsErrorAndChangesNothing() {
        val main = signIn("manager@example.com")
        val root = openLeaves(main)
        waitForTabs(root, YearMonth.from(store.today())) { store.departmentOf(Json.lng(it, "user")) == 2L }
        clickRow(page(root, 0), "Eve Engel", "Annual leave")
        val info = follow(main, InfoLeaveRequestActivity::class.java)
        waitUntil("the request") { text(info, R.id.leave_info_creator_name) == "Eve Engel" }
        // the director rejects it meanwhile
        leave(1).addProperty("is_director_approved", false)
        // The change is made after the screen loaded, so the screen still offers approval.
        leave(1).addProperty("status", "rejected")

        click(info, R.id.leave_info_approve)
        confirm("OK")
        // Waits for the app's own error toast rather than the server's text.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Please check you request" }
        // Nothing is recorded: the manager flag stays null, the screen still reads Pending, and
        // approve stays enabled.
        assertNull(Json.bool(leave(1), "is_dm_approved"))
        assertEquals("Pending", text(info, R.id.leave_info_manager_status))
        assertTrue(info.findViewById<Button>(R.id.leave_info_approve).isEnabled)
    }
}
