package tech.zalnonex.oca.internal.pojo.hr.employees

import com.google.gson.annotations.SerializedName

/**
 * One education record of an employee. files is an empty list when the key is absent.
 */
data class EducationsItem(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("institution") val institution: String? = null,
    @SerializedName("degree") val degree: String? = null,
    @SerializedName("files") val files: ArrayList<Files> = ArrayList()
)
