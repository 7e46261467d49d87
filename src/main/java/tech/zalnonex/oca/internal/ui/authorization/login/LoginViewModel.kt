/*
 * Copies the username, email, password and device id into a LoginPojo, then passes it to
 * LoginRepository.postLogin together with the email again. The repository's LiveData, or null, is
 * returned unchanged to the activity, which observes it.
 */
package tech.zalnonex.oca.internal.ui.authorization.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.LoginPojo
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.repository.LoginRepository

class LoginViewModel : ViewModel() {

    lateinit var data: MutableLiveData<TokenPojo>

    fun postLogin(username: String, mail: String, password: String, deviceId: String): LiveData<TokenPojo>? {
        val loginPojo = LoginPojo()
        loginPojo.username = username
        loginPojo.email = mail
        loginPojo.password = password
        loginPojo.deviceId = deviceId
        return LoginRepository.postLogin(loginPojo, mail)
    }

}
