/*
 * Shows a dialog for entering an external attendee's full name, email and organization. When the
 * arguments carry type "view", it instead shows the given values in locked fields and hides the
 * add button. onCreateView inflates the layout, binds the views, builds the helpers and applies
 * any view-mode arguments, and onResume attaches the button listeners. Pressing add runs the
 * validation, which clears old errors and stops at the first failing field. On success the values
 * are packed into a CreateExternalAttendees and posted to a LiveData that callers get through
 * returnExternalAttendees, and then the fields are cleared and the dialog is dismissed.
 */
package tech.zalnonex.oca.internal.ui.selectable.external_attendee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TextHelper
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ExternalAttendeeFragment : DialogFragment() {

    private lateinit var addNewAttendeeButton: Button
    private lateinit var cancelActionButton: Button
    private lateinit var emailAddressEditText: EditText
    private lateinit var emailTextInputLayout: TextInputLayout
    private lateinit var fullNameEditText: EditText
    private lateinit var fullNameTextInputLayout: TextInputLayout
    /**
     * Set once in initHelpers from a connection check, so it reflects the state when the view was
     * created and is not refreshed.
     */
    private var isConnected: Boolean? = null
    private lateinit var organizationEditText: EditText
    private lateinit var organizationTextInputLayout: TextInputLayout
    private lateinit var sprefs: SharedPreferenceWrapper
    /**
     * Set only in checkFields after validation passes, so it keeps no value if the user cancels or
     * never enters valid data; as a LiveData it hands its last value to observers that subscribe
     * later.
     */
    private val externalAttendees = MutableLiveData<CreateExternalAttendees>()
    private lateinit var timeHelper: TimeHelper
    private lateinit var uiHelper: UiHelper
    private lateinit var viewModel: ExternalAttendeeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_external_attendee, container, false)

        // functions to execute after this fragment is called
        initViews(view)
        // Runs after initViews, because getViewData writes into the edit texts and the button that
        // initViews binds.
        initHelpers()
        getViewData()

        return view
    }

    /**
     * Listeners are set again on each resume; setOnClickListener replaces the earlier listener, so
     * clicks never fire twice.
     */
    override fun onResume() {
        super.onResume()

        // calling buttons
        actionButtons()
    }

    // initializing views
    private fun initViews(view: View){
        fullNameTextInputLayout = view.findViewById(R.id.full_name_text_input_layout)
        emailTextInputLayout = view.findViewById(R.id.email_text_input_layout)
        organizationTextInputLayout = view.findViewById(R.id.organization_text_input_layout)
        fullNameEditText = view.findViewById(R.id.full_name_edit_text)
        emailAddressEditText = view.findViewById(R.id.email_address_edit_text)
        organizationEditText = view.findViewById(R.id.organization_edit_text)
        addNewAttendeeButton = view.findViewById(R.id.add_new_button)
        cancelActionButton = view.findViewById(R.id.cancel_button)
    }

    // initializing helper functions
    private fun initHelpers(){
        // activity!! throws if the fragment is not attached; this runs from onCreateView, while
        // the fragment is attached.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // The ViewModel is scoped to this fragment, so it lives as long as this fragment does.
        viewModel = ViewModelProviders.of(this).get(ExternalAttendeeViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
        uiHelper = UiHelper(activity!!)
        timeHelper = TimeHelper()
    }

    // only relevant when the arguments ask for view mode: fills in the given values and locks the fields
    private fun getViewData(){
        val fullName: String? = arguments?.getString("full_name")
        val email: String? = arguments?.getString("email")
        val company: String? = arguments?.getString("company")
        val viewType: String? = arguments?.getString("type")

        // Any other type, including missing arguments (type is then null), leaves the fields empty
        // and editable and keeps the add button visible. A null value in view mode leaves only
        // that field editable.
        when (viewType){
            "view" -> {
                if (fullName != null){
                    fullNameEditText.setText(fullName)
                    fullNameEditText.isEnabled = false
                }

                if (email != null){
                    emailAddressEditText.setText(email)
                    emailAddressEditText.isEnabled = false
                }

                if (company != null){
                    organizationEditText.setText(company)
                    organizationEditText.isEnabled = false
                }

                // With add hidden, the only way out is cancel, so in view mode nothing is ever
                // posted to externalAttendees.
                addNewAttendeeButton.visibility = View.GONE
            }
        }
    }

    // initializing button actions
    private fun actionButtons(){
        addNewAttendeeAction()
        cancelAction()
    }

    // action for button which adds a new external attendee
    private fun addNewAttendeeAction(){
        addNewAttendeeButton.setOnClickListener {
            checkFields()
        }
    }

    // action for cancel button
    private fun cancelAction(){
        cancelActionButton.setOnClickListener {
            dismiss()
        }
    }

    // action to be performed to check if there is any information in edit text fields
    private fun checkFields(){

        // works only if all the conditions are met
        if (validateEditText()){
            val attendee = CreateExternalAttendees()
            attendee.fullName = fullNameEditText.text.toString()
            attendee.email = emailAddressEditText.text.toString()
            attendee.company = organizationEditText.text.toString()

            // Observers are notified here, before the fields are cleared and the dialog is
            // dismissed. Setting value is valid because click listeners run on the main thread.
            externalAttendees.value = attendee
            clearAllFields()
            dismiss()
        }
    }

    // getting the external attendees
    fun returnExternalAttendees(): LiveData<CreateExternalAttendees>{
        return externalAttendees
    }

    /**
     * Checks run in order and return at the first failure, so only one error shows at a time. For
     * example, an empty name together with a malformed email shows just the name error, and the
     * email error appears on the next press.
     */
    private fun validateEditText(): Boolean{
        clearPreErrors()

        if (fullNameEditText.text.isEmpty()){
            showErrorMessage(1)
            return false
        }else if (emailAddressEditText.text.isEmpty()){
            showErrorMessage(2)
            return false
        }else if (!TextHelper().isEmail(emailAddressEditText.text.toString())){
            showErrorMessage(3)
            return false
        }else if (organizationEditText.text.isEmpty()){
            showErrorMessage(4)
            return false
        }

        return true
    }

    // displaying error message
    private fun showErrorMessage(field: Int){
        // Codes 2 and 3 both target the email layout, one for an empty value and one for a bad
        // format. Any other number shows nothing.
        when (field){
            1 -> fullNameTextInputLayout.error = getString(R.string.full_name_external_attendees)
            2 -> emailTextInputLayout.error = getString(R.string.email_address_external_attendees)
            3 -> emailTextInputLayout.error = getString(R.string.dog_external_attendees)
            4 -> organizationTextInputLayout.error = getString(R.string.company_external_attendees)
        }
    }

    // clearing pre error enabled
    private fun clearPreErrors(){
        // Disabling error mode hides any earlier message, and assigning a non-null error in
        // showErrorMessage turns it back on.
        fullNameTextInputLayout.isErrorEnabled = false
        emailTextInputLayout.isErrorEnabled = false
        organizationTextInputLayout.isErrorEnabled = false
    }

    // method to clear all field
    private fun clearAllFields(){
        fullNameEditText.text.clear()
        emailAddressEditText.text.clear()
        organizationEditText.text.clear()
    }
}
