/*
 * Gson target for one entry of the date list in Meetings: a total with its month, week and status.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view.statistic

import com.google.gson.annotations.SerializedName

data class DateItem(
    @SerializedName("total") val total: Int? = 0,
    @SerializedName("created_at__month") val createdAtMonth: Int? = 0,
    @SerializedName("created_at__week") val createdAtWeek: Int? = 0,
    @SerializedName("status") val status: String? = ""
)
