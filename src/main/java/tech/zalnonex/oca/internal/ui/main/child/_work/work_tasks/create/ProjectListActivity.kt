package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.ProjectFragment

/**
 * Project picker: hosts ProjectFragment, which reads the tasksAction or filterAction extra from
 * this activity's intent. A tapped project is returned by the fragment as the "projectId" (Long)
 * and "projectName" (String) extras with RESULT_OK; back closes without a result.
 */
class ProjectListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_list)

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.add(R.id.fragment_main_container, ProjectFragment())
            ft.commit()
        }
    }
}
