/*
 * Supplies the manage-access screen with an employee list as LiveData. It delegates to
 * EmployeesRepository.getProjectLeadList, passing along the tokens and the preferences wrapper it
 * is given.
 */
package tech.zalnonex.oca.internal.ui.selectable.manage_access

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.repository.EmployeesRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ManageAccessViewModel: ViewModel() {

    fun loadEmployees(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper)
            : LiveData<List<EmployeesPojo>> = EmployeesRepository.getProjectLeadList(accessToken, refreshToken, sprefs)

}
