/*
 * Supplies the leave-requests screen with data as LiveData and keeps no state of its own. Each
 * data method passes its filters, tokens and SharedPreferenceWrapper unchanged to
 * LeaveRequestRepository and returns the LiveData the repository gives back. getLeaveItems
 * receives only the access token, while the personal-data, department and leave-type calls receive
 * both the access and refresh tokens. The two bottom-sheet methods make no request; they return
 * the LiveData each sheet fragment exposes, so the caller observes a picked date string or a
 * FilterObject the same way it observes server data.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests

import androidx.lifecycle.LiveData
import java.util.Calendar
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DepartmentPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.FilterObject
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.repository.LeaveRequestRepository
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveCalendarBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveRequestFilterBottomSheetFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class LeaveRequestsViewModel : MainModelView() {

    /**
     * All three filters are nullable and go to the repository as they are, so what a null filter
     * means is decided there.
     */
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
     * Takes both tokens, unlike getLeaveItems, and returns the current user's EmployeesListPojo as
     * the repository delivers it.
     */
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

    fun getDepartments(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<List<DepartmentPojo>> {
        return LeaveRequestRepository.getDepartments(
            accessToken,
            refreshToken,
            sprefs
        )
    }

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

    /**
     * Returns the sheet fragment's own LiveData rather than a new one, so observers see exactly
     * what that fragment emits.
     */
    fun bottomSheetCalendar(fragmentLeave: LeaveCalendarBottomSheetFragment): LiveData<String> {
        return fragmentLeave.action()
    }

    fun bottomSheetFilter(fragment: LeaveRequestFilterBottomSheetFragment): LiveData<FilterObject> {
        return fragment.action()
    }
}
