/*
 * Holds one day's attendance entry read from JSON, with times kept as strings, flags for late,
 * absent, leave, holiday and weekend, and a nested user.
 */
package tech.zalnonex.oca.internal.pojo.hr.timesheet

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave most fields null, so an absent flag differs from false, except isLeave, which
 * defaults to false, and id, which defaults to 0; only date is var, so it can be reassigned after
 * parsing.
 */
data class EachDayItem(
        @SerializedName("date")
        var date: String? = null,

        @SerializedName("is_late")
        val isLate: Boolean? = null,

        @SerializedName("on_schedule")
        val onSchedule: String? = null,

        @SerializedName("leave")
        val leave: Int? = null,

        @SerializedName("is_leave")
        val isLeave: Boolean? = false,

        @SerializedName("is_absent")
        val isAbsent: Boolean? = null,

        @SerializedName("is_holiday")
        val isHoliday: Boolean? = null,

        @SerializedName("time_in")
        val timeIn: String? = null,

        @SerializedName("idle_time")
        val idleTime: String? = null,

        @SerializedName("id")
        val id: Long? = 0,

        @SerializedName("total_time")
        val totalTime: String? = null,

        @SerializedName("user")
        val user: User? = null,

        @SerializedName("time_out")
        val timeOut: String? = null,

        @SerializedName("is_weekend")
        val isWeekend: Boolean? = null)
