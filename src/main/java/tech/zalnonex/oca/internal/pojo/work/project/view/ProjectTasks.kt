/*
 * Wraps a project's tasks array; tasks stays null when the key is absent.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo

data class ProjectTasks(
    @SerializedName("tasks")
    val tasks: List<TasksListPojo>? = null
)
