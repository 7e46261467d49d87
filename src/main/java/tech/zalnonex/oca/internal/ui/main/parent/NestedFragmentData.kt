/*
 * Contract for handing a Fragment, plus an integer nestedFragment value, to an implementer.
 */
package tech.zalnonex.oca.internal.ui.main.parent

import androidx.fragment.app.Fragment

internal interface NestedFragmentData {
    fun setNestedFragmentData(nestedFragment: Int, fragment: Fragment)
}
