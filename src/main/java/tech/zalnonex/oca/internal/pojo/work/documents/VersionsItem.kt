package tech.zalnonex.oca.internal.pojo.work.documents

import com.google.gson.annotations.SerializedName

/**
 * One stored version of a document; media_url is where its file can be downloaded.
 */
data class VersionsItem(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("media_url")
    val mediaUrl: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null
)
