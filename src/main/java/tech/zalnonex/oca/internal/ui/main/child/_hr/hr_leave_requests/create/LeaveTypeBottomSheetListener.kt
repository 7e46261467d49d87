/*
 * Callback reporting which LeaveTypePojo was clicked; implementers must accept a null type.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.create

import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo

interface LeaveTypeBottomSheetListener {
    fun onLeaveTypeClicked(type: LeaveTypePojo?)
}
