/*
 * Passes the tokens and preference wrapper to AttendanceRepository.getPersonalData and returns its
 * profile LiveData. AttachmentDetailActivity observes that LiveData to learn the current personal
 * id.
 */
package tech.zalnonex.oca.internal.ui.selectable.attachment_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.AttendanceRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttachmentDetailViewModel : ViewModel() {

    fun myPosition(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<EmployeesListPojo> {
        return AttendanceRepository.getPersonalData(accessToken, refreshToken, sprefs)
    }

}
