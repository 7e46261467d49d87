/*
 * Holds one person record for a project lead as Gson reads it from JSON. Each
 * @field:SerializedName puts its JSON key on the backing field, so a snake_case key such as
 * last_name fills the camelCase property lastName. The record also carries a nested Department.
 */
package tech.zalnonex.oca.internal.pojo.dashboard.tasks

import com.google.gson.annotations.SerializedName

/**
 * Every property except department has a default (an empty string, 0 or false), so Kotlin callers
 * need to pass only department. As a data class, it compares by value and generates copy and
 * component functions over all of these properties.
 */
data class ProjectLead(

    @field:SerializedName("birthday")
    val birthday: String = "",

    @field:SerializedName("country")
    val country: String = "",

    @field:SerializedName("city")
    val city: String = "",

    @field:SerializedName("shirt_size")
    val shirtSize: String = "",

    @field:SerializedName("last_name")
    val lastName: String = "",

    @field:SerializedName("avatar")
    val avatar: String = "",

    @field:SerializedName("middle_name")
    val middleName: String = "",

    @field:SerializedName("marital_status")
    val maritalStatus: String = "",

    @field:SerializedName("nationality")
    val nationality: String = "",

    @field:SerializedName("mobile_phone")
    val mobilePhone: String = "",

    @field:SerializedName("street")
    val street: String = "",

    @field:SerializedName("is_resident")
    val isResident: Boolean = false,

    @field:SerializedName("avatar_name")
    val avatarName: String = "",

    @field:SerializedName("id")
    val id: Int = 0,

    @field:SerializedName("position")
    val position: String = "",

    @field:SerializedName("employment_status")
    val employmentStatus: String = "",

    @field:SerializedName("department")
    val department: Department,

    @field:SerializedName("first_name")
    val firstName: String = "",

    @field:SerializedName("job_title")
    val jobTitle: String = "",

    @field:SerializedName("email")
    val email: String = "",

    @field:SerializedName("username")
    val username: String = ""
)
