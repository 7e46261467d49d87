/*
 * Holds an Author's department object. Every parameter has a default, so keys missing under Gson
 * keep those defaults.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks.test

import com.google.gson.annotations.SerializedName

data class Department(

    @SerializedName("updated_at")
    val updatedAt: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("slug")
    val slug: String? = ""
)
