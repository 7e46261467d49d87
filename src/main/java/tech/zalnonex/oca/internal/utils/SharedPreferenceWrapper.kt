/*
 * Exposes persisted session and user data as typed properties backed by the private "MyPrefs"
 * preferences file. Each getter reads straight from SharedPreferences, so it reflects the latest
 * write. Each setter commits through apply(), which updates memory at once and writes to disk in
 * the background. Missing keys fall back to false, an empty string, zero, or the notification
 * default. The accessor-style functions at the end only forward to these properties.
 */
package tech.zalnonex.oca.internal.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceWrapper(_context: Context) {

    var context: Context = _context

    /**
     * The preferences are opened once from the constructor context, so reassigning context later
     * does not change which preferences this object reads.
     */
    var sPref: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    /**
     * Unlike the other keys, this one is a class member rather than a file-level constant.
     */
    private val PASSWORD = "password"

    var isAuth: Boolean
        get() = sPref.getBoolean(AUTH, false)
        set(isAuth) = sPref.edit().putBoolean(AUTH, isAuth).apply()

    var isHR: Boolean
        get() = sPref.getBoolean(HR_POSITION, false)
        set(isHr) = sPref.edit().putBoolean(HR_POSITION, isHr).apply()

    var isOpened: Boolean
    get() = sPref.getBoolean(FIRST_OPENED, false)
        set(isFirstOpened) = sPref.edit().putBoolean(FIRST_OPENED, isFirstOpened).apply()

    /**
     * The !! cannot fire for a missing key, because a non-null default is supplied and returned
     * instead.
     */
    var accessToken: String
        get() = sPref.getString(ACCESS_TOKEN, "")!!
        set(token) = sPref.edit().putString(ACCESS_TOKEN, token).apply()

    var mediaToken: String
        get() = sPref.getString(MEDIA_TOKEN, "")!!
        set(token) = sPref.edit().putString(MEDIA_TOKEN, token).apply()

    var personalId: Long
        get() = sPref.getLong(PERSONAL_ID, 0)
        set(id) = sPref.edit().putLong(PERSONAL_ID, id).apply()

    var refreshToken: String
        get() = sPref.getString(REFRESH_TOKEN, "")!!
        set(token) = sPref.edit().putString(REFRESH_TOKEN, token).apply()

    var username: String
        get() = sPref.getString(USERNAME, "")!!
        set(username) = sPref.edit().putString(USERNAME, username).apply()

    var email: String
        get() = sPref.getString(EMAIL, "")!!
        set(email) = sPref.edit().putString(EMAIL, email).apply()

    var password: String
        get() = sPref.getString(PASSWORD, "")!!
        set(password) = sPref.edit().putString(PASSWORD, password).apply()

    /**
     * An absent counter reads as 824, not as zero.
     */
    var notificationCounter: Int
        get() = sPref.getInt(NOTIFICATION_COUNTER, 824)
        set(counter) = sPref.edit().putInt(NOTIFICATION_COUNTER, counter).apply()

    /**
     * Accessor-style functions for the callers that use getX()/setX(). The JVM names differ from
     * the property accessors, which Java code keeps reaching as getAccessToken() and so on.
     */
    @JvmName("readAccessToken") fun getAccessToken(): String = accessToken
    @JvmName("writeAccessToken") fun setAccessToken(token: String) { accessToken = token }
    @JvmName("readRefreshToken") fun getRefreshToken(): String = refreshToken
    @JvmName("writeRefreshToken") fun setRefreshToken(token: String) { refreshToken = token }
    @JvmName("writeMediaToken") fun setMediaToken(token: String) { mediaToken = token }
    @JvmName("readUsername") fun getUsername(): String = username
    @JvmName("writeUsername") fun setUsername(username: String) { this.username = username }
    @JvmName("readEmail") fun getEmail(): String = email
    @JvmName("writeEmail") fun setEmail(email: String) { this.email = email }
    @JvmName("readPersonalId") fun getPersonalId(): Long = personalId
    fun setIsAuth(isAuth: Boolean) { this.isAuth = isAuth }
    fun setIsHR(isHR: Boolean) { this.isHR = isHR }

}

/**
 * SharedPreferenceWrapper keys
 */
private const val AUTH = "authorization"
/**
 * These strings are the stored key names, so renaming one leaves previously saved values
 * unreadable under the new key.
 */
private const val HR_POSITION = "hr_position"
private const val FIRST_OPENED = "first_opened"
private const val ACCESS_TOKEN = "access_token"
private const val MEDIA_TOKEN = "media_token"
private const val REFRESH_TOKEN = "refresh_token"
private const val PERSONAL_ID = "personal_id"
private const val USERNAME = "username"
private const val EMAIL = "email"
private const val NOTIFICATION_COUNTER = "notification_counter"
