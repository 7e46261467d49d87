/*
 * Holds one assignee employee's profile as Gson reads it from JSON; each annotation targets the
 * backing field, which lets Gson match the snake_case key to it, and rank and department nest
 * further objects.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks.test

import com.google.gson.annotations.SerializedName

/**
 * Rank and department have no defaults, so Kotlin callers must pass them and no no-argument
 * constructor is generated; Gson then creates instances without running the constructor, so a
 * missing key leaves null rather than the default empty string, false or zero.
 */
data class AssigneeEmployeesItem(

    @field:SerializedName("birthday")
    val birthday: String? = "",

    @field:SerializedName("rank_name")
    val rankName: String? = "",

    @field:SerializedName("gender")
    val gender: String? = "",

    @field:SerializedName("hired_date")
    val hiredDate: String? = "",

    @field:SerializedName("rank")
    val rank: Rank?,

    @field:SerializedName("id")
    val id: Long? = 0,

    @field:SerializedName("employment_status")
    val employmentStatus: String? = "",

    @field:SerializedName("department")
    val department: Department?,

    @field:SerializedName("first_name")
    val firstName: String? = "",

    @field:SerializedName("email")
    val email: String? = "",

    @field:SerializedName("shirt_size")
    val shirtSize: String? = "",

    @field:SerializedName("last_name")
    val lastName: String? = "",

    @field:SerializedName("avatar")
    val avatar: String? = null,

    @field:SerializedName("middle_name")
    val middleName: String? = "",

    @field:SerializedName("rfid_code")
    val rfidCode: String? = null,

    @field:SerializedName("marital_status")
    val maritalStatus: String? = "",

    @field:SerializedName("nationality")
    val nationality: String? = "",

    @field:SerializedName("phone")
    val phone: String? = "",

    @field:SerializedName("is_resident")
    val isResident: Boolean? = false,

    @field:SerializedName("username")
    val username: String? = "",

    @field:SerializedName("status")
    val status: String? = ""
)
