/*
 * Runs the login screen: it fills the email field from stored preferences, checks the form, and on
 * a live connection sends the email, password and device ANDROID_ID through LoginViewModel. It
 * then observes the returned LiveData. A response code from 200 to 226 stores the tokens and auth
 * flag in SharedPreferenceWrapper and starts MainActivity in a fresh task. Other codes show an
 * alert. Separately, keyboard visibility events shrink and lift the logo and slide the form, and
 * the progress bar swaps with the form while a request is in flight.
 */
package tech.zalnonex.oca.internal.ui.authorization.login

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.KeyboardHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.ui.authorization.recover.RecoverAccountActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class LoginActivity : AppCompatActivity(), LifecycleOwner {

    /**
     * Holds username, email, tokens and the auth flag, and is assigned in onCreate before any step
     * below reads it.
     */
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var viewModel: LoginViewModel

    private var uiHelper: UiHelper? = null

    private lateinit var main: ConstraintLayout
    private lateinit var defaultMain: ConstraintLayout
    private lateinit var parent: ConstraintLayout
    private lateinit var emailEditText: EditText
    private lateinit var emailTextInputLayout: TextInputLayout
    private lateinit var passwordEditText: EditText
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var loginButton: Button
    private lateinit var recoverButton: Button
    private lateinit var goBackButton: ImageButton
    private lateinit var imageImageView: ImageView
    private lateinit var progressBar: ProgressBar

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // ViewModelProviders scopes the ViewModel to this activity, so the same instance survives
        // configuration changes.
        this.viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        this.sprefs = SharedPreferenceWrapper(application)
        this.uiHelper = UiHelper(this)

        // initViews must run first, because every later step touches lateinit views, and reading
        // one before assignment throws UninitializedPropertyAccessException.
        initViews()
        setView()
        buttons()
        editTextAction()
        changeImagePositionWithAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Brings the form back and hides the spinner each time the screen returns to the
        // foreground, for example after leaving the recover screen.
        hideProgressBar()
    }

    private fun initViews() {
        goBackButton = findViewById(R.id.go_back_button)
        emailEditText = findViewById(R.id.email_edit_text)
        emailTextInputLayout = findViewById(R.id.email_text_input_layout)
        passwordEditText = findViewById(R.id.password_edit_text)
        passwordTextInputLayout = findViewById(R.id.password_text_input_layout)
        loginButton = findViewById(R.id.login_button)
        recoverButton = findViewById(R.id.recover_button)
        progressBar = findViewById(R.id.progress_bar)
        imageImageView = findViewById(R.id._image_view)
        parent = findViewById(R.id.parent)
        main = findViewById(R.id.main)
        defaultMain = findViewById(R.id.main)

    }

    private fun setView() {
        // The stored username is the email text that checkFields saved on the last attempt.
        emailEditText.setText(sprefs.getUsername())
    }

    private fun buttons() {
        login()
        recover()
    }

    private fun editTextAction() {
        // The Go key on the password field runs the same checks as the login button; returning
        // true consumes that action, and every other action returns false and is left to the
        // system.
        passwordEditText.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_GO) {
                checkFields()
                handled = true
            }
            handled
        }
    }

    // Moves the logo and the form when the soft keyboard opens or closes
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ResourceType")
    private fun changeImagePositionWithAnimation() {
        // CHANGING transitions animate position and size changes of main's children over 300 ms,
        // so the layout shifts smoothly when the keyboard resizes it.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        transition.setDuration(300)
        main.layoutTransition = transition

        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (isOpen) animateLogo(imageImageView)
            else deAnimateLogo(imageImageView)
        }
    }

    private fun deAnimateLogo(v: View) {
        // Undoes animateLogo by returning the logo to full scale and zero offset and the form to
        // zero offset.
        v.animate()
            .scaleX(1F)
            .scaleY(1F)
            .translationY(0F)
            .setDuration(300)
        parent.animate()
            .translationY(0F)

        // When checkUISize returns 1 or 2, animateLogo removed the logo from the layout, so it is
        // shown again here.
        if (UiHelper(this).checkUISize() == 1||UiHelper(this).checkUISize() == 2){
            imageImageView.visibility = View.VISIBLE
        }
    }

    private fun animateLogo(v: View) {
        // Shrinks the logo to 60% and lifts it by 50 dp, converted to pixels for translationY.
        v.animate()
            .scaleX(0.6f)
            .scaleY(0.6f)
            .translationY(UiHelper(this).convertDpToPx(-50))
            .setDuration(300)


        // How far the form slides depends on which flavor constant equals the literal: -40 dp for
        // size 1 or 2 or -170 dp otherwise in the GO branch, -170 dp in the OCA branch, and no
        // slide if neither matches.
        if ("ocaFlavor" == Constants().BUILD_FLAVOR_GO) {
            if (UiHelper(this).checkUISize() == 1||UiHelper(this).checkUISize() == 2){
                parent.animate().translationY(UiHelper(this).convertDpToPx(-40))
            }
            else {
                parent.animate().translationY(UiHelper(this).convertDpToPx(-170))
            }

        } else if ("ocaFlavor" == Constants().BUILD_FLAVOR_OCA) {
            parent.animate().translationY(UiHelper(this).convertDpToPx(-170))
        }


        if (UiHelper(this).checkUISize() == 1||UiHelper(this).checkUISize() == 2){
            imageImageView.visibility = View.GONE}
    }

    fun login() {
        loginButton.setOnClickListener {
            KeyboardHelper().hideKeyboard(this)
            checkFields()
        }
    }

    fun recover() {
        recoverButton.setOnClickListener {
            intent = Intent(this, RecoverAccountActivity::class.java)
            startActivity(intent)
        }

    }

    private fun checkFields() {
        // Connectivity is checked before the fields, so an offline tap shows only the toast and
        // sets no field errors.
        if (InternetConnection.checkConnection(this)) {
            if (validateEditText()) {
                KeyboardHelper().hideKeyboard(this)
                // The same email text is stored as both username and email, and the request
                // receives the values read back through the wrapper.
                sprefs.setUsername(emailEditText.text.toString())
                sprefs.setEmail(emailEditText.text.toString())
                val deviceId = getDeviceId2()

                observeToken(
                    sprefs.getUsername(),
                    sprefs.getEmail(),
                    passwordEditText.text.toString(),
                    deviceId
                )
            }
        } else {
            uiHelper?.showToast(getString(R.string.no_internet_connection))
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId2(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun enter(data: TokenPojo) {
        // The access token is stored with a "Token " prefix, so "abc" becomes "Token abc". Each of
        // the three tokens must be non-null, or the !! throws before anything is saved.
        sprefs.setAccessToken("Token " + data.accessToken!!)
        sprefs.setRefreshToken(data.refreshToken!!)
        sprefs.setMediaToken(data.mediaToken!!)
        sprefs.setIsAuth(true)
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes this activity from the back stack, so Back
        // from MainActivity does not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun observeToken(
        username: String,
        email: String,
        password: String,
        deviceId: String
    ): LiveData<TokenPojo>? {
        showProgressBar()

        // If the ViewModel returns no LiveData, nothing is observed and the method returns null.
        val data = viewModel.postLogin(username, email, password, deviceId) ?: return null
        data.observe(this, Observer {
            // A null value shows the connection or server toast. Code 201 enters and 401 shows the
            // alert. A null code shows nothing, and the spinner is hidden in every case.
            if (data.value != null) {
                val responseCode = data.value!!.responseCode
                if (responseCode != null) {
                    if (responseCode in 200..226) {
                        enter(data.value!!)
                    } else {
                        uiHelper?.showAlert("Error", getString(R.string.incorrect_login_credentials))
                    }
                }
            } else {
                showToast(getString(R.string.internet_connection_or_server_error))
            }
            hideProgressBar()
        })
        return data
    }

    private fun validateEditText(): Boolean {
        clearPreErrors()
        // The checks stop at the first failure, in this order: empty email, empty password,
        // password shorter than 4. For example, a valid email with password "abc" gives error 3.
        if (validateEmailField().isEmpty()) {
            showErrorMessage(1)
            return false
        } else if (passwordEditText.text.isEmpty()) {
            showErrorMessage(2)
            return false
        } else if (passwordEditText.text.length < 4) {
            showErrorMessage(3)
            return false
        }
        return true
    }

    private fun validateEmailField(): String {
        var mail = emailEditText.text.toString()
        // Only spaces and newlines are removed, and the result is used only for the emptiness
        // test, so " \n" counts as empty while the raw text is what gets saved.
        mail = mail.replace(" ", "")
        mail = mail.replace("\n", "")
        return mail
    }

    private fun clearPreErrors() {
        // Clears errors from the previous attempt so only the current failure is displayed.
        emailTextInputLayout.isErrorEnabled = false
        passwordTextInputLayout.isErrorEnabled = false
    }

    private fun showErrorMessage(field: Int) {
        // Values 1 to 3 match the codes in validateEditText; any other value sets no error.
        when (field) {
            1 -> emailTextInputLayout.error = getString(R.string.incorrect_email)
            2 -> passwordTextInputLayout.error = getString(R.string.incorrect_password)
            3 -> passwordTextInputLayout.error =
                getString(R.string.your_password_is_less_password_than_4_characters)

        }
    }

    private fun showToast(message: String) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }

    private fun showProgressBar() {
        // The logo and form are hidden while the spinner shows; hideProgressBar reverses all three
        // changes.
        imageImageView.visibility = View.GONE
        parent.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        imageImageView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

}
