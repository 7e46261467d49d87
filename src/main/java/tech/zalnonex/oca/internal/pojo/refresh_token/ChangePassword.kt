/*
 * Holds password change data for Gson, binding snake_case JSON keys to nullable properties.
 */
package tech.zalnonex.oca.internal.pojo.refresh_token

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson omits null fields unless serializeNulls is enabled.
 */
data class ChangePassword(
    @SerializedName("new_password")
    var newPassword: String?=null,
    @SerializedName("confirm_password")
    var confirmPassword: String?=null,
    @SerializedName("send_reminder_email")
    var sendReminderEmail: Boolean?=null,
    @SerializedName("old_password")
    var oldPassword: String?=null,
)
