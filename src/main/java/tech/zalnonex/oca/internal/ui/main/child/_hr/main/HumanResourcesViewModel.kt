/*
 * Returns the signed-in user's personal data as LiveData by passing the caller's access and
 * refresh tokens and preferences wrapper to HumanResourcesRepository; shared behaviour is
 * inherited from MainModelView.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.main

import androidx.lifecycle.LiveData
import java.util.Calendar
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.HumanResourcesRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class HumanResourcesViewModel : MainModelView() {

    fun myPosition(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper):
            LiveData<EmployeesListPojo> {
        val data = Calendar.getInstance()
        return HumanResourcesRepository.getPersonalData(accessToken, refreshToken, sprefs)
    }
}
