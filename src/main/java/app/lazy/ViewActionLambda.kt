/*
 * Packs three untyped captures and a case number into one no-argument function, so a single class
 * serves many screen callbacks. invoke runs runAction only for case numbers 3 to 20 and returns
 * Unit either way. runAction casts first, second and third to the types its case expects, so the
 * order of the captures must match the case. Most cases log a button event through a view model
 * before running a callback or navigating.
 */
package app.lazy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns

import analytics.StringParam

import com.melnora.simplysingdroid.model.journey.Course
import com.melnora.simplysingdroid.model.journey.JourneyItem
import com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import com.melnora.simplysingdroid.ui.video.VideoViewModel

import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.security.cert.X509Certificate

import app.playlist.PlaylistActionLambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import androidx.compose.runtime.MutableIntState as b1_2
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import screens.ComposeUtils
import speech.SpeechResultState

class ViewActionLambda(val first: Any?, val second: Any?, val third: Any?, val caseIndex: Int) :
    () -> Any? {

    /**
     * The arguments are reordered so that case 8 finds the answer state first, the view model
     * second and the screen name third.
     */
    constructor(viewModel: NonOptinersPollViewModel, screenName: String, answerState: State<*>) : this(
        answerState, viewModel, screenName, 8
    )

    // 按 caseIndex 分派到对应的 lambda 实现
    override fun invoke(): Any? {
        when (caseIndex) {
            in 3..20 -> {
                runAction()
                return Unit
            }
        }
        // The library cases (0 to 2, 21 and up) wait in ViewActionLambda.library.kt.
        return Unit
    }

    @OptIn(ExperimentalPermissionsApi::class)
    fun runAction() {
        // Case numbers 3, 4 and 20 all reach the else branch, since only 5 to 19 are named.
        when (caseIndex) {
            5 -> {
                (first as BaseSimplyViewModel).trackButton("go_to_settings", second as String)
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val context = third as Context
                // The package name of the context becomes the scheme-specific part, so the
                // settings page opened belongs to this app.
                intent.data = Uri.fromParts("package", context.packageName, null)
                ContextCompat.startActivity(context, intent, null)
            }
            6 -> {
                val function = first as (Any?) -> Any?
                val current = second as String
                val selected = third as String
                // Choosing the already selected value clears it. Current "a" with selected "a"
                // passes "", and current "a" with selected "b" passes "b".
                function.invoke(if (current == selected) "" else selected)
            }
            7 -> {
                (first as CourseFeedbackViewModel).trackButton("close", second as String)
                (third as () -> Any?).invoke()
            }
            8 -> {
                val viewModel = second as NonOptinersPollViewModel
                val screenName = third as String
                // The answer state's value must be a String, or a ClassCastException is thrown
                // before any tracking.
                val answer = StringParam((first as State<*>).value as String)
                val pairs = arrayOf(Pair("chosen_answer", answer))
                viewModel.trackButton("continue", screenName, mutableMapOf<String, Any>(*pairs))
                // proceed runs only after the event carrying the chosen answer has been logged.
                viewModel.proceed()
            }
            9 -> {
                // The first course and its first journey item are used. An empty list throws
                // IndexOutOfBoundsException, and a course id missing from the map throws
                // NullPointerException through !!.
                val id = (((first as State<*>).value as List<*>)[0] as Course).id
                val items = (second as Map<String, *>).get(id)!! as List<*>
                (third as (Any?) -> Any?).invoke((items.get(0) as JourneyItem).id)
            }
            10 -> {
                val function = first as (Any?) -> Any?
                val items = (second as Map<String, *>).get((third as Course).id)!!
                function.invoke(((items as List<*>).get(0) as JourneyItem).id)
            }
            11 -> {
                (first as SpeechResultViewModel).trackButton("system_back", second as String)
                (third as () -> Any?).invoke()
            }
            12 -> {
                (first as SongRequestViewModel).trackButton("close", second as String)
                (third as () -> Any?).invoke()
            }
            13 -> {
                val emailState = second as MutableState<*>
                val value = emailState.value as String
                // An address that fails the platform email pattern sets the error flag in third to
                // true and skips first. A valid address is passed on unchanged.
                if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    (first as (Any?) -> Any?).invoke(emailState.value as String)
                } else {
                    (third as MutableState<Any?>).value = true
                }
            }
            14 -> {
                (first as (Any?) -> Any?).invoke("settings")
                // The callback always runs, but navigation happens only when second is not already
                // "settings".
                if ((second as String) != "settings") {
                    (third as NavController).navigate("settings")
                }
            }
            15 -> {
                (first as OnboardingFlowViewModel).trackButton("login", second as String)
                (third as () -> Any?).invoke()
            }
            16 -> {
                val state = third as b1_2
                // Only state 4 runs the callback and the haptic feedback. Any other state is reset to
                // 0.
                if (ComposeUtils.getTapCount(state) != 4) {
                    ComposeUtils.setTapCount(state, 0)
                } else {
                    (first as () -> Any?).invoke()
                    (second as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
            17 -> {
                val viewModel = first as PlaylistViewModel
                viewModel.trackButton("play_playlist", viewModel.screenName)
                (second as MutableState<Any?>).value = PlaylistActionLambda(viewModel, 2)
                viewModel.logMicPermissionRequested()
                (third as PermissionState).launchPermissionRequest()
            }
            18 -> {
                (first as SpeechCelebrationViewModel).trackButton("continue", second as String)
                (third as () -> Any?).invoke()
            }
            19 -> {
                val viewModel = first as SpeechResultViewModel
                // second is a Ref.ObjectRef, so the result applied is whatever its element holds
                // at click time, not at construction.
                viewModel.applyResult((second as kotlin.jvm.internal.Ref.ObjectRef<*>).element as SpeechResultState)
                viewModel.trackButton("close", "speech_check_result")
                (third as () -> Any?).invoke()
            }
            else -> {
                (first as VideoViewModel).trackButton("system_back", second as String)
                (third as () -> Any?).invoke()
            }
        }
    }

}
