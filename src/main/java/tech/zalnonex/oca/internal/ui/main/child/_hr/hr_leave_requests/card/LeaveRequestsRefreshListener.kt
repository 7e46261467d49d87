/*
 * Lets a class be told that a new list of leave items has arrived.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo

interface LeaveRequestsRefreshListener {
    fun onRefreshData(leaveItemsList: List<LeaveItemPojo>)
}
