/*
 * Passes password-change and login calls from the screen to LoginRepository, holding no state of
 * its own. setPassword is the call the activity uses after a reset link, while changePassword
 * forwards the same arguments to a separate repository call. postLogin packs its arguments into a
 * LoginPojo before sending.
 */
package tech.zalnonex.oca.internal.ui.authorization.new_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.LoginPojo
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.pojo.refresh_token.ChangePassword
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.repository.LoginRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class NewPasswordAccountViewModel() : ViewModel() {

    fun changePassword(sprefs: SharedPreferenceWrapper,
                       token: String, model: ChangePassword): LiveData<OkMessage>? {
        return LoginRepository.changePassword(sprefs,token, model)
    }

    fun setPassword(sprefs: SharedPreferenceWrapper,
                       token: String, model: ChangePassword): LiveData<OkMessage>? {
        return LoginRepository.setPassword(sprefs,token, model)
    }

    /**
     * The mail value is both stored in the pojo and passed to the repository as its second
     * argument.
     */
    fun postLogin(username : String, mail: String, password: String, deviceId: String): LiveData<TokenPojo>? {
        val loginPojo = LoginPojo()
        loginPojo.username = username
        loginPojo.email = mail
        loginPojo.password = password
        loginPojo.deviceId = deviceId
        return LoginRepository.postLogin(loginPojo, mail)
    }

}
