/*
 * Passes notification requests from the UI straight to NotificationRepository: one call loads a
 * page of notifications and the other sends a patch and returns the updated item list. Each call
 * takes the access and refresh tokens and the preference wrapper. Each returns LiveData for the
 * caller to observe. The view model keeps no state of its own.
 */
package tech.zalnonex.oca.internal.ui.main.child._notification

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.notifications.NotificationItem
import tech.zalnonex.oca.internal.pojo.notifications.NotificationPatchPojo
import tech.zalnonex.oca.internal.pojo.notifications.NotificationsPaginationItem
import tech.zalnonex.oca.internal.repository.NotificationRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class NotificationViewModel : MainModelView() {

    /**
     * pageNumber is passed to the repository unchanged, with no range check here.
     */
    fun myNotifications(
        pageNumber: Int,
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<NotificationsPaginationItem> = NotificationRepository.getNotificationsList(pageNumber, accessToken, refreshToken, sprefs)

    fun patchNotifications(
        patchPojo: NotificationPatchPojo,
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper
    ): LiveData<List<NotificationItem>> =
        NotificationRepository.patchNotifications(patchPojo, accessToken, refreshToken, sprefs)
}
