/*
 * Holds one directory read from JSON by Gson, with each field bound to a snake_case key through
 * SerializedName; ids are Long and createdBy is an Int.
 */
package tech.zalnonex.oca.internal.pojo.work.documents

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.hr.dashboard.User

/**
 * Every property defaults to null, so any key missing from the JSON leaves its field null.
 */
data class DirectoriesItem(

	@SerializedName("is_favorite")
	var isFavorite: Boolean? = null,

	@SerializedName("deleted")
	val deleted: Boolean? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("parent_directory")
	var parentDirectory: Long? = null,

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("id")
	val id: Long? = null,

	@SerializedName("created_by")
	val createdBy: Int? = null,

	@SerializedName("users")
	var users: List<User>? = null
)
