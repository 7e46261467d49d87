/*
 * Holds one document read from JSON by Gson, with snake_case keys mapped through SerializedName,
 * its versions held as VersionsItem entries and its users as User objects.
 */
package tech.zalnonex.oca.internal.pojo.work.documents

import com.google.gson.annotations.SerializedName
import java.io.File
import tech.zalnonex.oca.internal.pojo.hr.dashboard.User

/**
 * Unlike DirectoriesItem, id is mutable here, and this type adds versions, a description and a
 * file field typed as java.io.File.
 */
data class DocumentsItem(

	@SerializedName("is_favorite")
	var isFavorite: Boolean? = null,

	@SerializedName("deleted")
	val deleted: Boolean? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("versions")
	val versions: List<VersionsItem>? = null,

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("id")
	var id: Long? = null,

	@SerializedName("created_by")
	val createdBy: Int? = null,

	@SerializedName("directory")
	var directory: Long? = null,

	@SerializedName("file")
	var file: File? = null,

	@SerializedName("users")
	var users: List<User>? = null
)
