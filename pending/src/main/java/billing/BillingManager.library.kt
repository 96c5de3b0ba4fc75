// The first-commit text of BillingManager.kt that the built file no longer holds: what was cut when the class came into
// the build (library-copy cases and R8 bodies written afresh), kept here out of the build (GUIDE.md, Keeping the
// first commit's lines). Each block gives its first-commit line numbers.

// lines 5-11
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.widget.j_2

// lines 21-22

import i.u0_2

// lines 35-38
import to.j0_2

import w9.k_2


// lines 186-243
        // An already connected client reports success at once and does not bind again.
        if (billingClient.a()) {

            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClient.f.r(j0_2.T0(6))
            sc.onSetupResult(w9.q_2.i)
        } else {

            var errorCode = 1

            // State 1 is set below while a bind is under way. States 1 and 3 report an error
            // instead of starting a second bind.
            if (billingClient.a == 1) {

                Log.isLoggable("BillingClient", Log.WARN)
                billingClient.f.p(j0_2.S0(37, 6, w9.q_2.d))
                sc.onSetupResult(w9.q_2.d)
            } else if (billingClient.a == 3) {

                Log.isLoggable("BillingClient", Log.WARN)
                billingClient.f.p(j0_2.S0(38, 6, w9.q_2.j))
                sc.onSetupResult(w9.q_2.j)
            } else {

                // Marks the bind as under way before binding, so an overlapping call takes the
                // branch above. It is reset to 0 if binding fails.
                billingClient.a = 1
                p_2.d("BillingClient", "Starting in-app billing setup.")
                billingClient.h = w9.p_2(billingClient, sc)

                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")

                // Only the first resolved service is used, and only if it belongs to the store
                // package and has a name.
                val services: List<ResolveInfo>? = billingClient.e.packageManager.queryIntentServices(intent, 0)

                if (services != null && services.isNotEmpty()) {

                    val serviceInfo: ServiceInfo? = services[0].serviceInfo

                    if (serviceInfo != null) {

                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name

                        if ("com.android.vending" == packageName && name != null) {

                            val serviceIntent = Intent(intent)
                            serviceIntent.component = ComponentName(packageName, name)
                            serviceIntent.putExtra("playBillingLibraryVersion", billingClient.b)

                            if (billingClient.e.bindService(serviceIntent, billingClient.h, Context.BIND_AUTO_CREATE)) {

                                p_2.d("BillingClient", "Service was bonded successfully.")
                                // On success the setup result arrives later through the connection
                                // object stored in billingClient.h, not here.
                                return

// lines 246-269
                            Log.isLoggable("BillingClient", Log.WARN)
                            // Error codes: 39 means the bind was refused, 40 means a wrong package
                            // or unnamed service, and 41 means no service was found. A null
                            // serviceInfo keeps the default 1.
                            errorCode = 39
                        } else {

                            Log.isLoggable("BillingClient", Log.WARN)
                            errorCode = 40
                        }
                    }
                } else {

                    errorCode = 41
                }

                // Every failed bind path ends here: the state goes back to 0 and the callback gets
                // the unavailable result.
                billingClient.a = 0
                p_2.d("BillingClient", "Billing service unavailable on device.")
                billingClient.f.p(j0_2.S0(errorCode, 6, w9.q_2.c))
                sc.onSetupResult(w9.q_2.c)
            }
        }

// lines 324-329
        var purchaseState = purchase.c

        // A missing purchaseState defaults to 1. Only 4 returns early.
        val refundedState = purchaseState.optInt("purchaseState", 1)

        if (refundedState == 4) {

// lines 335-341
        // A missing "acknowledged" field counts as acknowledged, so such a purchase is skipped.
        var acknowledged = purchaseState.optBoolean(
            "acknowledged",
            true
        )

        if (acknowledged) {

// lines 347-351
        // "token" takes precedence over "purchaseToken". An empty token is rejected below through
        // TextUtils.isEmpty as an error result.
        val token = purchaseState.optString(
            "token", purchaseState.optString("purchaseToken")
        )

// lines 353-361
        if (token == null)
            throw IllegalArgumentException("Purchase token must be set")

        val params = j7.a_2(0) // empty params

        params.b = token

        // Suspends on the IO dispatcher until the listener completes the deferred. Every early
        // branch completes it directly.

// lines 367-395
            val listener = u0_2(28, deferred)

            if (!billingClient.a()) {

                billingClient.f.p(j0_2.S0(2, 3, w9.q_2.j))
                listener.v(w9.q_2.j)
            } else if (TextUtils.isEmpty(params.b)) {

                Log.isLoggable("BillingClient", Log.WARN)
                billingClient.f.p(j0_2.S0(26, 3, w9.q_2.g))
                listener.v(w9.q_2.g)
            } else if (!billingClient.l) {

                billingClient.f.p(j0_2.S0(27, 3, w9.q_2.b))
                listener.v(w9.q_2.b)
            } else if (billingClient.g(
                    w9.o_2(billingClient, params, listener, 1),
                    30000L,
                    j_2(billingClient, listener, 15),
                    billingClient.c()
                ) == null
            ) {

                // A null from g means the request was not scheduled, so the client's error result
                // is delivered here instead.
                val errorResult = billingClient.e()
                billingClient.f.p(j0_2.S0(25, 3, errorResult))
                listener.v(errorResult)
            }
