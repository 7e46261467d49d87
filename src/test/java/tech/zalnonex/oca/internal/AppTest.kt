package tech.zalnonex.oca.internal

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.Store
import stubserver.StubServer
import tech.zalnonex.oca.internal.api.CustomAuthenticator
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.ui.authorization.login.LoginActivity
import tech.zalnonex.oca.internal.ui.authorization.splash.SplashActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import java.net.URI
import java.time.Duration

/**
 * Base of the tests that run the app against the server replacement: a fresh server (seeded anew)
 * on the port of BuildConfig.BASE_URL for each test, and helpers to drive the screens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    val store: Store get() = server.store()

    @Before
    fun startServer() {
        // No test straddles midnight (UTC): the seed's today stays the app's today while it runs.
        val untilMidnight = 86_400_000 - System.currentTimeMillis() % 86_400_000
        if (untilMidnight < 60_000) Thread.sleep(untilMidnight + 1000)
        server = StubServer.start(URI(BuildConfig.BASE_URL).port)
        // The authenticator keeps the first caller's preferences for the life of the process;
        // each test has an application of its own.
        CustomAuthenticator::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // So does the snackbar queue: a bar the last test left shown (its timeout went with that test's looper)
        // would stay current and hold this test's first bar back.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // A device has an ANDROID_ID, which the login screen sends; Robolectric's settings have none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stopServer() {
        server.stop()
        // Calls still on their way end with this test, not against the next test's server.
        client.dispatcher.cancelAll()
        idle()
    }

    /** The app's one HTTP client (RetrofitClient's), whose dispatcher runs every call. */
    private val client: OkHttpClient
        get() = (RetrofitClient::class.java.getDeclaredField("httpClient\$delegate")
            .apply { isAccessible = true }.get(RetrofitClient) as Lazy<*>).value as OkHttpClient

    /** Runs the main looper, while the network answers, until [done] holds. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // the clock moves on too, so that frames are laid out and short delays run out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Lets posted delays (the splash waits 1.5 s) run out. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    /** Starts the activity that [from] started, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        check(intent.component?.className == cls.name) { "expected ${cls.name}, got ${intent.component}" }
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** [activity] as the system re-creates it from its saved state, after a rotation say. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T {
        val controller = controllers.remove(activity)!!.recreate()
        controllers[controller.get()] = controller
        return (controller.get() as T).also { idle() }
    }

    fun <T : Activity> launch(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls).setup()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) = check(activity.findViewById<View>(id).performClick())

    /** From the launcher: the splash routes to login, where [email] signs in; returns main. */
    fun signIn(email: String, password: String = "secret123"): MainActivity {
        val splash = launch(SplashActivity::class.java).get()
        idleFor(1500)
        val login = follow(splash, LoginActivity::class.java)
        type(login, R.id.email_edit_text, email)
        type(login, R.id.password_edit_text, password)
        click(login, R.id.login_button)
        // An earlier session's call that ends refused may open login meanwhile: main is the one wanted.
        var main: Intent? = null
        waitUntil("main to open") {
            while (main == null) {
                val next = shadowOf(login).nextStartedActivity ?: break
                if (next.component?.className == MainActivity::class.java.name) main = next
            }
            main != null
        }
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().also { controllers[it.get()] = it }.get().also { idle() }
    }

    /** Runs the main looper until no call is on its way and all that their answers started has run. */
    fun idle() = waitUntil("calls to end") { client.dispatcher.runningCallsCount() == 0 }

    /** Clicks the nearest clickable view holding [text]. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: error("\"$text\" not on screen: ${texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        check(v!!.performClick())
    }

    /** The intent as the other side receives it: copied through a parcel, not the sender's own lists. */
    fun delivered(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(AppTest::class.java.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Pulls to refresh, as the swipe gesture's end does. */
    fun pull(swipe: SwipeRefreshLayout) {
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun texts(fragment: Fragment) = texts(fragment.requireView())
}
