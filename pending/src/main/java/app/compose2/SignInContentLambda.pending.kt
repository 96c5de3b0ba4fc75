// The first-commit text of SignInContentLambda.kt that waits: variants 0 and 1, the restart lambdas of
// SignInLayoutKt.sign (a slot layout over app.slots.SlotContent, LayoutSpec, LayoutSlot and SlotContentLambda) and
// app.ui.nav.SessionScreens.CredentialFields (fields over app.ui.actions3.TextFieldState and app.fields.FieldController),
// none of which the first commit holds and no built code calls; the imports of those classes and R8's o4_2 and q0, and
// of app/ui/actions2/DispatchAction (in pending/), whose kind 6 the built variant 3 runs in place. Each block gives its
// first-commit line numbers.

// lines 9-9
import app.fields.FieldController

// lines 15-20
import app.slots.SlotContent
import app.ui.actions2.DispatchAction
import app.ui.actions3.TextFieldState
import app.ui.nav.SessionScreens
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q0

// lines 68-95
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
     * Variant 0 stores arguments out of order: content, secondContent and thirdContent become
     * owner, first and second, and slot, secondSlot, spec and layoutSlot fill third to sixth.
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


// lines 98-133
            0 -> {
                // Skips only when the change bits under mask 11 equal 2 and the composer is
                // skipping. For example, changed 6 gives 2 and may skip, but changed 3 gives 3 and
                // always runs.
                if ((changed and 11) == 2 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                SignInLayoutKt.sign(
                    enabled,
                    flags,
                    owner as Function2<Composer?, Int, Unit>,
                    third as SlotContent,
                    q0.v(composer, 433906483, SlotContentLambda(fourth as SlotContent, 2, sixth as LayoutSlot)),
                    first as Function2<Composer?, Int, Unit>,
                    fifth as LayoutSpec,
                    second as Function2<Composer?, Int, Unit>,
                    composer,
                    24576,
                )
            }

            // Variant 1 never skips, and it sets bit 0 of flags before passing it on.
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
                o4_2.s(flags or 1),
            )

