/*
 * Holds a person's profile parsed from JSON by Gson, with each property bound to its snake_case
 * key through SerializedName and rank and department read as nested objects.
 */
package tech.zalnonex.oca.internal.pojo.work.project

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null. Because rank and department have no
 * defaults, the class has no no-argument constructor. When Gson builds it without one, the Kotlin
 * default values are skipped and absent keys stay null.
 */
data class Creator(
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
    val id: Long? = 0L,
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
