/*
 * Backs AllLeaveRequestsFragment with LiveData from LeaveRequestRepository and keeps no state of
 * its own. Every method forwards its arguments unchanged and returns the repository's LiveData.
 * The listing and lookup calls mirror LeaveRequestsViewModel, while approveRejectLeave is the one
 * write, posting a LeaveApproveRejectPojo for a given leave.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

import androidx.lifecycle.LiveData
import java.util.Calendar
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveApproveRejectPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.repository.LeaveRequestRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllLeaveRequestsViewModel : MainModelView() {

    fun getLeaveItems(
        types: List<Long>?,
        department: Long?,
        byDate: String?,
        accessToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<List<LeaveItemPojo>> {
        return LeaveRequestRepository.getLeaveItems(
            types,
            department,
            byDate,
            accessToken,
            sprefs
        )
    }

    /**
     * Takes both tokens, unlike getLeaveItems, which gets only the access token and the
     * preferences wrapper.
     */
    fun getLeaveTypes(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<List<LeaveTypePojo>> {
        return LeaveRequestRepository.getLeaveTypes(
            accessToken,
            refreshToken,
            sprefs
        )
    }

    fun myPosition(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<EmployeesListPojo> {
        val now = Calendar.getInstance()
        now.timeZone.id
        return LeaveRequestRepository.getPersonalData(
            accessToken,
            refreshToken,
            sprefs
        )
    }

    /**
     * leaveId is non-null here, so callers must drop null ids first, as the fragment does. The
     * returned LiveData carries the repository's answer, which the fragment treats as success only
     * when non-null.
     */
    fun approveRejectLeave(
        accessToken: String,
        sprefs: SharedPreferenceWrapper,
        leaveId: Long,
        value: LeaveApproveRejectPojo
    ): LiveData<LeaveApproveRejectPojo> {
        return LeaveRequestRepository.postApproveRejectRequestLeave(
            accessToken,
            sprefs,
            leaveId,
            value
        )
    }
}
