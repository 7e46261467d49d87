/*
 * Holds one task record as Gson reads it from JSON, with each property bound to a snake_case key
 * through @SerializedName and left null when that key is absent. Author, project, attachments,
 * assignees, comments and checklist use their own model types.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks

import android.view.View

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile

/**
 * Because every property has a default, Kotlin also generates a no-argument constructor. equals,
 * hashCode and copy cover only these constructor properties.
 */
data class TasksListPojo(

	@SerializedName("updated_at")
	var updatedAt: String? = null,

	@SerializedName("author")
	val author: EmployeesListPojo? = null,

	@SerializedName("avatar")
	val avatar: String? = null,

	@SerializedName("due_date")
	var dueDate: String? = null,

	@SerializedName("created_at")
	var createdAt: String? = null,

	@SerializedName("description")
	var description: String? = null,

	@SerializedName("project")
	var project: Project? = null,

	@SerializedName("id")
	var id: Long? = null,

	@SerializedName("title")
	var title: String? = null,

	@SerializedName("priority")
	var priority: String? = null,

	@SerializedName("meeting")
	val meeting: Int? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("is_owner")
	var isOwner: Boolean? = null,

	@SerializedName("attachment_files")
	var attachmentFiles: ArrayList<TaskFile>? = null,

	@SerializedName("assignee_employees")
	var assigneeEmployees: List<AssigneeEmployees>? = null,

	@SerializedName("comments")
	var commentsList: List<Comments>? = null,

	@SerializedName("checklist")
	var checklist: CheckList? = null,
) {
	/**
	 * Declared in the body, so equals ignores it and copy() leaves it null in the new instance.
	 */
	var requestBtnClickListener: View.OnClickListener? = null
}
