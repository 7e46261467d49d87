/*
 * Shows one employee's contact details, which the constructor serializes into the fragment
 * arguments and onCreateView reads back. onCreateView then prepares the helpers, binds the five
 * rows and fills them, and last attaches tap actions. Filling and counting share the emptyRows
 * field: each blank row is hidden and counted, and the empty placeholder appears only if all five
 * are hidden. Tap actions are attached to the mobile phone, email and address rows, based on the
 * text filled in before.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.contact_infromation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ContactInformationFragment() : Fragment() {

    /**
     * The system re-creates fragments through the no-argument constructor, so the detail is stored
     * only in the arguments and never in a field.
     */
    constructor(detail: EmployeesListPojo) : this() {
        arguments = Bundle().apply { putString("detail", Gson().toJson(detail)) }
    }

    // Kept in the arguments as JSON, so a fragment the system re-creates has it too.
    private val mDetail: EmployeesListPojo by lazy {
        Gson().fromJson(requireArguments().getString("detail"), EmployeesListPojo::class.java)
    }
    private lateinit var viewModel: ContactInformationViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var sprefs: SharedPreferenceWrapper
    private var isConnected: Boolean? = null

    private lateinit var workPhoneTextView: TextView
    private lateinit var mobilePhoneTextView: TextView
    private lateinit var homePhoneTextView: TextView
    private lateinit var emailAddressTextView: TextView
    private lateinit var homeAddressTextView: TextView
    private lateinit var emptyHolder: LinearLayout

    /**
     * Number of hidden rows, reset to zero at the start of each setDetailData call.
     */
    private var emptyRows: Int = 0
    /**
     * Four text rows (work, mobile and home phone, email) plus the address row.
     */
    private val TOTAL_ROWS: Int = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.vp_hr_employees_contact_information, container, false)

        initHelpers()
        initViews(view)
        setDetailData(mDetail)
        // Listeners depend on the text already being filled in
        actionButtons()

        return view
    }

    private fun initHelpers() {
        // activity!! throws if the fragment is not attached; it is attached during onCreateView,
        // where this runs.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(ContactInformationViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application as Context)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View) {
        workPhoneTextView = view.findViewById(R.id.work_phone_text_view) as TextView
        mobilePhoneTextView = view.findViewById(R.id.work_mobile_text_view) as TextView
        homePhoneTextView = view.findViewById(R.id.work_home_text_view) as TextView
        emailAddressTextView = view.findViewById(R.id.work_email_address_text_view) as TextView
        homeAddressTextView = view.findViewById(R.id.work_home_address_text_view) as TextView

        emptyHolder = view.findViewById(R.id.empty) as LinearLayout
    }

    /*POPUATE PROFILE DATA*/
    private fun setDetailData(mDetail: EmployeesListPojo) {
        emptyRows = 0 //SET EMPTY START WITH ZERO
        setDataToTextView(mDetail.work_phone, workPhoneTextView)
        setDataToTextView(mDetail.mobile_phone, mobilePhoneTextView)
        setDataToTextView(mDetail.home_phone, homePhoneTextView)
        setDataToTextView(mDetail.email, emailAddressTextView)
        // The address row hides only when all three parts are null; empty strings count as
        // present, unlike the other rows. A null part is left out of the address.
        if (mDetail.city == null && mDetail.street == null && mDetail.country == null) {
            // The parent is hidden so that the whole row goes, not just the value; the parent must
            // be a ViewGroup or the cast throws.
            val parent = homeAddressTextView.parent as ViewGroup
            parent.visibility = View.GONE
            emptyRows += 1
        } else homeAddressTextView.text = "${listOfNotNull(mDetail.street, mDetail.city, mDetail.country).joinToString(", ")}."

        // Runs only after all five rows have been counted, so the total is final.
        checkIfAllEmpty()
    }

    private fun checkIfAllEmpty() {
        // Example: all five rows blank gives 5 == 5 and shows the placeholder; one filled row
        // gives 4 and keeps it gone.
        if (emptyRows == TOTAL_ROWS) emptyHolder.visibility = View.VISIBLE else emptyHolder.visibility =
            View.GONE
    }

    private fun setDataToTextView(data: String?, textView: TextView) {
        // Null and "" both hide the row, but whitespace such as " " counts as data and is shown.
        if (data != null && data != "") {
            // capitalize uppercases only the first character and leaves the rest as it is.
            textView.text = data.capitalize()
        } else {
            // Same hiding as the address row: the row's parent is hidden and counted toward
            // emptyRows.
            val parent = textView.parent as ViewGroup
            parent.visibility = View.GONE
            emptyRows += 1
        }
    }

    private fun actionButtons() {
        openDialAction()
        openEmailAction()
        openMapAction()
    }

    private fun openDialAction() {
        // The number is read once at setup, so later text changes do not reach the listener.
        val phone = mobilePhoneTextView.text.toString()
        if (phone.isNotEmpty()) {
            mobilePhoneTextView.setOnClickListener {
                val phoneNumber = "tel:${phone.trim()}"
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(phoneNumber)
                startActivity(intent)
            }
        }
    }

    private fun openEmailAction() {
        val email = emailAddressTextView.text.toString()
        if (email.isNotEmpty()) {
            emailAddressTextView.setOnClickListener {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    type = "text/plain"
                    data = Uri.parse("mailto:$email")
                    putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    putExtra(Intent.EXTRA_TEXT, "I'm email body.")
                }
                // The chooser lets the user pick which app handles the mailto intent.
                startActivity(Intent.createChooser(intent, "Send Email"))
            }
        }
    }

    private fun openMapAction() {
        val address = homeAddressTextView.text.toString()
        if (address.isNotEmpty()) {
            homeAddressTextView.setOnClickListener {
                //   Google Maps navigation intent
                val locationUri = Uri.parse("google.navigation:q=$address")
                val mapIntent = Intent(Intent.ACTION_VIEW, locationUri)

                //   start maps app
                try {
                    startActivity(mapIntent)
                } catch (exception: ActivityNotFoundException) {
                    UiHelper(activity!!).showAlert(
                        resources.getString(R.string.not_found),
                        resources.getString(R.string.please_install_maps_app)
                    )
                }
            }
        }
    }
}
