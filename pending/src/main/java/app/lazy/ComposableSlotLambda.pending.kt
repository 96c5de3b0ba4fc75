// The first-commit text of ComposableSlotLambda.kt's app cases that wait: the restart lambdas of composables the
// first commit does not hold and no written screen has in this form: 5 ScreenComposables.CheatsContainer, 6 CallbackRow,
// 7 CoroutineLaunchers.ViewModelScreen, 9 ManageProfilesScreen, 10 ComposeUtils.GooglePurchaseScreen (a screen of
// GooglePurchaseViewModel taking an Int callback), 11 LifecycleScreen and the else case, CommonComposables.IconLabelButton
// (with its constructor). Each block gives its first-commit line numbers.
// lines 3-3
import androidx.lifecycle.f0_2
// lines 7-8
import com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
// lines 10-11
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
// lines 15-16
import h1.m_2
import app.ui.common.CommonComposables
// lines 18-18
import qa.CoroutineLaunchers
// lines 20-20
import to.ScreenComposables
// lines 55-65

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
// lines 88-111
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

// lines 120-150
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
