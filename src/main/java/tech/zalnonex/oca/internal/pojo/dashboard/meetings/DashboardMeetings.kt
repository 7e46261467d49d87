package tech.zalnonex.oca.internal.pojo.dashboard.meetings

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.work.meetings.InvitedEmployeesItem
import tech.zalnonex.oca.internal.pojo.work.meetings.Project

/**
 * One meeting of the dashboard's "meetings" list. Every field defaults to null, so Gson uses the
 * no-argument constructor and missing keys stay null. project is a val so callers can smart-cast it
 * after a null check.
 */
data class DashboardMeetings(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("start_time")
    val startTime: String? = null,

    @SerializedName("project")
    val project: Project? = null,

    @SerializedName("invited_employees")
    val invitedEmployees: List<InvitedEmployeesItem>? = null,

    @SerializedName("status")
    val status: String? = null
)
