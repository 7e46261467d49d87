package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

/**
 * Every argument is nullable, so implementers must handle a missing filter.
 */
interface TaskFilterView {
    fun filter(priorityArray: BooleanArray?, statusArray: BooleanArray?,
               fragmentTag:String?,projectid :Long?,projectName :String?)
}
