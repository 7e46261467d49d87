/*
 * Gson-mapped timesheet summary: nullable Double totals plus a per-day EachDayItem list, each null
 * when its key is absent.
 */
package tech.zalnonex.oca.internal.pojo.hr.timesheet

import com.google.gson.annotations.SerializedName

data class TimesheetPojo(

    @field:SerializedName("estimated_time")
    val onSchedule: Double? = null,

    @field:SerializedName("each_day")
    var eachDay: List<EachDayItem>? = null,

    @field:SerializedName("idle_time")
    val idleTime: Double? = null,

    @field:SerializedName("left_time")
    val leftTime: Double? = null,

    @field:SerializedName("total_time")
    val totalTime: Double? = null,

)
