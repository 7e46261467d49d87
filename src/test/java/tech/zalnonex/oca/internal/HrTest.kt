/*
 * Drives the HR screens under Robolectric and checks that each screen shows what the test's
 * `store` holds. Each test signs in as a role and selects the HR tab in the bottom navigation. It
 * then opens an entry through openHr and reads RecyclerView rows, TabLayout titles and ViewPager
 * pages with the helpers at the top. Expected values are recomputed from the same store (staff,
 * attendance rows, leaves, properties), so assertions compare screen text to derived data, not to
 * fixed strings. Loads are asynchronous, so checks on loaded data are polled inside waitUntil, and
 * helpers call idle() after each click that changes fragments.
 */
package tech.zalnonex.oca.internal

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceArea
import stubserver.Json
import stubserver.Store
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.AllowancesFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card.AllowanceCategoriesBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.AttendanceFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.AttandancesCalendarBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.DetailTimesheetActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.list.EmployeesFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.main.HumanResourcesFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.YearMonth
import java.util.Date

/** HR tab: employees and their profiles, attendance and allowances. */
class HrTest : AppTest() {


    // ------------------------------------------------------------------ helpers

    private fun hrEntries(main: MainActivity): List<String> {
        // Setting selectedItemId fires the navigation listener as a tap would; idle() lets the
        // fragment transaction commit before the fragment is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_hr
        idle()
        // first throws NoSuchElementException if no HumanResourcesFragment is attached, which
        // fails the test at this point.
        val hr = main.supportFragmentManager.fragments.first { it is HumanResourcesFragment }
        // Each row's texts are joined with ", ", so a row holding one text equals its plain title,
        // as the staff test's list of entries expects.
        return rows(hr.requireView().findViewById(R.id.work_recycler_view)!!).map { it.joinToString() }
    }

    /** HR tab → the entry titled [entry]; returns the fragment it opened. */
    private fun <T : Fragment> openHr(main: MainActivity, entry: String, cls: Class<T>): T {
        // Called only to select the HR tab; the returned titles are dropped.
        hrEntries(main)
        val hr = main.supportFragmentManager.fragments.first { it is HumanResourcesFragment }
        clickRow(hr.requireView().findViewById(R.id.work_recycler_view)!!, entry)
        idle()
        // Uses last rather than first, so if an older fragment of the same class is still in the
        // manager, the newly opened one is returned; cast throws if the match is not a T.
        return cls.cast(main.supportFragmentManager.fragments.last { cls.isInstance(it) })
    }

    /** Lays the list out tall enough for every row, as a long screen would. */
    private fun laidOut(list: RecyclerView): List<View> {
        // Measures at exactly 1080 wide and at most 40000 high. Under AT_MOST the RecyclerView
        // binds every row that fits in that height, and laying it out at its measured height makes
        // getChildAt return those bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Children come in layout order, so the list follows the adapter order from the top.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Row order is kept, and each row becomes the list of texts that texts() gathers from it.
     */
    private fun rows(list: RecyclerView): List<List<String>> = laidOut(list).map { texts(it) }

    /** The texts of the views [ids] in each row. */
    private fun rows(list: RecyclerView, vararg ids: Int): List<List<String>> =
        laidOut(list).map { row -> ids.map { row.findViewById<TextView>(it).text.toString() } }

    private fun clickRow(list: RecyclerView, text: String) {
        // Matches a row whose texts include text exactly, not as a substring; on no match the
        // error lists every row's texts.
        val row = laidOut(list).firstOrNull { text in texts(it) } ?: error("no row '$text' in ${rows(list)}")
        // check fails the test when performClick returns false, i.e. when the row has no click
        // listener.
        check(row.performClick())
    }

    /** HR → Employees → the row of [name]: the profile, once its tabs are there. */
    private fun openProfile(main: MainActivity, name: String): InfoEmployeeActivity {
        val list = openHr(main, "Employees", EmployeesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The employees load asynchronously, so the adapter count is polled first; searching
        // earlier would find no row.
        waitUntil("the employees") { (list.adapter?.itemCount ?: 0) > 0 }
        clickRow(list, name)
        val info = follow(main, InfoEmployeeActivity::class.java)
        // Tab titles appear only once the profile has loaded, so a non-empty TabLayout is the
        // readiness signal the callers rely on before opening pages.
        waitUntil("the profile") { tabs(info.window.decorView).isNotEmpty() }
        return info
    }

    /**
     * Reads the tab titles in index order; before any tab is added this yields an empty list,
     * which is what the waitUntil checks poll on.
     */
    private fun tabs(root: View) = root.findViewById<TabLayout>(R.id.tab_layout)!!.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    private fun page(root: View, i: Int): Fragment {
        val pager = root.findViewById<ViewPager>(R.id.view_pager)!!
        // Selecting the page makes the pager attach its fragment; idle() lets that attach finish
        // before the fragment is read.
        pager.currentItem = i
        idle()
        return (pager.adapter as FragmentStatePagerAdapter).getItem(i)
    }

    /** Picks [month] in the month sheet that the calendar button of [activity] opened. */
    private fun pickMonth(activity: FragmentActivity, month: YearMonth) {
        // idle first, so the sheet opened by the calendar button is attached; last picks the
        // newest sheet if several are in the manager.
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<AttandancesCalendarBottomSheetFragment>().last().requireView()
        // The sheet is taken to open on the current year, so it clicks decrement once per year
        // back. For example, last December from this January is one click, and a month of this
        // year is zero. repeat with zero or a negative count does nothing.
        repeat(YearMonth.now().year - month.year) { sheet.findViewById<View>(R.id.decrementYear).performClick() }
        // Index 0 is January, so months[month.monthValue - 1] maps 1..12 onto the buttons; March,
        // monthValue 3, gives index 2, march_button.
        val months = intArrayOf(R.id.january_button, R.id.february_button, R.id.march_button, R.id.april_button, R.id.may_button,
            R.id.june_button, R.id.july_button, R.id.august_button, R.id.september_button, R.id.october_button,
            R.id.november_button, R.id.december_button)
        sheet.findViewById<View>(months[month.monthValue - 1]).performClick()
        // The choice takes effect only on apply; idle() then lets the sheet close and the screen
        // reload.
        sheet.findViewById<View>(R.id.apply_filter_button).performClick()
        idle()
    }

    /**
     * First and last name joined by one space, the form the lists are compared against.
     */
    private fun name(id: Long) = store.employee(id).let { "${Json.str(it, "first_name")} ${Json.str(it, "last_name")}" }

    /**
     * Ids of every stored employee the store does not report as terminated, in store order; the
     * employees test compares names in this order to the screen's order.
     */
    private fun staff() = store.employees.all().filter { !store.isTerminated(it) }.map { Json.lng(it, "id") }

    /**
     * Returns the first row for that user and ISO date, or null when there is none.
     */
    private fun attendanceOf(user: Long, date: LocalDate): JsonObject? =
        store.attendance.all().firstOrNull { Json.lng(it, "user") == user && Json.str(it, "date") == date.toString() }

    /** Seconds worked in [month] by [user], from the held check-ins and check-outs less idle time. */
    private fun worked(user: Long, month: YearMonth): Long = store.attendance.all()
        .filter { Json.lng(it, "user") == user && YearMonth.parse(Json.str(it, "date")!!.take(7)) == month }
        .sumOf { Duration.between(Store.parseInstant(Json.str(it, "time_in")), Store.parseInstant(Json.str(it, "time_out"))).seconds - Json.lng(it, "idle_minutes") * 60 }

    /** Checked in more than the tolerated minutes after the employee's work start. */
    private fun late(user: Long, row: JsonObject?): Boolean {
        // An employee without work_start falls back to 09:00.
        val start = LocalTime.parse(Json.str(store.employee(user), "work_start") ?: "09:00")
        // A null row returns false at once, so absent and leave days are never counted as late.
        val checkIn = row?.let { Store.parseInstant(Json.str(it, "time_in")) } ?: return false
        // The scheduled start on the row's date is taken as UTC. The check-in is late only when
        // strictly more than LATE_AFTER_MINUTES minutes after it. For a limit of L minutes, a
        // check-in exactly L*60 seconds after the start is on time and one second later is late.
        return Duration.between(LocalDate.parse(Json.str(row, "date")).atTime(start).toInstant(ZoneOffset.UTC), checkIn).seconds > AttendanceArea.LATE_AFTER_MINUTES * 60L
    }

    /**
     * 12-hour clock with an AM/PM marker, formatted in the JVM's default time zone and locale;
     * null gives "--:--", the dashboard's text for a missing check-in or check-out.
     */
    private fun clock(ts: String?) = if (ts == null) "--:--" else SimpleDateFormat("hh:mm aa").format(Date.from(Store.parseInstant(ts)))

    // ------------------------------------------------------------------

    @Test
    fun hrListsTheStaffAndOpensAProfileWithItsDocumentsAndAllowances() {
        val main = signIn("hr@example.com")
        val list = openHr(main, "Employees", EmployeesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil("the employees") { (list.adapter?.itemCount ?: 0) > 0 }
        val names = rows(list, R.id.name_text_view).map { it[0] }
        // Order matters: the screen must list the non-terminated staff in store order.
        assertEquals(staff().map { name(it) }, names)
        // The employee with id 8 must not be on the list.
        assertFalse(name(8) in names)

        clickRow(list, "Eve Engel")
        val info = follow(main, InfoEmployeeActivity::class.java)
        val root = info.window.decorView
        waitUntil("the profile") { tabs(root).isNotEmpty() }
        // An HR viewer gets all four tabs; the staff test expects only the first two.
        assertEquals(listOf("Basic information", "Contact information", "Documents", "Allowances"), tabs(root))
        assertEquals("Eve Engel", info.findViewById<TextView>(R.id.employee_name_text_view)!!.text.toString())
        assertEquals("Development / Software Developer", info.findViewById<TextView>(R.id.employee_rank_text_view)!!.text.toString())
        val eve = store.employee(4)
        // Pages are read by index in tab order: 0 basic, 1 contact, 2 documents, 3 allowances.
        assertTrue(texts(page(root, 0)).containsAll(listOf(Json.str(eve, "rfid_code"), Json.str(eve, "hired_date"))))
        // The address line is street, city and country joined by commas and ending in a full stop;
        // without a street only city and country remain.
        assertTrue(texts(page(root, 1)).containsAll(listOf(Json.str(eve, "mobile_phone"), Json.str(eve, "work_phone"), "Example Street 4, Berlin, Germany.")))
        val documents = page(root, 2).requireView().findViewById<RecyclerView>(R.id.documents_recycler_view)!!
        // Only containment is checked, so the documents list may show more texts than the u_id
        // values.
        assertTrue(rows(documents).flatten().containsAll(Json.arr(eve, "documents").map { Json.str(it.asJsonObject, "u_id") }))
        val educations = page(root, 2).requireView().findViewById<RecyclerView>(R.id.educations_recycler_view)!!
        // Educations are compared in order, as institution and degree per row.
        assertEquals(Json.arr(eve, "educations").map { listOf(Json.str(it.asJsonObject, "institution"), Json.str(it.asJsonObject, "degree")) },
            rows(educations, R.id.collage_text_view, R.id.degree_date_text_view))
        val allowances = page(root, 3).requireView().findViewById<RecyclerView>(R.id.allowances_recycler_view)!!
        // The profile's allowances are the properties whose assigned_to is 4, each shown as mark
        // and model joined by a space, in store order.
        assertEquals(store.properties.where { Json.lng(it, "assigned_to") == 4L }.map { "${Json.str(it, "mark")} ${Json.str(it, "model")}" },
            rows(allowances, R.id.allowance_mark_model_text).map { it[0] })
    }

    @Test
    fun staffGetNeitherTheAllowancesEntryNorAProfilesDocumentsAndAllowances() {
        val main = signIn("expert@example.com")
        // A staff viewer gets three entries, without Allowances, and a profile with only the basic
        // and contact tabs.
        assertEquals(listOf("Employees", "Attendance", "Leave requests"), hrEntries(main))
        val info = openProfile(main, "Mark Meyer")
        assertEquals(listOf("Basic information", "Contact information"), tabs(info.window.decorView))
    }

    @Test
    fun aProfileWithoutAHomePhoneOrStreetStillShowsItsOtherContactRows() {
        // The record is changed before signing in, so every screen load sees the null fields.
        store.employee(4).add("home_phone", JsonNull.INSTANCE)
        store.employee(4).add("street", JsonNull.INSTANCE)
        val main = signIn("hr@example.com")
        val info = openProfile(main, "Eve Engel")
        val contact = page(info.window.decorView, 1).requireView()
        val eve = store.employee(4)
        // The page's texts serve as the failure message, so a mismatch shows what was on screen.
        assertTrue(texts(contact).toString(), texts(contact).containsAll(listOf(Json.str(eve, "mobile_phone"), Json.str(eve, "work_phone"), "Berlin, Germany.")))
        // The empty view stays hidden because other contact fields are still present.
        assertEquals(View.GONE, contact.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun aProfileWithDocumentsButNoEducationsListsItsDocuments() {
        // An empty educations array while documents remain must not make the page show its empty
        // state.
        store.employee(4).add("educations", JsonArray())
        val main = signIn("hr@example.com")
        val documents = page(openProfile(main, "Eve Engel").window.decorView, 2).requireView()
        val list = documents.findViewById<RecyclerView>(R.id.documents_recycler_view)!!
        assertTrue(rows(list).flatten().containsAll(Json.arr(store.employee(4), "documents").map { Json.str(it.asJsonObject, "u_id") }))
        assertEquals(View.GONE, documents.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun aViewerWithoutADepartmentOpensProfilesAndAttendance() {
        // The record with id 4 loses its department; a staff viewer must still open a profile and
        // get the Timesheet tab alone.
        store.employee(4).add("department", JsonNull.INSTANCE)
        val main = signIn("expert@example.com")
        assertEquals(listOf("Basic information", "Contact information"), tabs(openProfile(main, "Mark Meyer").window.decorView))
        val attendance = openHr(main, "Attendance", AttendanceFragment::class.java)
        waitUntil("the attendance tabs") { tabs(attendance.requireView()).isNotEmpty() }
        assertEquals(listOf("Timesheet"), tabs(attendance.requireView()))
    }

    // ------------------------------------------------------------------

    @Test
    fun hrSeesADateRangesArrivalsAndLeaveAndTheTeamsMonthTotals() {
        val main = signIn("hr@example.com")
        val attendance = openHr(main, "Attendance", AttendanceFragment::class.java)
        val root = attendance.requireView()
        waitUntil("the tabs") { tabs(root).isNotEmpty() }
        // HR sees Dashboard and Team; a staff viewer gets Timesheet instead.
        assertEquals(listOf("Dashboard", "Team"), tabs(root))

        // Dashboard: the last eight days, one row per employee and day with a check-in, an absence or a leave
        val dashboardPage = page(root, 0).requireView()
        val dashboard = dashboardPage.findViewById<RecyclerView>(R.id.recycler_view)!!
        // on a weekend or holiday nobody checked in today: its list is empty
        val empty = dashboardPage.findViewById<View>(R.id.empty_image_view)
        // Either a bound adapter or the visible empty image shows that the first load finished, so
        // the range pick below is not overtaken by it.
        waitUntil("today's dashboard") { dashboard.adapter != null || empty.visibility == View.VISIBLE }
        val today = store.today()
        // The range is inclusive at both ends, so minusDays(8) gives nine dates.
        val from = today.minusDays(8)
        root.findViewById<View>(R.id.toolbar_calendar_image_button).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(from.year, from.monthValue - 1, from.dayOfMonth)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        // For each day, oldest first, and each staff member in store order, a row is expected when
        // there is an attendance row, the day is Monday to Friday (values 1 to 5) and not a
        // holiday, or the member has leave that day.
        val expected = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(today) }.flatMap { d ->
            staff().mapNotNull { id ->
                val row = attendanceOf(id, d)
                val working = d.dayOfWeek.value < 6 && !store.isHoliday(d)
                if (row != null || working || store.leaveOn(id, d) != null)
                    // Each expected row is name, check-in clock, check-out clock and lateness as
                    // "true" or "false".
                    listOf(name(id), clock(row?.let { Json.str(it, "time_in") }), clock(row?.let { Json.str(it, "time_out") }), late(id, row).toString())
                else null
            }
        }.toList()
        // Lateness is read on screen as the check-in text drawn in the highest colour.
        val red = main.getColor(R.color.highest)
        // The whole list is compared, order included, and polled, since the new range loads
        // asynchronously.
        waitUntil("the range") {
            laidOut(dashboard).map { row -> listOf(R.id.attendances_name_text_view, R.id.time_coming_text_view, R.id.time_leave_text_view).map { row.findViewById<TextView>(it).text.toString() } +
                (row.findViewById<TextView>(R.id.time_coming_text_view).currentTextColor == red).toString() } == expected
        }
        // latecomers are marked, and Eve's approved leave in that range shows as days without check-in
        assertTrue(expected.any { it[3] == "true" } && expected.count { it[0] == "Eve Engel" && it[1] == "--:--" } >= 3)

        // Team: last month's worked time per employee
        val team = page(root, 1).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Last month relative to the store's today, not the device clock.
        val last = YearMonth.from(today).minusMonths(1)
        root.findViewById<View>(R.id.toolbar_calendar_image_button).performClick()
        pickMonth(main, last)
        // Each member's worked seconds for that month go through
        // TimeHelper.convertDoubleToHoursAndMinutes, so the screen text must match that formatter
        // exactly.
        val totals = staff().map { listOf(name(it), TimeHelper().convertDoubleToHoursAndMinutes(worked(it, last).toDouble())) }
        waitUntil("last month's team") { rows(team, R.id.attendances_name_text_view, R.id.time_total_text_view) == totals }
    }

    @Test
    fun aTeamMembersTimesheetChangesMonthForThatMember() {
        val main = signIn("hr@example.com")
        val root = openHr(main, "Attendance", AttendanceFragment::class.java).requireView()
        waitUntil("the tabs") { tabs(root).isNotEmpty() }
        val team = page(root, 1).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The team list loads asynchronously, so rows are awaited before one is clicked.
        waitUntil("the team") { (team.adapter?.itemCount ?: 0) > 0 }
        clickRow(team, "Eve Engel")
        val sheet = follow(main, DetailTimesheetActivity::class.java)
        val actual = sheet.findViewById<TextView>(R.id.count_actual_time_text_view)!!
        // A non-empty actual time marks this month's load as done before the month is changed.
        waitUntil("Eve's month") { actual.text.isNotEmpty() }
        assertEquals("Eve Engel", sheet.findViewById<TextView>(R.id.title_text_view)!!.text.toString())

        val last = YearMonth.from(store.today()).minusMonths(1)
        sheet.findViewById<View>(R.id.toolbar_calendar_image_button).performClick()
        pickMonth(sheet, last)
        val eves = TimeHelper().convertIntegerToHoursAndMinutes(worked(4, last).toDouble())
        // The two totals must differ; otherwise the wait below could pass on another member's
        // figure.
        assertNotEquals(eves, TimeHelper().convertIntegerToHoursAndMinutes(worked(2, last).toDouble()))
        waitUntil("Eve's last month") { actual.text.toString() == eves }
        // The month label must equal getNormalMonth of the chosen month's number.
        assertEquals(TimeHelper().getNormalMonth(last.monthValue), sheet.findViewById<TextView>(R.id.month_text_view)!!.text.toString())
    }

    @Test
    fun staffSeeTheirOwnTimesheetAndCanChangeItsMonth() {
        val main = signIn("expert@example.com")
        val root = openHr(main, "Attendance", AttendanceFragment::class.java).requireView()
        waitUntil("the tabs") { tabs(root).isNotEmpty() }
        assertEquals(listOf("Timesheet"), tabs(root))
        val timesheet = page(root, 0).requireView()
        val days = timesheet.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil("this month") { (days.adapter?.itemCount ?: 0) > 0 }
        // This month lists one row per day up to and including today, e.g. 12 rows on the 12th.
        assertEquals(store.today().dayOfMonth, days.adapter!!.itemCount)

        val last = YearMonth.from(store.today()).minusMonths(1)
        root.findViewById<View>(R.id.toolbar_calendar_image_button).performClick()
        pickMonth(main, last)
        val month = timesheet.findViewById<TextView>(R.id.month_text_view)!!
        // Last month lists all its days, e.g. 30 rows for a 30-day month.
        waitUntil("last month") { days.adapter!!.itemCount == last.lengthOfMonth() }
        assertEquals(TimeHelper().getNormalMonth(last.monthValue), month.text.toString())
        assertEquals(TimeHelper().convertIntegerToHoursAndMinutes(worked(4, last).toDouble()),
            timesheet.findViewById<TextView>(R.id.count_actual_time_text_view)!!.text.toString())
    }

    @Test
    fun aDashboardDayAfterTodayIsRefusedWithTheAppsError() {
        // A date after the store's today is refused, and the app shows a toast with exactly this
        // text.
        val main = signIn("director@example.com")
        val root = openHr(main, "Attendance", AttendanceFragment::class.java).requireView()
        waitUntil("the tabs") { tabs(root).isNotEmpty() }
        val tomorrow = store.today().plusDays(1)
        root.findViewById<View>(R.id.toolbar_calendar_image_button).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Please check you request" }
    }

    // ------------------------------------------------------------------

    @Test
    fun hrListsAllowancesByAssignmentAndFiltersThemByCategory() {
        val main = signIn("hr@example.com")
        // Shared with the recreation test, which runs the same checks on a recreated activity.
        listsAndFiltersAllowances(main, openHr(main, "Allowances", AllowancesFragment::class.java).requireView())
    }

    @Test
    fun theAllowancesWithTheirSheetOpenAndAProfileOutliveARecreation() {
        val main = signIn("hr@example.com")
        // The category sheet is opened before recreation; the next assertion requires that it does
        // not come back.
        openHr(main, "Allowances", AllowancesFragment::class.java).requireView().findViewById<View>(R.id.toolbar_filter_button).performClick()
        idle()
        val again = recreate(main)
        assertTrue(again.supportFragmentManager.fragments.none { it is AllowanceCategoriesBottomSheetFragment })
        // single: exactly one AllowancesFragment must remain after recreation, and its lists and
        // filter must still work.
        listsAndFiltersAllowances(again, again.supportFragmentManager.fragments.filterIsInstance<AllowancesFragment>().single().requireView())

        // The profile activity is recreated too, and each of its pages must load again.
        val info = recreate(openProfile(again, "Eve Engel"))
        val root = info.window.decorView
        waitUntil("the profile") { tabs(root).isNotEmpty() }
        val eve = store.employee(4)
        assertTrue(texts(page(root, 0)).contains(Json.str(eve, "rfid_code")))
        assertTrue(texts(page(root, 1)).contains(Json.str(eve, "mobile_phone")))
        val documents = page(root, 2).requireView().findViewById<RecyclerView>(R.id.documents_recycler_view)!!
        assertTrue(rows(documents).flatten().containsAll(Json.arr(eve, "documents").map { Json.str(it.asJsonObject, "u_id") }))
        // Only the count of assigned allowances is compared here.
        assertEquals(store.properties.where { Json.lng(it, "assigned_to") == 4L }.size,
            page(root, 3).requireView().findViewById<RecyclerView>(R.id.allowances_recycler_view)!!.adapter!!.itemCount)
    }

    /** The three lists of the allowances screen at [root], then the category filter. */
    private fun listsAndFiltersAllowances(main: MainActivity, root: View) {
        assertEquals(listOf("All", "Assigned", "Unassigned"), tabs(root))
        // Pages 0 to 2 each hold their own list under the same view id.
        val lists = (0..2).map { page(root, it).requireView().findViewById<RecyclerView>(R.id.allowances_card_recycler_view)!! }
        // The three filters follow tab order: all, assigned (assigned_to not null), unassigned; a
        // non-null category also keeps only that category.
        fun expected(category: Long?) = listOf<(JsonObject) -> Boolean>({ true }, { Json.lng(it, "assigned_to") != null }, { Json.lng(it, "assigned_to") == null })
            .map { held -> store.properties.all().filter { held(it) && (category == null || Json.lng(it, "category") == category) }.map { "${Json.str(it, "mark")} ${Json.str(it, "model")}" } }
        waitUntil("the allowances") { lists.map { l -> rows(l, R.id.allowance_mark_model_text).map { it[0] } } == expected(null) }

        root.findViewById<View>(R.id.toolbar_filter_button).performClick()
        idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<AllowanceCategoriesBottomSheetFragment>().last()
        val categories = sheet.requireView().findViewById<RecyclerView>(R.id.categories_recycler_view)!!
        // Categories must appear in store order, first text of each row.
        assertEquals(store.propertyCategories.all().map { Json.str(it, "name") }, rows(categories).map { it[0] })
        // Selected by exact name; the expectation looks up that category's id by the same name.
        clickRow(categories, "Phones")
        sheet.requireView().findViewById<View>(R.id.apply_filter_button).performClick()
        // All three lists must narrow to that category's properties, polled until the reload
        // lands.
        waitUntil("the phones") { lists.map { l -> rows(l, R.id.allowance_mark_model_text).map { it[0] } } == expected(Json.lng(store.propertyCategories.all().first { Json.str(it, "name") == "Phones" }, "id")) }
    }
}
