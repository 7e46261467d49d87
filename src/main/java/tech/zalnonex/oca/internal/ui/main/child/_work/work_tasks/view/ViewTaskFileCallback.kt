/*
 * Supplies a singleton (TaskFile) -> Unit callback whose invoke ignores the file it receives.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view

import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile

internal object ViewTaskFileCallback : (TaskFile) -> Unit {

    override fun invoke(it: TaskFile) {}

}
