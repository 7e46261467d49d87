/*
 * Holds one assignee entry for a meeting and builds a fixed in-memory sample list of them. The
 * constructor fields carry Gson key names, so the same shape can be read from or written to JSON,
 * while getTestsList ignores JSON and returns hard-coded rows. MeetingsModel.getTestsList calls it
 * once per meeting, so every meeting receives its own freshly built list rather than a shared one.
 */
package tech.zalnonex.oca.internal.pojo.local_recycler

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.R

/**
 * creatorImage is an Android drawable resource id, not image data; creatorName is the only
 * parameter without a default, so every call must pass it.
 */
class AssigneeMeetingsModel(@SerializedName("id") val id: Long = 0,
                             @SerializedName("creatorImage") val creatorImage: Int = 0,
                             @SerializedName("creatorName") val creatorName: String,
                             @SerializedName("creatorPosition") val creatorPosition: String = "") {

    companion object {

        /**
         * Builds a new ten-entry ArrayList on each call; the entries differ only in id, which is 0
         * or 1.
         */
        fun getTestsList(): List<AssigneeMeetingsModel> {

            val assigneeList = ArrayList<AssigneeMeetingsModel>()

            assigneeList.add(AssigneeMeetingsModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel(  1,  R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel( 1,  R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel( 1,  R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel( 1,  R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel(0,R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))
            assigneeList.add(AssigneeMeetingsModel(0, R.drawable.img_tasks_creator, "Alex", "Android"))

            return assigneeList
        }
    }

}
