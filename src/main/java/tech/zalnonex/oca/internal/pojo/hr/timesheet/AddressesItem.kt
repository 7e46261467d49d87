/*
 * Holds one address record mapped from snake_case JSON keys through SerializedName.
 */
package tech.zalnonex.oca.internal.pojo.hr.timesheet

import com.google.gson.annotations.SerializedName

/**
 * A missing key keeps its default of empty string, false or 0, while an explicit JSON null still
 * yields null.
 */
data class AddressesItem (
        @SerializedName("country")
        val country: String? = "",

        @SerializedName("deleted")
        val deleted: Boolean? = false,

        @SerializedName("updated_at")
        val updatedAt: String? = "",

        @SerializedName("city")
        val city: String? = "",

        @SerializedName("created_at")
        val createdAt: String? = "",

        @SerializedName("street1")
        val street1: String? = "",

        @SerializedName("id")
        val id: Long? = 0,

        @SerializedName("street2")
        val street2: String? = "")
