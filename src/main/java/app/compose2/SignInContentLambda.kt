/*
 * Adapts four different sign-in composables to the Function2<Composer?, Int, Unit> shape that
 * Compose expects for content lambdas. Each public constructor packs its arguments into six
 * untyped slots in a fixed order and records a variant number from 0 to 3. invoke switches on that
 * number, casts the slots back to their real types and forwards them, together with the captured
 * flags, to the target composable. A slot order that does not match the branch's casts fails with
 * ClassCastException at composition time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.coroutines.CoroutineLaunchers
import app.fields.FieldController
import app.journey.nav.MultiActionLambda
import app.signin.GoogleAccountAction
import app.signin.SignInContextAction
import app.signin.SignInEmailAction
import app.signin.SignInMode
import app.signin.SignInViewModelAction
import app.ui.actions2.DispatchAction
import app.slots.SlotContent
import app.ui.actions3.TextFieldState
import app.ui.nav.SessionScreens
import app.ui.nav.CredentialFields
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.composableLambda
import com.melnora.simplysingdroid.ui.login.SignInViewModel

// One class serves four composable bodies; `variant` picks which one runs.
class SignInContentLambda private constructor(
    private val variant: Int,
    private val enabled: Boolean,
    private val flags: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
) : Function2<Composer?, Int, Unit> {

    /**
     * Variant 3 stores modifier in owner, the three states in first to third, model in fourth,
     * callback in fifth and context in sixth.
     */
    constructor(
        modifier: Modifier,
        flags: Int,
        first: State<*>,
        second: State<*>,
        third: State<*>,
        model: SignInViewModel,
        enabled: Boolean,
        callback: () -> Unit,
        context: Context,
    ) : this(3, enabled, flags, modifier, first, second, third, model, callback, context)

    /**
     * Variant 2 stores modifier in owner, the states in first and second, model in third, text in
     * fourth, callback in fifth and context in sixth.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        flags: Int,
        first: State<*>,
        second: State<*>,
        model: SignInViewModel,
        text: String,
        callback: () -> Unit,
        context: Context,
    ) : this(2, enabled, flags, modifier, first, second, model, text, callback, context)

    /**
     * Variant 1 keeps the parameters in order: firstField, controller, callback, state,
     * secondField, text and secondText fill owner through sixth.
     */
    constructor(
        firstField: TextFieldState,
        controller: FieldController,
        enabled: Boolean,
        callback: () -> Unit,
        state: MutableState<Boolean>,
        secondField: TextFieldState,
        text: String,
        secondText: String,
        flags: Int,
    ) : this(1, enabled, flags, firstField, controller, callback, state, secondField, text, secondText)

    /**
     * Variant 0 does not store its arguments in parameter order: content, secondContent and
     * thirdContent go to owner, first and second, followed by slot, secondSlot, spec and
     * layoutSlot.
     */
    constructor(
        enabled: Boolean,
        flags: Int,
        content: Function2<Composer?, Int, Unit>,
        slot: SlotContent,
        secondContent: Function2<Composer?, Int, Unit>,
        spec: LayoutSpec,
        thirdContent: Function2<Composer?, Int, Unit>,
        secondSlot: SlotContent,
        layoutSlot: LayoutSlot,
    ) : this(0, enabled, flags, content, secondContent, thirdContent, slot, secondSlot, spec, layoutSlot)

    override fun invoke(composer: Composer?, changed: Int) {
        when (variant) {
            0 -> {
                // changed and 11 equals 2 only when bit 1 is set and bits 0 and 3 are clear. For
                // example, changed = 6 gives 2, so a skipping composer skips the body, while
                // changed = 3 gives 3 and the body runs.
                if ((changed and 11) == 2 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                SignInLayoutKt.sign(
                    enabled,
                    flags,
                    owner as Function2<Composer?, Int, Unit>,
                    third as SlotContent,
                    composableLambda(composer!!, 433906483, true, SlotContentLambda(fourth as SlotContent, 2, sixth as LayoutSlot)),
                    first as Function2<Composer?, Int, Unit>,
                    fifth as LayoutSpec,
                    second as Function2<Composer?, Int, Unit>,
                    composer,
                    24576,
                )
            }

            // This branch has no skip check, and it always sets bit 0 before passing the flags on;
            // for example, flags 4 becomes 5.
            1 -> SessionScreens.CredentialFields(
                owner as TextFieldState,
                first as FieldController,
                enabled,
                second as () -> Unit,
                third as MutableState<Boolean>,
                fourth as TextFieldState,
                fifth as String,
                sixth as String,
                composer,
                updateChangedFlags(flags or 1),
            )

            2 -> {
                if ((changed and 11) == 2 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val model = third as SignInViewModel
                val context = sixth as Context
                CoroutineLaunchers.SignInForm(
                    owner as Modifier,
                    enabled,
                    (first as State<*>).value as String,
                    (second as State<*>).value as String,
                    SignInViewModelAction(model, 0),
                    SignInEmailAction(model, 0),
                    MultiActionLambda(model, fourth as String, fifth as () -> Unit, 5),
                    SignInViewModelAction(model, 1),
                    SignInContextAction(model, context, 0),
                    SignInContextAction(model, context, 1),
                    GoogleAccountAction(model, context, 0),
                    SignInEmailAction(model, 1),
                    composer,
                    flags and 14 or (flags shr 3 and 112),
                    0,
                    0,
                )
            }

            else -> {
                if ((changed and 11) == 2 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Variant 3 slots hold the model in fourth and the context in sixth, unlike
                // variant 2.
                val model = fourth as SignInViewModel
                val context = sixth as Context
                CoroutineLaunchers.AccountForm(
                    SignInEmailAction(model, 2),
                    SignInViewModelAction(model, 2),
                    DispatchAction(enabled, model, fifth as () -> Unit, 6) as () -> Unit,
                    owner as Modifier,
                    (first as State<*>).value as String,
                    (second as State<*>).value as String,
                    (third as State<*>).value as String,
                    SignInContextAction(model, context, 2),
                    SignInContextAction(model, context, 3),
                    GoogleAccountAction(model, context, 1),
                    SignInEmailAction(model, 3),
                    composer,
                    flags shl 9 and 7168,
                    0,
                    0,
                )
            }
        }
    }
}
