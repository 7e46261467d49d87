/*
 * Supplies the four onboarding preview pages, mapping positions 0 to 3 to the first through fourth
 * preview fragments. The page count comes from the mutable `totalPage` field.
 */
package tech.zalnonex.oca.internal.adapter.view_pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import tech.zalnonex.oca.internal.ui.authorization.preview.fragment.FirstPreviewFragment
import tech.zalnonex.oca.internal.ui.authorization.preview.fragment.FourthPreviewFragment
import tech.zalnonex.oca.internal.ui.authorization.preview.fragment.SecondPreviewFragment
import tech.zalnonex.oca.internal.ui.authorization.preview.fragment.ThirdPreviewFragment

/**
 * A null `fragmentManager` makes the `!!` throw while the adapter is being built.
 */
class PreviewViewPagerAdapter(fragmentManager: FragmentManager?) :
    FragmentPagerAdapter(fragmentManager!!) {
    /**
     * Holds the fragment most recently created by `getItem`.
     */
    lateinit var f: Fragment
    /**
     * `getCount` reads this field, so changing it changes how many pages the pager asks for.
     */
    var totalPage = 4
    override fun getItem(position: Int): Fragment {
        // A position outside 0 to 3, which happens if `totalPage` is raised above 4, returns this
        // empty `Fragment`.
        f = Fragment()
        when (position) {
            0 -> f = FirstPreviewFragment()
            1 -> f = SecondPreviewFragment()
            2 -> f = ThirdPreviewFragment()
            3 -> f = FourthPreviewFragment()
        }
        return f
    }

    override fun getCount(): Int {
        return totalPage
    }

}
