/*
 * Stores up to five arguments plus changed and defaultFlags, and on invoke passes them to one
 * screen composable chosen by kind. The three constructors put their arguments into the five slots
 * in different ways. Each branch of the composer overload reads the slots back in the order its
 * composable takes them. The two-argument invoke only casts its arguments to a Composer and an Int
 * and forwards them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.navigation.NavigationDestination
import app.screens.ScreenComposables
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel
import com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.talbevan.ui.ScreenOrientation
import app.journey.JourneyComposables
import app.journey.nav.JourneyStageScreens
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ScreenContentLambda : Lambda<Unit>,
    Function2<Any?, Any?, Unit> {
    /**
     * Kinds 3 to 8 each have their own branch and 0 to 2 throw. Any other value, from 9 up or
     * below 0, reaches ProfileAvatarScreen, which needs non-null functions in the third and fourth
     * slots.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val changed: Int
    val defaultFlags: Int

    /**
     * Stores second in the third slot, third in the fourth slot and fourth in the second slot.
     * Built from (a, b, c, d, e), a kind 4 instance passes a, b, c, d, e to its composable. Kinds
     * 5 and 7 receive d, a, c, b, e, and kinds 6 and 8 receive a, c, d, b, e.
     */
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
        this.kind = kind
        this.first = first
        this.third = second
        this.fourth = third
        this.second = fourth
        this.fifth = fifth
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    /**
     * Always builds kind 9. The slots are arranged so that ProfileAvatarScreen receives onBack,
     * snackbarHostState, style, params and iconRes in declaration order.
     */
    constructor(
        onBack: String?,
        snackbarHostState: String?,
        style: Function1<*, *>?,
        params: Function0<*>?,
        iconRes: EditProfileViewModel?,
        changed: Int,
        defaultFlags: Int,
    ) : super(2) {
        kind = 9
        second = onBack
        this.first = snackbarHostState
        third = style
        fourth = params
        fifth = iconRes
        this.changed = changed
        this.defaultFlags = defaultFlags
    }


    /**
     * Always builds kind 3, and VideoScaffold receives the five arguments in declaration order.
     */
    constructor(
        journeyItemRepo: BaseSimplyViewModel?,
        accessToken: String?,
        onBack: ScreenOrientation?,
        iconColor: String?,
        iconRes: Function2<*, *, *>?,
        changed: Int,
        defaultFlags: Int,
    ) : super(2) {
        kind = 3
        this.first = journeyItemRepo
        third = onBack
        fourth = iconColor
        second = accessToken
        fifth = iconRes
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // Every kind takes this path; p2 may be any Number and is truncated to Int.
        when (kind) {
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
    }

    fun invoke(
        composer: Composer,
        changed1: Int,
    ) {
        val firstValue = this.first
        val kindLocal = kind
        val changedLocal = changed
        val defaultFlagsLocal = defaultFlags
        val fifthValue = this.fifth
        val secondValue = this.second
        val fourthValue = this.fourth
        val thirdValue = this.third

        when (kindLocal) {
            // Kinds 0 to 2 wait in ScreenContentLambda.library.kt.
            in 0..2 -> throw IllegalStateException("ScreenContentLambda kind $kindLocal is not built")

            // Every branch sets bit 0 of changed before updateChangedFlags, so a stored 6 is
            // passed in as 7.
            3 ->
                app.ui.common.VideoScaffold(
                    firstValue as BaseSimplyViewModel?,
                    secondValue as String?,
                    thirdValue as ScreenOrientation?,
                    fourthValue as String?,
                    fifthValue as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(changedLocal or 1),
                    defaultFlagsLocal,
                )

            // Every slot may be null here, as in kind 3.
            4 ->
                JourneyStageScreens.FeedbackOnRange(
                    firstValue as Function0<*>?,
                    thirdValue as Function0<*>?,
                    fourthValue as Function0<*>?,
                    secondValue as Function0<*>?,
                    fifthValue as FeedbackOnRangeViewModel?,
                    composer,
                    updateChangedFlags(changedLocal or 1),
                    defaultFlagsLocal,
                )

            // The String slot and both function slots use non-null casts, so a null in any of them
            // throws; kinds 6, 7 and 8 do the same for their non-null slots.
            5 ->
                app.ui.nav.SessionScreens.Session(
                    secondValue as String,
                    firstValue as () -> Unit,
                    fourthValue as (String) -> Unit,
                    thirdValue as Modifier?,
                    fifthValue as JourneyItemContainerViewModel?,
                    composer,
                    updateChangedFlags(changedLocal or 1),
                    defaultFlagsLocal,
                )

            6 ->
                JourneyComposables.Intro(
                    firstValue as (Int, Float) -> Any?,
                    fourthValue as () -> Unit,
                    secondValue as () -> Unit,
                    thirdValue as Modifier?,
                    fifthValue as DalteZaHabitualPitchViewModel?,
                    composer,
                    updateChangedFlags(changedLocal or 1),
                    defaultFlagsLocal,
                )

            7 ->
                JourneyStageScreens.songLoader(
                    secondValue as String,
                    firstValue as () -> Unit,
                    fourthValue as () -> Unit,
                    thirdValue as Modifier?,
                    fifthValue as PellaLiaViewModel?,
                    composer,
                    updateChangedFlags(changedLocal or 1),
                    defaultFlagsLocal,
                )

            // The first, second and fourth slots must be non-null functions; only the Modifier and
            // view-model slots may be null.
            8 ->
                ScreenComposables.BottomBar(
                    firstValue as () -> Unit,
                    fourthValue as (Boolean) -> Unit,
                    secondValue as () -> Unit,
                    thirdValue as Modifier?,
                    fifthValue as OnboardingFlowViewModel?,
                    composer,
                    updateChangedFlags(changedLocal or 1),
                    defaultFlagsLocal,
                )

            else ->
                app.ui.ComposeUtils.ProfileAvatarScreen(
                    secondValue as String?,
                    firstValue as String?,
                    thirdValue as (NavigationDestination) -> Unit,
                    fourthValue as () -> Unit,
                    fifthValue as EditProfileViewModel?,
                    composer,
                    updateChangedFlags(changedLocal or 1),
                    defaultFlagsLocal,
                )
        }
    }
}
