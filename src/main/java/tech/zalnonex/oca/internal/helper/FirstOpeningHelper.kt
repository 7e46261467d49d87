/*
 * Passes a list through only when it differs from the one it saw last. The first call always
 * returns its argument; later calls return null when the new list equals the stored one.
 */
package tech.zalnonex.oca.internal.helper

class FirstOpeningHelper {

    private var firstList: MutableList<*>? = null
    private var isFirstOpen = true

    fun isFirstOpening(list: List<*>): List<*>? {
        return when {
            isFirstOpen -> {
                isFirstOpen = false
                firstList = list as MutableList<*>
                list
            }
            else -> {
                // `!=` compares by equals, so a different list object with the same elements
                // counts as unchanged and yields null.
                if (firstList != list) {
                    firstList = list as MutableList<*>
                    list
                } else null
            }
        }
    }
}
