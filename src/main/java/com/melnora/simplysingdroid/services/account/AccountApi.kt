/*
 * Builds the Retrofit client for the account backend on first use and exposes its POST endpoints.
 * The lazy service puts two OkHttp interceptors in front of every call: first a network check,
 * then AccountHeadersProvider adding the device headers. All callers share that one client through
 * getApi. The base URL comes from the system property accounts.api.url, with a fixed default, and
 * Gson converts the bodies and replies.
 */
package com.melnora.simplysingdroid.services.account

import app.analytics.NetworkUtils
import com.melnora.simplysingdroid.model.account.DeleteAccountRequestBody
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/** Builds the client of the account backend, whose address is a setting that defaults to the live server. */
class AccountApi(private val headersProvider: AccountHeadersProvider, private val networkUtils: NetworkUtils) {
    /**
     * Because it is lazy, the client is built once, on the first getApi call, and then reused.
     */
    private val service: Service by lazy {
        // Interceptors run in the order they are added, so an offline call fails before any
        // headers are added.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // Offline, a call fails at once as an IOException, which callers turn into an error response.
                if (!networkUtils.isNetworkAvailable()) throw IOException("No network connection")
                chain.proceed(chain.request())
            }
            .addInterceptor(headersProvider)
            .build()
        // Retrofit needs a base URL that ends in a slash, so a value set in the property must end
        // in one too, or build throws. Endpoint paths are resolved relative to it.
        Retrofit.Builder()
            .baseUrl(System.getProperty("accounts.api.url", "https://accounts.app.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Service::class.java)
    }

    fun getApi(): Service = service

    /** The backend's calls, one POST each. */
    interface Service {
        /**
         * Each reply is wrapped in Response, so HTTP error codes come back as values rather than
         * exceptions; network failures, such as the offline IOException, are thrown.
         */
        @POST("device-info")
        suspend fun updateDeviceInfo(@Body body: UpdateDeviceInfoBody): Response<BaseServerResponse>

        @POST("authenticate")
        suspend fun authenticate(@Body body: AuthenticateBody): Response<AccountUpdatingResponse>

        @POST("sign-in/email")
        suspend fun signInWithEmail(@Body body: SignInWithEmailBody): Response<PendingSignInInfoResponse>

        @POST("sign-in/google")
        suspend fun signInWithGoogle(@Body body: SignInWithGoogleBody): Response<PendingSignInInfoResponse>

        @POST("sign-in/facebook")
        suspend fun signInWithFacebook(@Body body: SignInWithFacebookBody): Response<PendingSignInInfoResponse>

        @POST("logout")
        suspend fun logout(@Body body: LogoutBody): Response<BaseServerResponse>

        @POST("delete-account")
        suspend fun deleteAccount(@Body body: DeleteAccountRequestBody): Response<BaseServerResponse>

        @POST("profiles/create")
        suspend fun createProfile(@Body body: CreateProfileBody): Response<CreateProfileResponse>

        @POST("profiles/update")
        suspend fun updateProfile(@Body body: ProfileManipulationBody): Response<BaseServerResponse>

        @POST("profiles/delete")
        suspend fun deleteProfile(@Body body: ProfileManipulationBody): Response<DeleteProfilesResponse>

        @POST("profiles/attach-progress")
        suspend fun attachProgressToProfile(@Body body: AttacheProgressToProfileBody): Response<AttacheProgressToProfileResponse>

        @POST("progress/sync")
        suspend fun syncProgress(@Body body: SyncProgressBody): Response<SyncProgressResponse>

        @POST("purchase/apply")
        suspend fun applyPurchase(@Body body: ApplyPurchaseBody): Response<StandardAccountClientResponse>
    }
}
