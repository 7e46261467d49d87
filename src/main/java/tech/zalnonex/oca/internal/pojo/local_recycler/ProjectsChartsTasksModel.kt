/*
 * Describes one row of a task chart, a status label with its progress and done figures, and
 * provides four sample rows, one per status. progress and done are plain strings shown as given;
 * nothing here parses them or computes one from the other.
 */
package tech.zalnonex.oca.internal.pojo.local_recycler

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.R

class ProjectsChartsTasksModel(@SerializedName("id") val id: Long = 0,
                               @SerializedName("dot") val dot: Int = 0,
                               @SerializedName("status") val status: String,
                               @SerializedName("progress") val progress: String,
                               @SerializedName("done") val done: String = "") {

    companion object {

        fun getTestsList(): List<ProjectsChartsTasksModel> {

            val detailList = ArrayList<ProjectsChartsTasksModel>()

            detailList.add(ProjectsChartsTasksModel(1, R.drawable.ic_empty_dot, "to do", "53%", "65/122"))
            detailList.add(ProjectsChartsTasksModel(2, R.drawable.ic_empty_dot, "in process", "3%", "65/122"))
            detailList.add(ProjectsChartsTasksModel(3, R.drawable.ic_empty_dot, "in review", "67%", "65/122"))
            detailList.add(ProjectsChartsTasksModel(4, R.drawable.ic_empty_dot, "done", "87%", "65/122"))

            return detailList
        }
    }

}
