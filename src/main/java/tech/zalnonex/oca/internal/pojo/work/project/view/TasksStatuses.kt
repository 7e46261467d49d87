/*
 * Holds a project's task counts per status, each mapped from its snake_case JSON key and left null
 * when that key is absent.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view

import com.google.gson.annotations.SerializedName

data class TasksStatuses(
    @SerializedName("todo")
    val todo: Int? = null,

    @SerializedName("in_progress")
    val inProgress: Int? = null,

    @SerializedName("in_review")
    val inReview: Int? = null,

    @SerializedName("done")
    val done: Int? = null
)
