/*
 * Gives the attendance screen the signed-in user's employee record, as LiveData, taken from
 * AttendanceRepository.getPersonalData.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance

import androidx.lifecycle.LiveData

import java.util.Calendar
import java.util.TimeZone

import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.AttendanceRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttendanceViewModel : MainModelView(){


    /**
     * The tokens and the preference wrapper are passed to the repository unchanged. The fragment
     * calls this once for each view it creates.
     */
    fun myPosition(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper): LiveData<EmployeesListPojo>{
        val timeZone: TimeZone = Calendar.getInstance().timeZone
        timeZone.id
        return AttendanceRepository.getPersonalData(accessToken, refreshToken, sprefs)
    }
}
