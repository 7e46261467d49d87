package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.TasksFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TaskFilterView
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksFragments
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksSegmentsFragment

/**
 * Hosts TasksFragment in the project list layout. Like MainActivity, it keeps the two task segment
 * fragments that TasksFragment hands over and routes the filter sheet's choice to them.
 */
class TasksListActivity : AppCompatActivity(), TaskFilterView, TasksFragments {
    private var copy_fr1: TasksSegmentsFragment? = null
    private var copy_fr2: TasksSegmentsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_list)

        if (savedInstanceState == null) {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.add(R.id.fragment_main_container, TasksFragment())
            ft.addToBackStack("TasksFragment")
            ft.commit()
        }
    }

    /**
     * Back closes only when launched with allProjectAction or dashboardAction; otherwise the press
     * is swallowed, since super is never called.
     */
    override fun onBackPressed() {
        val isProjectAction = intent.getBooleanExtra("allProjectAction", false)
        val isDashboardAction = intent.getBooleanExtra("dashboardAction", false)
        if (isProjectAction || isDashboardAction) {
            this.finish()
        }
    }

    /**
     * "ToMe" goes to the first fragment and "ByMe" to the second, and any other tag is ignored.
     */
    override fun filter(priorityArray: BooleanArray, statusArray: BooleanArray, fragmentTag: String, projectId: Long?, projectName: String?) {
        if (fragmentTag == "ToMe") {
            copy_fr1!!.updateDataWithFilter(priorityArray, statusArray, fragmentTag, projectId, projectName)
        } else if (fragmentTag == "ByMe") {
            copy_fr2!!.updateDataWithFilter(priorityArray, statusArray, fragmentTag, projectId, projectName)
        }
    }

    override fun filter(fragment1: TasksSegmentsFragment?, fragment2: TasksSegmentsFragment?) {
        copy_fr1 = fragment1
        copy_fr2 = fragment2
    }
}
