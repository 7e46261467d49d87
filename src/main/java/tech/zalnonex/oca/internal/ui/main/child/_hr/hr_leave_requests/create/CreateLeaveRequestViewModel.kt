/*
 * Builds leave-request payloads from screen input and hands them to LeaveRequestRepository,
 * returning the repository's LiveData for the screen to observe. Each network method forwards the
 * access token and preferences wrapper it is given. Creation turns attachments into medical form
 * items, and the doctor-excuse call packs an employee id and a date range. Leave types and the
 * current user's data are passed straight through, and the bottom-sheet method returns the
 * fragment's own LiveData.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.create

import androidx.lifecycle.LiveData

import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.CreateLeavePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DoctorExcuseResponsePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeavePostDoctorExcusePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.MedicalFormsItemPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.repository.LeaveRequestRepository
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveTypesBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CreateLeaveRequestViewModel : MainModelView() {

    fun postCreateLeaveRequest(accessToken: String,
                               refreshToken: String,
                               sprefs: SharedPreferenceWrapper,
                               userId: Long,
                               attachmentFileList: ArrayList<TaskFile>,
                               leaveType: Long,
                               dateFrom: String,
                               dateTo: String,
                               amountOfDays: Int,
                               note: String): LiveData<LeaveItemPojo> {
        // Fields not set below keep the values CreateLeavePojo starts with.
        val leaveItemPojo = CreateLeavePojo()

        leaveItemPojo.user = userId
        leaveItemPojo.date_from = dateFrom
        leaveItemPojo.date_to = dateTo
        leaveItemPojo.amount_of_days = amountOfDays
        leaveItemPojo.creator_note = note
        leaveItemPojo.type = leaveType


        // With no attachments, medical_forms is left untouched rather than set to an empty list.
        // Otherwise each file becomes one item in the same order. For example, two attachments
        // give two MedicalFormsItemPojo entries, each holding its file's fileUrl with null as the
        // first argument.
        if (attachmentFileList.isNotEmpty()) {
            val list = ArrayList<MedicalFormsItemPojo>()
            attachmentFileList.forEach {
                val medicalFormsItemPojo = MedicalFormsItemPojo(null, it.fileUrl)
                list.add(medicalFormsItemPojo)
            }
            leaveItemPojo.medical_forms = list
        }
        return LeaveRequestRepository.postCreateLeaveRequest(accessToken, refreshToken, sprefs, leaveItemPojo)
    }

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

    /**
     * Passes straight through; the ViewModel neither caches nor transforms the list.
     */
    fun getLeaveTypes(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper): LiveData<List<LeaveTypePojo>> =
            LeaveRequestRepository.getLeaveTypes(accessToken, refreshToken, sprefs)

    fun getMyUserInfo(accessToken: String,
                      refreshToken: String,
                      sprefs: SharedPreferenceWrapper): LiveData<EmployeesListPojo> =
            LeaveRequestRepository.getPersonalData(accessToken, refreshToken, sprefs)


    /**
     * Returns the fragment's LiveData unchanged, so an observer sees exactly what the fragment's
     * action() returns.
     */
    fun bottomSheetAction(fragment: LeaveTypesBottomSheetFragment): LiveData<LeaveTypePojo> {
        return fragment.action()
    }

}
