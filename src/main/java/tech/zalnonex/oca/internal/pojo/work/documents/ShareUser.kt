/*
 * Wraps the JSON users array as a list of UserAction, stored under the singular name user.
 */
package tech.zalnonex.oca.internal.pojo.work.documents

import com.google.gson.annotations.SerializedName

data class ShareUser(

	@SerializedName("users")
	var user: List<UserAction>? = null
)
