/*
 * Forwards leave-request detail, approval and doctor-excuse calls to LeaveRequestRepository and
 * returns its LiveData unchanged for the screen to observe. Only the doctor-excuse call builds a
 * payload here, packing the employee id and date range into a LeavePostDoctorExcusePojo. The
 * approve/reject call sends the given LeaveApproveRejectPojo for the given leave id.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.info

import androidx.lifecycle.LiveData

import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DoctorExcuseResponsePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveApproveRejectPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeavePostDoctorExcusePojo
import tech.zalnonex.oca.internal.repository.LeaveRequestRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class InfoLeaveRequestViewModel : MainModelView() {
    /**
     * The id selects which leave item the repository loads; the tokens and preferences wrapper
     * pass through unchanged.
     */
    fun getLeaveRequestById(id: Long,
                            accessToken: String,
                            refreshToken: String,
                            sprefs: SharedPreferenceWrapper): LiveData<LeaveItemPojo> =
            LeaveRequestRepository.getLeaveItemById(id, accessToken, refreshToken, sprefs)

    fun approveRejectLeaveItem(accessToken: String,
                               sprefs: SharedPreferenceWrapper,
                               leaveId: Long,
                               value: LeaveApproveRejectPojo): LiveData<LeaveApproveRejectPojo> =
            LeaveRequestRepository.postApproveRejectRequestLeave(accessToken, sprefs, leaveId, value)

    /**
     * Builds the same payload as CreateLeaveRequestViewModel.postDownloadDoctorExcuse, so a change
     * to the request's shape must be made in both places.
     */
    fun postDownloadDoctorExcuse(accessToken: String,
                                 refreshToken: String,
                                 sprefs: SharedPreferenceWrapper,
                                 userId: Long,
                                 dateFrom: String,
                                 dateTo: String): LiveData<DoctorExcuseResponsePojo> {
        val postPojo = LeavePostDoctorExcusePojo()
        postPojo.employee_id = userId
        postPojo.from_date = dateFrom
        postPojo.to_date = dateTo
        return LeaveRequestRepository.postDownloadDoctorRequest(accessToken, sprefs, postPojo)
    }
}
