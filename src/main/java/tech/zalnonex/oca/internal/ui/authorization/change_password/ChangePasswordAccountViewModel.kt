/*
 * Thin view model that forwards a change-password request, with the preferences wrapper, access
 * token and filled model, to LoginRepository and hands back its LiveData, which may be null.
 */
package tech.zalnonex.oca.internal.ui.authorization.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.refresh_token.ChangePassword
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.repository.LoginRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ChangePasswordAccountViewModel: ViewModel() {

    fun changePassword(sprefs: SharedPreferenceWrapper, token: String, model: ChangePassword): LiveData<OkMessage>? {
        return LoginRepository.changePassword(sprefs, token, model)
    }
}
