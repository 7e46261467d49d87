package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

/**
 * A leave type with the caller's yearly allowance and used days. medical_form is only checked for
 * null: a type that has one needs a medical form attached. isChecked is not in the JSON: it marks
 * the types picked in the filter sheet.
 */
data class LeaveTypePojo (
    @SerializedName("id"                   ) val id                   : Long    = 0,
    @SerializedName("name"                 ) val name                 : String? = null,
    @SerializedName("amount_days_per_year" ) val amount_days_per_year : Int?    = null,
    @SerializedName("amount_used_days"     ) val amount_used_days     : Int?    = null,
    @SerializedName("medical_form"         ) val medical_form         : String? = null,
    var isChecked : Boolean = false
)
