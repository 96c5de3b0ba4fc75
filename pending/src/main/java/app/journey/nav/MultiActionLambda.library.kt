// First-commit text cut from app/journey/nav/MultiActionLambda.kt (built beside this file), block by
// block with its first-commit line numbers. Not compiled.
//
// Cases 10 and 11 are Ktor's Android engine (io.ktor:ktor-client-android, io.ktor.client.engine.android):
// 10 is the response reader of AndroidClientEngine's HttpURLConnection.content (status, body channel,
// lower-cased headers -> HttpResponseData), 11 the read callback of its body reader that rewraps
// SocketTimeoutException (timeouts.kt). Case 12 and the else case with handleError are kotlinx-coroutines'
// undelivered-element handlers (OnUndeliveredElementKt.bindCancellationFun -> callUndeliveredElement, and
// BufferedChannel's). The real libraries are served; these copies stay out.
//
// The launches of cases 4 and 5 (R8's BuildersKt.launch$default) are built as the real launch: case 4 launches
// app/signin's SignInAccountAction (its import, line 8, is built), case 5 calls SignInViewModel.signInAnonymously(),
// which launches AnonymousSignInCoroutine.


// lines 6-9
import app.lambdas.ExceptionMapperLambda
import app.signin.AnonymousSignInCoroutine
import app.signin.SignInAccountAction
import app.strings.StringTable

// line 64 (case 4)
                        qa.o_2.J1(scope, null, null, SignInAccountAction(onSuccess, account, null), 3)

// lines 299-305 (case 5)
                    qa.o_2.J1(
                        qa.h_2.D(signInViewModel),
                        to.t0_2.d,
                        null,
                        AnonymousSignInCoroutine(signInViewModel, null),
                        2
                    )

// lines 137-220 (cases 10, 11, 12, else)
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

// lines 225-246 (handleError)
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
