/*
 * Carries only an email address, bound to the JSON key email.
 */
package tech.zalnonex.oca.internal.pojo.refresh_token

import com.google.gson.annotations.SerializedName

data class ResetPassword(
    @SerializedName("email")
    var email: String?=null,
)
