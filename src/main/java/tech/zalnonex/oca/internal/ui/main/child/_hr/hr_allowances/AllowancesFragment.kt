/*
 * Shows allowances in three tabbed card pages and passes category filter choices from a bottom
 * sheet to every page. onCreateView runs its setup steps in a fixed order: helpers first, because
 * the later steps read viewModel, sprefs and uiHelper, then views, pager, buttons, listeners and
 * the category load. When a connection was found, the category list is observed from the view
 * model and handed to the bottom sheet. The sheet reports choices back to this fragment, which
 * forwards them to each card fragment.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelProviders
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.AttendanceViewPagerAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card.AllowanceCategoriesBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card.AllowancesCardFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card.OnAllowanceFilterListener
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllowancesFragment : Fragment(), OnAllowanceFilterListener{

    // child fragments
    private val fr1: AllowancesCardFragment = AllowancesCardFragment(typeAll)
    /**
     * Each page gets one of the companion type constants, and these same instances are used both
     * as pager pages and as filter listeners, so a filter reaches exactly the pages on screen.
     */
    private val fr2: AllowancesCardFragment = AllowancesCardFragment(typeAssigned)
    private val fr3: AllowancesCardFragment = AllowancesCardFragment(typeUnassigned)
    /**
     * The sheet receives this fragment as its listener, so its choices arrive in
     * onCategoriesFilterChosen and onFilterReset below.
     */
    private val bottomSheetFragment: AllowanceCategoriesBottomSheetFragment = AllowanceCategoriesBottomSheetFragment(this)

    // variables
    private var filterListeners: ArrayList<OnAllowanceFilterListener>? = null
    /**
     * Checked once in initHelpers; a null or false value makes the category load show a toast
     * instead of requesting data.
     */
    private var isConnected: Boolean? = null
    private var viewModel: AllowancesViewModel? = null
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper

    private lateinit var viewPagerAdapter: AttendanceViewPagerAdapter

    // view reference
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var filterButton: ImageButton
    private lateinit var tabs: TabLayout
    private lateinit var viewPager: ViewPager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.fragment_allowances, container, false)
        // Must come first: getAllowancesCategoryList and the response-code handling below
        // dereference viewModel, sprefs and uiHelper.
        initHelpers()
        initViews(view)
        setupViewPager()
        actionButtons()
        setListeners()
        getAllowancesCategoryList()

        //Response code handle
        val responseHelper = ResponseHelper()
        // The cast works because AllowancesViewModel extends MainModelView.
        responseHelper.recoverResponseCode(viewModel as MainModelView?, uiHelper, this)

        return view
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(AllowancesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
        uiHelper = UiHelper(activity as Activity)
        timeHelper = TimeHelper()
    }

    private fun initViews(view: View) {
        //navigation
        returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)

        //toolbar
        filterButton = view.findViewById(R.id.toolbar_filter_button)

        tabs = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        // With three pages, a limit of 2 keeps every page within range of the current one, so none
        // is destroyed when switching tabs.
        viewPager.offscreenPageLimit = 2
    }

    private fun setupViewPager() {
        viewPagerAdapter = AttendanceViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.addFragment(fr1, "All")
        viewPagerAdapter.addFragment(fr2, "Assigned")
        viewPagerAdapter.addFragment(fr3, "Unassigned")
        viewPager.adapter = viewPagerAdapter
        tabs.tabMode = TabLayout.MODE_FIXED
        tabs.tabGravity = TabLayout.GRAVITY_FILL
        // Needs the adapter already set on the pager, so it has to run after the adapter
        // assignment above.
        tabs.setupWithViewPager(viewPager)
    }

    private fun actionButtons() {
        returnBackImageButton.setOnClickListener {
            // Assumes the host activity implements BackPress; any other host throws
            // ClassCastException on click.
            val act = activity as BackPress
            act.back(this)
        }

        filterButton.setOnClickListener {
            // Shown through the activity's fragment manager rather than childFragmentManager.
            bottomSheetFragment.show(activity!!.supportFragmentManager, bottomSheetFragment.tag)
        }
    }

    fun setListeners() {
        // A fresh list is built on every call, so calling this again does not register duplicates.
        filterListeners = ArrayList()
        filterListeners!!.add(fr1)
        filterListeners?.add(fr2)
        filterListeners?.add(fr3)
    }

    private fun getAllowancesCategoryList() {
        if (isConnected == true) {
            val accessToken = sprefs!!.accessToken
            val data = viewModel!!.getAllowancesCategoryList(accessToken, sprefs!!)
            // The observer is bound to this fragment's lifecycle; a non-null list goes to the
            // bottom sheet, while a null value shows the server error toast.
            data?.observe(this, Observer {
                    val remoteData = data.value
                    if (remoteData != null) {
                        bottomSheetFragment.setData(remoteData)
                    } else {
                        uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                    }
                })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    override fun onCategoriesFilterChosen(categories: String) {
        // The same category string goes to each page in list order; if setListeners has not run,
        // nothing is forwarded.
        filterListeners?.forEach { listener ->
            listener.onCategoriesFilterChosen(categories)
        }
    }

    override fun onFilterReset() {
        filterListeners?.forEach { listener ->
            listener.onFilterReset()
        }
    }

    /**
     * These values are only used to tell the three card fragments apart.
     */
    companion object {
        const val typeAll = 15
        const val typeAssigned = 25
        const val typeUnassigned = 35
    }

}
