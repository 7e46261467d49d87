/*
 * Fetches timesheet data for the fragment through AllowanceRepository and relays the calendar
 * sheet's selection. Both loaders pass the tokens, the preference wrapper and the month string.
 * The own-timesheet load also passes the device time zone id, and the detail load passes the
 * employee id. Neither loader forwards its to argument.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet

import androidx.lifecycle.LiveData
import java.util.Calendar
import tech.zalnonex.oca.internal.pojo.hr.timesheet.TimesheetPojo
import tech.zalnonex.oca.internal.repository.AllowanceRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class TimesheetAttendanceViewModel : MainModelView() {
    fun loadTimeSheet(accessToken: String,
                      refreshToken: String,
                      sprefs: SharedPreferenceWrapper,
                      from: String,
                      to: String): LiveData<TimesheetPojo> {
        val tz = Calendar.getInstance()
        // The default time zone's id, such as "Asia/Jakarta", is sent in place of an end date.
        val tzInfo = tz.timeZone.id
        return AllowanceRepository.getTimeSheet(
            accessToken, refreshToken, sprefs, from, tzInfo
        )
    }

    fun loadDetailTimeSheet(accessToken: String,
                            refreshToken: String,
                            sprefs: SharedPreferenceWrapper,
                            from: String,
                            to: String,
                            employeeId: Long): LiveData<TimesheetPojo> {
        val tz = Calendar.getInstance()
        return AllowanceRepository.getDetailTimeSheet(
            accessToken, refreshToken, sprefs, from, employeeId
        )
    }

    /**
     * Hands back the sheet's own LiveData from action(); the ViewModel keeps no reference to it.
     */
    fun bottomSheetCalendar(fragmentAttandances: AttandancesCalendarBottomSheetFragment): LiveData<String> =
        fragmentAttandances.action()
}
