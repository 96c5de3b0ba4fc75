package app.ui.actions2

import android.app.Activity
import android.os.Build
import android.view.View

import com.melnora.simplysingdroid.model.profiles.Profile
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.melnora.simplysingdroid.ui.login.SignInViewModel

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.signin.SignInMode
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import androidx.navigation.NavHostController

/**
 * kind picks the behaviour: 6 to 8 run performAction (6 the sign-in's switch to signing up, 7 a profile handed on, 8 the
 * status bar's colour and icons) and 4 and 5 too (4 the developer options' experiment as JSON, 5 a back: the inner
 * graph's previous stage, else the journey item left); the library cases (0 to 3 and 9) wait in DispatchAction.library.kt.
 */
class DispatchAction(val first: Any?, val second: Any?, val flag: Boolean, val kind: Int) : Function0<Any?> {

    /**
     * Same fields as the primary constructor, with flag given first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, second, flag, kind)

    override fun invoke(): Any {
        return when (kind) {
            in 1..8 -> {
                performAction()
                Unit
            }
            else -> error("DispatchAction $kind: waits in DispatchAction.library.kt")
        }
    }

    fun performAction() {
        when (kind) {
            in 1..3 -> error("DispatchAction $kind: waits in DispatchAction.library.kt")
            4 -> {
                val viewModel = first as CheatsExperimentsViewModel
                val testId = second as String
                val model = if (flag) {
                    // flag reads the overridden experiment, otherwise the base one. A missing
                    // testId gives a null model that is still serialized.
                    viewModel.testExperiments[testId]?.experimentModel
                } else {
                    viewModel.liveExperiments[testId]?.experimentModel
                }
                val builder = com.google.gson.GsonBuilder()
                builder.setPrettyPrinting()
                val json = builder.create().toJson(model)
                viewModel.experimentDetails.value = Pair(testId, json)
            }
            5 -> {
                if (flag) (first as NavHostController).popBackStack()
                else (second as JourneyItemContainerViewModel).abortStage()
            }
            6 -> {
                if (flag) {
                    val vm = first as SignInViewModel
                    // An existing isSignUp value is kept, but the screen mode switches to sign-up
                    // either way.
                    if (vm.signUp == null) {
                        vm.signUp = true
                    }
                    vm.authMode.value = SignInMode.SIGN_UP
                } else {
                    (second as Function0<*>?)?.invoke()
                }
            }
            7 -> {
                // kind 7 acts only when flag is false.
                if (!flag) (first as Function1<Profile, Any?>).invoke(second as Profile)
            }
            else -> {
                // Apply the status bar color and the light/dark status bar appearance
                val view = first as View
                // view.context must be an Activity, otherwise the cast throws.
                val window = (view.context as Activity).window
                window.statusBarColor = (second as Color).toArgb()
                // The icons dark on a light bar (WindowInsetsControllerCompat picks the API's own way).
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = flag
            }
        }
    }
}
