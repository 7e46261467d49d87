/*
 * Gives the documents screen two LiveData sources by forwarding to repositories. It keeps no
 * fields, so each call returns whatever the repository hands back.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.repository.AttendanceRepository
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DocumentsViewModel : ViewModel() {

  fun myPosition(
    accessToken: String, refreshToken: String,
    sprefs: SharedPreferenceWrapper
  ): LiveData<EmployeesListPojo> {
    val now = Calendar.getInstance()
    now.getTimeZone().getID()

    // The token pair and preference wrapper pass through unchanged to the repository.
    return AttendanceRepository.getPersonalData(accessToken, refreshToken, sprefs)
  }

  fun responseAction(): LiveData<Int> {
    return ResponseRepository.requestsCode()
  }

}
