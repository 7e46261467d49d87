/*
 * Maps a JSON record of one user's read, write and delete rights on a document.
 */
package tech.zalnonex.oca.internal.pojo.work.response

import com.google.gson.annotations.SerializedName

/**
 * With no default for user, Kotlin generates no no-arg constructor, so Gson does not apply these
 * defaults and absent keys come back null.
 */
data class ResponseUser(
  @SerializedName("can_read")
  val canRead: Boolean? = false,

  @SerializedName("updated_at")
  val updatedAt: String? = "",

  @SerializedName("can_write")
  val canWrite: Boolean? = false,

  @SerializedName("can_delete")
  val canDelete: Boolean? = false,

  @SerializedName("document")
  val document: Int? = 0,

  @SerializedName("created_at")
  val createdAt: String? = "",

  @SerializedName("id")
  val id: Long? = 0L,

  @SerializedName("user")
  val user: User?
)
