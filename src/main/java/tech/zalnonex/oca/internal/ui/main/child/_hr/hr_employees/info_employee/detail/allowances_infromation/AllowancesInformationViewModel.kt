/*
 * Gives the allowances fragment two LiveData sources, each delegated straight to a repository: a
 * task list fetched with the caller's tokens and preferences, and a stream of request codes.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.allowances_infromation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.repository.TasksRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllowancesInformationViewModel: ViewModel() {

    fun loadAllowances(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<List<TasksListPojo>> {
        // Returns the repository's LiveData as is, so the caller observes whatever TasksRepository
        // emits for these tokens, and this ViewModel keeps no state of its own.
        return TasksRepository.getTasksByMe(accessToken, refreshToken, sprefs)
    }

    fun responseAction(): LiveData<Int> {
        return ResponseRepository.requestsCode()
    }

}
