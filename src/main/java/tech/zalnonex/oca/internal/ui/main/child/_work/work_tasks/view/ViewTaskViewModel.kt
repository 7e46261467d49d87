/*
 * Builds request models for one task's screen and hands them to TasksRepository, returning the
 * LiveData that the repository gives back so the view can observe each outcome. Tokens and the
 * SharedPreferenceWrapper pass straight through. The view model keeps no state of its own.
 * Response codes and messages come from the inherited MainModelView methods.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItem
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItemPost
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.pojo.work.tasks.CommentsFile
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.PostUpdateTasks
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.repository.TasksRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

internal class ViewTaskViewModel : MainModelView() {

    fun loadTask(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, id: Long?) : LiveData<TasksListPojo>
        = TasksRepository.getSelectedTask(accessToken, refreshToken, sprefs, id)

    /**
     * Only the status field of a fresh PostUpdateTasks is set; every other field keeps the default
     * that class gives it.
     */
    fun updateStatusTask(accessToken: String, refreshToken: String, status: String, sprefs: SharedPreferenceWrapper, id: Long?) : LiveData<TasksListPojo> {
        val model = PostUpdateTasks()
        model.status = status

        // id is nullable in the signature but forced with !!, so a null id throws
        // NullPointerException before the repository is called.
        return TasksRepository.updateStatusTask(accessToken, refreshToken, sprefs, id!!, model)
    }


    /**
     * Each attachment becomes a CommentsFile carrying only its fileName, added in list order; an
     * empty list yields a comment with no attachment files added.
     */
    fun createComment(accessToken: String, refreshToken: String, comment: String, attachmentsList: ArrayList<TaskFile>, sprefs: SharedPreferenceWrapper, id: Long?) : LiveData<Comments> {
        val model = Comments()
        model.text = comment

        if (attachmentsList.isNotEmpty()) {
            for (item in attachmentsList) {
                val file = CommentsFile()
                file.file = item.fileName
                model.attachment_files.add(file)
            }
        }

        return TasksRepository.postCreateComment(accessToken, refreshToken, sprefs, id!!, model)
    }

    /**
     * Unlike the methods above, no refresh token is passed, and a null id throws at !!.
     */
    fun deleteComment(accessToken: String, sprefs: SharedPreferenceWrapper, id: Long?) : LiveData<Int>
        = TasksRepository.deleteComment(accessToken, sprefs, id!!)

    fun createCheckListItem(accessToken: String, sprefs: SharedPreferenceWrapper, taskId: Long, text: String): LiveData<CheckListItem> {
        val model = CheckListItemPost()
        model.text = text
        // New checklist items always start unchecked.
        model._checked = false

        return TasksRepository.postCreateCheckListItem(accessToken, sprefs, taskId, model)
    }

    fun patchCheckListItem(accessToken: String, sprefs: SharedPreferenceWrapper, taskId: Long, newText: String, checkListItem: CheckListItem): LiveData<CheckListItem> {
        // The caller's CheckListItem is changed in place before sending, so the item held by the
        // view shows newText even if the request fails.
        checkListItem.text = newText

        return TasksRepository.patchUpdateCheckListItem(accessToken, sprefs, taskId, checkListItem)
    }

    fun deleteCheckListItem(accessToken: String, sprefs: SharedPreferenceWrapper, taskId: Long, checkListItem: CheckListItem): LiveData<Int>
        = TasksRepository.deleteCheckListItem(accessToken, sprefs, taskId, checkListItem)

}
