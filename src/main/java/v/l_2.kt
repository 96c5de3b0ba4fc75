package v

import androidx.compose.animation.AnimatedVisibilityScope as l0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as i3_2
import app.speech.SpeechDetectionCallback as SpeechModelListener
import app.speech.SpeechDetectionStartAction as SpeechModelCallback
import app.state.StateUpdater
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import speechscreen.SpeechDetectionScreen
import speechstate.SpeechDetectionStatus

/**
 * The app case of R8's merged Function3 `v.l_2` (its animation, lazy-layout, cursor, snackbar and tooltip cases, library
 * copies, wait in pending/ as `l_2.library.kt`): h 5, the content of the speech check's record panel in its
 * AnimatedVisibility (app/speech/RecordControls constructs it): [k] the instruction's state, [i] the panel's
 * [SpeechDetectionStatus], [l] the view model, whose take it starts, stops, finishes and cancels
 * (SpeechDetectionStartAction 0 to 3) and whose microphone answer it logs (SpeechDetectionCallback 1), [j] the
 * listening flag the panel sets (StateUpdater 15); it shows them through `speechscreen.SpeechDetectionScreen.content`.
 */
class l_2(
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
    @JvmField val l: Any?,
    @JvmField val h: Int,
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The change flags arrive boxed as a Number and are unboxed before dispatch.
        invoke(p1 as l0_2, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(scope: l0_2, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        when (h) {
            else -> {
                // k must hold a String value. Any other type throws ClassCastException here.
                val text = (k as i3_2<*>).value as String
                val status = i as SpeechDetectionStatus
                val model = l as SpeechDetectionViewModel
                val firstCallback = SpeechModelCallback(model, 0)
                val secondCallback = SpeechModelCallback(model, 1)
                val thirdCallback = SpeechModelCallback(model, 2)
                val fourthCallback = SpeechModelCallback(model, 3)
                val listener = SpeechModelListener(model, 1)
                val mutableState = j as MutableState<*>
                val impl = composer
                impl.startReplaceableGroup(1157296644)
                val stateChanged = impl.changed(mutableState)
                var onChangeHolder = impl.rememberedValue()
                // onChange is rebuilt only when a different mutableState instance arrives.
                if (stateChanged || onChangeHolder === empty) {
                    onChangeHolder = StateUpdater(mutableState as MutableState<Any?>, 15)
                    impl.updateRememberedValue(onChangeHolder)
                }
                impl.endReplaceableGroup()
                SpeechDetectionScreen.content(
                    text, status, firstCallback, secondCallback, thirdCallback, fourthCallback, listener,
                    onChangeHolder as Function1<*, *>, null, 0.0f, null, null, false, false,
                    false, impl, 0, 0, 32512
                )
                return
            }
        }
    }
}
