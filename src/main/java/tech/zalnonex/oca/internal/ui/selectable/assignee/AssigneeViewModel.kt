/*
 * Feeds an assignee picker from two sources: a project fetched by id from ProjectsRepository, and
 * an employee list from EmployeesRepository. Each is returned as LiveData, and the view model
 * holds no state.
 */
package tech.zalnonex.oca.internal.ui.selectable.assignee

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.repository.EmployeesRepository
import tech.zalnonex.oca.internal.repository.ProjectsRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

internal class AssigneeViewModel : ViewModel() {

    /**
     * id stays nullable here and goes to the repository unchanged, whereas ViewTaskViewModel
     * forces its ids with !!.
     */
    fun loadProjectsEmployees(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, id: Long?) : LiveData<ProjectListPojo>
        = ProjectsRepository.getSelectedProject(accessToken, refreshToken, sprefs, id)

    /**
     * The list comes from getProjectLeadList, so the employees offered are exactly what that
     * repository call returns.
     */
    fun loadEmployees(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper) : LiveData<List<EmployeesPojo>>
        = EmployeesRepository.getProjectLeadList(accessToken, refreshToken, sprefs)

}
