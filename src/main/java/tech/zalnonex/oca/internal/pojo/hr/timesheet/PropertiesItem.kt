/*
 * Gson-mapped holder for one property record: snake_case JSON keys map to camelCase fields, dates
 * stay as raw strings, and the nested property object is parsed as an AllowancePojo.
 */
package tech.zalnonex.oca.internal.pojo.hr.timesheet

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowancePojo

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; keys missing from the
 * JSON keep these defaults, while explicit JSON nulls still yield null.
 */
data class PropertiesItem(

    @field:SerializedName("assign_date")
    val assignDate: String? = "",

    @field:SerializedName("deleted")
    val deleted: Boolean? = false,

    @field:SerializedName("updated_at")
    val updatedAt: String? = "",

    @field:SerializedName("created_at")
    val createdAt: String? = "",

    @field:SerializedName("description")
    val description: String? = "",

    @field:SerializedName("serial_number")
    val serialNumber: Int? = 0,

    @field:SerializedName("id")
    val id: Long? = 0,

    @field:SerializedName("return_date")
    val returnDate: String? = "",

    @field:SerializedName("property")
    val property: AllowancePojo? = null
)
