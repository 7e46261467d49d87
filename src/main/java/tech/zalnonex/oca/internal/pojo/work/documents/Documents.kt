/*
 * Groups the documents and directories lists from one JSON object, and either list may be null.
 */
package tech.zalnonex.oca.internal.pojo.work.documents

import com.google.gson.annotations.SerializedName

data class Documents(

	@SerializedName("documents")
	val documents: List<DocumentsItem>? = null,

	@SerializedName("directories")
	val directories: List<DirectoriesItem>? = null
)
