/*
 * Hosts LeaveRequestsFragment in fragment_main_container. The fragment is added only on a fresh
 * start, because the fragment manager restores it after recreation. Back closes the screen only
 * when the launching intent carried dashboardAction true, as the dashboard's see-all-leaves link
 * sets it.
 */
package tech.zalnonex.oca.internal.ui.main.child._dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.LeaveRequestsFragment

class LeavesListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_list)

        if (savedInstanceState == null) {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.add(R.id.fragment_main_container, LeaveRequestsFragment())
            ft.addToBackStack("LeaveRequestsFragment")
            ft.commit()
        }

    }

    override fun onBackPressed() {
        val isDashboardAction = intent.getBooleanExtra("dashboardAction", false)
        if(isDashboardAction)
            finish()
    }

}
