/*
 * Gson body for a leave decision: approval flag, note and authorized id, each nullable.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

data class LeaveApproveRejectPojo(
    @SerializedName("is_approved")
    var is_approved:Boolean?=null,
    @SerializedName("note")
    var note:String?=null,
    @SerializedName("authorized")
    var authorized:Long?=null
)
