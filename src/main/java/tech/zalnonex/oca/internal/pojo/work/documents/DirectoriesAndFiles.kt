/*
 * Describes one directory or file entry as Gson maps it, with nullable fields for keys the JSON
 * may omit and a nested list of VersionsItem.
 */
package tech.zalnonex.oca.internal.pojo.work.documents

import com.google.gson.annotations.SerializedName

/**
 * The type and users fields lack SerializedName, so Gson matches them by property name; type is
 * non-null and stays 0 when absent.
 */
data class DirectoriesAndFiles(
    @SerializedName("is_favorite")
    var isFavorite: Boolean? = null,
    @SerializedName("parent_directory")
    var parentDirectory: Long? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("versions")
    var versions: List<VersionsItem>? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("created_by")
    var createdBy: Int? = null,
    @SerializedName("directory")
    val directory: Int? = null,
    var type: Int = 0,
    var users:List<Long>? = null
)
