/*
 * Holds one project lead record as Gson parses it from JSON, with each property bound to a
 * snake_case key through @SerializedName, and nests Rank and Department objects for the lead's
 * rank and department.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName

/**
 * Rank and department have no defaults, so the class has no no-argument constructor; Gson then
 * builds instances without running it, and keys absent from the JSON come out null rather than the
 * listed defaults.
 */
data class ProjectLead(
    @SerializedName("birthday")
    val birthday: String? = "",
    @SerializedName("rank_name")
    val rankName: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("hired_date")
    val hiredDate: String? = "",
    @SerializedName("rank")
    val rank: Rank?,
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("employment_status")
    val employmentStatus: String? = "",
    @SerializedName("department")
    val department: Department?,
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("shirt_size")
    val shirtSize: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("middle_name")
    val middleName: String? = "",
    @SerializedName("rfid_code")
    val rfidCode: String? = null,
    @SerializedName("marital_status")
    val maritalStatus: String? = "",
    @SerializedName("nationality")
    val nationality: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("is_resident")
    val isResident: Boolean? = false,
    @SerializedName("username")
    val username: String? = "",
    @SerializedName("status")
    val status: String? = ""
)
