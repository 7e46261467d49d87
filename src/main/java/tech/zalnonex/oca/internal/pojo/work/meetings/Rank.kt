/*
 * Holds a rank's name and numeric id, read from JSON by Gson.
 */
package tech.zalnonex.oca.internal.pojo.work.meetings

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("id")
    val id: Long? =0
)
