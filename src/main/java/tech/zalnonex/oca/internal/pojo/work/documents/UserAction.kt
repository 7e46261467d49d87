package tech.zalnonex.oca.internal.pojo.work.documents

import com.google.gson.annotations.SerializedName

/**
 * One employee to share a file or folder with, by employee id.
 */
data class UserAction(
    @SerializedName("user")
    var user: Long? = null
)
