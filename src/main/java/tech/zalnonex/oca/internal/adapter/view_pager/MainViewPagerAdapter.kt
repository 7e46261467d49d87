/*
 * Supplies the five main screen pages by index: dashboard, work, human resources, notifications
 * and profile. Each request builds a new fragment, and `FragmentStatePagerAdapter` saves and
 * restores the state of pages it removes.
 */
package tech.zalnonex.oca.internal.adapter.view_pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import tech.zalnonex.oca.internal.ui.main.child._dashboard.DashboardFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.main.HumanResourcesFragment
import tech.zalnonex.oca.internal.ui.main.child._notification.NotificationFragment
import tech.zalnonex.oca.internal.ui.main.child._profile.ProfileFragment
import tech.zalnonex.oca.internal.ui.main.child._work.main.WorkFragment

class MainViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        // Position 4, and any index the `when` does not list, gives `ProfileFragment`.
        return when (position) {
            0 -> DashboardFragment()
            1 -> WorkFragment()
            2 -> HumanResourcesFragment()
            3 -> NotificationFragment()
            else -> ProfileFragment()
        }
    }

    /**
     * This count must stay in step with the `when` branches in `getItem`.
     */
    override fun getCount(): Int {
        return 5
    }
}
