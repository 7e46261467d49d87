/*
 * Callback that receives the current unread notification count for badge display.
 */
package tech.zalnonex.oca.internal.utils

interface NotificationsBadge {
    fun notifcationAction(unreadCount: Int)
}
