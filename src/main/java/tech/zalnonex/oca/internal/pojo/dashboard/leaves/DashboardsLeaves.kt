/*
 * Holds one JSON record for Gson. Each @field:SerializedName ties a snake_case key to a property,
 * and the nested type and user objects map to Type and User.
 */
package tech.zalnonex.oca.internal.pojo.dashboard.leaves

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent keys stay null, and dates and status
 * stay unparsed strings.
 */
data class DashboardsLeaves(

	@field:SerializedName("note")
	val note: String? = null,

	@field:SerializedName("amount_of_days")
	val amountOfDays: Int? = null,

	@field:SerializedName("requested_date")
	val requestedDate: String? = null,

	@field:SerializedName("id")
	val id: Long? = null,

	@field:SerializedName("date_to")
	val dateTo: String? = null,

	@field:SerializedName("type")
	val type: Type? = null,

	@field:SerializedName("is_dm_approved")
	val isDmApproved: Boolean? = null,

	@field:SerializedName("user")
	val user: User? = null,

	@field:SerializedName("date_from")
	val dateFrom: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
