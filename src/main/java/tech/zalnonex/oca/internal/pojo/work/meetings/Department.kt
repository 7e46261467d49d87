package tech.zalnonex.oca.internal.pojo.work.meetings

/**
 * Same department JSON as everywhere else in the API.
 */
typealias Department = tech.zalnonex.oca.internal.pojo.hr.team.Department
