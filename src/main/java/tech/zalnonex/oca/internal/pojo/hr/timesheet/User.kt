/*
 * Holds one user record read from timesheet JSON, with Gson mapping each snake_case key onto a
 * camelCase property through @SerializedName.
 */
package tech.zalnonex.oca.internal.pojo.hr.timesheet

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson uses. So a key missing from the JSON keeps its default of "", 0 or
 * false, while a key sent as an explicit null still sets the property to null. Readers therefore
 * have to handle both cases.
 */
data class User(
    @SerializedName("birthday")
    val birthday: String? = "",
    @SerializedName("rank_name")
    val rankName: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("hired_date")
    val hiredDate: String? = "",
    @SerializedName("rank")
    val rank: Int? = 0,
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("employment_status")
    val employmentStatus: String? = "",
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("shirt_size")
    val shirtSize: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("avatar")
    val avatar: String? = "",
    @SerializedName("middle_name")
    val middleName: String? = "",
    @SerializedName("rfid_code")
    val rfidCode: String? = "",
    @SerializedName("marital_status")
    val maritalStatus: String? = "",
    @SerializedName("deleted")
    val deleted: Boolean? = false,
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
