package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a comment: its id and URL. A new attachment is sent with a null id.
 */
data class CommentsFile(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("file") var file: String? = null
)
