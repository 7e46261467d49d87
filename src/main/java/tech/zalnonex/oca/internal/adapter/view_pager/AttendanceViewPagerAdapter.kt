package tech.zalnonex.oca.internal.adapter.view_pager

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages and tab titles appear in the order addFragment is called.
 */
class AttendanceViewPagerAdapter(private val fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * The screen that re-creates its pages hands the new ones in through addFragment and keeps
     * them. The pages the system restored are removed, so that the added ones are shown.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val bundle = state as? Bundle ?: return
        val transaction = fragmentManager.beginTransaction()
        bundle.keySet().filter { it.startsWith("f") }.forEach { key ->
            fragmentManager.getFragment(bundle, key)?.let { transaction.remove(it) }
        }
        transaction.commitNowAllowingStateLoss()
    }
}
