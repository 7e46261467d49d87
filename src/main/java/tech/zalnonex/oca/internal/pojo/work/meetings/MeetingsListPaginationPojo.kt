/*
 * Holds one page of paged results: the total count, nullable next and previous links, and that
 * page's MeetingsListPojo items.
 */
package tech.zalnonex.oca.internal.pojo.work.meetings

import com.google.gson.annotations.SerializedName

data class MeetingsListPaginationPojo(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<MeetingsListPojo>
)
