package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

/**
 * The employee a leave (or an allowance) belongs to. Property names keep the JSON's snake_case.
 */
data class UserPojo(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("first_name")
    val first_name: String? = null,

    @SerializedName("last_name")
    val last_name: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null
)
