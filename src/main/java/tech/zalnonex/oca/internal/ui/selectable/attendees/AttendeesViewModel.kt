/*
 * Passes the tokens and preferences wrapper straight to EmployeesRepository.getProjectLeadList and
 * returns that repository's LiveData of employees unchanged.
 */
package tech.zalnonex.oca.internal.ui.selectable.attendees

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.repository.EmployeesRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttendeesViewModel : ViewModel() {

    fun loadEmployees(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<List<EmployeesPojo>> {
        return EmployeesRepository.getProjectLeadList(accessToken, refreshToken, sprefs)
    }

}
