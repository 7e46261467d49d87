/*
 * Fetches attendance dashboard records from the repository for a from/to date range, adding the
 * device's current time zone.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.dashboard

import androidx.lifecycle.LiveData

import java.util.Calendar

import tech.zalnonex.oca.internal.pojo.hr.dashboard.DashboardPojo
import tech.zalnonex.oca.internal.repository.AllowanceRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DashboardAttendanceViewModel : MainModelView() {

    fun loadDashboard(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, from: String, to: String): LiveData<List<DashboardPojo>>? {
        val c = Calendar.getInstance()
        // The time zone ID comes from the default Calendar, so the device's setting decides which
        // zone the repository receives.
        val tzInfo = (c.timeZone).id
        return AllowanceRepository.getDashboard(accessToken, refreshToken, sprefs, from, to, tzInfo)
    }
}
