/*
 * Gson target for the percents object of Meetings: upcoming, completed and cancelled shares as
 * nullable whole numbers.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view.statistic

import com.google.gson.annotations.SerializedName

data class MeetingPercents(
    @SerializedName("upcoming") val upcoming: Int? = 0,
    @SerializedName("completed") val completed: Int? = 0,
    @SerializedName("cancelled") val cancelled: Int? = 0
)
