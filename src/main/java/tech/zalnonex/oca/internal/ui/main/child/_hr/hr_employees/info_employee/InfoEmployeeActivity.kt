/*
 * Shows one employee's details, picked by the "id" long extra, as a header with avatar, name and
 * department or job title above a tabbed pager. Loading runs in two chained steps. First the
 * signed-in user's own position and department are fetched and kept in fields. Only once they
 * arrive is the chosen employee fetched. That employee fills the header, while the stored position
 * and department choose between a four-tab and a two-tab pager. Connectivity is checked only once,
 * in onCreate, and a shimmer animation runs until the employee response arrives.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.InfoEmployeeViewPagerAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.allowances_infromation.AllowancesInformationFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.basic_information.BasicInformationFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.contact_infromation.ContactInformationFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.documents_infromation.DocumentsInformationFragment
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class InfoEmployeeActivity : AppCompatActivity() {

    private lateinit var viewModel: InfoEmployeeViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var viewPagerAdapter: InfoEmployeeViewPagerAdapter
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var tabs: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var employeeIconImageView: ImageView
    /**
     * Set once in initHelpers and not refreshed afterwards; loadEmployee treats null or false
     * alike as offline.
     */
    private var isConnected: Boolean? = null
    private lateinit var returnBackImageView: ImageButton
    private lateinit var employeeNameTextView: TextView
    private lateinit var employeeRankTextView: TextView
    /**
     * Position of the signed-in user, not of the employee on screen; getMyPosition fills it and
     * checkScenario reads it.
     */
    private var position: String? = null
    /**
     * Department id of the signed-in user; it is null when their record has no department, and
     * checkScenario then counts them as outside admin/HR.
     */
    private var departmentId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_employee)

        // Helpers and views must both be set up before checkExtraData, because loading uses the
        // view model, preferences, connectivity flag, shimmer, tabs and header views.
        initHelpers()
        initView()
        actionButtons()
        checkExtraData()
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(InfoEmployeeViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
    }

    private fun initView() {
        shimmer = findViewById(R.id.shimmer_view_container)
        returnBackImageView = findViewById(R.id.toolbar_return_image_button)
        tabs = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        employeeIconImageView = findViewById(R.id.employee_icon_image_view)
        employeeNameTextView = findViewById(R.id.employee_name_text_view)
        employeeRankTextView = findViewById(R.id.employee_rank_text_view)

    }

    /**
     * Builds the full four-tab pager, with every fragment built around the same employee model;
     * the tab titles are fixed English strings.
     */
    private fun setupViewPagerForHr(model: EmployeesListPojo) {
        viewPagerAdapter = InfoEmployeeViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(BasicInformationFragment(model), "Basic information")
        viewPagerAdapter.addFragment(ContactInformationFragment(model), "Contact information")
        viewPagerAdapter.addFragment(DocumentsInformationFragment(model), "Documents")
        viewPagerAdapter.addFragment(AllowancesInformationFragment(model), "Allowances")
        viewPager.adapter = viewPagerAdapter
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * Builds the reduced pager with only the basic and contact tabs, for users who are neither
     * directors nor admin/HR managers.
     */
    private fun setupViewPagerForStuff(model: EmployeesListPojo) {
        viewPagerAdapter = InfoEmployeeViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(BasicInformationFragment(model), "Basic information")
        viewPagerAdapter.addFragment(ContactInformationFragment(model), "Contact information")
        viewPager.adapter = viewPagerAdapter
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * First loading step. On each non-null emission it stores the user's position and department
     * id, then starts fetching the employee with the given id; a null emission loads nothing
     * further.
     */
    private fun getMyPosition(id: Long) {
        showShimmer()
        val accessToken = sprefs.accessToken
        val refreshToken = sprefs.refreshToken
        viewModel.myPosition(accessToken, refreshToken, sprefs)?.observe(this, Observer {
            it?.let {
                position = it.position
                departmentId = it.department?.id
                observeEmployee(id)
            }
        })
    }

    private fun actionButtons() {
        returnBackAction()
    }

    private fun returnBackAction() {
        returnBackImageView.setOnClickListener {
            finish()
        }
    }

    private fun checkExtraData() {
        // -99 marks a missing id, so without the extra nothing is fetched and no tabs are ever set
        // up.
        if (intent.getLongExtra("id", -99) != -99L) {
            loadEmployee(intent.getLongExtra("id", -99))
        }
    }

    private fun loadEmployee(id: Long) {
        if (isConnected == true) {
            getMyPosition(id)
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Second loading step. checkScenario runs only for non-null data, but hideShimmer runs on
     * every emission, so a null result still removes the placeholder and leaves the pager empty.
     */
    private fun observeEmployee(id: Long): LiveData<EmployeesListPojo>? {
        showShimmer()
        val accessToken = sprefs.accessToken
        val refreshToken = sprefs.refreshToken


        return viewModel.loadDetailEmployee(accessToken, refreshToken, sprefs, id).also {
            it?.observe(this, Observer {
                it?.let {
                    checkScenario(it)
                }
                hideShimmer()
            })
        }
    }

    // Managers of the admin/HR department and directors get the full set of tabs
    private fun checkScenario(model: EmployeesListPojo) {
        val isManager = position == "manager"
        val isDirector = position == "director"
        val isInAdminHr = departmentId?.let {
            it == Constants.ADMIN_HR_DEPARTMENT_ID
        } ?: false
        // Example: position "manager" with departmentId equal to ADMIN_HR_DEPARTMENT_ID gets four
        // tabs. A "manager" in another department, or with no department, gets two. A "director"
        // gets four in any department. The string comparisons are exact and case-sensitive.
        when {
            (isManager && isInAdminHr) || isDirector -> {
                setupViewPagerForHr(model)
                setupDataToViews(model)
            }
            else -> {
                setupViewPagerForStuff(model)
                setupDataToViews(model)
            }
        }
    }

    private fun setupDataToViews(list: EmployeesListPojo) {
        // The avatar request sends the stored access token as an Authorization header, so an image
        // behind authentication can still load; a null avatar shows the bundled empty-employee
        // icon instead.
        if (list.avatar != null) {
            val options: RequestOptions = RequestOptions().centerCrop()
            val glideUrl = GlideUrl(list.avatar, LazyHeaders.Builder()
                    .addHeader("Authorization", sprefs.accessToken)
                    .build())
            Glide.with(this).load(glideUrl)
                    .apply(options)
                    .into(employeeIconImageView)
        } else {
            employeeIconImageView.setImageResource(R.mipmap.ic_empty_employee_icon)
        }
        employeeNameTextView.text = "${list.firstName} ${list.lastName}"
        // With a department the line reads "<department name> / <job title>", for example "Finance
        // / Accountant"; otherwise it falls back to the employee's position as text.
        if (list.department != null) {
            employeeRankTextView.text = "${list.department?.name} / ${list.jobTitle}"
        } else {
            employeeRankTextView.text = list.position.toString()
        }
    }

    private fun showShimmer() {
        shimmer.startShimmerAnimation()
    }

    private fun hideShimmer() {
        shimmer.stopShimmerAnimation()
        // Setting GONE removes the placeholder for good, because showShimmer only restarts the
        // animation and never makes the view visible again.
        shimmer.visibility = View.GONE
    }

}
