package tech.zalnonex.oca.internal.pojo.work.project

import com.google.gson.annotations.SerializedName

/**
 * An employee in the pickers (project lead, attendees, sharing). isProjectLead is not in the JSON:
 * it starts false and marks the project's current lead in the list.
 */
data class EmployeesPojo(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null,

    var isProjectLead: Boolean? = false
)
