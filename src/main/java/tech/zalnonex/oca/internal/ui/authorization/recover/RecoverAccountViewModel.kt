/*
 * Lets the recover-account screen ask for a password reset. It passes the preference wrapper and
 * the reset model straight to LoginRepository and returns that repository's LiveData reply
 * unchanged.
 */
package tech.zalnonex.oca.internal.ui.authorization.recover

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.pojo.refresh_token.ResetPassword
import tech.zalnonex.oca.internal.repository.LoginRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class RecoverAccountViewModel : ViewModel() {
    fun resetPassword(sprefs: SharedPreferenceWrapper, resetModel: ResetPassword): LiveData<OkMessage> {
        return LoginRepository.resetPassword(sprefs, resetModel)
    }
}
