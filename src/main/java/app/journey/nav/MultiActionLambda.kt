/*
 * Implements a single Function1 whose behaviour is chosen by opId, with the three untyped captures
 * reinterpreted differently in each branch. The generic invoke casts its argument per branch. It
 * either handles the value inline (a Google sign-in task result, a tap offset, or fitting text to
 * its layout) or forwards it to the Boolean or String overload. The Boolean overload logs a
 * microphone-permission analytics event, then runs a stored action or raises a flag. The String
 * overload covers a "see all" click, a sign-up click and regex-filtered text input, and an
 * unhandled id in the generic invoke throws UnsupportedOperationException.
 */
package app.journey.nav

import app.signin.SignInAccountAction
import analytics.AnalyticsEvent
import analytics.BooleanProperty
import analytics.StringParam
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isUnspecified
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
        state: MutableState<Any?>
    ) : this(regex, state, function, 8)

    /**
     * Each branch casts p1 itself, so an argument of the wrong type fails with ClassCastException;
     * every non-throwing path returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.opId) {
            // Ids 0, 1, 3 and 6 go to the Boolean overload, while 2, 5 and 8 go to the String
            // overload.
            0 -> invoke((p1 as Boolean))
            1 -> invoke((p1 as Boolean))
            2 -> invoke((p1 as String))
            3 -> invoke((p1 as Boolean))
            4 -> {
                val accountTask = p1 as Task<GoogleSignInAccount>?
                try {
                    // A failed task throws ApiException, whose message, possibly null, goes to the error
                    // callback. A null task or account does nothing.
                    val account = accountTask?.getResult(ApiException::class.java) as GoogleSignInAccount?

                    if (account != null) {
                        // For this id the first capture is the launch scope, the second is the
                        // error callback and the third receives the signed-in account inside
                        // SignInAccountAction.
                        val scope = firstCapture as CoroutineScope
                        val onSuccess = thirdCapture as Function1<GoogleSignInAccount, Unit>
                        scope.launch(block = SignInAccountAction(onSuccess, account, null) as suspend CoroutineScope.() -> Unit)
                    }
                } catch (e: ApiException) {
                    (secondCapture as Function1<String?, Unit>).invoke(e.message)
                }
            }
            5 -> invoke((p1 as String))
            6 -> invoke((p1 as Boolean))
            7 -> {
                p1 as Offset
                // Focus is cleared only when both the captured pair and the captured string are
                // null; otherwise the tap leaves focus as it is.
                if ((firstCapture as Pair<*, *>?) == null && (secondCapture as String?) == null) {
                    (thirdCapture as FocusManager).clearFocus()
                }
            }
            8 -> invoke((p1 as String))
            9 -> {
                val textLayoutResult = p1 as TextLayoutResult
                val text = firstCapture as CharSequence

                // This is the length of the longest space-separated word, so "sing along" gives 5.
                val maxLength = text.split(" ").maxOfOrNull { it.length } ?: 0

                val lineCount = textLayoutResult.multiParagraph.lineCount
                var maxWidth = 0
                var sumWidth = 0
                for (i in 0 until lineCount) {
                    // Widths are character counts per line (end offset minus start offset), not
                    // pixels; lines covering 0..5 and 5..10 give maxWidth 5 and sumWidth 10.
                    val textWidth = textLayoutResult.getLineEnd(i, false) - textLayoutResult.getLineStart(i)
                    sumWidth += textWidth
                    if (textWidth > maxWidth) {
                        maxWidth = textWidth
                    }
                }

                // The text fits without overflow: mark it as ready.
                if (maxLength <= maxWidth && text.length <= sumWidth) {
                    val paragraph = textLayoutResult.multiParagraph
                    // Fitting also requires that no lines were cut by maxLines and that the
                    // laid-out box is at least as tall as the paragraph; only then is the flag set
                    // and the method returns early.
                    if (!(paragraph.didExceedMaxLines || textLayoutResult.size.height < paragraph.height)) {
                        val textState = thirdCapture as MutableState<Any?>
                        textState.value = true
                        return Unit
                    }
                }

                // Otherwise shrink the font size by 5%.
                val textStyleState = secondCapture as MutableState<Any?>
                val textStyle = textStyleState.value as TextStyle
                val initialFontSize = (textStyleState.value as TextStyle).fontSize
                // This fails with an explicit message when the style has no concrete font size to
                // scale.
                if (initialFontSize.isUnspecified) {
                    throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                }
                // Repeated calls compound, so 20.sp becomes 19.sp and then 18.05.sp.
                textStyleState.value = textStyle.copy(
                    fontSize = initialFontSize * 0.95
                )
            }
            // 10 and 11 (Ktor's Android engine), 12 and up (kotlinx-coroutines' undelivered-element
            // handlers) are library copies: MultiActionLambda.library.kt.
            else -> throw UnsupportedOperationException("MultiActionLambda opId $opId")
        }
        return Unit
    }
    /**
     * Id 6, and any id not listed, falls into the playlist branch.
     */
    fun invoke(p1: Boolean) {
        when (this.opId) {
            0 -> logMicPermission(firstCapture as JourneyViewModel, "journey_level", p1)
            1 -> logMicPermission(firstCapture as AllSectionSongsViewModel, "library_song", p1)
            3 -> logMicPermission(firstCapture as LibraryViewModel, "library_song", p1)
            else -> logMicPermission(firstCapture as PlaylistViewModel, "playlist_screen", p1)
        }
    }

    /**
     * The event is "mic_permission_result" with view_name and granted properties; the captures are
     * read as the state holding the grant action and the denial flag.
     */
    private fun logMicPermission(viewModel: BaseSimplyViewModel, viewName: String, isGranted: Boolean) {
        val properties = hashMapOf(
            Pair("view_name", StringParam(viewName)),
            Pair("granted", BooleanProperty(isGranted))
        )

        viewModel.analyticsLogger.logEvent(
            AnalyticsEvent("mic_permission_result", properties)
        )

        // On a grant, the function currently held in the second capture's state is invoked; on a
        // denial, the third capture's state is set to true.
        if (isGranted) {
            ((this.secondCapture as MutableState<*>).value as Function0<*>).invoke()
        } else {
            (this.thirdCapture as MutableState<Any?>).value = true
        }
    }

    fun invoke(s: String) {
        when (this.opId) {
            2 -> {
                val libraryViewModel = this.firstCapture as LibraryViewModel
                val section = (this.secondCapture as LibrarySectionConfig).name

                // The section name is sent as the "section" parameter before the clicked value is
                // passed on to the captured callback.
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
                signInViewModel.trackButton(s, "sign_up")
                // A non-null second capture routes the click to anonymous sign-in; otherwise the
                // third capture's callback runs.
                if (this.secondCapture as String? != null) {
                    signInViewModel.signInAnonymously()
                } else {
                    (this.thirdCapture as Function0<Unit>).invoke()
                }
            }

            else -> {
                // The secondary constructor stores the regex first, the state second and the
                // callback third. "0" clears the field. Other input is stored and the callback
                // runs only when the whole string matches the regex; a non-matching string leaves
                // the state unchanged.
                if (s == "0") {
                    (this.secondCapture as MutableState<Any?>).value = ""
                } else if ((this.firstCapture as Regex).matches(s)) {
                    (this.secondCapture as MutableState<Any?>).value = s
                    (this.thirdCapture as Function0<Unit>).invoke()
                }
            }
        }
    }
}
