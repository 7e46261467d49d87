/*
 * Holds one team member's profile as Gson reads it from snake_case JSON, with a nested Department
 * record; every field is nullable.
 */
package tech.zalnonex.oca.internal.pojo.hr.team

import com.google.gson.annotations.SerializedName

/**
 * Because department has no default, Kotlin emits no no-arg constructor, so Gson builds the object
 * without running it and absent keys come out null, 0 or false rather than these defaults.
 */
data class TeamPojo (
    @SerializedName("birthday") val birthday: String? = "",
    @SerializedName("country") val country: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("city") val city: String? = "",
    @SerializedName("work_phone") val workPhone: String? = null,
    @SerializedName("hired_date") val hiredDate: String? = "",
    @SerializedName("mobile_phone") val mobilePhone: String? = "",
    @SerializedName("street") val street: String? = "",
    @SerializedName("id") val id: Long? = 0,
    @SerializedName("employment_status") val employmentStatus: String? = "",
    @SerializedName("total_time") val totalTime: Double? = 0.0,
    @SerializedName("department") val department: Department?,
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("email") val email: String? = "",
    @SerializedName("home_phone") val homePhone: String? = null,
    @SerializedName("shirt_size") val shirtSize: String? = "",
    @SerializedName("last_name") val lastName: String? = "",
    @SerializedName("idle_time") val idleTime: Double? = 0.0,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("middle_name") val middleName: String? = "",
    @SerializedName("rfid_code") val rfidCode: String? = null,
    @SerializedName("marital_status") val maritalStatus: String? = "",
    @SerializedName("nationality") val nationality: String? = "",
    @SerializedName("is_resident") val isResident: Boolean? = false,
    @SerializedName("position") val position: String? = "",
    @SerializedName("username") val username: String? = "",
    @SerializedName("status") val status: String? = ""
)
