/*
 * Gson model of one attendance record in the dashboard latecomers list, holding day flags, clock
 * times kept as strings, idle time as a Double, and the related user.
 */
package tech.zalnonex.oca.internal.pojo.dashboard.latecomers

import com.google.gson.annotations.SerializedName

/**
 * Because user has no default, Kotlin generates no no-arg constructor, so with Gson's default
 * reflection the defaults here are skipped and a missing key leaves null rather than "" or false.
 */
data class DashboardLatecomers(
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("is_holiday")
    val isHoliday: Boolean? = false,
    @SerializedName("is_late")
    val isLate: Boolean? = false,
    @SerializedName("is_absent")
    val isAbsent: Boolean? = false,
    @SerializedName("is_leave")
    val isLeave: Boolean? = false,
    @SerializedName("idle_time")
    val idleTime: Double? = 0.0,
    @SerializedName("time_out")
    val timeOut: String? = "",
    @SerializedName("time_late")
    val timeLate: String? = "",
    @SerializedName("on_schedule")
    val onSchedule: String? = "",
    @SerializedName("leave")
    val leave: String? = null,
    @SerializedName("time_in")
    val timeIn: String? = "",
    @SerializedName("id")
    val id: Long? = 0L,
    @SerializedName("total_time")
    val totalTime: String? = "",
    @SerializedName("user")
    val user: User?,
    @SerializedName("over_time")
    val overTime: String? = "",
    @SerializedName("is_weekend")
    val isWeekend: Boolean? = false
)
