/*
 * Request body that lists notification ids, an action_type string and a for_all flag defaulting to
 * false.
 */
package tech.zalnonex.oca.internal.pojo.notifications

import com.google.gson.annotations.SerializedName

data class NotificationPatchPojo(
        @field:SerializedName("notifications")
        var notifications: MutableList<Int> = ArrayList(),

        @field:SerializedName("action_type")
        var action_type: String? = null,

        @field:SerializedName("for_all")
        var for_all: Boolean? = false
) {
    /**
     * Plain vals, not const, so Java reads them through Companion getters.
     */
    companion object {
        val ACTION_READ = "read"
        val ACTION_DELETE = "delete"
    }
}
