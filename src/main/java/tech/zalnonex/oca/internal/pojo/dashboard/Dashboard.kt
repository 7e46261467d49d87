/*
 * Gson model of the dashboard JSON, mapping its director_messages, tasks, meetings, leaves and
 * latecomers arrays onto nullable lists of item models.
 */
package tech.zalnonex.oca.internal.pojo.dashboard

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.dashboard.latecomers.DashboardLatecomers
import tech.zalnonex.oca.internal.pojo.dashboard.leaves.DashboardsLeaves
import tech.zalnonex.oca.internal.pojo.dashboard.meetings.DashboardMeetings
import tech.zalnonex.oca.internal.pojo.dashboard.tasks.DashboardTasks
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage

/**
 * All parameters default to null, so a key missing from the JSON leaves that list null rather than
 * empty, and callers must null-check each one.
 */
data class Dashboard(
    @SerializedName("director_messages")
    var directorMessages: List<DirectorMessage>? = null,

    @SerializedName("tasks")
    var tasks: List<DashboardTasks>? = null,

    @SerializedName("meetings")
    var meetings: List<DashboardMeetings>? = null,

    @SerializedName("leaves")
    var leaves: List<DashboardsLeaves>? = null,

    @SerializedName("latecomers")
    var latecomers: List<DashboardLatecomers>? = null

)
