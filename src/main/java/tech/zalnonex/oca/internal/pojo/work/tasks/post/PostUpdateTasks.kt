package tech.zalnonex.oca.internal.pojo.work.tasks.post

import com.google.gson.annotations.SerializedName

/**
 * data class for a task status update
 *
 */

data class PostUpdateTasks @JvmOverloads constructor(
    @SerializedName("status") var status: String? = null
)
