/*
 * Holds one checklist entry decoded from JSON, whose checklist field is a numeric id rather than a
 * nested object.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so is_checked can be changed in place, and absent keys decode to null.
 */
data class CheckListItem(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("checklist") var checklist: Long? = null,
    @SerializedName("created_at") var created_at: String? = null,
    @SerializedName("updated_at") var updated_at: String? = null,
    @SerializedName("is_checked") var is_checked: Boolean? = null
)
