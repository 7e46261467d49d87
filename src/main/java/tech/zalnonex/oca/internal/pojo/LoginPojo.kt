package tech.zalnonex.oca.internal.pojo

import com.google.gson.annotations.SerializedName

/**
 * Login request body; null fields are left out under Gson's default settings.
 */
data class LoginPojo(
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("device_id")
    var deviceId: String? = null
)
