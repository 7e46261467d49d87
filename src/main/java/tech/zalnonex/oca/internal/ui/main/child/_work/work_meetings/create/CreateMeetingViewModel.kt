/*
 * Turns meeting form values into a PostMeeting and passes it to MeetingsRepository together with
 * the access and refresh tokens. Creating a meeting sends the full agenda, invited employees and
 * external attendees. An update instead compares old and new agenda files and external attendees,
 * sending only additions plus the ids of removed entries. Cancelling sends a body whose only set
 * field is status "cancelled", and deleting needs only the meeting id. Each method returns the
 * repository's LiveData unchanged.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create

import android.util.Log
import androidx.lifecycle.LiveData
import java.util.ArrayList
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.PostMeeting
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.repository.MeetingsRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CreateMeetingViewModel : MainModelView() {

    fun postCreateMeeting(accessToken :String,refreshToken :String,sprefs: SharedPreferenceWrapper, title: String,
                          description: String, location: String, date: String?,
                          time: String?, projectId: Long?, manageAccessList: ArrayList<ManageEmployee>,
                          externalEmployeesList: List<CreateExternalAttendees>?,remindTime: String?
                          ,attachmentFileList: ArrayList<TaskFile>
                        ) : LiveData<MeetingsListPojo> {

        val meeting = PostMeeting()
        meeting.title = title
        meeting.description = description
        meeting.location = location
        // For example, a date and a time of "09:30" give the date, then "T09:30:00", then the text
        // returnDeviceTimeZone() returns. A null date or time becomes the text "null" in the
        // string.
        meeting.startTime = date +"T"+time+":00"+TimeHelper().returnDeviceTimeZone()
        // durationTime and status are fixed values, not taken from the form.
        meeting.durationTime = "1:25"
        meeting.project = projectId
        meeting.status = "upcoming"
        var newAgenda : MutableList<String> = mutableListOf()
        // Each agenda entry is an attachment's fileUrl. An attachment with a null fileUrl throws.
        for (i in 0 until attachmentFileList.size) {
            newAgenda.add(attachmentFileList[i].fileUrl!!)
        }
        meeting.agenda = newAgenda
        meeting.externalAttendees = externalEmployeesList
        var employees: MutableList<Long> = mutableListOf()
        // Invited employees are sent as the employee value of each ManageEmployee. A null value
        // throws.
        for (i in 0 until manageAccessList.size) {
            employees.add(manageAccessList[i].employee!!)
        }
        // Assigned only when given, so a null keeps PostMeeting's initial remindTime.
        if (remindTime != null) {
            meeting.remindTime = remindTime
        }

        meeting.invitedEmployees = employees

        return MeetingsRepository.postCreateMeetings(accessToken,refreshToken,sprefs,meeting)
    }

    fun loadMeeting(accessToken :String,refreshToken :String,sprefs: SharedPreferenceWrapper,id
                    :Long?): LiveData<MeetingsListPojo> {
        return MeetingsRepository.getSelectedMeetings(accessToken,refreshToken,sprefs,id)
    }



    fun updateMeeting(accessToken :String,refreshToken :String,sprefs: SharedPreferenceWrapper,id
    :Long,title: String,
                          description: String, location: String, date: String?,
                          time: String?, projectId: Long?, manageAccessList: ArrayList<ManageEmployee>,
                      oldManageAccessList: ArrayList<ManageEmployee>,
                          externalEmployeesList: List<CreateExternalAttendees>?,
                      oldExternalEmployeesList: List<CreateExternalAttendees>?,
                      remindTime: String?
                      ,attachmentFileList: ArrayList<TaskFile>,
                          oldAttachmentFileList: ArrayList<TaskFile>
    ) : LiveData<MeetingsListPojo> {
        val meeting = PostMeeting()
        meeting.title = title
        meeting.description = description
        meeting.location = location
        meeting.startTime = date +"T"+time+":00"+TimeHelper().returnDeviceTimeZone()
        meeting.project = projectId
        meeting.durationTime = "1:25"
        meeting.status = "upcoming"
        // The update body sets creator explicitly to null.
        meeting.creator = null
        Log.w("id",id.toString())
        if (remindTime != null) {
            meeting.remindTime = remindTime
        }

        var employees: MutableList<Long> = mutableListOf()
        for (i in 0 until manageAccessList.size) {
            employees.add(manageAccessList[i].employee!!)
        }

        // The diffs use TaskFile equality through contains. For old files [a, b] and new [b, c],
        // a's id goes to deletedAgenda and only c's url goes to agenda, while b appears in
        // neither.
        var deletedAgenda : MutableList<Long> = mutableListOf()

        // Determine which old files were not in the new list. Thus they have to be deleted
        for (i in 0 until oldAttachmentFileList.size) {
            if (!attachmentFileList.contains(oldAttachmentFileList[i])) {
                deletedAgenda.add(oldAttachmentFileList[i].id!!)
            }
        }

        // Initialize the list of new files that are not in the agendas
        var newAttachmentList: MutableList<Any> = mutableListOf()

        // Add to the new list the files that were not in the agendas
        for (i in 0 until attachmentFileList.size) {
            if (!oldAttachmentFileList.contains(attachmentFileList[i])) {
                newAttachmentList.add(attachmentFileList[i])
            }
        }

        var newAgenda : MutableList<String> = mutableListOf()
        for (i in 0 until newAttachmentList.size) {
            newAgenda.add((newAttachmentList[i] as TaskFile).fileUrl!!)
        }

        meeting.deletedAgenda = deletedAgenda
        meeting.agenda = newAgenda

        // Determine which attendees were deleted and add them to the array
        var deleteExternalAttendees : MutableList<Long> = mutableListOf()
        // Both external lists are dereferenced with !!, so a null old or new list throws even
        // though the parameters are nullable.
        for (i in 0 until oldExternalEmployeesList!!.size) {
            if (!externalEmployeesList!!.contains(oldExternalEmployeesList[i])) {
                deleteExternalAttendees.add(oldExternalEmployeesList[i].id!!)
            }
        }
        // Determine which attendees are new and add them to the array
        var createExternalAttendees : MutableList<Any> = mutableListOf()
        for (i in 0 until externalEmployeesList!!.size) {
            if (!oldExternalEmployeesList.contains(externalEmployeesList[i])) {
                createExternalAttendees.add(externalEmployeesList[i])
            }

        }
        // Only added external attendees are sent, with the removed attendees' ids listed
        // separately in deleteAttendees.
        meeting.externalAttendees = createExternalAttendees.filterIsInstance<CreateExternalAttendees>()
        meeting.deleteAttendees = deleteExternalAttendees
        meeting.invitedEmployees = employees

        // Uses the same repository call as updateStatusMeeting, but with the full diffed body.
        return MeetingsRepository.updateMeetings(accessToken,refreshToken,sprefs,id,meeting)
    }

    fun updateStatusMeeting(accessToken :String,refreshToken :String,sprefs: SharedPreferenceWrapper,id
    :Long,reason: String
    ) : LiveData<MeetingsListPojo> {
        // Only status is set, so the request carries no other meeting fields.
        val meeting = PostMeeting()
        meeting.status = "cancelled"

        return MeetingsRepository.updateMeetings(accessToken,refreshToken,sprefs,id,meeting)
    }

    fun deleteMeeting(accessToken :String,refreshToken :String,sprefs: SharedPreferenceWrapper,id
    :Long,reason: Any?)  : LiveData<Int> {
       return MeetingsRepository.deleteMeetings(accessToken,refreshToken,sprefs,id)
    }
}
