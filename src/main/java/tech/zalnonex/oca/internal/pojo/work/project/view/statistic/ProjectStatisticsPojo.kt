package tech.zalnonex.oca.internal.pojo.work.project.view.statistic

import com.google.gson.annotations.SerializedName

//This is Statistics Pojo
data class ProjectStatisticsPojo(
    @SerializedName("meetings") val meetings: Meetings?,
    @SerializedName("tasks") val tasks: Tasks?
)
