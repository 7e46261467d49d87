/*
 * Holds one department record that Gson fills from JSON, with nullable fields keyed by snake_case
 * names.
 */
package tech.zalnonex.oca.internal.pojo.hr.team

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing keys keep these
 * defaults.
 */
data class Department (
    @SerializedName("deleted") val deleted: Boolean? = false,
    @SerializedName("updated_at") val updatedAt: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("created_at") val createdAt: String? = "",
    @SerializedName("id") val id: Long? = 0,
    @SerializedName("slug") val slug: String? = ""
)
