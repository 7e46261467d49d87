/*
 * Screen for changing the account password: the user enters the old, new and confirm values, and
 * the send button validates them locally before asking the view model to submit. onCreate must
 * inflate the layout, bind the views and build the helpers before wiring the listeners, because
 * the click handlers use those lateinit fields. Validation reports only the first failing rule, on
 * that field's input layout. A passing form builds a ChangePassword model with the stored access
 * token and observes the returned LiveData. It then shows a success alert and closes, or shows an
 * alert asking to change the old password.
 */
package tech.zalnonex.oca.internal.ui.authorization.change_password

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.refresh_token.ChangePassword
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ChangePasswordAccountActivity : AppCompatActivity() {
    private lateinit var viewModel: ChangePasswordAccountViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var returnBackButton: ImageButton
    private lateinit var sendButton: Button

    private lateinit var oldPasswordEditText: EditText
    private lateinit var newPasswordEditText: EditText
    private lateinit var confirmPasswordEditText: EditText

    private lateinit var oldTextInputLayout: TextInputLayout
    private lateinit var newTextInputLayout: TextInputLayout
    private lateinit var confirmTextInputLayout: TextInputLayout

    private var isConnected: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password_account)
        initViews()
        initHelpers()
        actionButtons()
    }

    private fun initViews(){
        returnBackButton = findViewById(R.id.toolbar_return_image_button)
        oldTextInputLayout = findViewById(R.id.old_password_text_input_layout)
        newTextInputLayout = findViewById(R.id.new_password_text_input_layout)
        confirmTextInputLayout = findViewById(R.id.confirm_password_text_input_layout)
        oldPasswordEditText = findViewById(R.id.old_password_edit_text)
        confirmPasswordEditText = findViewById(R.id.confirm_password_edit_text)
        newPasswordEditText = findViewById(R.id.new_password_edit_text)
        sendButton = findViewById(R.id.send_button)
    }

    private fun initHelpers(){
        // The view model is scoped to this activity, so it survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(ChangePasswordAccountViewModel::class.java)
        isConnected = InternetConnection.checkConnection(application)
        sprefs = SharedPreferenceWrapper(application)
        uiHelper = UiHelper(this)
    }

    private fun actionButtons(){
        returnBackAction()
        sendAction()
    }

    private fun returnBackAction(){
        returnBackButton.setOnClickListener {
            finish()
        }
    }

    private fun sendAction(){
        sendButton.setOnClickListener {
            if(validateEditText()){
                observeChangePassword()
            }
        }
    }

    /**
     * Copies the three fields into a new ChangePassword, reads the access token from preferences
     * (the !! assertion throws if none is stored), and observes the repository's LiveData, where a
     * non-null value counts as success. Returns null when the view model gives no LiveData, and in
     * that case nothing is observed.
     */
    private fun observeChangePassword(): LiveData<OkMessage>? {
        val model = ChangePassword()
        model.newPassword = newPasswordEditText.text.toString()
        model.confirmPassword = confirmPasswordEditText.text.toString()
        model.oldPassword = oldPasswordEditText.text.toString()
        val token: String = sprefs.getAccessToken()!!
        val okMessage = viewModel.changePassword(sprefs, token, model)
        okMessage?.observe(this) {
            // Checks the LiveData's current value rather than the lambda argument; a null emission
            // shows the failure alert and leaves the screen open.
            if(okMessage.value!=null){
                uiHelper.showAlert("Success", "You are successfully changed password")
                finish()
            } else uiHelper.showAlert("Oops...", "Change your old password")
        }
        return okMessage
    }

    /**
     * Rules are checked in a fixed order and stop at the first failure, so only one error shows
     * per tap. Example: old "abc", new "password1", confirm "password2" fails at the old-length
     * check (3 < 8) with code 4, and the mismatch is not reported until the old password is long
     * enough.
     */
    private fun validateEditText(): Boolean {
        // Clears errors from the previous tap, so fields the user has fixed no longer show a
        // message.
        clearPreErrors()

        var isValid = true

        val oldPassword = oldPasswordEditText.text.toString()
        val newPassword = newPasswordEditText.text.toString()
        val confirmPassword = confirmPasswordEditText.text.toString()

         if (oldPassword.isEmpty()) {
            showErrorMessage(1)
            isValid = false
        } else if (newPassword.isEmpty()) {
            showErrorMessage(2)
            isValid = false
        } else if(confirmPassword.isEmpty()){
            showErrorMessage(3)
            isValid = false
        } else if(oldPassword.length < 8){
             showErrorMessage(4)
             isValid = false
        } else if(newPassword.length < 8){
             showErrorMessage(5)
             isValid = false
         } else if(confirmPassword.length < 8){
             showErrorMessage(6)
             isValid = false
         } else if(confirmPassword != newPassword){
             showErrorMessage(7)
             isValid = false
         }

        return isValid
    }

    private fun clearPreErrors() {
        oldTextInputLayout.setErrorEnabled(false)
        newTextInputLayout.setErrorEnabled(false)
        confirmTextInputLayout.setErrorEnabled(false)
    }

    /**
     * Maps the code from validateEditText to a layout and string: 1-3 are empty fields, 4-6 are
     * too short, and 7 is a mismatch. Other values do nothing.
     */
    private fun showErrorMessage(field: Int){
        when(field){
            1-> oldTextInputLayout.error = this.getString(R.string.old_password_is_empty)
            2-> newTextInputLayout.error = this.getString(R.string.new_password_is_empty)
            3-> confirmTextInputLayout.error = this.getString(R.string.confirm_password_is_empty)
            4-> oldTextInputLayout.error = this.getString(R.string.password_is_less)
            5-> newTextInputLayout.error = this.getString(R.string.password_is_less)
            6-> confirmTextInputLayout.error = this.getString(R.string.password_is_less)
            7-> {
                newTextInputLayout.error = this.getString(R.string.password_do_not_match)
                confirmTextInputLayout.error = this.getString(R.string.password_do_not_match)
            }
        }
    }

}
