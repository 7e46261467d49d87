/*
 * Shows the documents section as five tabbed pages that can be swiped. onCreateView inflates the
 * layout, creates helpers, binds views, fills the pager and hooks up the back button, in that
 * order, since setupViewPager and returnBack use views bound by initViews. The page fragments are
 * created once per DocumentsFragment instance and handed to an adapter built on the child fragment
 * manager.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.AttendanceViewPagerAdapter
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.company_files.CompanyFilesFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.MyFilesFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.shared_with_me.SharedFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.starred.StarredFragment
import tech.zalnonex.oca.internal.utils.BackPress
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DocumentsFragment: Fragment() {

  /**
   * Captured once when the view is created and not refreshed later.
   */
  private var isConnected: Boolean? = null
  private lateinit var viewModel: DocumentsViewModel
  private lateinit var sprefs: SharedPreferenceWrapper
  private lateinit var uiHelper: UiHelper
  private lateinit var timeHelper: TimeHelper

  private lateinit var returnBackImageButton: ImageButton
  private lateinit var viewPagerAdapter: AttendanceViewPagerAdapter
  private lateinit var tabs: TabLayout
  private lateinit var viewPager: ViewPager

  /**
   * Each page is one field; fr3 and fr4 are the same class, told apart by the scenario 0 or 1.
   */
  private val fr1 = MyFilesFragment()
  private val fr2 = StarredFragment()
  private val fr3 = SharedFragment(0)
  private val fr4 = SharedFragment(1)
  private val fr5 = CompanyFilesFragment()


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val view: View = inflater.inflate(R.layout.fragment_documents, container, false)


    initHelpers()
    initViews(view)
    setupViewPager()
    returnBack()

    return view
  }

  private fun initViews(view: View) {
    returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)

    tabs = view.findViewById(R.id.tab_layout)
    viewPager = view.findViewById(R.id.view_pager)
  }

  private fun initHelpers() {
    // activity!! assumes the fragment is attached, which holds during onCreateView.
    isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
    viewModel = ViewModelProviders.of(this).get(DocumentsViewModel::class.java)
    sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
    uiHelper = UiHelper(activity!!)
    timeHelper = TimeHelper()
  }

  private fun setupViewPager() {
    tabs.visibility = View.VISIBLE
    viewPagerAdapter =
        AttendanceViewPagerAdapter(childFragmentManager)
    viewPagerAdapter.addFragment(fr1, "My files")
    viewPagerAdapter.addFragment(fr2, "Starred")
    viewPagerAdapter.addFragment(fr3, "Shared with me")
    viewPagerAdapter.addFragment(fr4, "Shared by me")
    viewPagerAdapter.addFragment(fr5, "Company files")
    viewPager.adapter = viewPagerAdapter

    // The limit counts pages on each side of the current one, so with five pages every page stays
    // loaded once created. For example, from page 0 the four others are all within range.
    viewPager.offscreenPageLimit = 5

    tabs.tabMode = TabLayout.MODE_SCROLLABLE
    // TabLayout then makes one tab per pager page and keeps tab selection and swiping in step.
    tabs.setupWithViewPager(viewPager)
  }

  private fun returnBack() {
    // The host activity must implement BackPress, otherwise the cast fails; it receives this
    // fragment as the argument.
    returnBackImageButton.setOnClickListener {
      (activity as BackPress?)!!.back(this)
    }
  }
}
