/*
 * Maps a user's name parts, username and avatar from JSON; every field has a default, so Gson can
 * use the no-arg constructor and absent keys stay empty strings.
 */
package tech.zalnonex.oca.internal.pojo.work.response

import com.google.gson.annotations.SerializedName

data class User(
  @SerializedName("last_name")
  val lastName: String? = "",

  @SerializedName("avatar")
  val avatar: String? = "",

  @SerializedName("middle_name")
  val middleName: String? = "",

  @SerializedName("first_name")
  val firstName: String? = "",

  @SerializedName("username")
  val username: String? = ""
)
