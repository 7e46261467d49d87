package tech.zalnonex.oca.internal.pojo.work.tasks.post

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile

/**
 * data class for a task post
 *
 */

data class PostTasks(
    @SerializedName("updated_at") var updatedAt: String? = "",
    @SerializedName("author") val author: EmployeesListPojo? = null,
    @SerializedName("due_date") var dueDate: String? = null,
    @SerializedName("created_at") var createdAt: String? = "",
    @SerializedName("description") var description: String? = "",
    @SerializedName("project") var project: Long? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") var title: String? = "",
    @SerializedName("priority") var priority: String? = "",
    @SerializedName("meeting") val meeting: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("attachment_files") var attachmentFiles: List<TaskFile>? = null,
    @SerializedName("delete_attachment_files") var deletedAttachmentFiles: List<Long>? = null,
    @SerializedName("assignee_employees") var assigneeEmployees: List<Long>? = null
)
