/*
 * Shows MeetingsFragment in the project list layout, and on back it closes itself only when it was
 * opened with one of two intent flags.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.list.MeetingsFragment

class MeetingsListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_list)

        // When the activity is recreated, the fragment manager restores the fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(R.id.fragment_main_container, MeetingsFragment())
        ft.addToBackStack("MeetingsFragment")
        ft.commit()
    }

    /**
     * When neither flag is set, the press does nothing, because the default back handling is never
     * called.
     */
    override fun onBackPressed() {
        val isProjectAction = intent.getBooleanExtra("allProjectAction", false)
        val isDashboardAction = intent.getBooleanExtra("dashboardAction", false)
        if (isProjectAction || isDashboardAction) {
            this.finish()
        }
    }
}
