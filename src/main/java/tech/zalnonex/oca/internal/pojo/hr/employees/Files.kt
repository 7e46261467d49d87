package tech.zalnonex.oca.internal.pojo.hr.employees

/**
 * A file attached to an employee's document or education record: the same JSON and Parcelable as
 * a task attachment.
 */
typealias Files = tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
