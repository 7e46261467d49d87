/*
 * Binds the JSON name and id keys onto properties through Gson.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("id")
    val id: Long? = 0
)
