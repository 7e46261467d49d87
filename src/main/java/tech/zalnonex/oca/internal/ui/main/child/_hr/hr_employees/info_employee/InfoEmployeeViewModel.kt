/*
 * A thin view model for the employee info screen: each call passes the tokens and preferences
 * wrapper straight to a repository singleton and returns its LiveData for the activity to observe.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.AttendanceRepository
import tech.zalnonex.oca.internal.repository.EmployeesRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.ui.main.parent.MainViewModel
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class InfoEmployeeViewModel : MainModelView() {

    //Detail Employee
    fun loadDetailEmployee(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long
    ): LiveData<EmployeesListPojo> {
        // Fetches the employee with the given id; the activity builds its header and tabs from
        // this result.
        return EmployeesRepository.getSelectedEmployee(
                accessToken, refreshToken, sprefs, id
        )
    }

    //My Position or Department
    fun myPosition(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
    ): LiveData<EmployeesListPojo> {
        // Returns the signed-in user's own record, of which the activity reads only the position
        // and department id.
        return AttendanceRepository.getPersonalData(
                accessToken, refreshToken, sprefs
        )
    }

    fun personalInformation(): EmployeesListPojo? {
        // Creates a new MainViewModel on every call, outside any ViewModelProvider, and returns
        // its personal data, which may be null.
        return MainViewModel().getPersonalData()
    }

}
