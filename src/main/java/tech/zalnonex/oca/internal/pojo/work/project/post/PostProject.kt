package tech.zalnonex.oca.internal.pojo.work.project.post

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee

/**
 * Request body to create or change a project. Gson leaves out null fields, so a PATCH sends only
 * what was set. deletedAttendees holds attendee record ids to remove.
 */
data class PostProject(
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("project_lead") var projectLead: Long? = null,
    @SerializedName("attendees") var attendees: MutableList<ManageEmployee>? = null,
    @SerializedName("deleted_attendees") var deletedAttendees: List<Long>? = null,
    @SerializedName("completed") var completed: Boolean? = null
)
