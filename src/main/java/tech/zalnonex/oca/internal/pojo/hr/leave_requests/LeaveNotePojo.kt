/*
 * Holds a single note on a leave request, read through Gson key names.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so an instance needs no arguments; author and leave
 * are Int while id is Long.
 */
data class LeaveNotePojo(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("author_status")
    val author_status: String? = null,

    @SerializedName("author")
    val author: Int? = null,

    @SerializedName("leave")
    val leave: Int? = null


    )
