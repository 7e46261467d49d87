/*
 * A ViewModel subclass with no members, so it holds no state and offers no operations.
 */
package tech.zalnonex.oca.internal.ui.main.child._profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {
}
