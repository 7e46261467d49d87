/*
 * Holds one day's attendance record as Gson reads it from JSON, with each property bound to its
 * snake_case key by @SerializedName. Dates, times and durations stay as raw strings.
 */
package tech.zalnonex.oca.internal.pojo.hr.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Only isLeave is non-nullable. The device, edit-time and note fields are var, so they can be
 * reassigned after parsing, while the other fields stay fixed.
 */
data class DashboardPojo(
    @SerializedName("date") val date: String? = null,
    @SerializedName("is_late") val isLate: Boolean? = false,
    @SerializedName("on_schedule") val onSchedule: String? = null,
    @SerializedName("leave") val leave: Int? = null,
    @SerializedName("is_leave") val isLeave: Boolean = false,
    @SerializedName("time_in") val timeIn: String? = null,
    @SerializedName("idle_time") val idleTime: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("total_time") val totalTime: String? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("time_out") val timeOut: String? = null,
    @SerializedName("time_in_device") var timeInDevice: String? = null,
    @SerializedName("time_out_device") var timeOutDevice: String? = null,
    @SerializedName("time_in_edited_at") var timeInEditedAt: String? = null,
    @SerializedName("time_out_edited_at") var timeOutEditedAt: String? = null,
    @SerializedName("edit_note") var editNote: String? = null
)
