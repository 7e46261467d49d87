/*
 * Holds an Author's rank object: a name and a numeric id.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks.test

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("id")
    val id: Long? = 0
)
