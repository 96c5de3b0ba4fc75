/*
 * Works as the content block of a clickable surface, chosen by kind. Kind 0 derives the surface
 * color from an elevation overlay read from a composition local and passes the shadow elevation as
 * given. Kind 1 uses SurfaceModifiers and converts the shadow elevation to pixels with the current
 * density. Both then wrap the surface modifier with the interaction source, a remembered ripple,
 * the enabled flag and onClick. Each emits a box node aligned top-start and invokes the stored
 * content inside it. The public constructors fix the kind, so each branch reads the fields as its
 * constructor set them.
 */
package app.compose2

import androidx.compose.material.MinimumInteractiveModifier
import app.align.Alignments
import app.graphics.OutlineShape
import app.interaction.InteractionTracker
import app.modifier.UiModifier
import app.node.NodeOps
import app.platform.PlatformLocals
import app.ripple.Ripples
import app.runtime.ApplierBase
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.screens.ConfigHolder
import app.steps.ComposeSteps
import app.surface.SurfaceLocals
import app.surface.SurfaceModifiers
import app.ui.compose2.LayoutHelpers
import app.units.DensityScale
import app.widgets.Border
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch in invoke. shape, border and interactionSource may be null and are
 * passed on unchanged.
 */
class ClickableContentLambda private constructor(
    private val kind: Int,
    private val modifier: UiModifier,
    private val shape: OutlineShape?,
    private val color: Long,
    private val elevation: Float,
    private val border: Border?,
    private val interactionSource: InteractionTracker?,
    private val enabled: Boolean,
    private val onClick: Function0<*>,
    private val shadowElevation: Float,
    private val content: Function2<Any?, Any?, *>,
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    /**
     * Kind 0 constructor. shadowElevation comes before interactionSource here but after onClick in
     * the other constructor, so positional callers must follow each order.
     */
    constructor(
        modifier: UiModifier,
        shape: OutlineShape?,
        color: Long,
        elevation: Float,
        border: Border?,
        shadowElevation: Float,
        interactionSource: InteractionTracker?,
        enabled: Boolean,
        onClick: Function0<*>,
        content: Function2<Any?, Any?, *>,
    ) : this(
        kind = 0,
        modifier = modifier,
        shape = shape,
        color = color,
        elevation = elevation,
        border = border,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
        shadowElevation = shadowElevation,
        content = content,
    )

    /**
     * Kind 1 constructor; its content must be a ConfigHolder.
     */
    constructor(
        modifier: UiModifier,
        shape: OutlineShape?,
        color: Long,
        elevation: Float,
        border: Border?,
        interactionSource: InteractionTracker?,
        enabled: Boolean,
        onClick: Function0<*>,
        shadowElevation: Float,
        content: ConfigHolder,
    ) : this(
        kind = 1,
        modifier = modifier,
        shape = shape,
        color = color,
        elevation = elevation,
        border = border,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
        shadowElevation = shadowElevation,
        content = content,
    )

    override fun invoke(composer: UiComposer, code: Int) {
        val zero: Int = 0
        val alignment = Alignments.topStart
        val elevation = elevation
        val color = color
        val content = content
        val modifier = modifier

        when (kind) {
            0 -> {
                // Example: code 2 allows a skip, while code 3 does not. Kind 0 masks with 0xB, so
                // code 10 skips in kind 1 (10 and 3 is 2) but not here.
                if ((code and 0xB) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                val contentLocal = MaterialLocals.local
                val m = modifier.then(MinimumInteractiveModifier.b)
                val shape = shape
                val overlayLocal = ElevationOverlays.local
                val composer2 = composer as UiComposerImpl
                // The minimum-interactive modifier is appended before the surface chain, so the
                // wrapping below covers the whole surface.
                val finalModifier = androidx.compose.foundation.a_2.l(
                    m4_2.L(
                        m,
                        shape,
                        m4_2.M(color, composer2.consume(overlayLocal) as ElevationOverlay?, elevation, composer2),
                        border,
                        shadowElevation
                    ),
                    interactionSource,
                    Ripples.rememberRipple(false, 0.0f, composer2, 0, 7),
                    enabled,
                    null,
                    onClick,
                    24
                )

                // The box aligns children top-start, and the same policy call also opens the
                // groups that the ends below close.
                val boxPolicy = LayoutHelpers.boxPolicy(composer2, 733328855, alignment, true, composer2, -1323940314)
                val compoundKey = composer2.compoundKeyHash
                val localMap = composer2.currentLocalMap()
                val factory = NodeOps.factory
                val materialized = androidx.compose.ui.layout.a_2.i(finalModifier)
                // Same applier check as the other node builders: a non-ApplierBase applier leads
                // to m0_2.k0 and a NullPointerException.
                if (composer2.applier !is ApplierBase) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composer2.startReusableNode()
                if (composer2.inserting) {
                    composer2.createNode(factory)
                } else {
                    composer2.useNode()
                }
                m4_2.s1(composer2, boxPolicy, NodeOps.setMeasurePolicy)
                m4_2.s1(composer2, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer2.inserting || composer2.rememberedValue() != compoundKey) {
                    ComposeSteps.updateCompoundKey(compoundKey, composer2, compoundKey, setKeyHash)
                }
                // The content receives 0 as its change bits, so it decides for itself whether to
                // skip.
                ComposeSteps.startContent(composer2, materialized, composer2, zero, 2058660585)
                content.invoke(composer2, zero)
                // The four ends close the node content, the node and the two groups opened with
                // the box policy.
                composer2.end(false)
                composer2.end(true)
                composer2.end(false)
                composer2.end(false)
                return
            }
            else -> {
                // Only bits 0 and 1 are checked here, so any other bits in code don't prevent a
                // skip.
                if ((code and 0x3) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }

                val contentLocal = SurfaceLocals.local
                val m = modifier.then(androidx.compose.material3.MinimumInteractiveModifier.b)
                val shape = shape
                // The surface color is computed from the base color and the tonal elevation before
                // the surface modifier is built.
                val c = SurfaceModifiers.surfaceColor(color, elevation, composer)
                val border = border
                val densityLocal = PlatformLocals.density
                val composer2 = composer as UiComposerImpl
                val density = composer2.consume(densityLocal)
                val shadowElevation = shadowElevation
                // shadowElevation is given in density units and converted to pixels here. Kind 0,
                // by contrast, passes it on unconverted.
                val finalModifier = androidx.compose.foundation.a_2.l(
                    SurfaceModifiers.surface(m, shape, c, border, (density as DensityScale).toPx(shadowElevation)),
                    interactionSource,
                    Ripples.rememberRipple(false, 0.0f, composer2, 0, 7),
                    enabled,
                    null,
                    onClick,
                    24
                )

                val boxPolicy = LayoutHelpers.boxPolicy(composer2, 733328855, alignment, true, composer2, -1323940314)
                val compoundKey = composer2.compoundKeyHash
                val localMap = composer2.currentLocalMap()
                val factory = NodeOps.factory
                val materialized = androidx.compose.ui.layout.a_2.i(finalModifier)
                if (composer2.applier !is ApplierBase) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composer2.startReusableNode()
                if (composer2.inserting) {
                    composer2.createNode(factory)
                } else {
                    composer2.useNode()
                }
                m4_2.s1(composer2, boxPolicy, NodeOps.setMeasurePolicy)
                m4_2.s1(composer2, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer2.inserting || composer2.rememberedValue() != compoundKey) {
                    ComposeSteps.updateCompoundKey(compoundKey, composer2, compoundKey, setKeyHash)
                }
                ComposeSteps.startContent(composer2, materialized, composer2, zero, 2058660585)
                content.invoke(composer2, zero)
                composer2.end(false)
                composer2.end(true)
                composer2.end(false)
                composer2.end(false)
                return
            }
        }
    }
}
