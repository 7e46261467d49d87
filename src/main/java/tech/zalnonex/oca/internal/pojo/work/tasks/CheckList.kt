/*
 * Holds a checklist decoded from JSON, with its items and the owning task's id rather than a
 * nested task.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives a no-argument constructor, so absent keys stay null.
 */
data class CheckList(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("items") var items: List<CheckListItem>? = null,
    @SerializedName("created_at") var created_at: String? = null,
    @SerializedName("updated_at") var updated_at: String? = null,
    @SerializedName("task") var task: Long? = null
)
