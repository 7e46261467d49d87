/*
 * Finds every generated binding class in the databinding package on the test classpath and runs
 * one parameterized Robolectric case per class. Each case loads the class by name and calls its
 * static inflate with an inflater that carries the app theme. It then asserts that getRoot on the
 * returned binding is non-null.
 */
package tech.zalnonex.oca.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import java.io.File

/** Every layout with a checked-in binding inflates through the binding's inflate(). */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutsTest(private val binding: String) {
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            // File(URI) only accepts file URIs, so discovery needs the compiled classes on disk
            // rather than packed in a jar; the !! fails discovery if the package is absent.
            val dir = File(LayoutsTest::class.java.getResource("/tech/zalnonex/oca/internal/databinding")!!.toURI())
            // Only names ending in Binding.class are kept, and sorting fixes the case order. Each
            // name, with .class removed, becomes the single constructor argument: FooBinding.class
            // yields FooBinding.
            return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
                .map { arrayOf<Any>(it.removeSuffix(".class")) }
        }
    }

    @Test
    fun inflates() {
        // The app theme is wrapped around the application so layouts that use theme attributes
        // resolve while inflating.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val cls = Class.forName("tech.zalnonex.oca.internal.databinding.$binding")
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val result = try {
            // The one-argument inflate is tried first; when the class lacks it, the parent-taking
            // form is used with a bare FrameLayout.
            cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        } catch (e: NoSuchMethodException) { // <merge> roots take their parent
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
        }
        assertNotNull(cls.getMethod("getRoot").invoke(result))
    }
}
