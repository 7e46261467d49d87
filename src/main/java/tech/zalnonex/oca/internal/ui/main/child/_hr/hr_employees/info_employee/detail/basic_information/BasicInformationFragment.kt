/*
 * Shows seven basic fields of an employee, each in its own row, taken from a detail passed as JSON
 * in the fragment arguments. onCreateView sets up the helpers, binds the seven text views and the
 * empty holder, then fills them. A row whose value is null or empty has its parent view hidden and
 * is counted in emptyRows. After all seven rows are handled, checkIfAllEmpty compares that count
 * with TOTAL_ROWS to decide whether the empty holder shows.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.basic_information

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

class BasicInformationFragment(): Fragment() {

    constructor(detail: EmployeesListPojo) : this() {
        // Keeps the detail in the arguments as JSON under the key "detail", which is the same key
        // the lazy mDetail reads back.
        arguments = Bundle().apply { putString("detail", Gson().toJson(detail)) }
    }

    // Kept in the arguments as JSON, so a fragment the system re-creates has it too.
    private val mDetail: EmployeesListPojo by lazy {
        Gson().fromJson(requireArguments().getString("detail"), EmployeesListPojo::class.java)
    }

    private lateinit var emptyHolder: LinearLayout

    private lateinit var uiHelper: UiHelper
    private var isConnected: Boolean? = null
    private lateinit var viewModel: BasicInformationViewModel
    private lateinit var sprefs: SharedPreferenceWrapper

    private lateinit var personalIdTextView: TextView
    private lateinit var birthDateTextView: TextView
    private lateinit var genderTextView: TextView
    private lateinit var maritalStatusTextView: TextView
    private lateinit var nationalityTextView: TextView
    private lateinit var shirtSizeTextView: TextView
    private lateinit var hiredDateTextView: TextView

    /**
     * This must equal the number of setDataToTextView calls in setDetailData, which is seven;
     * otherwise checkIfAllEmpty compares against the wrong total.
     */
    private val TOTAL_ROWS = 7
    /**
     * Counts the rows hidden by the latest setDetailData run, and it is read only by
     * checkIfAllEmpty.
     */
    private var emptyRows = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentSection = inflater.inflate(R.layout.vp_hr_employees_basic_information, container, false)

        initHelpers()
        initViews(fragmentSection!!)
        // This needs initViews to have run, because setDetailData writes to every bound text view
        // and to emptyHolder.
        setDetailData(mDetail)

        return fragmentSection
    }

    private fun initHelpers() {
        //Helpers
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(BasicInformationViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View) {
        // Each text view's direct parent is treated as its row: setDataToTextView casts it to
        // ViewGroup and hides it when the value is missing.
        personalIdTextView = view.findViewById(R.id.id_text_view)
        birthDateTextView = view.findViewById(R.id.birth_date_text_view)
        genderTextView = view.findViewById(R.id.gender_text_view)
        maritalStatusTextView = view.findViewById(R.id.marital_status_text_view)
        nationalityTextView = view.findViewById(R.id.nationality_text_view)
        shirtSizeTextView = view.findViewById(R.id.shirt_size_text_view)
        hiredDateTextView = view.findViewById(R.id.hired_date_text_view)
        emptyHolder = view.findViewById(R.id.empty)
    }

    /**
     * Fills the rows with the employee's basic data, hiding rows without a value.
     */
    private fun setDetailData(mDetail: EmployeesListPojo) {
        // The count is reset because the fragment instance can outlive its view, and onCreateView
        // calls this again; without the reset, a second pass with all fields missing would reach
        // 14 and never equal 7.
        emptyRows = 0
        setDataToTextView(mDetail.rfidCode, personalIdTextView)
        setDataToTextView(mDetail.birthday, birthDateTextView)
        setDataToTextView(mDetail.gender, genderTextView)
        setDataToTextView(mDetail.maritalStatus, maritalStatusTextView)
        setDataToTextView(mDetail.nationality, nationalityTextView)
        setDataToTextView(mDetail.shirtSize, shirtSizeTextView)
        setDataToTextView(mDetail.hiredDate, hiredDateTextView)

        // show or hide layer
        checkIfAllEmpty()
    }

    private fun setDataToTextView(data: String?, label: TextView) {
        // Both null and "" hide the row, but a blank value such as " " is shown as text.
        if (data.isNullOrEmpty()) {
            val parentView = label.parent as ViewGroup
            parentView.visibility = View.GONE
            emptyRows ++
        } else {
            // capitalize uppercases only the first character, so "male" becomes "Male"; data is
            // smart-cast to non-null here.
            label.text = data.capitalize()
        }
    }

    private fun checkIfAllEmpty() {
        // For example, if all seven values are missing, 7 equals 7 and the holder shows; if six
        // are missing, one row is still visible and the holder is hidden.
        if (emptyRows == TOTAL_ROWS) {
            // show layer
            emptyHolder.visibility = View.VISIBLE
        } else {
            // hide layer
            emptyHolder.visibility = View.GONE
        }
    }
}
