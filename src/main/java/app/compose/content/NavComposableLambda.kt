/*
 * Draws one list entry or session entry during composition by handing its stored arguments to a
 * shared composable helper chosen by kind. Both public constructors fill the same private field
 * set: the string one fixes kind at 2, and the list one takes kind from its caller. The
 * two-argument invoke unboxes the composer and change bits from Any? and then calls the typed
 * invoke, which picks itemColumn, itemRow or sessionItem.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.compose.content

import androidx.compose.runtime.updateChangedFlags
import audio.pitch.VoiceType
import androidx.compose.ui.Modifier as UiModifier
import kotlin.jvm.internal.Lambda
import app.compose.components.ComposeUtils
import components.SessionComponents
import androidx.compose.runtime.Composer as CompositionHandle

/**
 * Composable lambda whose [kind] picks the content it draws: 0 an item column,
 * 1 an item row, anything else a session item.
 */
class NavComposableLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val colors: UiModifier?,
    @JvmField val enabled: Boolean,
    @JvmField val third: Any?,
    @JvmField val weight: Float,
    @JvmField val onClick: Function1<*, *>?,
    @JvmField val flags: Int,
    @JvmField val extraFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Session constructor: kind is fixed at 2, so the typed invoke takes its else branch and casts
     * first and third back to String?. The other parameters keep the primary constructor's order.
     */
    constructor(
        first: String?,
        second: Any?,
        colors: UiModifier?,
        enabled: Boolean,
        third: String?,
        weight: Float,
        onClick: Function1<*, *>?,
        flags: Int,
        extraFlags: Int
    ) : this(2, first, second, colors, enabled, third, weight, onClick, flags, extraFlags)

    /**
     * List constructor: weight comes before colors here, and kind comes last. The typed invoke
     * reads first as a List and second as a VoiceType only under kind 0 or 1.
     */
    constructor(
        first: List<*>?,
        second: VoiceType?,
        enabled: Boolean,
        weight: Float,
        colors: UiModifier?,
        third: Function2<*, *, *>?,
        onClick: Function1<*, *>?,
        flags: Int,
        extraFlags: Int,
        kind: Int
    ) : this(kind, first, second, colors, enabled, third, weight, onClick, flags, extraFlags)

    /**
     * Function2 entry point: the composer arrives as Any? and the change bits arrive boxed, so p2
     * is read as a Number and narrowed to Int before the typed overload runs.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> invoke(p1 as CompositionHandle?, (p2 as Number).toInt())
            1 -> invoke(p1 as CompositionHandle?, (p2 as Number).toInt())
            else -> invoke(p1 as CompositionHandle?, (p2 as Number).toInt())
        }
    }

    /**
     * Each branch passes the stored fields in its helper's parameter order, then the composer,
     * then the stored flags with bit 0 set before updateChangedFlags. For example, flags 6 becomes
     * 6 or 1 = 7. extraFlags is passed unchanged.
     */
    fun invoke(composer: CompositionHandle?, changed: Int) {
        when (kind) {
            0 -> ComposeUtils.itemColumn(
                first as List<*>?,
                second as VoiceType?,
                enabled,
                weight,
                colors,
                third as Function2<*, *, *>?,
                onClick,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
            1 -> ComposeUtils.itemRow(
                first as List<*>?,
                second as VoiceType?,
                enabled,
                weight,
                colors,
                third as Function2<*, *, *>?,
                onClick,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
            else -> SessionComponents.sessionItem(
                first as String?,
                second,
                colors,
                enabled,
                third as String?,
                weight,
                onClick,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
        }
    }
}
