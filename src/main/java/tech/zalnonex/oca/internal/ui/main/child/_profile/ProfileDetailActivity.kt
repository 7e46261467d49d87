/*
 * Shows one section of the employee record returned by InfoEmployeeViewModel.myPosition, placing a
 * single fragment in the container. The intent's "action" extra picks the section. onCreate first
 * sets up the helpers and views. It then starts observing myPosition, and each value that arrives
 * stores the record and runs checkScenarion to pick and show a fragment. Both the toolbar button
 * and the back key close the whole activity rather than stepping back through fragments.
 */
package tech.zalnonex.oca.internal.ui.main.child._profile

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeViewModel
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.allowances_infromation.AllowancesInformationFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.basic_information.BasicInformationFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.contact_infromation.ContactInformationFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.documents_infromation.DocumentsInformationFragment
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ProfileDetailActivity : AppCompatActivity() {

    private lateinit var returnBackImageButton: ImageButton
    private lateinit var titleTextView: TextView
    private var isConnected: Boolean? = null
    private var viewModel: InfoEmployeeViewModel? = null
    private lateinit var uiHelper: UiHelper
    private var sprefs: SharedPreferenceWrapper? = null
    /**
     * Starts as an empty EmployeesListPojo and is replaced only when myPosition delivers a
     * non-null value, so any fragment is built from fetched data.
     */
    private var profileModel: EmployeesListPojo = EmployeesListPojo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_profile)
        // This order is required: getMyPosition dereferences sprefs and viewModel with !!, and
        // checkScenarion writes titleTextView, so both init calls must run before it.
        initHelpers()
        initViews()
        getMyPosition()
        // Hands the same view model and UiHelper created in initHelpers to ResponseHelper, so this
        // call must stay after initHelpers.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
        returnBack()
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(InfoEmployeeViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
    }

    private fun initViews() {
        returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
        titleTextView = findViewById(R.id.title_text_view)
    }

    /**
     * myPosition may return null, in which case nothing is observed and no section is shown. Each
     * non-null value replaces profileModel and reruns checkScenarion, whose fragment replaces the
     * one shown.
     */
    private fun getMyPosition(): LiveData<EmployeesListPojo>? {
        // Both tokens are read once, when observation starts, and are not reread for later
        // emissions.
        val accessToken = sprefs!!.accessToken
        val refreshToken = sprefs!!.refreshToken

        return viewModel!!.myPosition(accessToken, refreshToken, sprefs!!)?.apply {
            observe(this@ProfileDetailActivity) {
                // Reads the LiveData's own current value through the apply receiver instead of the
                // observer's argument, and skips the update when that value is null.
                value?.let { model ->
                    profileModel = model
                    checkScenarion()
                }
            }

        }

    }

    private fun checkScenarion() {
        // If the extra is missing or matches none of the four strings, no branch runs, so the
        // title keeps its layout value and the container stays empty.
        val action = intent.getStringExtra("action")
        intent.getIntExtra("id", -99)

        when (action) {

            "allowances" -> {
                titleTextView.text = "Allowances"
                // Each branch replaces whatever is in the container, so a second emission swaps in
                // a fresh fragment built from the new profileModel. It also pushes a
                // "ProjectDetail" back-stack entry each time.
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.fragment_main_container, AllowancesInformationFragment(profileModel))
                ft.addToBackStack("ProjectDetail")
                ft.commit()
            }

            "basic" -> {
                titleTextView.text = "Basic information"
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.fragment_main_container, BasicInformationFragment(profileModel))
                ft.addToBackStack("ProjectDetail")
                ft.commit()
            }

            "documents" -> {
                titleTextView.text = "Documents"
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.fragment_main_container, DocumentsInformationFragment(profileModel))
                ft.addToBackStack("ProjectDetail")
                ft.commit()
            }

            "contact" -> {
                titleTextView.text = "Contact information"
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.fragment_main_container, ContactInformationFragment(profileModel))
                ft.addToBackStack("ProjectDetail")
                ft.commit()
            }
        }
    }

    /**
     * The toolbar button ends the activity through the same finish() call as the back key.
     */
    private fun returnBack() {
        returnBackImageButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Overrides the default handling, so the back key never pops the "ProjectDetail" entries and
     * always closes the activity.
     */
    override fun onBackPressed() {

        finish()

    }

}
