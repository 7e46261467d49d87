/*
 * Backs the single-meeting screen: it loads one meeting by id, posts a new comment with attached
 * file names, and deletes a comment. Each of these hands off to MeetingsRepository and returns
 * that call's LiveData. createComment builds the Comments request model here before passing it on,
 * while the other two methods only forward their arguments.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view

import androidx.lifecycle.LiveData

import java.util.ArrayList

import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.pojo.work.tasks.CommentsFile
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.repository.MeetingsRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ViewMeetingViewModel: MainModelView()
{

    /**
     * The nullable id is forwarded as is, while createComment and deleteComment force it non-null.
     */
    fun loadTask(accessToken: String,
                 refreshToken: String,
                 sprefs: SharedPreferenceWrapper,
                 id: Long?): LiveData<MeetingsListPojo>
    {
        return MeetingsRepository.getSelectedMeetings(accessToken,
            refreshToken,
            sprefs,
            id)
    }

    fun createComment(accessToken: String,
                      refreshToken: String,
                      comment: String,
                      attachmentsList: ArrayList<TaskFile>,
                      sprefs: SharedPreferenceWrapper,
                      id: Long?): LiveData<Comments>
    {
        val model = Comments()

        model.text = comment

        // With an empty list the model carries only its text. Each TaskFile adds one CommentsFile
        // holding just its fileName, so three attachments add three entries.
        if (!attachmentsList.isNullOrEmpty())
        {
            for (item in attachmentsList)
            {
                val file = CommentsFile()
                file.file = item.fileName
                model.attachment_files.add(file)
            }
        }

        // id!! throws NullPointerException when id is null, before the repository is called.
        return MeetingsRepository.postCreateComment(accessToken,
                                                 refreshToken,
                                                   sprefs,
                                                   id!!,
                                                   model)
    }

    /**
     * Unlike the other two calls, this one takes no refresh token and yields an Int.
     */
    fun deleteComment(accessToken: String,
                      sprefs: SharedPreferenceWrapper,
                      id: Long?): LiveData<Int>
    {
        return MeetingsRepository.deleteComment(accessToken, sprefs, id!!)
    }
}
