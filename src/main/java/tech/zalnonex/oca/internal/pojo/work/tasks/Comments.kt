package tech.zalnonex.oca.internal.pojo.work.tasks

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo

/**
 * A comment of a task or a meeting, sent with only text and attachment_files and read back with
 * its author and timestamps. attachment_files starts as an empty list, so files can be added to a
 * new comment.
 */
data class Comments(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("author") val author: EmployeesListPojo? = null,
    @SerializedName("created_at") val created_at: String? = null,
    @SerializedName("updated_at") val updated_at: String? = null,
    @SerializedName("attachment_files") val attachment_files: MutableList<CommentsFile> = ArrayList()
)
