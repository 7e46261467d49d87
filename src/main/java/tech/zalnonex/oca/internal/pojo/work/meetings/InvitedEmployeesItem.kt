/*
 * Maps one JSON person record with snake_case keys onto camelCase Kotlin properties through Gson's
 * SerializedName annotations, with Rank and Department as nested objects.
 */
package tech.zalnonex.oca.internal.pojo.work.meetings

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can build
 * through it, leaving a missing key at its default while an explicit JSON null still yields null.
 * Only id, firstName and avatar are var and can change after parsing, and rfidCode alone among the
 * strings defaults to null.
 */
data class InvitedEmployeesItem(

    @SerializedName("birthday")
    val birthday: String? = "",

    @SerializedName("rank_name")
    val rankName: String? = "",

    @SerializedName("gender")
    val gender: String? = "",

    @SerializedName("hired_date")
    val hiredDate: String? = "",

    @SerializedName("rank")
    val rank: Rank? = null,

    @SerializedName("id")
    var id: Long? =0,

    @SerializedName("employment_status")
    val employmentStatus: String? = "",

    @SerializedName("department")
    val department: Department? = null,

    @SerializedName("first_name")
    var firstName: String? = "",

    @SerializedName("email")
    val email: String? = "",

    @SerializedName("shirt_size")
    val shirtSize: String? = "",

    @SerializedName("last_name")
    val lastName: String? = "",

    @SerializedName("avatar")
    var avatar: String? = "",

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
