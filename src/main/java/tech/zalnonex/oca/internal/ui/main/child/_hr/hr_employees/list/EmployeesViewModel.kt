/*
 * Gives the employees screen a view model whose only call passes the tokens and preferences
 * wrapper to EmployeesRepository.getAllEmployees and returns that LiveData as is, so the fragment
 * observes whatever the repository produces.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.list

import androidx.lifecycle.LiveData

import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.EmployeesRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class EmployeesViewModel : MainModelView() {

    fun loadEmployees(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<List<EmployeesListPojo>> =
        EmployeesRepository.getAllEmployees(accessToken, refreshToken, sprefs)
}
