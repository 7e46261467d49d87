/*
 * Passes allowance list requests straight through to AllowanceRepository. It keeps no state of its
 * own, and returns the repository's LiveData, which may be null and may hold a null list.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowancePojo
import tech.zalnonex.oca.internal.repository.AllowanceRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllowancesCardViewModel : MainModelView() {

    fun getAllowancesList(accessToken: String, assigned: Boolean?, categories: String?, sprefs: SharedPreferenceWrapper): LiveData<MutableList<AllowancePojo>?>? {
        return AllowanceRepository.getAllowancesList(accessToken, assigned, categories, sprefs)
    }
}
