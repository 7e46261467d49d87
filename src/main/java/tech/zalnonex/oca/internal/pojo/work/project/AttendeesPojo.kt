package tech.zalnonex.oca.internal.pojo.work.project

import com.google.gson.annotations.SerializedName

/**
 * One attendee record of a project: its own id, the employee, and whether that employee may manage
 * the project's tasks. All fields stay null when their keys are absent.
 */
data class AttendeesPojo(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("employee")
    val employee: Creator? = null,

    @SerializedName("tasks_perm")
    val tasksPerm: Boolean? = null
)
