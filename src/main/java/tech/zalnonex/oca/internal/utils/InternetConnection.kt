/*
 * Answers whether a network is up, using the capabilities API on Android 6.0 and later and the
 * older network-info API below that.
 */
package tech.zalnonex.oca.internal.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object InternetConnection {

    /**
     * True when the device's default network is up over Wi-Fi, cellular, ethernet or VPN. A null
     * context counts as no connection.
     */
    fun checkConnection(context: Context?): Boolean {
        // The safe cast turns a null context or a non-ConnectivityManager service into false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false

        // activeNetwork and getNetworkCapabilities exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only the transport is checked, so any default network on one of these four counts as
            // connected.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }
        // Below API 23, a missing NetworkInfo counts as no connection.
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
