/*
 * A ViewModel subclass with no members; WorkFragment obtains it but calls nothing on it.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.main

import androidx.lifecycle.ViewModel

class WorkViewModel : ViewModel() {
}
