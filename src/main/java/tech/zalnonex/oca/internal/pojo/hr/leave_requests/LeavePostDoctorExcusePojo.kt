/*
 * Carries an employee id and a date range for a doctor excuse.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a caller may build an empty instance and set fields later; keys are
 * from_date and to_date, unlike date_from and date_to in LeaveItemPojo.
 */
data class LeavePostDoctorExcusePojo(
    @SerializedName("employee_id")
    var employee_id: Long? = null,

    @SerializedName("from_date")
    var from_date: String? = null,

    @SerializedName("to_date")
    var to_date: String? = null

    )
