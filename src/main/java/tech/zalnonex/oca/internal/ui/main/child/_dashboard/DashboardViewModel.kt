/*
 * View model for the dashboard and director message screens. Each method forwards its arguments to
 * a repository object and returns that repository's LiveData, and the class keeps no state of its
 * own.
 */
package tech.zalnonex.oca.internal.ui.main.child._dashboard

import androidx.lifecycle.LiveData
import java.util.Calendar
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.pojo.dashboard.Dashboard
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.DashboardRepository
import tech.zalnonex.oca.internal.repository.LeaveRequestRepository
import tech.zalnonex.oca.internal.repository.LoginRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DashboardViewModel : MainModelView() {
    fun getDashboardViewModel(sprefs: SharedPreferenceWrapper): LiveData<Dashboard> {
        return DashboardRepository.getDashboard(sprefs)
    }

    fun refreshTokenViewModel(sprefs: SharedPreferenceWrapper): LiveData<TokenPojo> {
        return LoginRepository.refreshToken(sprefs)
    }

    /**
     * Returns the signed-in employee's record. DashboardFragment uses its position to detect a
     * director and stores its id as personalId.
     */
    fun myPosition(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper): LiveData<EmployeesListPojo> {
        val time = Calendar.getInstance()
        time.timeZone.id
        return LeaveRequestRepository.getPersonalData(accessToken, refreshToken, sprefs)
    }

    fun getDirectorMessageById(sprefs: SharedPreferenceWrapper, messageId: Long?): LiveData<DirectorMessage>{
        // messageId!! throws NullPointerException when no id is given. EditDirectorMessageFragment
        // reads the id with getLongExtra's default, so there it falls back to 0 rather than null
        // while the activity is present.
        return DashboardRepository.getDirectorMessageById(sprefs, messageId!!)
    }

    fun postDirectorMessage(sprefs: SharedPreferenceWrapper, model: DirectorMessage): LiveData<DirectorMessage>{
        return DashboardRepository.postDirectorMessage(sprefs, model)
    }

    fun patchDirectorMessage(sprefs: SharedPreferenceWrapper, id: Long, model: DirectorMessage): LiveData<DirectorMessage>{
        return DashboardRepository.patchDirectorMessage(sprefs, id, model)
    }

    /**
     * Unlike the other calls, this one yields an Int rather than a message.
     */
    fun deleteDirectorMessage(sprefs: SharedPreferenceWrapper, id: Long): LiveData<Int>{
        return DashboardRepository.deleteDirectorMessage(sprefs, id)
    }
}
