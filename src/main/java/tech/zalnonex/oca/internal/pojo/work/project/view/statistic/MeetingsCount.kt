/*
 * Gson target for the count object of Meetings: upcoming, completed and cancelled totals, each
 * defaulting to zero.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view.statistic

import com.google.gson.annotations.SerializedName

data class MeetingsCount(
    @SerializedName("upcoming") val upcoming: Int? = 0,
    @SerializedName("completed") val completed: Int? = 0,
    @SerializedName("cancelled") val cancelled: Int? = 0
)
