/*
 * Holds one typed contact entry, pairing contactType with value, mapped from JSON keys.
 */
package tech.zalnonex.oca.internal.pojo.hr.timesheet

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the empty, false or 0 defaults, but a JSON null still gives null.
 */
data class ContactsItem(
        @SerializedName("contact_type")
        val contactType: String? = "",

        @SerializedName("deleted")
        val deleted: Boolean? = false,

        @SerializedName("updated_at")
        val updatedAt: String? = "",

        @SerializedName("created_at")
        val createdAt: String? = "",

        @SerializedName("id")
        val id: Long? = 0,

        @SerializedName("value")
        val value: String? = "")
