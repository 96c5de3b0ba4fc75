package app.ui.compose2

import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel
import com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Holds five values plus changed and defaultFlags, and replays them into one composable chosen by
 * kind. Every call passes composer, the adjusted changed and the stored defaultFlags.
 */
class ScreenContentLambda : Lambda<Unit>,
    Function2<Any?, Any?, Unit> {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val changed: Int
    val defaultFlags: Int

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : super(2) {
        // Parameters two to four are rotated into the fields: second goes to third, third to
        // fourth, and fourth to second. The casts in invoke read the fields, so any caller must
        // follow this mapping.
        this.kind = kind
        this.first = first
        this.third = second
        this.fourth = third
        this.second = fourth
        this.fifth = fifth
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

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

    constructor(
        onBack: String?,
        snackbarHostState: String?,
        style: Function1<*, *>?,
        params: Function0<*>?,
        iconRes: EditProfileViewModel?,
        changed: Int,
        defaultFlags: Int,
    ) : super(2) {
        // Kind 9 has no branch of its own and runs the else branch. That branch passes second,
        // which holds onBack, before first, which holds snackbarHostState.
        kind = 9
        second = onBack
        this.first = snackbarHostState
        third = style
        fourth = params
        fifth = iconRes
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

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

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // Every kind takes the same path. The choice by kind happens in the composable overload.
        when (kind) {
            else -> invoke(p1 as v0.l_2, (p2 as Number).toInt())
        }
    }

    fun invoke(
        composer: v0.l_2,
        changed1: Int,
    ) {
        // All fields are read into locals once before the branch.
        val firstValue = this.first
        val kindLocal = kind
        val changedLocal = changed
        val defaultFlagsLocal = defaultFlags
        val fifthValue = this.fifth
        val secondValue = this.second
        val fourthValue = this.fourth
        val thirdValue = this.third

        // Argument order differs per branch. Branches 5, 7 and the else branch pass second before
        // first, and 6 and 8 pass fourth before second.
        when (kindLocal) {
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

            5 ->
                fb.m0_2.j(
                    secondValue as String?,
                    firstValue as Function0<*>?,
                    fourthValue as Function1<*, *>?,
                    thirdValue as h1.m_2?,
                    fifthValue as JourneyItemContainerViewModel?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )

            6 ->
                to.j0_2.I(
                    firstValue as Function2<*, *, *>?,
                    fourthValue as Function0<*>?,
                    secondValue as Function0<*>?,
                    thirdValue as h1.m_2?,
                    fifthValue as DalteZaHabitualPitchViewModel?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )

            7 ->
                to.j0_2.F(
                    secondValue as String?,
                    firstValue as Function0<*>?,
                    fourthValue as Function0<*>?,
                    thirdValue as h1.m_2?,
                    fifthValue as PellaLiaViewModel?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )

            8 ->
                qa.j_2.N(
                    firstValue as Function0<*>?,
                    fourthValue as Function1<*, *>?,
                    secondValue as Function0<*>?,
                    thirdValue as h1.m_2?,
                    fifthValue as OnboardingFlowViewModel?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )

            else ->
                qa.j_2.q(
                    secondValue as String?,
                    firstValue as String?,
                    thirdValue as Function1<*, *>?,
                    fourthValue as Function0<*>?,
                    fifthValue as EditProfileViewModel?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )
        }
    }
}
