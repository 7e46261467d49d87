/*
 * Holds one task record parsed from JSON by Gson, mapping each snake_case key to a nullable Kotlin
 * property through its SerializedName annotation.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks.test

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; strings default to empty, id to zero and the rest to null, but a key
 * missing from the JSON can still come back null when Gson builds the object without running this
 * constructor.
 */
data class Tasks(
    @SerializedName("author")
    val author: Author?,

    @SerializedName("due_date")
    val dueDate: String? = "",

    @SerializedName("created_at")
    val createdAt: String? = "",

    @SerializedName("description")
    val description: String? = "",

    @SerializedName("project")
    val project: Int? = null,

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("priority")
    val priority: String? = "",


    @SerializedName("updated_at")
    val updatedAt: String? = "",

    @SerializedName("assignee_employees")
    val assigneeEmployees: List<AssigneeEmployeesItem>? = null,

    @SerializedName("id")
    val id: Long? = 0,

    @SerializedName("meeting")
    val meeting: Int? = null,

    @SerializedName("status")
    val status: String? = ""
)
