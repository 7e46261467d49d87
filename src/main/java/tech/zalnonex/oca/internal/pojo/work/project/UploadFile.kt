package tech.zalnonex.oca.internal.pojo.work.project

import com.google.gson.annotations.SerializedName

/**
 * Server answer to an upload: the URL the file can be reached at.
 */
data class UploadFile(
    @SerializedName("file")
    val file: String? = null
)
