/*
 * Describes one leave request as Gson maps it from the JSON keys given in each SerializedName. It
 * nests medical forms, notes, the user and the leave type. Dates stay as raw strings, and approval
 * is held as three separate flags beside a free status string.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

/**
 * Every property except amount_of_days defaults to null, so Kotlin callers must always pass
 * amount_of_days. employee_info is a mutable HashMap from string keys to Int values.
 */
data class LeaveItemPojo(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("medical_forms")
    val medical_forms: List<MedicalFormsItemPojo>? = null,

    @SerializedName("is_own")
    val is_own: Boolean? = null,
    @SerializedName("employee_info")
    val employee_info: HashMap<String,Int>? = null,
    @SerializedName("amount_of_days")
    val amount_of_days: Int,
    @SerializedName("notes")
    val notes: List<LeaveNotePojo>? = null,
    @SerializedName("creator_note")
    val creator_note: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("date_from")
    val date_from: String? = null,
    @SerializedName("date_to")
    val date_to: String? = null,
    @SerializedName("is_dm_approved")
    val is_dm_approved: Boolean? = null,
    @SerializedName("is_hr_approved")
    val is_hr_approved: Boolean? = null,
    @SerializedName("is_director_approved")
    val is_director_approved: Boolean? = null,
    @SerializedName("requested_date")
    val requested_date: String? = null,
    @SerializedName("user")
    val user: UserPojo? = null,

    @SerializedName("type")
    val type: LeaveTypePojo? = null
)
