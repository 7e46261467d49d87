package tech.zalnonex.oca.internal.ui.selectable.project_lead

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.repository.EmployeesRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Supplies the project-lead picker with the employee list as LiveData. It delegates to
 * EmployeesRepository.getProjectLeadList, passing along the caller's access token, refresh token
 * and preferences wrapper.
 */
class ProjectLeadViewModel: ViewModel() {

    fun loadEmployees(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper)
            : LiveData<List<EmployeesPojo>> = EmployeesRepository.getProjectLeadList(accessToken, refreshToken, sprefs)

}
