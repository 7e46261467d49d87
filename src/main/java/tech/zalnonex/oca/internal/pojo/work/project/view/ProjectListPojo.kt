/*
 * Holds one project entry as parsed by Gson, with each JSON key mapped through @SerializedName to
 * a field, nesting the creator, lead, attendee and task-status objects.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.Creator
import tech.zalnonex.oca.internal.pojo.work.project.ProjectLeadPojo

/**
 * Every field defaults to null, so a key missing from the JSON stays null and callers must
 * null-check it. Only name, description, avatar, projectLead and attendees are var and may be
 * reassigned after parsing. The JSON key completed maps to isCompleted.
 */
data class ProjectListPojo(
    @SerializedName("creator")
    val creator: Creator? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("is_owner")
    val isOwner: Boolean? = null,

    @SerializedName("completed")
    val isCompleted: Boolean? = null,

    @SerializedName("tasks_count")
    val tasksCount: Int? = null,

    @SerializedName("tasks_statuses")
    val tasksStatuses: TasksStatuses? = null,

    @SerializedName("project_lead")
    var projectLead: ProjectLeadPojo? = null,

    @SerializedName("attendees")
    var attendees: List<AttendeesPojo>? = null
)
