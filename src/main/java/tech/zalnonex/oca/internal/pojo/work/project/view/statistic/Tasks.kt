/*
 * Groups task statistics read from JSON under date, count and percents; any absent key leaves its
 * field null.
 */
package tech.zalnonex.oca.internal.pojo.work.project.view.statistic

import com.google.gson.annotations.SerializedName

data class Tasks(
  @SerializedName("date")
  val date: List<DateItem>?,

  @SerializedName("count")
  val taskCount: TaskCount?,

  @SerializedName("percents")
  val taskPercents: TaskPercents?
)
