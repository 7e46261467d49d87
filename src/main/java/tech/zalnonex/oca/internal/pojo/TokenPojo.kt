package tech.zalnonex.oca.internal.pojo

import com.google.gson.annotations.SerializedName

/**
 * Sent to and returned by the login and refresh-token calls. Every field defaults to null, so
 * Gson leaves missing keys null.
 */
data class TokenPojo(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("media_token")
    var mediaToken: String? = null
) {
    /**
     * The HTTP status of the login response, set by LoginRepository; transient, so it is never
     * sent or read as JSON.
     */
    @Transient
    var responseCode: Int? = null
}
