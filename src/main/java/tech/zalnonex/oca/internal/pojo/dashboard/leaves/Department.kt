/*
 * Maps a JSON object's keys onto properties through Gson's SerializedName annotations.
 */
package tech.zalnonex.oca.internal.pojo.dashboard.leaves

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing keys leave nulls, and timestamps stay raw strings.
 */
data class Department(

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("id")
	val id: Long? = null,

	@field:SerializedName("slug")
	val slug: String? = null
)
