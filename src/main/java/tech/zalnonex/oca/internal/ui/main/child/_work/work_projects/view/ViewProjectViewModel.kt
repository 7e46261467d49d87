/*
 * Backs a project's detail view. Each method passes the token pair, preference wrapper and project
 * id to ProjectsRepository and returns its LiveData for the caller to observe.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view

import androidx.lifecycle.LiveData

import tech.zalnonex.oca.internal.pojo.work.project.post.PostProject
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.statistic.ProjectStatisticsPojo
import tech.zalnonex.oca.internal.repository.ProjectsRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ViewProjectViewModel: MainModelView() {

    fun loadProject(accessToken: String, refreshToken:String, sprefs: SharedPreferenceWrapper, id: Long?): LiveData<ProjectListPojo> {
        return ProjectsRepository.getSelectedProject(accessToken, refreshToken, sprefs, id)
    }

    fun loadStatisticsProject(accessToken: String, refreshToken:String, sprefs: SharedPreferenceWrapper, id: Long?): LiveData<ProjectStatisticsPojo> {
        return ProjectsRepository.getSelectedStatisticsOfProject(accessToken, refreshToken, sprefs, id)
    }

    fun deleteProject(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, id: Long?): LiveData<Int> {
        // A null id throws NullPointerException here instead of reaching the repository.
        return ProjectsRepository.deleteProject(accessToken, refreshToken, sprefs, id!!)
    }

    fun completedProject(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, id: Long?): LiveData<ProjectListPojo> {
        // Only completed is set, so the body carries just that flag and every other field keeps
        // PostProject's default.
        val projectPostCompleted = PostProject()
        projectPostCompleted.completed = true
        return ProjectsRepository.completeProject(accessToken, refreshToken, sprefs, projectPostCompleted, id!!)
    }
}
