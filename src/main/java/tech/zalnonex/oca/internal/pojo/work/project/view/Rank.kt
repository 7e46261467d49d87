/*
 * Holds a rank's name and id; absent keys fall back to an empty name and id 0.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("id")
    val id: Long? = 0L
)
