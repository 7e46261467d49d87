package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName

/**
 * The project a task belongs to. Every field stays null when its key is absent.
 */
data class Project(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("project_lead")
    val projectLead: ProjectLead? = null
)
