package tech.zalnonex.oca.internal.pojo.hr.allowances

import com.google.gson.annotations.SerializedName

/**
 * An allowance (property) category. isChecked is not in the JSON: it only marks the categories
 * picked in the filter sheet.
 */
data class AllowanceCategoryPojo(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    var isChecked: Boolean = false
)
