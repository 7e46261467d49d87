/*
 * Gives the fragment two LiveData sources taken directly from repositories: a task list fetched
 * with the given tokens and preference wrapper, and a stream of response codes.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.contact_infromation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.repository.TasksRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ContactInformationViewModel : ViewModel() {
    /**
     * Despite its name, this returns TasksRepository's task list.
     */
    fun loadContacts(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper): LiveData<List<TasksListPojo>> =
        TasksRepository.getTasksByMe(accessToken, refreshToken, sprefs)

    fun responseAction(): LiveData<Int> = ResponseRepository.requestsCode()
}
