/*
 * Finds an object of type d0_2 for the current composition by trying three sources in turn. It
 * first reads the value provided for BackDispatcherLocal, then runs a lookup that starts from the
 * composition's View, and finally walks the ContextWrapper chain around the composition's Context.
 * The first non-null result wins.
 */
package app.billing.flow

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.d0_2
import androidx.activity.e0_2
import app.compose.ComposeScope
import app.compose.ComposeScopeImpl
import app.compose.LocalPolicyNever
import app.compose.ProvidedLocal
import app.focus.PlatformLocals
import app.sequences.LayoutPass
import app.sequences.OwnerSearch

object BackDispatcherProvider {

    /** Local holding the back dispatcher owner; its default is null. */
    val BackDispatcherLocal: ProvidedLocal =
        ProvidedLocal(
            LocalPolicyNever,
            SwitchSupplier.ConstantTwo,
        )

    /**
     * Returns null only when all three lookups fail. The outer startGroup/endGroup pair spans the
     * whole method, and the inner pair spans the view lookup; both pairs are opened and closed on
     * every path, even when the view lookup is skipped.
     */
    fun currentBackDispatcher(composer: ComposeScope): d0_2? {
        val scope = composer as ComposeScopeImpl
        scope.startGroup(-2068013981)
        var owner = scope.consume(BackDispatcherLocal) as d0_2?
        scope.startGroup(1680121597)
        if (owner == null) {
            val view = scope.consume(PlatformLocals.view) as View
            owner = OwnerSearch.firstFound(
                OwnerSearch.mapAll(
                    LayoutPass.generate(e0_2.i, view),
                    e0_2.j,
                )
            ) as d0_2?
        }
        scope.endGroup(false)
        if (owner == null) {
            // Unwrap ContextWrappers until one is an owner; a non-wrapper ends the search with null.
            var context = scope.consume(PlatformLocals.context) as Context?
            while (true) {
                if (context is ContextWrapper) {
                    if (context !is d0_2) {
                        context = context.baseContext
                        continue
                    }
                } else {
                    context = null
                }
                owner = context as d0_2?
                break
            }
        }
        scope.endGroup(false)
        return owner
    }
}
