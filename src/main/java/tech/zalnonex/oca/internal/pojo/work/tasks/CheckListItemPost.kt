package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName

/**
 * Request body for a new checklist item; _checked goes out as "is_checked".
 */
data class CheckListItemPost(
    @SerializedName("text") var text: String? = null,
    @SerializedName("is_checked") var _checked: Boolean? = null
)
