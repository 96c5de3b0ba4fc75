package com.melnora.simplysingdroid

import analytics.AnalyticsLogger
import app.init.AppsFlyerListener
import app.init.InjectedApplication
import app.session3.DeviceInfoHolder
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import intercom.IntercomManager
import io.intercom.android.sdk.Intercom

/**
 * The application. InjectedApplication fills the fields below from the application component
 * before this onCreate goes on to start the outside SDKs.
 */
class App : InjectedApplication() {
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var deviceInfoHolder: DeviceInfoHolder
    lateinit var intercomManager: IntercomManager

    override fun onCreate() {
        // Firebase first: the services that the injection below builds report to Crashlytics.
        FirebaseApp.initializeApp(this)
        super.onCreate()
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), AppsFlyerListener(this), this)
        AppsFlyerLib.getInstance().start(this)
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
        intercomManager.login()
    }
}
