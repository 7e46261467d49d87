package tech.zalnonex.oca.internal.pojo.work.project.view.statistic

import com.google.gson.annotations.SerializedName

/**
 * This pojo provides data related to task
 */
data class TaskCount(
    @SerializedName("todo") val todo: Int? = 0,
    @SerializedName("in_progress") val inProgress: Int? = 0,
    @SerializedName("in_review") val inReview: Int? = 0,
    @SerializedName("done") val done: Int? = 0
)
