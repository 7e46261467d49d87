package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

/**
 * The project id and name may be null, so implementers must handle a missing project.
 */
interface TaskFilterView {
    fun filter(priorityArray: BooleanArray, statusArray: BooleanArray,
               fragmentTag:String,projectid :Long?,projectName :String?)
}
