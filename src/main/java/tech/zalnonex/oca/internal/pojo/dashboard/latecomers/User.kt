/*
 * Holds one user record for the dashboard latecomers data, with each property mapped to a
 * snake_case JSON key through Gson's SerializedName on the backing field, which is what Gson reads
 * and writes.
 */
package tech.zalnonex.oca.internal.pojo.dashboard.latecomers

import com.google.gson.annotations.SerializedName

/**
 * Every parameter except department has a default, so Kotlin callers must always pass department.
 * Since that removes the no-argument constructor, Gson with default settings builds instances
 * without running the constructor, and a key missing from the JSON then leaves null (or 0 and
 * false in the wrapped number and boolean fields) instead of these defaults. homePhone and
 * rfidCode default to null rather than an empty string.
 */
data class User(

    @field:SerializedName("birthday")
    val birthday: String? = "",

    @field:SerializedName("country")
    val country: String? = "",

    @field:SerializedName("gender")
    val gender: String? = "",

    @field:SerializedName("city")
    val city: String? = "",

    @field:SerializedName("work_phone")
    val workPhone: String? = "",

    @field:SerializedName("hired_date")
    val hiredDate: String? = "",

    @field:SerializedName("mobile_phone")
    val mobilePhone: String? = "",

    @field:SerializedName("street")
    val street: String? = "",

    @field:SerializedName("avatar_name")
    val avatarName: String? = "",

    @field:SerializedName("id")
    val id: Long? = 0,

    @field:SerializedName("employment_status")
    val employmentStatus: String? = "",

    @field:SerializedName("department")
    val department: Department?,

    @field:SerializedName("first_name")
    val firstName: String? = "",

    @field:SerializedName("job_title")
    val jobTitle: String? = "",

    @field:SerializedName("email")
    val email: String? = "",

    @field:SerializedName("home_phone")
    val homePhone: String? = null,

    @field:SerializedName("shirt_size")
    val shirtSize: String? = "",

    @field:SerializedName("last_name")
    val lastName: String? = "",

    @field:SerializedName("avatar")
    val avatar: String? = "",

    @field:SerializedName("middle_name")
    val middleName: String? = "",

    @field:SerializedName("rfid_code")
    val rfidCode: String? = null,

    @field:SerializedName("marital_status")
    val maritalStatus: String? = "",

    @field:SerializedName("nationality")
    val nationality: String? = "",

    @field:SerializedName("is_resident")
    val isResident: Boolean? = false,

    @field:SerializedName("position")
    val position: String? = "",

    @field:SerializedName("username")
    val username: String? = "",

    @field:SerializedName("status")
    val status: String? = ""
)
