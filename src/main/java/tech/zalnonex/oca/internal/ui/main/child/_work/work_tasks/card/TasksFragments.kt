/*
 * Declares a callback that filters two nullable TasksSegmentsFragment pages.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

interface TasksFragments {
    fun filter(fragment1: TasksSegmentsFragment? , fragment2:TasksSegmentsFragment?)
}
