/*
 * Supplies the allowance category list to AllowancesFragment by delegating directly to
 * AllowanceRepository, and extends MainModelView so the fragment can pass it to its response-code
 * handling.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowanceCategoryPojo
import tech.zalnonex.oca.internal.repository.AllowanceRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllowancesViewModel : MainModelView() {

    fun getAllowancesCategoryList(accessToken : String, sprefs : SharedPreferenceWrapper) : LiveData<List<AllowanceCategoryPojo>> {
        return AllowanceRepository.getAllowancesCategoryList(accessToken, sprefs)
    }

}
