// The cases of RouteContent that stay out of the build, at their places in the class: kind 0 is
// navigation-compose's NavHost entry body (a library copy: the real NavHost composes each entry). First-commit text.

            // Kinds 0 and 2 forward to the typed overload below.
            0 -> invoke(scope as AnimatedScope, slot as NavBackStackEntry, composer as Composer, (changed as Number).toInt())

            0 -> {
                // If this entry is no longer in the visible list, nothing is composed for it.
                val visibleEntries = (owner as MutableState<*>).value as List<*>
                // Search from the end so the most recent matching entry is used.
                val lastEntry = visibleEntries.lastOrNull { entry == it } as NavBackStackEntry?
                if (lastEntry != null) {
                    provideEntryOwners(
                        lastEntry, state as SaveableStateHolder,
                        q0.v(composer, -1425390790, NavEntryContent(lastEntry, 14, scope)), composer, 456,
                    )
                }
            }

// The imports of the cases above.
import app.ui.compose2.AnimatedScope
import app.ui.common.ComposableFunction4
import app.ui.entry.NavEntryContent
import app.ui.nav.provideEntryOwners
import app.ui.runtime.Composer
import app.ui.runtime.MutableState
import app.ui.saveable.SaveableStateHolder
import com.google.android.gms.internal.measurement.q0
