/*
 * Lets a user request a password reset by email. onCreate binds the views and loads two constraint
 * sets, then creates the view model, connectivity flag, preferences and UI helper. It then
 * attaches the back and send handlers and starts listening for keyboard visibility. Send validates
 * the field, hides the keyboard and form, and posts a ResetPassword body through the view model.
 * The LiveData observer shows a success alert or an error toast and then restores the form, while
 * opening the keyboard shrinks and lifts the logo and closing it reverses that.
 */
package tech.zalnonex.oca.internal.ui.authorization.recover

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.KeyboardHelper
import tech.zalnonex.oca.internal.helper.TextHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.pojo.refresh_token.ResetPassword
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class RecoverAccountActivity : AppCompatActivity() {

    /**
     * Set once in initHelpers from InternetConnection and not refreshed afterwards.
     */
    private var isConnected: Boolean? = null

    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var viewModel: RecoverAccountViewModel

    private lateinit var uiHelper: UiHelper

    private lateinit var returnBackButton: ImageButton
    private lateinit var sendButton: Button

    private lateinit var emailTextInputLayout: TextInputLayout
    private lateinit var emailEditText: EditText

    private lateinit var parent: ConstraintLayout
    private lateinit var progressBar: ProgressBar

    private lateinit var main: ConstraintLayout
    private lateinit var imageImageView: ImageView

    private lateinit var hiddenSet: ConstraintSet
    private lateinit var showSet: ConstraintSet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_account)
        // initViews runs first because every later setup step reads its lateinit views;
        // initHelpers must precede send, whose click path uses viewModel, sprefs and uiHelper.
        initViews()
        initHelpers()
        goBack()
        send()


        changeImagePositionWithAnimation()
    }

    private fun initHelpers(){
        viewModel = ViewModelProviders.of(this).get(RecoverAccountViewModel::class.java)
        isConnected = InternetConnection.checkConnection(application)

        sprefs = SharedPreferenceWrapper(application)
        uiHelper = UiHelper(this)
    }

    private fun initViews(){
        returnBackButton = findViewById(R.id.go_back_button)
        sendButton = findViewById(R.id.send_button)
        emailTextInputLayout = findViewById(R.id.email_text_input_layout)
        emailEditText = findViewById(R.id.email_edit_text)
        parent = findViewById(R.id.parent)
        progressBar = findViewById(R.id.progress_bar)
        main = findViewById(R.id.main)
        imageImageView = findViewById(R.id._image_view)

        hiddenSet = ConstraintSet()
        // Each set is cloned from its own layout resource, the normal one and the active variant.
        hiddenSet.clone(this, R.layout.activity_recover_account)
        showSet = ConstraintSet()
        showSet.clone(this, R.layout.activity_recover_account_active)
    }

    private fun goBack(){
        returnBackButton.setOnClickListener {
            finish()
        }
    }

    private fun send(){
        sendButton.setOnClickListener {
            // On invalid input the click does nothing more; validateEditText has already put the
            // error on the input layout.
            if(validateEditText()){
                KeyboardHelper().hideKeyboard(this)
                observeResetPassword()
                parent.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else return@setOnClickListener

        }
    }

    /**
     * Each call starts a new request and adds a new observer bound to this activity's lifecycle.
     * If the view model returns null, nothing is observed, and the form stays hidden behind the
     * progress bar.
     */
    private fun observeResetPassword(): LiveData<OkMessage>? {
        val body = ResetPassword()
        body.email = validateEmailField()
        showProgressBar()
        val res = viewModel.resetPassword(sprefs, body)
        if (res != null) {
            res.observe(this, Observer {
                // A null value counts as failure; only a non-null response saves the email, and it
                // saves the text as typed rather than the stripped address sent in the body.
                if(res.value != null){
                    sprefs.email = emailEditText.text.toString()
                    uiHelper.showAlert("Success", "Please check you email")
                } else {
                    uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                }
                // Runs after either outcome, so the form reappears after every response.
                hideProgressBar()
            })
        }

        return res
    }


    private fun validateEmailField(): String{
        var email = emailEditText.text.toString()
        email = email.replace(" ", "")
        return email.replace("\n", "")
    }

    private fun showProgressBar(){
        parent.visibility = View.GONE
        imageImageView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar(){
        parent.visibility = View.VISIBLE
        imageImageView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * Clears the previous error, then checks emptiness before format so at most one message shows;
     * the format check reads the raw text, not the stripped value.
     */
    private fun validateEditText(): Boolean{
        clearPreErrors()
        when {

            emailEditText.text.isEmpty() -> {
                showErrorMessage(2)
                return false
            }

            !TextHelper().isEmail(emailEditText.text.toString()) -> {
                showErrorMessage(3)
                return false
            }

        }
        return true
    }

    /**
     * Handles only codes 2 (empty field) and 3 (failed email check); any other code leaves the
     * error unchanged.
     */
    private fun showErrorMessage(field: Int){
        when(field){
            2 -> emailTextInputLayout.error = getString(R.string.email_address_external_attendees)
            3 -> emailTextInputLayout.error = getString(R.string.dog_external_attendees)
        }
    }

    private fun clearPreErrors(){
        // Disabling error display removes the shown message; assigning error again in
        // showErrorMessage turns it back on.
        emailTextInputLayout.isErrorEnabled = false
    }



    /**
     * On each touch-down, a focused edit field loses focus and the soft keyboard is hidden. The
     * event is then passed on normally, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText || v is TextInputLayout) {
                v.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Restores the logo's scale and offset and the form's offset. The 300 ms duration applies only
     * to the logo's animator, and the logo is re-shown only for size classes 1 and 2, where
     * animateLogo hid it.
     */
    private fun deAnimateLogo(v: View){
        v.animate().scaleY(1F).scaleX(1F).translationY(0F).duration = 300
        parent.animate().translationY(0F)

        if(UiHelper(this).checkUISize() == 1 || UiHelper(this).checkUISize() == 2){
            imageImageView.visibility = View.VISIBLE
        }
    }

    private fun animateLogo(v: View){
        // The logo shrinks to 60% and rises 50 dp over 300 ms.
        v.animate().scaleY(0.6F).scaleX(0.6F).translationY(UiHelper(this).convertDpToPx(-50).toFloat()).duration = 300

        // The form's lift depends on which flavor constant equals "ocaFlavor". For the first, it
        // rises 40 dp when checkUISize is 1 or 2 and 150 dp otherwise; for the second, it rises
        // 120 dp. If neither matches, the form does not move.
        if(Constants().BUILD_FLAVOR_GO == "ocaFlavor"){

            if(UiHelper(this).checkUISize() == 1 || UiHelper(this).checkUISize() == 2){
                parent.animate().translationY(UiHelper(this).convertDpToPx(-40).toFloat())
            } else {
                parent.animate().translationY(UiHelper(this).convertDpToPx(-150).toFloat())
            }


        } else if (Constants().BUILD_FLAVOR_OCA == "ocaFlavor"){
            parent.animate().translationY(UiHelper(this).convertDpToPx(-120).toFloat())
        }


        // On size classes 1 and 2 the logo is hidden entirely while the keyboard is open.
        if(UiHelper(this).checkUISize() == 1 || UiHelper(this).checkUISize() == 2){
            imageImageView.visibility = View.GONE
        }
    }



    private fun changeImagePositionWithAnimation() {
        val transition = LayoutTransition()
        // CHANGING animates the children of main moving into new positions, such as when the logo
        // is hidden or shown, over 300 ms.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        transition.setDuration(300)
        main.layoutTransition = transition

        // Tied to this activity; each keyboard open or close calls animateLogo or deAnimateLogo on
        // the logo view.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->

            if(isOpen){
                animateLogo(imageImageView)
            } else {
                deAnimateLogo(imageImageView)
            }
        }
    }


}
