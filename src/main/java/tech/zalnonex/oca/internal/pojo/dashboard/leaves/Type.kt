package tech.zalnonex.oca.internal.pojo.dashboard.leaves

/**
 * The leave type of a dashboard leave has the JSON shape of a leave request's type, so the same
 * class is used.
 */
typealias Type = tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
