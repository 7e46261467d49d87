/*
 * One-method callback contract whose implementer handles retunToLoginActivity requests.
 */
package tech.zalnonex.oca.internal.ui.main.parent

internal interface ReturnToLogin {
    fun retunToLoginActivity()
}
