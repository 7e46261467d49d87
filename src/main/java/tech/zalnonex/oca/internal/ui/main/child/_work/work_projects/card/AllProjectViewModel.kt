/*
 * Passes each load request straight to the matching ProjectsRepository call with the access token,
 * refresh token and preferences wrapper, and returns its result unchanged. The fragment picks one
 * of the three methods by project type.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.card

import tech.zalnonex.oca.internal.repository.ProjectsRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllProjectViewModel : MainModelView() {

    /**
     * The return type is inferred from the repository; the fragment reads it as nullable LiveData
     * and observes it.
     */
    fun loadAllProjects(
        accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper
    ) =

        ProjectsRepository.getAllProjects(
            accessToken, refreshToken, sprefs
        )

    fun loadMyProjects(
        accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper
    ) =

        ProjectsRepository.getMyProjects(
            accessToken, refreshToken, sprefs
        )

    fun loadCompletedProjects(
        accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper
    ) =

        ProjectsRepository.getCompletedProjects(
            accessToken, refreshToken, sprefs
        )
}
