package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

/**
 * A medical form of a leave: an uploaded file's URL, with a null id when sent for a new leave.
 */
data class MedicalFormsItemPojo(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("file")
    val file: String? = null
)
