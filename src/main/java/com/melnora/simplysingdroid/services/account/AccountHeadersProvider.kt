package com.melnora.simplysingdroid.services.account

import app.session3.DeviceInfoHolder
import okhttp3.Interceptor
import okhttp3.Response

/** Names the device and the app build on every request to the account backend. */
class AccountHeadersProvider(private val deviceInfo: DeviceInfoHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-Device-Id", deviceInfo.deviceId)
                .header("X-Platform", "android")
                .header("X-App-Build", "484")
                .build()
        )
}
