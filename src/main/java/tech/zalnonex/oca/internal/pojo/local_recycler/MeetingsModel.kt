/*
 * Describes a meeting row with its assignees and supplies a seven-entry sample list. getTestsList
 * nests AssigneeMeetingsModel.getTestsList inside each meeting, so one call builds 7 meetings
 * holding 10 assignees each, 70 assignee objects in all, with no list shared between meetings.
 */
package tech.zalnonex.oca.internal.pojo.local_recycler

import com.google.gson.annotations.SerializedName

class MeetingsModel(@SerializedName("id") val id: Long = 0,
                   @SerializedName("title") val title: String = "",
                   @SerializedName("timeHelper") val time: String = "",
                   @SerializedName("status") val status: String = "",
                    @SerializedName("assigneeProjectModels") val assigneeProjectModels: List<AssigneeMeetingsModel>,
                   @SerializedName("finished") val finished: String = "") {

    companion object {

        fun getTestsList(): List<MeetingsModel> {

            val commentsList = ArrayList<MeetingsModel>()


            commentsList.add(MeetingsModel(1, "Test project 1 ", "3.45AM", "Related project", AssigneeMeetingsModel.getTestsList(), "finished"))
            commentsList.add(MeetingsModel(4, "Test project 1 ", "3.45AM", "Related project", AssigneeMeetingsModel.getTestsList(), "finished"))
            commentsList.add(MeetingsModel(5, "Test project 1 ", "3.45AM", "Related project", AssigneeMeetingsModel.getTestsList(), "finished"))


            commentsList.add(MeetingsModel(2, "Test project 1 ", "8.45AM", "Check project", AssigneeMeetingsModel.getTestsList(), "open"))
            commentsList.add(MeetingsModel(2, "Test project 1 ", "8.45AM", "Check project", AssigneeMeetingsModel.getTestsList(), "open"))
            commentsList.add(MeetingsModel(2, "Test project 1 ", "8.45AM", "Check project", AssigneeMeetingsModel.getTestsList(), "open"))
            commentsList.add(MeetingsModel(2, "Test project 1 ", "8.45AM", "Check project", AssigneeMeetingsModel.getTestsList(), "open"))

            return commentsList
        }
    }

}
