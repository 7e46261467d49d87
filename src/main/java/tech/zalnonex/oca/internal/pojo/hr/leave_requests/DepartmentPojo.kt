/*
 * Describes one department read from JSON through Gson, plus a local selection flag.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import com.google.gson.annotations.SerializedName

data class DepartmentPojo (
     @SerializedName("id"         ) val id         : Long?    = null,
     @SerializedName("created_at" ) val created_at : String?  = null,
     @SerializedName("updated_at" ) val updated_at : String?  = null,
     @SerializedName("deleted"    ) val deleted    : Boolean? = null,
     @SerializedName("name"       ) val name       : String?  = null,
     @SerializedName("slug"       ) val slug       : String?  = null,
    var isChecked : Boolean = false
)
