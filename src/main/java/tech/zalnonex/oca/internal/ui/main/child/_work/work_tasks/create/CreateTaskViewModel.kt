/*
 * Builds PostTasks request bodies for creating and editing a task, passes them to TasksRepository
 * and returns its LiveData; loadTask fetches one task for editing. Creation sends every attachment
 * with a fixed starting status. An update sends only the attachments added since load, plus the
 * ids of those removed, so the caller must keep the originally loaded attachment list and pass it
 * in as oldAttachmentFileList.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.PostTasks
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.repository.TasksRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CreateTaskViewModel : MainModelView() {
    fun postCreateTask(accessToken:String,refreshToken:String, sprefs: SharedPreferenceWrapper, title:String, description:String , priority:String
                       , dueDate:String, projectId:Long?,  manageAccessList:ArrayList<ManageEmployee> , attachmentFileList:ArrayList<TaskFile>):LiveData<TasksListPojo>{
        val assignee = ArrayList<Long>()
        // Collects employee ids in list order. A ManageEmployee with a null employee throws
        // NullPointerException here, and nothing is posted.
        for (i in 0 until manageAccessList.size){
            assignee.add(manageAccessList[i].employee!!)
        }
        val timeHelper = TimeHelper()

        val postTask = PostTasks()
        postTask.title = title
        postTask.description = description
        postTask.priority = priority
        postTask.dueDate = dueDate.toString()
        postTask.assigneeEmployees = assignee
        postTask.assigneeEmployees
        // Both timestamps take the current date from TimeHelper at the time of the call.
        postTask.createdAt =  timeHelper.getCurrentDate()
        postTask.updatedAt =  timeHelper.getCurrentDate()
        postTask.attachmentFiles = attachmentFileList
        // With no project, the field is left at its PostTasks default.
        if (projectId!=null)
            postTask.project = projectId
        postTask.status = "todo"

        return TasksRepository
            .postCreateTask(accessToken,refreshToken, sprefs,postTask)

    }

    fun updateCreateTask(accessToken:String,refreshToken: String, sprefs: SharedPreferenceWrapper, id: Long, title: String, description: String, priority: String, dueDate: String?, projectId: Long?, manageAccessList: ArrayList<ManageEmployee>, attachmentFileList: ArrayList<TaskFile>,oldAttachmentFileList: ArrayList<TaskFile>, status: String?): LiveData<TasksListPojo> {
        val assignee = ArrayList<Long>()
        for (i in 0 until manageAccessList.size){

            assignee.add(manageAccessList[i].employee!!)
        }

        val timeHelper = TimeHelper()

        val postTask = PostTasks()
        postTask.title = title
        postTask.description = description
        postTask.priority = priority
        // A null due date leaves the field unset rather than sending an empty value.
        if (dueDate!=null)
            postTask.dueDate = dueDate.toString()
        postTask.assigneeEmployees = assignee
        postTask.assigneeEmployees
        // createdAt is stamped with the current date on edits too, rather than kept from the
        // loaded task.
        postTask.createdAt =  timeHelper.getCurrentDate()

        val deletedAttachment = arrayListOf<Long>()

        // Diffs by TaskFile equality. With old [A, B] and current [B, C], A's id goes into
        // deletedAttachment and only C is sent as new, while the unchanged B appears in neither
        // list. A removed file with a null id throws NullPointerException.
        for (i in 0 until oldAttachmentFileList.size){
            if (!attachmentFileList.contains(oldAttachmentFileList[i]))
            deletedAttachment.add(oldAttachmentFileList[i].id!!)
        }

        val newAttachmentList = arrayListOf<TaskFile>()

        for (i in 0 until attachmentFileList.size){
            if (!oldAttachmentFileList.contains(attachmentFileList[i]))
            newAttachmentList.add(attachmentFileList[i])
        }


        postTask.attachmentFiles = newAttachmentList
        postTask.deletedAttachmentFiles = deletedAttachment
        postTask.updatedAt =  timeHelper.getCurrentDate()
        if (projectId != null)
            postTask.project = projectId
        // The loaded task's status goes back unchanged, so an edit keeps where the task stands.
        postTask.status = status

        return TasksRepository
            .updateTask(accessToken,refreshToken, sprefs,id,postTask)

    }

    /**
     * The id is passed on as given, including null.
     */
    fun loadTask(accessToken:String,refreshToken: String, sprefs: SharedPreferenceWrapper,id:Long?):LiveData<TasksListPojo>{
        return TasksRepository.getSelectedTask(accessToken,refreshToken,sprefs,id)
    }
}
