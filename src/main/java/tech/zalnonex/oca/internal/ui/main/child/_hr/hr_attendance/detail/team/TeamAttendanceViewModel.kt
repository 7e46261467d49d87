/*
 * Supplies TeamAttendanceFragment with its two LiveData streams. loadTeam forwards the tokens,
 * preference wrapper and from month to AllowanceRepository.getTeam and returns its possibly null
 * LiveData. bottomSheetCalendar returns the action() LiveData of the given calendar sheet, which
 * delivers the picked year-month string.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.team

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo
import tech.zalnonex.oca.internal.repository.AllowanceRepository
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet.AttandancesCalendarBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class TeamAttendanceViewModel : MainModelView() {

    fun loadTeam(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper,
        from: String,
        to: String
    ): LiveData<List<tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo>>? =
        AllowanceRepository.getTeam(accessToken, refreshToken, sprefs, from)

    fun bottomSheetCalendar(fragmentAttandances: AttandancesCalendarBottomSheetFragment): LiveData<String> {
        return fragmentAttandances.action()
    }
}
