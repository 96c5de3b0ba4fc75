// The first-commit text of GoogleSignInContract.kt that waits: the app's own contract is built, but its two bodies were
// play-services-auth's GoogleSignInClient.getSignInIntent() (the client's sign-in mode picking the SignInHubActivity
// intent, over the library's internal intent builder and logger) and GoogleSignIn.getSignedInAccountFromIntent() (the
// GoogleSignInResult of the result's parcelled account and status) inlined with their internal classes, which the
// Google stand-in does not hold: the built contract calls those two methods. Each block gives its first-commit line
// numbers.

// lines 7-7
import common.strings.StringConstants

// lines 13-13
import hf.g_2

// lines 15-16
import mc.b_2
import nc.j_2

// lines 28-57
        val clientMode = googleSignInClient.c()
        // Mode 0 is rejected before any intent is built.
        if (clientMode == 0) throw NullPointerException()
        
        val clientOptions = googleSignInClient.d
        val clientContext = googleSignInClient.a
        
        // Modes are shifted down by one. Mode 3 gives the app-auth fallback intent, mode 4 gives
        // the plain intent, and every other mode gives the NO_IMPL action.
        val intent = when (clientMode - 1) {
            2 -> {
                val options3 = clientOptions as GoogleSignInOptions
                j_2.a.b("getFallbackSignInIntent()")
                j_2.a(clientContext, options3).apply {
                    action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
            }
            3 -> {
                val options = clientOptions as GoogleSignInOptions
                j_2.a(clientContext, options)
            }
            else -> {
                val options2 = clientOptions as GoogleSignInOptions
                j_2.a.b(StringConstants.noImplSignInLog)
                j_2.a(clientContext, options2).apply {
                    action = "com.google.android.gms.auth.NO_IMPL"
                }
            }
        }
        

// lines 64-89
            // A missing result intent gives Status.h and no account.
            val googleSignInResult = if (intent == null) {
                b_2(null, Status.h)
            } else {
                val statusExtra = intent.getParcelableExtra<Status>("googleSignInStatus")
                val accountExtra = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // Having an account means Status.f. Without one, the intent's status is used, or
                // Status.h if that is absent.
                if (accountExtra == null) {
                    b_2(null, statusExtra ?: Status.h)
                } else {
                    b_2(accountExtra, Status.f)
                }
            }
            
            val status = googleSignInResult.b
            // A status code of zero or below counts as success
            if (status.b <= 0) {
                val account = googleSignInResult.c
                if (account != null) {
                    return Tasks.forResult(account)
                }
            }
            // A failing status, or a success that has no account, both end in a failed task.
            val apiException = g_2.p0(status)
            return Tasks.forException(apiException)
