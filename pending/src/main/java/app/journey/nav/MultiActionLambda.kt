package app.journey.nav

import app.analytics.AnalyticsEvent
import app.analytics.BooleanProperty
import app.analytics.StringParam
import app.lambdas.ExceptionMapperLambda
import app.signin.AnonymousSignInCoroutine
import app.signin.SignInAccountAction
import app.strings.StringTable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melnora.simplysingdroid.model.library.LibrarySectionConfig
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

// One lambda class shared by several call sites; opId selects the behaviour.
class MultiActionLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val opId: Int
) : Function1<Any?, Any?> {

    // Text input variant (id 8): each new value is checked against the regex.
    constructor(
        regex: Regex,
        function: Function0<Unit>,
        state: v0.d1_2
    ) : this(regex, state, function, 8)

    /**
     * opId picks the branch and each branch casts the captures itself, so a capture of the wrong
     * type for its opId fails with ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.opId) {
            0 -> invoke((p1 as Boolean))
            1 -> invoke((p1 as Boolean))
            2 -> invoke((p1 as String))
            3 -> invoke((p1 as Boolean))
            4 -> {
                val accountTask = p1 as od.i_2?
                try {
                    // A failed task throws qc.c_2, whose message, possibly null, goes to the error
                    // callback. A null task or account does nothing.
                    val account = accountTask?.l(qc.c_2::class.java) as GoogleSignInAccount?

                    if (account != null) {
                        val scope = firstCapture as to.h0_2
                        val onSuccess = thirdCapture as Function1<GoogleSignInAccount, Unit>
                        qa.o_2.J1(scope, null, null, SignInAccountAction(onSuccess, account, null), 3)
                    }
                } catch (e: qc.c_2) {
                    (secondCapture as Function1<String?, Unit>).invoke(e.message)
                }
            }
            5 -> invoke((p1 as String))
            6 -> invoke((p1 as Boolean))
            7 -> {
                p1 as m1.c_2
                // Only acts when both captures are null.
                if ((firstCapture as Pair<*, *>?) == null && (secondCapture as String?) == null) {
                    l1.f_2.a(thirdCapture as l1.f_2)
                }
            }
            8 -> invoke((p1 as String))
            9 -> {
                val textLayoutResult = p1 as j2.b0_2
                val text = firstCapture as j2.e_2

                // Longest space-separated word, counted in characters; empty text gives 0.
                val maxLength = text.split(" ").maxOfOrNull { it.length } ?: 0

                val lineCount = textLayoutResult.b.f
                var maxWidth = 0
                var sumWidth = 0
                // E.g. line widths 120 and 80 give maxWidth 120 and sumWidth 200.
                for (i in 0 until lineCount) {
                    val textWidth = textLayoutResult.f(i, false) - textLayoutResult.k(i)
                    sumWidth += textWidth
                    if (textWidth > maxWidth) {
                        maxWidth = textWidth
                    }
                }

                // The text fits without overflow: mark it as ready.
                if (maxLength <= maxWidth && text.length <= sumWidth) {
                    val paragraph = textLayoutResult.b
                    // Passing both width checks is not enough; this paragraph check must also
                    // pass, or the font is shrunk below.
                    if (!(paragraph.c || v2.k_2.b(textLayoutResult.c) < paragraph.e)) {
                        val textState = thirdCapture as v0.d1_2
                        textState.value = true
                        return Unit
                    }
                }

                // Otherwise shrink the font size by 5%.
                val textStyleState = secondCapture as v0.d1_2
                v2.n_2.d((textStyleState.value as j2.e0_2).a.b)
                val textStyle = textStyleState.value as j2.e0_2
                val initialFontSize = (textStyleState.value as j2.e0_2).a.b
                // The 5% cut cannot be applied to an unspecified size.
                if (xc.a_2.p0(initialFontSize)) {
                    throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                }
                // E.g. a size of 20 becomes 19.0.
                textStyleState.value = j2.e0_2.a(
                    0,
                    16777213,
                    0L,
                    xc.a_2.B0((v2.n_2.c(initialFontSize) * 0.95).toFloat(), 0xff00000000L and initialFontSize),
                    0L,
                    0L,
                    null,
                    textStyle,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
            10 -> {
                val connection = p1 as HttpURLConnection
                val code = connection.responseCode

                // A non-null response message is used as given; otherwise codes in 1..999 are
                // looked up, and anything unmatched becomes "Unknown Status Code", e.g. 1200.
                var status = connection.responseMessage?.let { bl.r_2(code, it) }
                if (status == null) {
                    status = if (code in 1..999) bl.r_2.i[code] else null
                    status = status ?: bl.r_2(code, "Unknown Status Code")
                }

                val callContext = firstCapture as CoroutineContext
                val request = secondCapture as yk.d_2
                // HttpURLConnection throws IOException from inputStream for error responses, so
                // the error stream is read instead; either may be null.
                val responseBodyBuffer = try {
                    connection.inputStream?.buffered()
                } catch (cause: IOException) {
                    connection.errorStream?.buffered()
                }
                var body: Any? = null

                if (responseBodyBuffer != null) {
                    val pool = fl.a_2.a
                    val jobChannel = com.google.android.gms.internal.measurement.m0_2.J0(
                        to.h1_2.b,
                        callContext,
                        true,
                        io.ktor.utils.io.jvm.javaio.l_2(pool, responseBodyBuffer, null)
                    ).c
                    if (jobChannel != null) {
                        // Copy the body into a channel that maps read errors for this request.
                        val scope = we.b_2.d(callContext)
                        val mappedChannel = io.ktor.utils.io.q_2(ExceptionMapperLambda(28, request), false)
                        val copier = dl.c_2(jobChannel, mappedChannel, null)
                        com.google.android.gms.internal.measurement.m0_2.n0(
                            scope,
                            EmptyCoroutineContext,
                            mappedChannel,
                            false,
                            copier
                        )
                        body = mappedChannel
                    }
                }
                // Used when neither stream could be read or no channel came back.
                if (body == null) {
                    body = io.ktor.utils.io.r_2.b.value as io.ktor.utils.io.s_2
                }

                // Keys are lowercased with the default locale, so names differing only in case
                // collapse and the later entry wins. The null status-line key takes the fallback,
                // and blank keys are dropped.
                val headers = connection.headerFields
                    .mapKeys { (key, _) -> key?.lowercase(Locale.getDefault()) ?: StringTable.headerKeyFallback }
                    .filter { !it.key.isBlank() }

                return yk.f_2(
                    status,
                    thirdCapture as hl.b_2,
                    bl.l_2(headers),
                    bl.q_2.d,
                    body,
                    callContext
                )
            }
            11 -> {
                val buffer = p1 as ByteBuffer
                val wrapper = firstCapture as Ref.IntRef
                // The count goes into the IntRef because this callback's own return value is not
                // the read result.
                val read = try {
                    (secondCapture as bq.j_2).read(buffer)
                } catch (cause: Throwable) {
                    val request = thirdCapture as yk.d_2
                    // Only timeouts are rewrapped with the request; other errors are rethrown
                    // unchanged.
                    throw if (cause is SocketTimeoutException) iq.a_2.g(request, cause) else cause
                }
                wrapper.element = read
            }
            12 -> handleError(p1 as Throwable)
            else -> handleError(p1 as Throwable)
        }
        return Unit
    }

    fun handleError(e: Throwable) {
        when (opId) {
            12 -> {
                // Nothing is reported when firstCapture is the vo.i_2.l marker.
                if (firstCapture != vo.i_2.l) {
                    wa.l_2.k(
                        (this.secondCapture as vo.g_2).c,
                        firstCapture,
                        (this.thirdCapture as bp.f_2).b
                    )
                }
                return
            }
            else -> {
                wa.l_2.k(
                    this.firstCapture as Function1<Any?, Unit>,
                    this.secondCapture,
                    this.thirdCapture as CoroutineContext
                )
            }
        }
    }

    /**
     * Only 0, 1 and 3 are named, so any other opId, such as 6, logs as the playlist screen.
     */
    fun invoke(p1: Boolean) {
        when (this.opId) {
            0 -> logMicPermission(firstCapture as JourneyViewModel, "journey_level", p1)
            1 -> logMicPermission(firstCapture as AllSectionSongsViewModel, "library_song", p1)
            3 -> logMicPermission(firstCapture as LibraryViewModel, "library_song", p1)
            else -> logMicPermission(firstCapture as PlaylistViewModel, "playlist_screen", p1)
        }
    }

    private fun logMicPermission(viewModel: BaseSimplyViewModel, viewName: String, isGranted: Boolean) {
        val properties = hashMapOf(
            Pair("view_name", StringParam(viewName)),
            Pair("granted", BooleanProperty(isGranted))
        )

        viewModel.analyticsLogger.logEvent(
            AnalyticsEvent("mic_permission_result", properties)
        )

        // A grant runs the stored action; a denial only sets the flag, so the action is skipped.
        if (isGranted) {
            ((this.secondCapture as v0.d1_2).value as Function0<*>).invoke()
        } else {
            (this.thirdCapture as v0.d1_2).value = true
        }
    }

    fun invoke(s: String) {
        when (this.opId) {
            2 -> {
                val libraryViewModel = this.firstCapture as LibraryViewModel
                val section = (this.secondCapture as LibrarySectionConfig).name

                libraryViewModel.logButtonEvent(
                    "see_all",
                    "library",
                    hashMapOf(Pair("section", StringParam(section)))
                )
                (this.thirdCapture as Function1<String, Unit>).invoke(s)
            }

            5 -> {
                val signInViewModel = this.firstCapture as SignInViewModel
                // track sign up button click
                BaseSimplyViewModel.trackButton(signInViewModel, s, "sign_up")
                // A non-null secondCapture starts anonymous sign-in in the view model's scope
                // instead of calling the fallback.
                if (this.secondCapture as String? != null) {
                    qa.o_2.J1(
                        qa.h_2.D(signInViewModel),
                        to.t0_2.d,
                        null,
                        AnonymousSignInCoroutine(signInViewModel, null),
                        2
                    )
                } else {
                    (this.thirdCapture as Function0<Unit>).invoke()
                }
            }

            else -> {
                // "0" clears the field without running the callback. Values that fail the regex
                // leave the state and callback untouched.
                if (s == "0") {
                    (this.secondCapture as v0.d1_2).value = ""
                } else if ((this.firstCapture as Regex).matches(s)) {
                    (this.secondCapture as v0.d1_2).value = s
                    (this.thirdCapture as Function0<Unit>).invoke()
                }
            }
        }
    }
}
