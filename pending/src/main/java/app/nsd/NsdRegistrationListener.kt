/*
 * Reacts to Android NSD registration callbacks. When registration fails, or finishes under a
 * different name, it sends the fallback name to NsdServiceRegistry. Unregistration callbacks do
 * nothing.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    private val serviceName: String,
    private val fallbackName: String
) : NsdManager.RegistrationListener {
    override fun onServiceRegistered(info: NsdServiceInfo) {
        // NSD can rename a service on a name conflict, so a changed name is treated like a
        // failure.
        if (this.serviceName != info.serviceName) {
            NsdServiceRegistry.handleFailedRegistration(fallbackName)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdServiceRegistry.handleFailedRegistration(fallbackName)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }
}
