/*
 * Describes an assignee with an id, a drawable resource id for the picture, a name and a position,
 * plus a hard-coded sample list. It has the same fields and JSON key names as
 * AssigneeMeetingsModel but is a separate type, so one cannot be passed where the other is
 * expected.
 */
package tech.zalnonex.oca.internal.pojo.local_recycler

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.R

class AssigneeModel(@SerializedName("id") val id: Long = 0,
                    @SerializedName("creatorImage") val creatorImage: Int = 0,
                    @SerializedName("creatorName") val creatorName: String,
                    @SerializedName("creatorPosition") val creatorPosition: String = "") {

    companion object {

        /**
         * Builds a new six-entry list on each call; all entries are identical and use id 0.
         */
        fun getTestsList(): List<AssigneeModel> {

            val assigneeList = ArrayList<AssigneeModel>()

            assigneeList.add(AssigneeModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))

            return assigneeList
        }
    }

}
