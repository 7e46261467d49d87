package tech.zalnonex.oca.internal.pojo.hr.allowances

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.UserPojo

/**
 * One allowance (a company property such as a laptop). Every field defaults to null; assigned_to
 * stays null while the property is not handed out.
 */
data class AllowancePojo(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("category") val category: AllowanceCategoryPojo? = null,
    @SerializedName("mark") val mark: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("serial_number") val serial_number: String? = null,
    @SerializedName("assigned_to") val assigned_to: UserPojo? = null
)
