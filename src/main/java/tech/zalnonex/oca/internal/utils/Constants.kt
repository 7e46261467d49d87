/*
 * Flavor names are instance members that need a Constants object, while the HR department id is
 * reachable statically through the companion.
 */
package tech.zalnonex.oca.internal.utils

class Constants {
    val REACT_APP_MEDIA_SECRET: String = "<MEDIA_SECRET>"

    val BUILD_FLAVOR_GO: String = "goFlavor"
    val BUILD_FLAVOR_OCA: String = "ocaFlavor"
    val BUILD_FLAVOR_DEV: String = "devFlavor"

    companion object {
        val ADMIN_HR_DEPARTMENT_ID = 1L
    }
}
