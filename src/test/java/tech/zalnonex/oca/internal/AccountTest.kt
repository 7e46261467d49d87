/*
 * Drives the account screens end to end against the stub server that AppTest starts, checking what
 * the screens show as well as what lands in the app's shared preferences and the server's store.
 * The private helpers chain navigation. toLogin waits out the splash delay and follows it to
 * login. recover continues to the recover screen and submits an email, profile switches main to
 * its profile tab, and openProfileRow taps a row there. Each test gets a fresh server and
 * application, so each one signs in or launches on its own.
 */
package tech.zalnonex.oca.internal

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Json
import tech.zalnonex.oca.internal.ui.authorization.change_password.ChangePasswordAccountActivity
import tech.zalnonex.oca.internal.ui.authorization.login.LoginActivity
import tech.zalnonex.oca.internal.ui.authorization.new_password.NewPasswordAccountActivity
import tech.zalnonex.oca.internal.ui.authorization.recover.RecoverAccountActivity
import tech.zalnonex.oca.internal.ui.authorization.splash.SplashActivity
import tech.zalnonex.oca.internal.ui.main.child._profile.ProfileDetailActivity
import tech.zalnonex.oca.internal.ui.main.child._profile.ProfileFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/** The account jobs: launch, sign in, recover and set a password, change it, sign out, token refresh. */
class AccountTest : AppTest() {
    /**
     * A getter, so each read wraps the current test's application instead of keeping one across
     * tests.
     */
    private val prefs get() = SharedPreferenceWrapper(RuntimeEnvironment.getApplication())


    private fun alertTexts(): List<String> {
        // Dialogs appear after a network answer, so the looper runs until the latest one shows;
        // fails after the waitUntil timeout.
        waitUntil("an alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    private fun toLogin(): LoginActivity {
        val splash = launch(SplashActivity::class.java).get()
        // The splash waits 1.5 s before routing, so the looper clock is advanced past that.
        idleFor(1500)
        return follow(splash, LoginActivity::class.java)
    }

    /** Login → "Forgot password" → the recover screen sends [email]. */
    private fun recover(email: String): RecoverAccountActivity {
        val login = toLogin()
        click(login, R.id.recover_button)
        val recover = follow(login, RecoverAccountActivity::class.java)
        type(recover, R.id.email_edit_text, email)
        click(recover, R.id.send_button)
        return recover
    }

    private fun profile(main: MainActivity): ProfileFragment {
        click(main, R.id.navigation_profile)
        idle()
        // single fails the test if the tab holds no profile fragment or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    }

    /** Opens a row of the profile list the way a tap does. */
    private fun openProfileRow(main: MainActivity, title: String): ProfileDetailActivity {
        val list = profile(main).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Gives the list time to lay out its rows so getChildAt finds them.
        idleFor(100)
        // Only rows currently attached as children are searched; first fails if none shows the
        // title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }
        check(row.performClick())
        return follow(main, ProfileDetailActivity::class.java)
    }

    /**
     * Removes the start it returns, so a later call sees only newer starts.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun launchShowsTheSplashThenLoginOrMainOnceSignedIn() {
        // The first sign-in stores the tokens, so this second launch routes straight to main.
        signIn("expert@example.com") // first launch: splash → login → main
        val splash = launch(SplashActivity::class.java).get()
        assertTrue(splash.findViewById<View>(R.id.main_splash_logo_oca).isShown)
        idleFor(1500)
        follow(splash, MainActivity::class.java)
    }

    @Test
    fun signInStoresTheServersTokensAndOpensMain() {
        signIn("expert@example.com")
        assertTrue(prefs.isAuth)
        // The stored access token and the stored refresh token both resolve to a server session of
        // user 4, the one the expert account signs in as.
        assertEquals(4L, store.sessionFor(prefs.accessToken, false)!!.userId)
        // The token is stored with its Token prefix included.
        assertTrue(prefs.accessToken.startsWith("Token "))
        assertEquals(4L, store.sessionsByRefresh[prefs.refreshToken]!!.userId)
    }

    @Test
    fun wrongPasswordShowsTheAlertAndStaysOnLogin() {
        val login = toLogin()
        type(login, R.id.email_edit_text, "expert@example.com")
        type(login, R.id.password_edit_text, "not-the-password")
        click(login, R.id.login_button)
        assertTrue(login.getString(R.string.incorrect_login_credentials) in alertTexts())
        // Apart from the alert nothing may happen: no screen starts, no tokens are saved and the
        // server creates no session.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(prefs.isAuth)
        assertTrue(store.sessionsByAccess.isEmpty())
    }

    @Test
    fun recoverSendsTheResetAndKeepsTheEmail() {
        recover("expert@example.com")
        assertTrue("Please check you email" in alertTexts())
        assertEquals("expert@example.com", prefs.email)
        // Exactly one reset token exists, and its first value is the user id.
        assertEquals(4L, store.resetTokens.values.single()[0])
    }

    @Test
    fun resetLinkSetsTheNewPasswordThenSignsIn() {
        recover("expert@example.com")
        // Waits for the recover alert, by which time the reset token exists in the store.
        alertTexts()
        val token = store.resetTokens.keys.single()
        // A view intent for the reset path on the app's base URL, handed to the splash the way an
        // opened link would be.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${BuildConfig.BASE_URL}/reset-password/$token"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val screen = follow(splash, NewPasswordAccountActivity::class.java)
        type(screen, R.id.new_password_edit_text, "brand-new-1")
        type(screen, R.id.confirm_password_edit_text, "brand-new-1")
        click(screen, R.id.send_button)
        // Main opens only after the server answers, so the looper runs until a start is recorded.
        waitUntil("main to open") { shadowOf(screen).peekNextStartedActivity() != null }
        follow(screen, MainActivity::class.java)
        assertEquals("brand-new-1", Json.str(store.employee(4), "password"))
        // The reset token is used up, and the app ends up signed in with the single session that
        // now exists.
        assertTrue(store.resetTokens.isEmpty())
        assertEquals(4L, store.sessionFor(prefs.accessToken, false)!!.userId)
        assertEquals("Token " + store.sessionsByAccess.keys.single(), prefs.accessToken)
    }

    @Test
    fun changePasswordFromProfileReplacesTheOldOne() {
        val main = signIn("expert@example.com")
        check(profile(main).requireView().findViewById<View>(R.id.change_password_button).performClick())
        val screen = follow(main, ChangePasswordAccountActivity::class.java)
        type(screen, R.id.old_password_edit_text, "secret123")
        type(screen, R.id.new_password_edit_text, "changed-99")
        type(screen, R.id.confirm_password_edit_text, "changed-99")
        click(screen, R.id.send_button)
        assertTrue("You are successfully changed password" in alertTexts())
        // A successful change closes the screen; a refused one keeps it open, as the next test
        // checks.
        assertTrue(screen.isFinishing)
        assertEquals("changed-99", Json.str(store.employee(4), "password"))
    }

    @Test
    fun wrongOldPasswordKeepsThePassword() {
        val main = signIn("expert@example.com")
        check(profile(main).requireView().findViewById<View>(R.id.change_password_button).performClick())
        val screen = follow(main, ChangePasswordAccountActivity::class.java)
        type(screen, R.id.old_password_edit_text, "not-the-old-one")
        type(screen, R.id.new_password_edit_text, "changed-99")
        type(screen, R.id.confirm_password_edit_text, "changed-99")
        click(screen, R.id.send_button)
        assertTrue("Change your old password" in alertTexts())
        assertFalse(screen.isFinishing)
        assertEquals("secret123", Json.str(store.employee(4), "password"))
    }

    @Test
    fun signOutClearsTheTokensAndShowsLogin() {
        val main = signIn("expert@example.com")
        check(profile(main).requireView().findViewById<View>(R.id.sign_out_button).performClick())
        follow(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
        // Both tokens read back as empty strings after sign-out.
        assertEquals("", prefs.accessToken)
        assertEquals("", prefs.refreshToken)
        assertFalse(prefs.isAuth)
        // With the tokens gone, a later launch routes to login again.
        val splash = launch(SplashActivity::class.java).get()
        idleFor(1500)
        follow(splash, LoginActivity::class.java)
    }

    @Test
    fun aProfileDetailOutlivesARecreation() {
        // The detail screen is rebuilt as after a rotation; it must reload its data without adding
        // a second fragment.
        val detail = recreate(openProfileRow(signIn("expert@example.com"), "Basic information"))
        waitUntil("the basic information") { Json.str(store.employee(4), "rfid_code") in texts(detail) }
        assertEquals(1, detail.supportFragmentManager.fragments.size)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallGoesThrough() {
        val main = signIn("expert@example.com")
        val before = prefs.accessToken
        val refresh = prefs.refreshToken
        val session = store.sessionsByAccess.values.single()
        // The server now rejects the current access token, so the next call has to refresh it.
        store.expireAccessTokens()
        val detail = openProfileRow(main, "Basic information")
        waitUntil("the basic information") { Json.str(store.employee(4), "rfid_code") in texts(detail) }
        assertNotEquals(before, prefs.accessToken)
        // The refresh gives the same session a new access token; the refresh token and the single
        // session stay as they were.
        assertEquals("Token " + session.access, prefs.accessToken)
        assertEquals(refresh, prefs.refreshToken)
        assertEquals(listOf(session), store.sessionsByAccess.values.toList())
        // Nothing was started, so the call did not fall back to login.
        assertNull(nextStarted())
    }

    @Test
    fun refusedRefreshOpensLogin() {
        val main = signIn("expert@example.com")
        // With the user's sessions gone, the refresh itself is refused.
        store.dropSessions(4)
        openProfileRow(main, "Basic information")
        var started: Intent? = null
        // Login may open only after a few looper turns; the intent is captured because nextStarted
        // removes it.
        waitUntil("login to open") { nextStarted()?.also { started = it } != null }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
    }
}
