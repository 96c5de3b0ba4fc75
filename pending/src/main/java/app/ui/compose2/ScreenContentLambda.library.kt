// The first-commit text of ScreenContentLambda.kt's library kinds, which wait here: 0 and 1, the restart lambdas of
// animation's Crossfade (xc.a_2.t, Crossfade(targetState, modifier, animationSpec, label, content), and xc.a_2.u, the
// Transition.Crossfade(modifier, animationSpec, contentKey, content)), and 2, that of compose-ui's AndroidView (wa.l_2.a:
// factory, modifier, onReset, onRelease, update), with the two constructors only they use (their R8 types merged:
// sl.e_2, h1.m_2). Each block gives its first-commit line numbers.

// lines 3-8
import com.google.android.gms.internal.measurement.o4_2

// lines 96-137
    constructor(
        usePlatformDefaultWidth: String?,
        gravity: Function0<*>?,
        viewModel: sl.e_2?,
        color: h1.m_2?,
        style: BaseSimplyViewModel?,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : super(2) {
        // Kind comes from the caller. The field placement differs from the first constructor, so a
        // kind must be paired with the constructor whose layout its branch expects.
        this.kind = kind
        second = usePlatformDefaultWidth
        this.first = gravity
        fourth = viewModel
        third = color
        fifth = style
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    constructor(
        params: sl.e_2?,
        accentGradientBrush: sl.e_2?,
        shape: Function0<*>?,
        color: h1.m_2?,
        style: BaseSimplyViewModel?,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : super(2) {
        // Here first and fourth hold the two sl.e_2 values, and second holds the Function0.
        this.kind = kind
        this.first = params
        fourth = accentGradientBrush
        second = shape
        third = color
        fifth = style
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

// lines 166-263
            // Kind 0 is the only branch that passes the first value without a cast.
            0 ->
                xc.a_2.t(
                    firstValue,
                    thirdValue as h1.m_2?,
                    fourthValue as w.c0_2?,
                    secondValue as String?,
                    fifthValue as fm.l_2?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )

            // Bit 0 of changed is always forced on before o4_2.s is applied, and the original
            // flags are kept.
            1 ->
                xc.a_2.u(
                    firstValue as w.r1_2?,
                    thirdValue as h1.m_2?,
                    fourthValue as w.c0_2?,
                    secondValue as Function1<*, *>?,
                    fifthValue as fm.l_2?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )

            2 ->
                wa.l_2.a(
                    firstValue as Function1<*, *>?,
                    thirdValue as h1.m_2?,
                    fourthValue as Function1<*, *>?,
                    secondValue as Function1<*, *>?,
                    fifthValue as Function1<*, *>?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )
