/*
 * Gson-mapped device type and token pair; both fields default to null.
 */
package tech.zalnonex.oca.internal.pojo.notifications

import com.google.gson.annotations.SerializedName

data class DeviceToken(
        @field:SerializedName("device_type") var deviceType: String? = null,
        @field:SerializedName("token") var token: String? = null
)
