/*
 * Wraps a project's meetings array, read from the JSON key meetings.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo

/**
 * Unlike its sibling wrappers, meetings has no default, so constructing this in code requires a
 * list.
 */
data class ProjectMeetings(
    @SerializedName("meetings")
    val meetings: List<MeetingsListPojo>
)
