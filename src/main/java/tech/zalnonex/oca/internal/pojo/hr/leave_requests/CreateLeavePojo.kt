/*
 * Holds the fields of a new leave request, each mapped by Gson to a snake_case JSON key and left
 * null until set.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves null fields out of the JSON unless it is built with serializeNulls.
 */
data class CreateLeavePojo(
    @SerializedName("medical_forms")
    var medical_forms: java.util.ArrayList<MedicalFormsItemPojo>? = null,
    @SerializedName("date_from")
    var date_from: String? = null,
    @SerializedName("date_to")
    var date_to: String? = null,
    @SerializedName("amount_of_days")
    var amount_of_days: Int? = null,
    @SerializedName("creator_note")
    var creator_note: String? = null,
    @SerializedName("user")
    var user: Long? = null,
    @SerializedName("type")
    var type: Long? = null,
)
