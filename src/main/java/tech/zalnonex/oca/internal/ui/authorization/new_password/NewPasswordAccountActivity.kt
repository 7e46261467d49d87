/*
 * Lets a user set a new password from a reset deep link and then signs them in with it. Tapping
 * send checks the two fields, then sends a ChangePassword request with the token cut from the
 * intent URI. A non-null reply starts a login with the saved email, the new password and the
 * device's ANDROID_ID. A 200–226 login reply stores the tokens and opens MainActivity as a fresh
 * task. While the soft keyboard is open, the logo shrinks and the form moves up.
 */
package tech.zalnonex.oca.internal.ui.authorization.new_password

import android.animation.LayoutTransition
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.pojo.refresh_token.ChangePassword
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class NewPasswordAccountActivity : AppCompatActivity() {

    private var isConnected: Boolean? = null
    private lateinit var confirmPasswordEditText: EditText
    private lateinit var newPasswordEditText: EditText
    private lateinit var emailCheckBox: CheckBox
    private lateinit var sendButton: Button
    private lateinit var returnBackButton: ImageButton
    /**
     * Nullable, but initHelpers assigns it in onCreate before any click can reach the later !!
     * uses.
     */
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var viewModel: NewPasswordAccountViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var main: ConstraintLayout
    private lateinit var parent:ConstraintLayout
    private lateinit var imageImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_password_account)
        // The order matters: the lateinit views must be bound before actionButtons and
        // changeImagePositionWithAnimation use them, and initHelpers must run before a click can
        // use viewModel, sprefs or uiHelper.
        initViews()
        initHelpers()
        actionButtons()
        changeImagePositionWithAnimation()
    }

    private fun initViews() {
        returnBackButton = findViewById(R.id.go_back_button)
        sendButton = findViewById(R.id.send_button)
        confirmPasswordEditText = findViewById(R.id.confirm_password_edit_text)
        newPasswordEditText = findViewById(R.id.new_password_edit_text)
        emailCheckBox = findViewById(R.id.send_to_email_check_box)
        main = findViewById(R.id.main)
        parent= findViewById(R.id.parent)
        imageImageView= findViewById(R.id._image_view)
    }

    private fun initHelpers() {
        // ViewModelProviders scopes the model to this activity, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(NewPasswordAccountViewModel::class.java)
        isConnected = InternetConnection.checkConnection(application)
        sprefs = SharedPreferenceWrapper(application)
        uiHelper = UiHelper(this)
    }

    private fun actionButtons() {
        goBack()
        send()
    }

    private fun goBack() {
        returnBackButton.setOnClickListener {
            finish()
        }
    }

    private fun send() {
        sendButton.setOnClickListener {
            // The request is sent only after local validation passes. A failed check shows an
            // alert and sends nothing.
            if (checkPasswordValidation()){
                observeResetPassword()
            }
        }
    }

    // The reset token is the last 32 characters of the deep link URL
    private fun getToken() : String {
        val data : Uri? = this.intent?.data

        return data?.toString()?.takeLast(32)!!
    }

    /**
     * Each successful tap calls setPassword again and adds one more observer, bound to this
     * activity's lifecycle, to the LiveData it returns.
     */
    private fun observeResetPassword(): LiveData<OkMessage>? {
        val model = ChangePassword()
        model.newPassword = newPasswordEditText.getText().toString()
        model.confirmPassword = confirmPasswordEditText.getText().toString()
        model.sendReminderEmail = emailCheckBox.isChecked

        val data = viewModel.setPassword(sprefs!!,getToken(),model)
        // The observer reads data.value instead of its lambda argument. Any non-null OkMessage
        // counts as success, and null is shown as an expired-reset alert.
        data?.observe(this, Observer {
            val model = data.value
            if (model != null) {
                val deviceId = getDeviceId2()
                // The saved email is passed as both username and email. The password is read again
                // from the field, not from the request model.
                observeToken(sprefs!!.email, sprefs!!.email, newPasswordEditText.getText().toString(), deviceId)
            } else {
                uiHelper.showAlert("Time is out", "Time rewrite password is out")
            }
        })
        return data
    }
    /**
     * Returns the ANDROID_ID string from Settings.Secure, which the login request uses as the
     * device id.
     */
    fun getDeviceId2(): String {
        return Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    private fun checkPasswordValidation() : Boolean {
        val newPass = newPasswordEditText.getText().toString()
        val confPass = confirmPasswordEditText.getText().toString()
        // The comparison is exact and case-sensitive. For example, "abcd1234" typed in both fields
        // passes with length 8, "abcd123" fails on length, and "abcd1234" against "Abcd1234" fails
        // on the match.
        if (newPass.equals(confPass) && newPass.length >= 8 ) {
            return true
        }
        else {
            uiHelper.showAlert("Incorrect password",
                    "Please check your password! Password must be longer than 8 characters ")
            return false
        }
    }

    private fun observeToken(username: String, email: String, password: String, deviceId: String): LiveData<TokenPojo>? {
        // The view model builds a LoginPojo from these four values. The observer below picks the
        // outcome from responseCode, or from a null reply.
        val data = viewModel.postLogin(username, email, password, deviceId)
        data?.observe(this, Observer {
            val model = data.value
            if (model != null) {
                val responseCode = model.responseCode
                if (responseCode != null) {
                    // Codes 200–226 log in, and 400–499 show a credentials snackbar. Other codes,
                    // such as 500, show the server error toast. A null value shows the connection toast.
                    if (responseCode in 200..226) {
                        enter(data)
                    }
                    else if (responseCode in 400..499) {
                        uiHelper.showSnackbar(getString(R.string.incorrect_login_credentials), newPasswordEditText)
                    }
                    else {
                        uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                    }
                }
            } else {
                uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
            }
        })
        return data
    }

    private fun enter(data: LiveData<TokenPojo>) {
        // Each token is stored only when it is non-null, so a missing one keeps its previously
        // saved value. The access token gets the "Token " prefix, as the login screen stores it.
        sprefs!!.isAuth = true
        data.value?.accessToken?.let {
            sprefs!!.accessToken = "Token $it"
        }
        data.value?.mediaToken?.let {
            sprefs!!.mediaToken = it
        }
        data.value?.refreshToken?.let {
            sprefs!!.refreshToken = it
        }

        val intent = Intent(this, MainActivity::class.java)
        // Together, NEW_TASK and CLEAR_TASK clear the back stack, so pressing back in MainActivity
        // does not return to the authorization screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Undoes animateLogo: scale goes back to 1, translation to 0, and parent returns to its layout
     * position. The image is shown again only when checkUISize returns 1 or 2.
     */
    private fun deAnimateLogo(v:View){
        v.animate().scaleX(1f).scaleY(1f).translationY(0f).setDuration(300)
        parent.animate().translationY(0f)
        if (UiHelper(this).checkUISize()==1 || UiHelper(this).checkUISize()==2 ){
            imageImageView.visibility=View.VISIBLE}

    }
    private fun animateLogo(v:View){
        // The logo scales to half size and moves up 30 dp over 300 ms. The parent moves up by 100
        // dp or 170 dp, depending on which build-flavor constant equals the literal, and stays put
        // if neither does.
        v.animate().scaleX(0.5f).scaleY(0.5f).translationY(UiHelper(this).convertDpToPx(-30)).setDuration(300)
        if ("ocaFlavor".equals(Constants().BUILD_FLAVOR_GO)){ parent.animate().translationY(UiHelper(this).convertDpToPx(-100))}
        else if("ocaFlavor".equals(Constants().BUILD_FLAVOR_OCA)){
            parent.animate().translationY(UiHelper(this).convertDpToPx(-170))}

        // The same checkUISize values that hide the image here make deAnimateLogo show it again,
        // so both paths stay in step.
        if (UiHelper(this).checkUISize()==1 || UiHelper(this).checkUISize()==2 ){
            imageImageView.visibility=View.GONE}
    }



    private fun changeImagePositionWithAnimation(){
        val layoutTransition = LayoutTransition()
        // LayoutTransition enables its appear and disappear types by default but not CHANGING.
        // Enabling it also animates children that move when main lays out again, for example after
        // the image becomes GONE.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setDuration(300)
        main.setLayoutTransition(layoutTransition)
        // The library calls this with true when the soft keyboard opens and false when it closes.
        KeyboardVisibilityEvent.setEventListener(this) {
            if (it){
                animateLogo(imageImageView);
            } else
                deAnimateLogo(imageImageView)
        }
    }


}
