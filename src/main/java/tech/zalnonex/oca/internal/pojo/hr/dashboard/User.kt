package tech.zalnonex.oca.internal.pojo.hr.dashboard

/**
 * The employee of an attendance day or a document share has the JSON shape of a timesheet's user.
 */
typealias User = tech.zalnonex.oca.internal.pojo.hr.timesheet.User
