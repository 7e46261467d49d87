package tech.zalnonex.oca.internal.utils

interface IOnBackPressed {
    /**
     * If you return true the back press will not be taken into account, otherwise the activity will act natural
     * @return true if your fragment use back press of activity, false if you don't need it, so the activity manage it
     */
    fun onBackPressed(): Boolean
}
