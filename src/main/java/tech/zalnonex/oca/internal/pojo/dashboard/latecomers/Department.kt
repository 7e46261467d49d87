/*
 * Gson model of a department with name, slug, id and timestamp strings, where every field is
 * nullable and defaults to null.
 */
package tech.zalnonex.oca.internal.pojo.dashboard.latecomers

import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("slug")
    val slug: String? = null
)
