package tech.zalnonex.oca.internal.pojo.director

import com.google.gson.annotations.SerializedName

/**
 * A director's message, read from and sent to the server. Every field defaults to null, so Gson
 * leaves out unset fields when sending and missing keys stay null when reading.
 */
data class DirectorMessage(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("display_name")
    var displayName: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null
)
