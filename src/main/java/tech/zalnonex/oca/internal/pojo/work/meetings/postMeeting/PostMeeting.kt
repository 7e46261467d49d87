package tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting

import com.google.gson.annotations.SerializedName

/**
 * Request body to create or change a meeting. Gson leaves out null fields, so a PATCH sends only
 * what was set. agenda holds the URLs of newly uploaded files; deletedAgenda and deleteAttendees
 * hold ids of agenda files and external attendees to remove.
 */
data class PostMeeting(
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("start_time") var startTime: String? = null,
    @SerializedName("duration_time") var durationTime: String? = null,
    @SerializedName("project") var project: Long? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("agenda") var agenda: List<String>? = null,
    @SerializedName("external_attendees") var externalAttendees: List<CreateExternalAttendees>? = null,
    @SerializedName("remind_time") var remindTime: String? = null,
    @SerializedName("invited_employees") var invitedEmployees: List<Long>? = null,
    @SerializedName("creator") var creator: Long? = null,
    @SerializedName("deleted_agenda") var deletedAgenda: List<Long>? = null,
    @SerializedName("delete_attendees") var deleteAttendees: List<Long>? = null
)
