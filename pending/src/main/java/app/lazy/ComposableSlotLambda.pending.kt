// The first-commit text of ComposableSlotLambda.kt's app cases that wait: the restart lambdas of composables the
// first commit does not hold, does not call and no written screen has in this form: 7 CoroutineLaunchers.ViewModelScreen
// (a base view model over a content slot) and 11 LifecycleScreen (R8's androidx.lifecycle f0_2 over a content slot). Each block gives its first-commit line numbers.
// lines 3-3
import androidx.lifecycle.f0_2
// lines 8-8
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
// lines 18-18
import qa.CoroutineLaunchers
// lines 104-111
            7 -> CoroutineLaunchers.ViewModelScreen(
                target as BaseSimplyViewModel,
                argument as Function2<Composer, Int, Unit>,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

// lines 136-142
            11 -> ComposeUtils.LifecycleScreen(
                target as f0_2,
                argument as Function2<Composer, Int, Unit>,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

