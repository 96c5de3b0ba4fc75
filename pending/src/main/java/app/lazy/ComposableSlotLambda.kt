package app.lazy

import androidx.lifecycle.f0_2
import androidx.lifecycle.u
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import app.render.GridItemProvider
import lazylayout.StaggeredItemProvider
import g0.PagerItemProvider
import h1.m_2
import app.ui.common.CommonComposables
import qa.ComposeUtils
import qa.CoroutineLaunchers
import app.permission.MicrophonePermissionState
import to.ScreenComposables
import v0.Composer
import kotlin.jvm.internal.Lambda

// Composable slot lambda class
class ComposableSlotLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the call that invoke makes. target and argument are cast per branch, so the
     * constructor used must supply the types that branch expects.
     */
    val switch: Int
    val target: Any?
    val argument: Any?
    val firstInt: Int
    val secondInt: Int

    constructor(firstInt: Int, secondInt: Int, switch: Int, target: Any?, argument: Any?) : super(2) {
        this.switch = switch
        this.target = target
        this.argument = argument
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * Item-provider form. Arguments arrive as (provider, index, key, changed, switch), not in the
     * primary constructor's order.
     */
    constructor(provider: e0.LazyItemProvider, firstInt: Int, argument: Any?, secondInt: Int, switch: Int) : super(2) {
        this.switch = switch
        this.target = provider
        this.firstInt = firstInt
        this.argument = argument
        this.secondInt = secondInt
    }

    /**
     * Always switch 12, which falls to the else branch and calls IconLabelButton.
     */
    constructor(text: String, function: Function0<*>, firstInt: Int, secondInt: Int) : super(2) {
        this.switch = 12
        this.firstInt = firstInt
        this.target = text
        this.argument = function
        this.secondInt = secondInt
    }

    /**
     * The incoming changed value is not used. Only the ints captured at construction are passed
     * on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (switch) {
            // Branches 0–3 pass firstInt as the item index and set the low bit of secondInt.
            // Branches 4–11 set the low bit of firstInt and pass secondInt unchanged. The else
            // branch does the reverse.
            0 -> (target as LazyItemProviderImpl).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            1 -> (target as GridItemProvider).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            2 -> (target as StaggeredItemProvider).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            3 -> (target as PagerItemProvider).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            4 -> q0.i(
                target as MicrophonePermissionState,
                argument as u,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            5 -> ScreenComposables.CheatsContainer(
                target as CheatsContainerViewModel,
                argument as Function2<Composer, Int, Unit>,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            6 -> ScreenComposables.CallbackRow(
                target as Function1<Any?, Unit>,
                argument as m_2,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            7 -> CoroutineLaunchers.ViewModelScreen(
                target as BaseSimplyViewModel,
                argument as Function2<Composer, Int, Unit>,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            8 -> ComposeUtils.PlaylistScreen(
                target as Function1<String, Unit>,
                argument as PlaylistViewModel,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            9 -> CoroutineLaunchers.ManageProfilesScreen(
                target as Function1<Int, Unit>,
                argument as ManageProfilesViewModel,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            10 -> ComposeUtils.GooglePurchaseScreen(
                target as Function1<Int, Unit>,
                argument as GooglePurchaseViewModel,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            11 -> ComposeUtils.LifecycleScreen(
                target as f0_2,
                argument as Function2<Composer, Int, Unit>,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

            else -> CommonComposables.IconLabelButton(
                target as String,
                argument as Function0<Unit>,
                composer,
                firstInt,
                o4_2.s(secondInt or 1)
            )
        }
    }
}
