/*
 * Callback contract letting an implementer handle back navigation for a given fragment.
 */
package tech.zalnonex.oca.internal.utils

import androidx.fragment.app.Fragment

interface BackPress {
    fun back(fragment: Fragment)
}
