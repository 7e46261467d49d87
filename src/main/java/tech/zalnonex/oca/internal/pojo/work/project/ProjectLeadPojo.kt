package tech.zalnonex.oca.internal.pojo.work.project

/**
 * A project's lead is an employee with the same JSON as the project's creator.
 */
typealias ProjectLeadPojo = Creator
