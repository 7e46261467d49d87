package tech.zalnonex.oca.internal.pojo.dashboard.tasks

import com.google.gson.annotations.SerializedName

/**
 * One task of the dashboard's "tasks" list. Every field defaults to null, so Gson uses the
 * no-argument constructor and missing keys stay null.
 */
data class DashboardTasks(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("due_date")
    val dueDate: String? = null,

    @SerializedName("priority")
    val priority: String? = null,

    @SerializedName("status")
    val status: String? = null
)
