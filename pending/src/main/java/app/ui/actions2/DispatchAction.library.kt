// The library cases of DispatchAction (app.ui.actions2), R8's merged Function0 of Compose and kotlin-reflect code:
// 0 `CoreTextField`'s tap (a focus request, else the soft keyboard shown), 1 material3's drawer closed
// (`DrawerState.close` in a coroutine), 2 a saveable state registry's entry removed, 3 navigation's dialog dismissed
// (`DialogNavigator.dismiss` of a `NavBackStackEntry`), and 9 kotlin-reflect's supertypes of a class descriptor
// (`fo.w_2`, `nn.g0_2`), with the constructor and imports only they use; each of these libraries holds the original.
// First-commit text, at its place in the class.

import v3.v2_2
import v3.w2_2

    /**
     * This constructor fixes kind at 9 and stores type as second.
     */
    constructor(resolver: fo.w_2, flag: Boolean, type: nn.g0_2) : this(resolver, type, flag, 9)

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
