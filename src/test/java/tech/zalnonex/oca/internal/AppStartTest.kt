/*
 * Checks that Robolectric boots the app's own application class, that OcaApplication.getContext
 * returns that instance, that the splash layout inflates through its generated binding under the
 * app theme, and that the manifest label equals the app_name string.
 */
package tech.zalnonex.oca.internal

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.zalnonex.oca.internal.databinding.ActivitySplashBinding
import tech.zalnonex.oca.internal.ui.OcaApplication

/** The build runs the app's own application class, manifest and resources under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndALayoutInflatesThroughItsBinding() {
        val app = RuntimeEnvironment.getApplication() as OcaApplication
        assertSame(app, OcaApplication.getContext())
        // The theme is set first so the layout's theme attributes resolve while inflating.
        app.setTheme(R.style.AppTheme)
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(app))
        assertSame(binding.root, binding.mainSplashLogoOca.rootView)
        assertEquals(app.getString(R.string.app_name), app.packageManager.getApplicationLabel(app.applicationInfo))
    }
}
