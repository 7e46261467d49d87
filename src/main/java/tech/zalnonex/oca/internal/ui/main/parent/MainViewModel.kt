/*
 * Serves the main screen by delegating notification, device-token, token-refresh and personal-data
 * requests to their repositories and returning their LiveData. Beyond that delegation, it only
 * holds personal data in a field. Because the field lives in a ViewModel, the data survives
 * configuration changes.
 */
package tech.zalnonex.oca.internal.ui.main.parent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.notifications.DeviceToken
import tech.zalnonex.oca.internal.pojo.notifications.NotificationItem
import tech.zalnonex.oca.internal.pojo.notifications.NotificationPatchPojo
import tech.zalnonex.oca.internal.pojo.notifications.NotificationsPaginationItem
import tech.zalnonex.oca.internal.repository.HumanResourcesRepository
import tech.zalnonex.oca.internal.repository.LoginRepository
import tech.zalnonex.oca.internal.repository.MainActivityRepository
import tech.zalnonex.oca.internal.repository.NotificationRepository
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

internal class MainViewModel: ViewModel() {

    fun myNotifications(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper) : LiveData<NotificationsPaginationItem?>
            = MainActivityRepository.getNotificationsList(accessToken, refreshToken, sprefs)

    fun patchNotifications(patchPojo: NotificationPatchPojo, accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper)
            : LiveData<List<NotificationItem>> = NotificationRepository.patchNotifications(patchPojo, accessToken, refreshToken, sprefs)

    fun sendDeviceId(sprefs: SharedPreferenceWrapper?, deviceType: String, fcmToken: String): LiveData<DeviceToken> {
        val dInfo = DeviceToken()

        // deviceType is cut to its first 10 characters: a 14-character value such as
        // "Android-Tablet" is sent as "Android-Ta", while shorter values pass unchanged.
        dInfo.deviceType = deviceType.take(10)
        dInfo.token = fcmToken

        return NotificationRepository.sendDeviceIdToServer(sprefs, dInfo)
    }

    fun refreshTokenViewModel(sprefs: SharedPreferenceWrapper) : LiveData<TokenPojo> {
        return LoginRepository.refreshToken(sprefs)
    }

    /**
     * Unlike MainModelView, this class exposes only the response code, not the message.
     */
    fun responseAction() : LiveData<Int> {
        return ResponseRepository.requestsCode()
    }

    var personalData: EmployeesListPojo? = null
    /**
     * The property already generates the JVM methods getPersonalData and setPersonalData, so these
     * explicit functions are renamed with JvmName to avoid a signature clash; Java callers see
     * readPersonalData and writePersonalData.
     */
    @JvmName("readPersonalData") fun getPersonalData(): EmployeesListPojo? = personalData
    @JvmName("writePersonalData") fun setPersonalData(data: EmployeesListPojo?) { personalData = data }

    /**
     * Returns the repository's LiveData directly and does not store the result in personalData, so
     * callers must call setPersonalData themselves.
     */
    fun myPosition(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper) : LiveData<EmployeesListPojo> {
        Calendar.getInstance()


        return HumanResourcesRepository.getPersonalData(accessToken, refreshToken, sprefs)
    }
}
