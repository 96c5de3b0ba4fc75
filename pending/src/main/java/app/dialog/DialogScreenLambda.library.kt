// The first-commit text of DialogScreenLambda.kt that the built file no longer holds: case 0, navigation-compose's
// DialogHost content (the dialog entry's disposable effect and its LocalOwnersProvider, under R8 names), with the
// imports only it uses, kept here out of the build (GUIDE.md, Keeping the first commit's lines). Each block gives its
// first-commit line numbers.

// line 10
import app.billing.flow.PurchaseFlowHandler

// line 19
import app.navigation.NavBackStackEntry

// line 23
import app.progress.ProgressIndicators

// line 30
import app.saveable.StateHolder

// line 31
import app.snapshot.TrackedEntries

// line 43
import com.google.android.gms.internal.measurement.q0

// lines 77-90
            0 -> {
            // When the changed bits report no change and the composer is skipping, the earlier
            // output is kept and nothing below runs for this call.
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            val backStackEntry = currentEntry as NavBackStackEntry
            q0.d(backStackEntry, PurchaseFlowHandler(currentModel as TrackedEntries, backStackEntry, currentState as DialogNavigator, 23), composer)
            ComposeUtils.ProvideEntryOwners(backStackEntry, currentModifier as StateHolder, q0.v(composer, -497631156, ProgressIndicators(currentAction as ComposableFunction, 13, backStackEntry)), composer, 456)
        }
