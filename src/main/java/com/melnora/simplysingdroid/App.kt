package com.melnora.simplysingdroid

import app.init.InjectedApplication
import app.session3.DeviceInfoHolder
import intercom.IntercomManager
import analytics.AnalyticsLogger

/**
 * The application. InjectedApplication fills the fields below from the application component
 * before this onCreate runs.
 */
class App : InjectedApplication() {
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var deviceInfoHolder: DeviceInfoHolder
    lateinit var intercomManager: IntercomManager

    override fun onCreate() {
        super.onCreate()
        intercomManager.login()
    }
}
