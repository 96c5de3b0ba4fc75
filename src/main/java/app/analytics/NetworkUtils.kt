/*
 * Answers whether the device has a connection meant to reach the internet by asking the system
 * ConnectivityManager for the active network, then for that network's capabilities.
 */
package app.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUtils(val context: Context) {
    /** True when the active network can reach the internet. */
    fun isNetworkAvailable(): Boolean {
        // A missing service, no active network or no capabilities each yields false.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
