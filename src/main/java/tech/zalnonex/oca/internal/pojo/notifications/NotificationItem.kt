/*
 * Holds one notification as Gson reads it from JSON, with the initiating employee nested as an
 * EmployeesListPojo. Every field is nullable and defaults to null, so a missing key leaves null
 * instead of failing.
 */
package tech.zalnonex.oca.internal.pojo.notifications

import com.google.gson.annotations.SerializedName

import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo

/**
 * Only is_read is a var, so it alone can change after parsing; JSON keys come from SerializedName,
 * not the Kotlin names.
 */
data class NotificationItem(
        @field:SerializedName("id") val id: Int? = null,
        @field:SerializedName("initiator") val initiator: EmployeesListPojo? = null,
        @field:SerializedName("is_read") var is_read: Boolean? = null,
        @field:SerializedName("created_at") val created_at: String? = null,
        @field:SerializedName("updated_at") val updated_at: String? = null,
        @field:SerializedName("deleted") val deleted: Boolean? = null,
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("content") val content: String? = null,
        @field:SerializedName("action") val action: String? = null,
        @field:SerializedName("domain") val domain: String? = null,
        @field:SerializedName("domain_obj_id") val domainObjId: Long? = null,
        @field:SerializedName("notification_type") val notification_type: String? = null,
        @field:SerializedName("push") val push: Boolean? = null,
        @field:SerializedName("email") val email: Boolean? = null
)
