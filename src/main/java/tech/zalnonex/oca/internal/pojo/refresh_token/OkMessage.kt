/*
 * Holds one message string that Gson reads from JSON.
 */
package tech.zalnonex.oca.internal.pojo.refresh_token

import com.google.gson.annotations.SerializedName

/**
 * The message stays null when the key is absent.
 */
data class OkMessage(
    @SerializedName("message")
    val message: String? = null
)
