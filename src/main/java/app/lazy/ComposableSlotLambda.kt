/*
 * Bundles the arguments of one composable call so it can be invoked later as a (Composer, Int)
 * function, with switch choosing the callee. The five-argument constructor lets the caller pick
 * switch and stores two objects and two integers. The (String, Function0) constructor fixes switch
 * at 12, which reaches the IconLabelButton branch. Cases 5 to 11 pass updateChangedFlags(firstInt
 * or 1) as flags and secondInt unchanged last. The else branch passes firstInt unchanged and
 * updateChangedFlags(secondInt or 1) last.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lazy

import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleOwner as f0_2
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.screens.CoroutineLaunchers
import app.ui.ComposeUtils
import com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import androidx.compose.ui.Modifier as m_2
import app.session.SessionScreens as ScreenComposables
import screens.JourneyScreens
import app.screens.SongScreenComposables as CommonComposables
import screens.SessionScreens
import app.navigation.NavigationDestination
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Composable slot lambda class
@Suppress("UNCHECKED_CAST")
class ComposableSlotLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Values outside 5 to 11, including 12, reach the else branch.
     */
    val switch: Int
    /**
     * Stored untyped and cast in invoke to the type the chosen branch needs. A mismatch throws
     * ClassCastException only when the lambda runs, not at construction.
     */
    val target: Any?
    val argument: Any?
    val firstInt: Int
    val secondInt: Int

    /**
     * super(2) records an arity of two, matching the Composer and Int parameters of Function2.
     */
    constructor(firstInt: Int, secondInt: Int, switch: Int, target: Any?, argument: Any?) : super(2) {
        this.switch = switch
        this.target = target
        this.argument = argument
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * The text becomes target and the function becomes argument, which are the two values the else
     * branch casts to String and Function0.
     */
    constructor(text: String, function: Function0<*>, firstInt: Int, secondInt: Int) : super(2) {
        this.switch = 12
        this.firstInt = firstInt
        this.target = text
        this.argument = function
        this.secondInt = secondInt
    }

    /**
     * The changed parameter is not read, so the flags come only from the stored integers. ORing
     * with 1 sets the lowest bit before updateChangedFlags is applied, so a stored 6 is passed in
     * as 7.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (switch) {
            5 -> ScreenComposables.CheatsContainer(
                target as CheatsContainerViewModel,
                argument as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )

            6 -> ScreenComposables.CallbackRow(
                target as Function1<Any?, Unit>,
                argument as m_2,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )

            7 -> CoroutineLaunchers.ViewModelScreen(
                target as BaseSimplyViewModel,
                argument as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )

            // The only nullable cast among the branches, so case 8 accepts a null
            // PlaylistViewModel.
            8 -> SessionScreens.TutorialScreen(
                target as (NavigationDestination) -> Unit,
                argument as PlaylistViewModel?,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )

            9 -> JourneyScreens.BackScreen(
                target as (NavigationDestination) -> Unit,
                argument as ManageProfilesViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )

            10 -> SessionScreens.GooglePurchaseScreen(
                target as Function1<Int, Unit>,
                argument as GooglePurchaseViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )

            11 -> ComposeUtils.LifecycleScreen(
                target as f0_2,
                argument as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )

            else -> CommonComposables.IconLabelButton(
                target as String,
                argument as Function0<Unit>,
                composer,
                firstInt,
                updateChangedFlags(secondInt or 1)
            )
        }
    }
}
