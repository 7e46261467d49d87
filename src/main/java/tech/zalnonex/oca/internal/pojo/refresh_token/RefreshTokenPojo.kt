/*
 * Wraps a single refresh token under the JSON key refresh_token.
 */
package tech.zalnonex.oca.internal.pojo.refresh_token

import com.google.gson.annotations.SerializedName

data class RefreshTokenPojo(
    @SerializedName("refresh_token")
    var refreshToken: String? = null
)
