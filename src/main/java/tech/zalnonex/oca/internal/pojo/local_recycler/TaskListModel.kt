/*
 * Describes one task card, with its status, date, counts, name, images, creator, comment and
 * priority, together with a click listener attached after construction, and builds an eleven-entry
 * sample list. Constructor fields carry Gson key names; the listener is a plain mutable property
 * outside the constructor and has no key name. getTestingListModel creates a new list on every
 * call, and the entries differ only in priority, so a screen that groups or colors by priority
 * sees several of each value.
 */
package tech.zalnonex.oca.internal.pojo.local_recycler

import android.view.View
import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.R

/**
 * status and creatorName have no default and must always be passed; the other nine fall back to an
 * empty string or zero. The three Int image fields hold drawable resource ids, and attachment and
 * assigness are plain Int values.
 */
class TaskListModel(@SerializedName("status") val status: String,
                    @SerializedName("date") val date: String = "",
                    @SerializedName("attachment") val attachment: Int = 0,
                    @SerializedName("assigness") val assigness: Int = 0,
                    @SerializedName("taskName") val taskName: String = "",
                    @SerializedName("taskImage") val taskImage: Int = 0,
                    @SerializedName("creatorImage") val creatorImage: Int = 0,
                    @SerializedName("creatorName") val creatorName: String,
                    @SerializedName("creatorPosition") val creatorPosition: String = "",
                    @SerializedName("comment") val comment: String = "",
                    @SerializedName("priority") val priority: String = "") {

    /**
     * Starts as null for every instance, including the sample ones; whoever binds the task must
     * set it before a click can be handled, and reading it requires a null check.
     */
    var requestBtnClickListener: View.OnClickListener? = null

    companion object {

        /**
         * Priorities appear in blocks: three "high", two "low", three "medium" and three
         * "highest", 3+2+3+3 = 11 entries, all with status "in progress".
         */
        fun getTestingListModel(): List<TaskListModel> {
            val tasksList = ArrayList<TaskListModel>()

            // Positional arguments follow constructor order: 7 goes to attachment and 9 to
            // assigness, then taskImage comes before creatorImage.
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "high"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "high"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "high"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "low"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "low"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "medium"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "medium"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "medium"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "highest"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "highest"))
            tasksList.add(TaskListModel("in progress", "16 april 2019", 7, 9, "Create a project", R.drawable.img_tasks_background, R.drawable.img_tasks_creator,
                    "Jordan", "Android developer", "It is a comment, and you read it",
                    "highest"))
            // The ArrayList is returned typed as a read-only List, though its runtime type stays
            // mutable.
            return tasksList
        }
    }
}
