/*
 * Groups the meeting statistics: dated totals, counts and percents. None of them has a default, so
 * a consumer must handle each as possibly null.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view.statistic

import com.google.gson.annotations.SerializedName

data class Meetings(
    @SerializedName("date") val date: List<DateItem>?,
    @SerializedName("count") val meetingsCount: MeetingsCount?,
    @SerializedName("percents") val meetingsPercents: MeetingPercents?
)
