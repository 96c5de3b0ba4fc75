/*
 * Drives the sign-in screen across Facebook, Google, e-mailed code and anonymous sign-in. Each
 * path ends in handleSignInResponse or one of the error handlers. Those handlers set the error
 * title and message flows and log sign_in_error. A good reply applies the account update and
 * notifies Intercom and Braze, then navigateAfterSignIn publishes a destination in navigationEvent
 * for the screen to follow. authMode switches to VERIFY_CODE when the server e-mails a code.
 * codeRequestedWith keeps the flag the code was requested under, so checking it repeats that flag.
 * The Google client is cached, and handleGoogleAccount needs it to be built first.
 */
package com.melnora.simplysingdroid.ui.login

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.braze.BrazeUserSync
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import intercom.IntercomManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import routes.RouteUtils
import app.signin.AnonymousSignInCoroutine
import app.signin.EmailSignInCoroutine
import app.signin.GoogleSignInListener
import app.signin.SignInMode
import app.signin.SignInStatusCoroutine

class SignInViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    internal val accountManager: AccountManager,
    internal val intercomManager: IntercomManager,
    internal val brazeManager: BrazeUserSync
) : BaseSimplyViewModel(application, analyticsLogger)
{
    /**
     * Built once by getGoogleSignInClient and reused; handleGoogleAccount dereferences it with !!,
     * so it must have been built before a Google account is handled.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Read from saved state; null and false both start in SIGN_IN mode, only true gives SIGN_UP.
     */
    @JvmField var signUp: Boolean? = savedStateHandle["signUp"]
    /**
     * Only navigateAfterSignIn reads it, either putting it in the purchase route or handing it
     * back to the previous screen.
     */
    private val selectedPurchaseSku: String? = savedStateHandle["selectedPurchaseSku"]

    private val _authMode =
            MutableStateFlow(if (signUp == true) SignInMode.SIGN_UP else SignInMode.SIGN_IN)
    /**
     * Exposed as the mutable flow itself, as are the error, submitting and navigation flows, so
     * the screen can also set these values.
     */
    val authMode = _authMode

    private val _email = MutableStateFlow("")
    val email = _email.asStateFlow()

    private val _errorTitle = MutableStateFlow<String?>(null)
    val errorTitle = _errorTitle

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage

    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting = _isSubmitting

    /**
     * Stays null until navigateAfterSignIn chooses a destination.
     */
    private val _navigationEvent = MutableStateFlow<NavigationDestination?>(null)
    val navigationEvent = _navigationEvent

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _isVerifying = MutableStateFlow(false)
    val isVerifying = _isVerifying.asStateFlow()

    internal fun getGoogleSignInClient(context: Context): GoogleSignInClient {
        // After the first build the context is ignored and the cached client is returned.
        if (googleSignInClient != null) {
            return googleSignInClient!!
        }

        // Throws ClassCastException if the context is not an Activity.
        val activity = context as Activity
        val serverId = activity.resources.getString(R.string.default_web_client_id)

        // Asking for an ID token for the web client ID and for the e-mail is what lets
        // handleGoogleAccount read both with !!.
        val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(serverId)
                        .requestEmail()
                        .build()

        googleSignInClient = GoogleSignIn.getClient(activity, gso)
        return googleSignInClient!!
    }

    /**
     * Every error path ends here, so sign_in_error carries the short reason or raw error text.
     */
    internal fun trackSignInError(errorMessage: String) {
        analyticsLogger.logEvent(
                AnalyticsEvent("sign_in_error", mutableMapOf("error" to StringParam(errorMessage))),
        )
    }

    internal fun handleSignInResponse(
            resp: PendingSignInInfoResponse,
            changedAccounts: Boolean,
            showPurchaslPage: Boolean
    ) {
        // The verification check comes first, so no account is applied while a code is still
        // outstanding.
        if (resp.error == null) {
            // no error, all good

            if (resp.verificationEmailSent) {
                // A verification email was sent; switch to code entry
                _authMode.value = SignInMode.VERIFY_CODE
            } else {
                // accountInfo is dereferenced with !! right after this update, so it must be
                // non-null once the update has run.
                accountManager.applyAccountUpdate(resp, showPurchaslPage, false)
                intercomManager.login()

                brazeManager.onAccountUpdated(accountManager.accountInfo!!)

                analyticsLogger.logEvent(AnalyticsEvent("sign_in_success"))

                // The same isEnabled check makes navigateAfterSignIn pick the library route.
                if (accountManager.isEnabled()) {
                    _isLoading.value = true
                }

                navigateAfterSignIn(changedAccounts, showPurchaslPage)
            }
        } else {
            // Server texts are matched exactly; e.g. "Account does not exist" gives "No existing
            // account found" and tracks "account not found", while any other text gets the generic
            // message and is tracked unchanged.
            if (resp.error == "Account does not exist") {
                _errorTitle.value = "No existing account found"
                _errorMessage.value = "Please check your email address and try again"
                trackSignInError("account not found")
            } else if (resp.error == "Could not verify sign in code. Please try again") {
                _errorTitle.value = "Could not verify sign in code"
                _errorMessage.value = "Please check it and try again"
                trackSignInError("wrong code")
            } else {
                _errorTitle.value = "Something went wrong"
                _errorMessage.value = "Please try again later"
                trackSignInError(resp.error ?: "")
            }
        }
    }

    internal fun onGoogleLoginError(error: String) {
        _errorTitle.value = "Something went wrong"
        _errorMessage.value = "Please try again later"
        trackSignInError("Failed to login with Google: $error")
    }

    /** A request that failed (SignInStatusCoroutine): the text of its error body, if any, is tracked. */
    internal fun handleSignInError(error: String?) {
        _errorTitle.value = "Something went wrong"
        _errorMessage.value = "Please try again later"
        trackSignInError(error ?: "")
    }

    /**
     * Used only by the Facebook callback, for both SDK errors and failed HTTP replies.
     */
    private fun handleFacebookLoginError(error: String) {
        _errorTitle.value = "Something went wrong"
        _errorMessage.value = "Please try again later"
        trackSignInError("Failed to login with Facebook: $error")
    }

    internal fun launchFacebookLogin(context: Context, changedAccounts: Boolean) {

        trackButton("facebook", "login")


        // A fresh CallbackManager per attempt; the callback below is registered on this same one
        // that logIn receives.
        var callbackManager = CallbackManager.Factory.create()

        // Throws ClassCastException if the context is not an ActivityResultRegistryOwner.
        var signInButton = LoginManager.getInstance()
        signInButton.logIn(
            context as ActivityResultRegistryOwner,
            callbackManager,
            listOf("email")
        )

        signInButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The request runs on the IO dispatcher; the handlers it reaches only set
                    // StateFlow values, which may be set from any thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        val response = accountManager.signInWithFacebook(result.accessToken.token, changedAccounts)
                        if (response.isSuccessful) {
                            (response.body() as PendingSignInInfoResponse?)?.let { handleSignInResponse(it, changedAccounts, false) }
                        } else {
                            // The error body text is used, or an empty string if there is none.
                            handleFacebookLoginError(response.errorBody()?.string() ?: "")
                        }
                    }
                }

                // Cancelling shows no error and tracks nothing.
                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    handleFacebookLoginError(error.toString())
                }
            }
        )
    }

    internal fun handleGoogleAccount(
            googleAccount: GoogleSignInAccount,
            context: Context,
            changedAccounts: Boolean
    ) {
        analyticsLogger.logEvent(
                AnalyticsEvent("google_sign_in_completed"),
        )

        // Both are copied out before the client is signed out; either !! throws if Google left the
        // value out.
        val email = googleAccount.email!!
        val idToken = googleAccount.idToken!!
        // GoogleSignInListener is attached for the activity and runs once the sign-out completes,
        // carrying the copied e-mail, ID token and changedAccounts.
        googleSignInClient!!.signOut()
                .addOnCompleteListener(
                        context as Activity,
                        GoogleSignInListener(
                                viewModel = this,
                                googleAccountEmail = email,
                                googleAccountIdToken = idToken,
                                forceNewAccount = changedAccounts,
                        )
                )
    }

    // The flag the code was asked under (SIGN_UP's form asks with true), so the code is checked the same way.
    private var codeRequestedWith = false

    /** The e-mailed code, checked for the address it was asked for (typography.ModelStateCallback 28). */
    internal fun verifySignInCode(code: String) = requestSignInCode(email.value, code, codeRequestedWith)

    internal fun requestSignInCode(email: String, signInCode: String?, changedAccounts: Boolean) {
        if (signInCode == null) codeRequestedWith = changedAccounts
        // Set on every call, because verifySignInCode reads the address from this flow.
        _email.value = email
        viewModelScope.launch(Dispatchers.IO) {
            // Without a code the e-mail asks for one (SignInStatusCoroutine); with it, the code signs in.
            if (signInCode == null) SignInStatusCoroutine(this@SignInViewModel, email, changedAccounts).run() else
            EmailSignInCoroutine(
                            viewModel = this@SignInViewModel,
                            email= email,
                            signInCode= signInCode,
                            changedAccounts = changedAccounts,
                            )
                    .run()
        }
    }

    /** Skip: signs in anonymously by refreshing the session (the first commit's AnonymousSignInCoroutine). */
    internal fun signInAnonymously() {
        // Runs on the IO dispatcher like the other network paths.
        viewModelScope.launch(Dispatchers.IO) { AnonymousSignInCoroutine(this@SignInViewModel).run() }
    }

    /**
     * The checks run in order: purchase page, then a pending SKU, then an enabled account, then
     * onboarding state.
     */
    internal fun navigateAfterSignIn(changedAccounts: Boolean, showPurchasePage: Boolean) {

        val selectedPurchaseSku = selectedPurchaseSku

        if (showPurchasePage) {
            // Set only on the purchase path.
            _isVerifying.value = true
            // Opens who_is_singing with the SKU as a route parameter, possibly null, and pops up
            // to the log_in route pattern with inclusive true.
            _navigationEvent.value =
                    NavigationDestination(
                            RouteUtils.buildRouteUrl(
                                    "who_is_singing",
                                    null,
                                    mapOf("selectedPurchaseSku" to selectedPurchaseSku),
                            ),
                            PopUpToOptions(
                                    "log_in?signUp={signUp}&selectedPurchaseSku={selectedPurchaseSku}&cancelInsteadOfSkip={cancelInsteadOfSkip}",
                                    inclusive = true
                            )
                    )
        } else if (selectedPurchaseSku != null) {
            // An empty route that pops the back stack and hands the SKU to the previous entry's
            // values.
            _navigationEvent.value =
                    NavigationDestination(
                            "",
                            previousBackStackEntryValues = mapOf("selectedPurchaseSku" to selectedPurchaseSku),
                            popBackStack = true
                    )
        } else {
            if (accountManager.isEnabled()) {
                _navigationEvent.value =
                        NavigationDestination(
                                "library",
                                PopUpToOptions("onboarding_container", inclusive = true)
                        )
            } else if (!accountManager.progressManager.singerData.finishedOnboarding) {
                // Onboarding is not finished here: with changedAccounts true the user goes to
                // journey, with false to the loading screen.
                if (changedAccounts) {
                    _navigationEvent.value =
                            NavigationDestination(
                                    "journey",
                                    PopUpToOptions("onboarding_container", inclusive = true)
                            )
                } else {
                    _navigationEvent.value = NavigationDestination("loading")
                }
            } else {
                // Finished onboarding leads to journey with the same pop-up as the changedAccounts
                // case.
                _navigationEvent.value =
                        NavigationDestination(
                                "journey",
                                PopUpToOptions("onboarding_container", inclusive = true)
                        )
            }
        }
    }
}
