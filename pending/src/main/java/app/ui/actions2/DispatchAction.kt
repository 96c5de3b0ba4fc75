package app.ui.actions2

import android.app.Activity
import android.os.Build
import android.view.View

import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import com.melnora.simplysingdroid.ui.login.SignInViewModel

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import v3.v2_2
import v3.w2_2
import app.signin.SignInMode

/**
 * kind picks the behaviour: 0 handles focus and returns true, 1 to 8 run performAction and return
 * Unit, and any other value returns a list.
 */
class DispatchAction(val first: Any?, val second: Any?, val flag: Boolean, val kind: Int) : Function0<Any?> {

    /**
     * This constructor fixes kind at 9 and stores type as second.
     */
    constructor(resolver: fo.w_2, flag: Boolean, type: nn.g0_2) : this(resolver, type, flag, 9)

    /**
     * Same fields as the primary constructor, with flag given first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, second, flag, kind)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val state = first as TextFieldState
                val focusRequester = second as l1.l_2
                val showKeyboard = !flag
                // Without focus, only the focus request runs. The keyboard call happens only when
                // already focused and flag is false.
                if (!state.hasFocus()) {
                    focusRequester.a()
                } else if (showKeyboard) {
                    (state.keyboardController as d2.r1_2?)?.b()
                }
                true
            }
            in 1..8 -> {
                performAction()
                Unit
            }
            else -> {
                val resolver = first as fo.w_2
                val target = resolver.a(resolver.a.f as um.m_2)
                val list = if (target != null) {
                    val type = second as nn.g0_2
                    val components = resolver.a
                    // flag selects h over k on the same target and type.
                    if (flag) {
                        ((components.a as fo.m_2).e.h(target, type) as Iterable<*>).toList()
                    } else {
                        ((components.a as fo.m_2).e.k(target, type) as Iterable<*>).toList()
                    }
                } else {
                    null
                }
                // A null target or result gives an empty list, never null.
                list ?: emptyList<Any?>()
            }
        }
    }

    fun performAction() {
        when (kind) {
            1 -> {
                if (flag) {
                    val state = first as n0.e2_2
                    // J1 runs only when d accepts Closed.
                    if (state.a.d.invoke(n0.f2_2.Closed) as Boolean) {
                        qa.o_2.J1(second as to.h0_2, null, null, n0.p1_2(state, null), 3)
                    }
                }
            }
            2 -> {
                // With flag false, kind 2 does nothing.
                if (flag) {
                    val store = first as i7.d_2
                    val key = second as String
                    store.a.i(key)
                }
            }
            3 -> {
                val item = second as v6.k_2
                (first as v6.m_2).e(item)
            }
            4 -> {
                val viewModel = first as CheatsExperimentsViewModel
                val testId = second as String
                val model = if (flag) {
                    // flag reads the overridden experiment, otherwise the base one. A missing
                    // testId gives a null model that is still serialized.
                    viewModel.overriddenExperiments[testId]?.model
                } else {
                    viewModel.experiments[testId]?.model
                }
                val builder = com.google.gson.o_2()
                builder.j = true
                val json = builder.a().j(model)
                viewModel.experimentDetails.j(Pair(testId, json))
            }
            5 -> {
                if (flag) (first as v6.c0_2).q()
                else (second as JourneyItemContainerViewModel).navigateBack()
            }
            6 -> {
                if (flag) {
                    val vm = first as SignInViewModel
                    // An existing isSignUp value is kept, but the screen mode switches to sign-up
                    // either way.
                    if (vm.isSignUp == null) {
                        vm.isSignUp = true
                    }
                    vm.screenMode.j(SignInMode.SIGN_UP)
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
                window.statusBarColor = androidx.compose.ui.graphics.a_2.B((second as t0.x_2).a)
                val callback = i.u0_2(view, 11)
                (if (Build.VERSION.SDK_INT >= 30) w2_2(window, callback) else v2_2(window, callback)).D(flag)
            }
        }
    }
}
