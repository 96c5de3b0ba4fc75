// The first-commit text of ScreenContentLambda.kt that the built file no longer holds: kinds 0 to 4, restart
// lambdas of composables under R8 names (xc.a_2.t/u, wa.l_2.a, hf.g_2.f, to.j0_2.l: the journey's
// feedback on range among them), with the constructors and imports only they use. The built
// class keeps kinds 5 (the journey item container, ui.nav.SessionScreens.Session), 6 (the habitual pitch, JourneyComposables.Intro), 7 (the song preview,
// JourneyStageScreens.songLoader), 8 (the onboarding, ScreenComposables.BottomBar) and the else kind (the profile
// edit, ComposeUtils.ProfileAvatarScreen). Each block gives its first-commit line numbers.

// lines 3-8
import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel

// lines 55-74
    constructor(
        journeyItemRepo: BaseSimplyViewModel?,
        accessToken: String?,
        onBack: gj.i_2?,
        iconColor: String?,
        iconRes: Function2<*, *, *>?,
        changed: Int,
        defaultFlags: Int,
    ) : super(2) {
        // Kind is fixed at 3, and these parameter types match the casts in branch 3.
        kind = 3
        this.first = journeyItemRepo
        third = onBack
        fourth = iconColor
        second = accessToken
        fifth = iconRes
        this.changed = changed
        this.defaultFlags = defaultFlags
    }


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

            3 ->
                hf.g_2.f(
                    firstValue as BaseSimplyViewModel?,
                    secondValue as String?,
                    thirdValue as gj.i_2?,
                    fourthValue as String?,
                    fifthValue as Function2<*, *, *>?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )

            4 ->
                to.j0_2.l(
                    firstValue as Function0<*>?,
                    thirdValue as Function0<*>?,
                    fourthValue as Function0<*>?,
                    secondValue as Function0<*>?,
                    fifthValue as FeedbackOnRangeViewModel?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )


