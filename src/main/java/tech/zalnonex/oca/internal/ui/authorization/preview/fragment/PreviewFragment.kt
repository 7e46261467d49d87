/*
 * Shows a swipeable preview pager with four dot indicators and a login button. onCreateView
 * inflates the binding, and onViewCreated then creates the view model and preferences wrapper. It
 * then attaches the pager adapter, registers the page listener that redraws the dots, and wires
 * the login button. The pager and binding must exist before those steps run. Pressing login opens
 * LoginActivity and finishes the host activity.
 */
package tech.zalnonex.oca.internal.ui.authorization.preview.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.view_pager.PreviewViewPagerAdapter
import tech.zalnonex.oca.internal.databinding.FragmentPreviewBinding
import tech.zalnonex.oca.internal.ui.authorization.login.LoginActivity
import tech.zalnonex.oca.internal.ui.authorization.preview.PreviewViewModel
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class PreviewFragment : Fragment() {

    private lateinit var vm: PreviewViewModel
    private lateinit var sprefs: SharedPreferenceWrapper

    /**
     * Assigned in onCreateView, and reading it earlier throws, so every method that touches views
     * runs from onViewCreated onward.
     */
    lateinit var binding: FragmentPreviewBinding

    private lateinit var viewPager: ViewPager
    private lateinit var adapter: PreviewViewPagerAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = ViewModelProviders.of(this).get(PreviewViewModel::class.java)

        // Requires the fragment to be attached; the !! throws if activity is null.
        sprefs = SharedPreferenceWrapper(activity?.application!!)

        // setUpView must come before setTab, which adds its listener to the viewPager that
        // setUpView assigns.
        setUpView()
        setTab()

        pressLogin()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPreviewBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    private fun setUpView(){
        // view!! relies on onCreateView having already returned the inflated root.
        viewPager = view!!.findViewById(R.id.preview_view_pager)

        // childFragmentManager ties the pager's page fragments to this fragment's lifecycle.
        adapter = PreviewViewPagerAdapter(childFragmentManager)
        viewPager.adapter = adapter
        // Set before setTab adds its listener, so no onPageSelected call is made for this initial
        // page.
        viewPager.currentItem = 0

    }

    private fun setTab(){
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {

                // All four dots are reset to empty, then btnAction fills the selected one; for
                // example, swiping to position 2 leaves only btn3 filled.
                binding.btn1.setImageResource(R.drawable.ic_empty_dot)
                binding.btn2.setImageResource(R.drawable.ic_empty_dot)
                binding.btn3.setImageResource(R.drawable.ic_empty_dot)
                binding.btn4.setImageResource(R.drawable.ic_empty_dot)

                btnAction(position)

            }

        })


    }

    /**
     * Maps positions 0 to 3 onto btn1 to btn4; any other position matches no branch, so all dots
     * stay empty after the reset.
     */
    private fun btnAction(action: Int){
        when(action){
            0 -> binding.btn1.setImageResource(R.drawable.ic_fill_dot)
            1 -> binding.btn2.setImageResource(R.drawable.ic_fill_dot)
            2 -> binding.btn3.setImageResource(R.drawable.ic_fill_dot)
            3 -> binding.btn4.setImageResource(R.drawable.ic_fill_dot)
        }
    }

    /**
     * Sets the status bar colour and picks the icon style. A colour with luminance above 0.4, such
     * as white at 1.0, sets the light-status-bar flag so icons draw dark. Darker colours clear
     * only that flag by and-ing with its inverse, which keeps the other visibility bits.
     */
    private fun changeStatusBarColor(color: Int){
        activity!!.apply {
            this.window.apply {
                statusBarColor = color
                decorView.systemUiVisibility = if (ColorUtils.calculateLuminance(color) > 0.4) {
                    decorView.systemUiVisibility  or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

    }

    private fun pressLogin(){
        binding.loginBtn.setOnClickListener {
            // The intent is built from the application context, and finishing the activity
            // afterwards keeps the back button from returning to this preview.
            startActivity(Intent(activity?.applicationContext, LoginActivity::class.java))
            activity!!.finish()
        }
    }
}
