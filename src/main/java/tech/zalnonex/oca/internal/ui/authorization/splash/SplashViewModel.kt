/*
 * Empty ViewModel obtained by the splash screen; it holds no state.
 */
package tech.zalnonex.oca.internal.ui.authorization.splash

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {

}
