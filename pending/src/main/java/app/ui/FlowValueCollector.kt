package app.ui

import com.google.android.gms.internal.measurement.m0_2
import input.PointerAwaitScope
import input.PointerPass

// Reports, for every pointer event seen in the initial pass, the negated result of the event check.
class FlowValueCollector(
    private val onValue: (Boolean) -> Unit,
) : suspend (PointerAwaitScope) -> Unit {

    override suspend fun invoke(scope: PointerAwaitScope) {
        // The first event is awaited before the loop so that each event is reported exactly once.
        var event = scope.awaitEvent(PointerPass.Initial)
        // This loop never exits normally; it only stops when the coroutine is cancelled.
        while (true) {
            onValue(!m0_2.l0(event))
            event = scope.awaitEvent(PointerPass.Initial)
        }
    }
}
