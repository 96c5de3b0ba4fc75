/*
 * Holds the data for one of three behaviours, picked by the constructor that built it. Kind 0
 * places an array of placeables. Kind 2 places up to two single placeables. Kind 1 records item
 * keys for a window of indices. invoke sends kinds 0 and 2 to placeItems with a placement scope,
 * and kind 1 to the key loop with an e0.e_2 scope. firstValue and secondValue mean different
 * things for each kind, and payload and extra hold the objects that kind needs.
 */
package app.ui.compose2

import com.google.android.gms.internal.measurement.d6_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min

class PlaceItemsLambda : Lambda<Unit>,
    Function1<Any?, Unit> {
    /**
     * Always 0, 1 or 2, set by the constructor; both invoke and placeItems switch on it.
     */
    val kind: Int
    val firstValue: Int
    val secondValue: Int
    val payload: Any?
    val extra: Any?

    constructor(
        featurePaddingPx: Int,
        viewportPx: Int,
        sink: t.t_2?,
        callbacks: e0.t0_2?,
    ) : super(1) {
        kind = 1
        firstValue = featurePaddingPx
        secondValue = viewportPx
        payload = sink
        extra = callbacks
    }

    constructor(
        placeable: a2.v0_2?,
        x: Int,
        placeable2: a2.v0_2?,
        y: Int,
    ) : super(1) {
        kind = 2
        payload = placeable
        firstValue = x
        extra = placeable2
        secondValue = y
    }

    constructor(
        placeables: Array<a2.v0_2?>?,
        symbols: q_2?,
        stride: Int,
        sizeY: Int,
    ) : super(1) {
        kind = 0
        payload = placeables
        extra = symbols
        firstValue = stride
        secondValue = sizeY
    }

    /**
     * In the kind 2 branch, each non-null placeable is placed with first coordinate 0: payload at
     * second coordinate firstValue, and extra at secondValue.
     */
    fun placeItems(place: a2.u0_2) {
        val y = secondValue
        val x = firstValue
        val kindLocal = kind
        val targetLocal = extra
        val dataLocal = payload
        when (kindLocal) {
            0 -> {
                val placeables = dataLocal as Array<a2.v0_2?>
                val symbols = targetLocal as q_2
                for (i in 0 until placeables.size) {
                    // Null entries are skipped, so the array may have gaps.
                    val placeable = placeables[i] ?: continue
                    // The Long result packs two coordinates: the high 32 bits give the first, and
                    // v2.i_2.c gives the second. v2.l_2.Ltr is always the direction passed.
                    val cellSize = (symbols.a.b as h1.g_2).a(
                        d6_2.g(placeable.b, placeable.c),
                        d6_2.g(x, y),
                        v2.l_2.Ltr,
                    )
                    a2.u0_2.c(
                        placeable,
                        (cellSize shr 32).toInt(),
                        v2.i_2.c(cellSize),
                        0.0f,
                    )
                }
            }
            else -> {
                (dataLocal as a2.v0_2?)?.let { placeable ->
                    a2.u0_2.c(
                        placeable,
                        0,
                        x,
                        0.0f,
                    )
                }
                (targetLocal as a2.v0_2?)?.let { placeable ->
                    a2.u0_2.c(
                        placeable,
                        0,
                        y,
                        0.0f,
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 ->
                placeItems(p1 as a2.u0_2)
            1 -> {
                val scope = p1 as e0.e_2
                val stableKeys = (scope.c as e0.t_2).getKey()
                // Visits only indices inside both [firstValue, secondValue] and the scope's window
                // [a, a + b - 1]. Example: firstValue 3, secondValue 10, scope.a 5 and scope.b 4
                // give 5..8. An empty overlap skips the loop.
                for (index in max(firstValue, scope.a)..min(secondValue, scope.b + scope.a - 1)) {
                    // The key function is indexed relative to scope.a; without one, the index
                    // itself is wrapped by e0.c_2.
                    val key = stableKeys?.invoke(index - scope.a) ?: e0.c_2(index)
                    val sink = payload as t.t_2
                    // A negative result encodes the insertion slot as its bitwise complement.
                    var slot = sink.c(key)
                    if (slot < 0) {
                        slot = slot.inv()
                    }
                    // A found key and a new key are both written at the same slot in sink.b and
                    // sink.c.
                    sink.b[slot] = key
                    sink.c[slot] = index
                    val insets = extra as e0.t0_2
                    // insets.c is indexed from insets.d, so every visited index must be at least
                    // insets.d.
                    insets.c[index - insets.d] = key
                }
            }
            else ->
                placeItems(p1 as a2.u0_2)
        }
    }
}
