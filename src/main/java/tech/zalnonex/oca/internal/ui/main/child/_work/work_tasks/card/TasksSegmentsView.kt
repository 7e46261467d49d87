/*
 * Click callbacks for a task list: a nullable item, or a cell position and its view.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

import android.view.View
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo

interface TasksSegmentsView {
    fun  onItemClick(item: TasksListPojo?)
    fun onCellClick(position:Int,view:View?)
}
