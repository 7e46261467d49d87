/*
 * Thin ViewModel layer over TasksRepository for the task card screens. Each method forwards its
 * tokens, preference wrapper and arguments unchanged, and returns the repository's LiveData for
 * the caller to observe. No state is held here, so the calls may come in any order.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectTasks
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.repository.TasksRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class TasksSegmentsViewModel : MainModelView() {
    /**
     * Returns the repository's to-me list without any filtering.
     */
    fun loadTasksToMe(accessToken:String,refreshToken:String, sprefs: SharedPreferenceWrapper): LiveData<List<TasksListPojo>> {
        return TasksRepository.getTasksToMe(accessToken,refreshToken, sprefs)
    }
    fun loadTasksByMe(accessToken:String,refreshToken:String, sprefs: SharedPreferenceWrapper): LiveData<List<TasksListPojo>> {
        return TasksRepository.getTasksByMe(accessToken,refreshToken, sprefs)
    }
    /**
     * Unlike the other loaders, this one returns a single ProjectTasks object rather than a list,
     * and it uses the repository's to-me project query.
     */
    fun loadTasksFromProject(accessToken:String,refreshToken: String, sprefs: SharedPreferenceWrapper, projectId: Long):LiveData<ProjectTasks>{
        return TasksRepository.getTasksToMeFromProject(accessToken,refreshToken,sprefs,projectId)
    }
    /**
     * The nullable project id and arrays are passed through as they are. The order here is
     * statuses then priorities, the reverse of TaskFilterView.filter, so callers must swap them
     * when forwarding.
     */
    fun loadTasksToMeWithFilter(accessToken:String,refreshToken: String, sprefs: SharedPreferenceWrapper,projectId:Long?, statuses: BooleanArray?, priorities: BooleanArray? ):LiveData<List<TasksListPojo>>{
        return TasksRepository.getTasksToMeWithFilter(accessToken,refreshToken,sprefs,projectId,statuses ,priorities)
    }
    /**
     * Works the same way as the to-me variant, including the statuses-before-priorities order.
     */
    fun loadTasksByMeWithFilter(accessToken:String,refreshToken: String, sprefs: SharedPreferenceWrapper,projectId:Long?, statuses: BooleanArray?, priorities: BooleanArray? ):LiveData<List<TasksListPojo>>{
        return TasksRepository.getTasksByMeWithFilter(accessToken,refreshToken,sprefs,projectId,statuses ,priorities)
    }
}
