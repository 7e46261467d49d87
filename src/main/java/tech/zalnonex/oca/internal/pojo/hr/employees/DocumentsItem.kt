package tech.zalnonex.oca.internal.pojo.hr.employees

import com.google.gson.annotations.SerializedName

/**
 * One personal document of an employee (passport, ID card...). Every field has a default, so Gson
 * uses the no-argument constructor and files is an empty list when the key is absent.
 */
data class DocumentsItem(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("doc_type") val docType: String? = null,
    @SerializedName("u_id") val uId: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("files") val files: ArrayList<Files> = ArrayList()
)
