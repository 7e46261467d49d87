package tech.zalnonex.oca.internal.helper

import android.util.Patterns

class TextHelper {

    /**
     * True when the whole text is an email address, for example "name@example.com". Blank text is
     * not an email.
     */
    fun isEmail(text: String): Boolean {
        return text.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
}
