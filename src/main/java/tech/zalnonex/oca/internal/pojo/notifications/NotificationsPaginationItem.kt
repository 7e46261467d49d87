/*
 * A page of NotificationItem results with a total count and nullable next and previous strings; no
 * field has a default.
 */
package tech.zalnonex.oca.internal.pojo.notifications

import com.google.gson.annotations.SerializedName

data class NotificationsPaginationItem(

        @field:SerializedName("count")
        val count: Int,

        @field:SerializedName("next")
        val next: String?,

        @field:SerializedName("previous")
        val previous: String?,

        @field:SerializedName("results")
        val results: List<NotificationItem>
)
