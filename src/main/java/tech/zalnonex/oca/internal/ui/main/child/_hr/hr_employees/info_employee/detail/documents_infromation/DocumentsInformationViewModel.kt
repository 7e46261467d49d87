/*
 * Holds no state; each method hands its call straight to a repository singleton and returns the
 * LiveData that repository gives back.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.documents_infromation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.repository.TasksRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DocumentsInformationViewModel : ViewModel() {

    /**
     * Passes both tokens and the preferences wrapper on to TasksRepository unchanged.
     */
    fun loadTasks(accessToken:String, refreshToken:String, sprefs: SharedPreferenceWrapper): LiveData<List<TasksListPojo>> {
        return TasksRepository.getTasksByMe(accessToken, refreshToken, sprefs)
    }

    fun responseAction():LiveData<Int>{
        return ResponseRepository.requestsCode()
    }
}
