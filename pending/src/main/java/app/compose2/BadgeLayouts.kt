/*
 * Builds badge UI through a low-level composer. Badge emits one row node whose radius and minimum
 * size depend on whether content is given. AnchoredBadge emits a layout node measured by
 * BadgePolicy, holding two boxes tagged "anchor" and "badge". Both functions follow the same
 * order: open a restart group, fold per-argument change bits into a dirty mask, and skip when
 * nothing changed. Otherwise they create or reuse nodes, set measure policy, local map and
 * compound key, run children, and close groups. Finally they register a restart lambda that
 * carries the arguments.
 */
package app.compose2

import app.align.Alignments
import app.foundation.Arrangements
import app.foundation.BoxPolicies
import app.foundation.RowScopeImpl
import app.functions.ScopedContent
import app.graphics.ColorValue
import app.modifier.EmptyModifier
import app.modifier.UiModifier
import app.node.NodeOps
import app.runtime.ApplierBase
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.runtime.UpdaterScope
import app.shapes.CornerShapes
import app.steps.ComposeSteps
import app.text.TextUnits
import app.ui.compose2.LayoutHelpers
import app.widgets.BadgePolicy
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import unnamed.ComposableRestart

object BadgeLayouts {
    /**
     * Corner radius used when the badge has no content; Badge doubles it for the minimum size,
     * giving 8.
     */
    @JvmField
    val spacingSmall: Float = 4f

    /**
     * Corner radius used when content is present; Badge doubles it to a minimum size of 16.
     */
    @JvmField
    val spacingLarge: Float = 8f

    @JvmField
    val fontSize: Long = TextUnits.sp(10)

    /**
     * Aliases spacingSmall, so changing the small spacing also moves the start padding and
     * offsetY.
     */
    @JvmField
    val paddingStart: Float = spacingSmall

    @JvmField
    val offsetX: Float = -6f

    /**
     * Negative of paddingStart, so -4 with the current spacing.
     */
    @JvmField
    val offsetY: Float = -paddingStart

    // A small dot/number badge
    @JvmStatic
    fun Badge(
        modifier: UiModifier?,
        backgroundColor: Long,
        contentColor: Long,
        content: ScopedContent?,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        // Kept as locals because the defaults step may replace them with palette colors, and the
        // restart lambda captures the replaced values.
        var background = backgroundColor
        var foreground = contentColor
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(1133484502)
        // bits of "defaults" mark arguments left at their default value,
        // bits of "dirty" record which arguments changed
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: UiModifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 0xe) == 0) {
            currentModifier = modifier
            dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            // A defaulted background is marked 16, meaning unchanged, without comparison, since
            // its real value is resolved only later from the palette.
            val flag = if ((defaults and 2) == 0 && composerImpl.changedValue(background)) 32 else 16
            dirty = dirty or flag
        }
        if ((changed and 0x380) == 0) {
            // The same rule applies to the foreground in slot 0x380: 128 when defaulted or equal,
            // 256 when it changed.
            val flag = if ((defaults and 4) == 0 && composerImpl.changedValue(foreground)) 256 else 128
            dirty = dirty or flag
        }
        val contentDefault = defaults and 8
        var currentContent: ScopedContent?
        if (contentDefault != 0) {
            // Defaulted content sets 0xc00. The skip mask below keeps only bits 10 and 12 of that
            // slot, so it reads as 1024, the unchanged value.
            dirty = dirty or 0xc00
            currentContent = content
        } else if ((changed and 0x1c00) == 0) {
            currentContent = content
            dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
        } else {
            currentContent = content
        }
        // 0x16db keeps bit 0 plus the outer two bits of each three-bit slot. Example: all four
        // arguments unchanged give 2+16+128+1024 = 1170, so the group is skipped if the composer
        // is skipping. A changed background (32) or the bit-0 flag breaks the match.
        if ((dirty and 0x16db) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            // With bit 0 of changed set and defaults still valid, the default expressions are not
            // re-run, and the locals keep the passed values.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                if ((defaults and 2) != 0) {
                    background = (composerImpl.consume(PaletteLocals.palette) as ColorPalette).accentColor()
                }
                // Runs after the background default, so contentColorFor sees the resolved accent
                // color rather than the raw argument.
                if ((defaults and 4) != 0) {
                    foreground = PaletteLocals.contentColorFor(background, composerImpl)
                }
                if (contentDefault != 0) {
                    currentContent = null
                }
            }
            composerImpl.endDefaults()
            // Example: with content, the radius is 8 and the minimum size 16; a dot without
            // content gets 4 and 8. The same shape goes to both the background call and the outer
            // draw call.
            val radius = if (currentContent != null) spacingLarge else spacingSmall
            val shape = CornerShapes.of(radius)
            val minSize = radius * 2
            val badgeModifier = androidx.compose.foundation.layout.a_2.u(
                androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.f_2.a(currentModifier, minSize, minSize),
                        background,
                        shape
                    ),
                    shape
                ),
                paddingStart,
                0.0f,
                2
            )
            val verticalAlignment = Alignments.centerVertically
            val rowPolicy = LayoutHelpers.rowPolicy(
                composerImpl, 693286680, Arrangements.center, verticalAlignment, composerImpl, -1323940314
            )
            val compoundKey = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val factory = NodeOps.factory
            val materialized = androidx.compose.ui.layout.a_2.i(badgeModifier)
            // A composer whose applier isn't an ApplierBase ends here, with m0_2.k0 called and
            // then a NullPointerException thrown.
            if (composerImpl.applier !is ApplierBase) {
                m0_2.k0()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A new node is created only while inserting; otherwise the node already at this
            // position is reused, and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            m4_2.s1(composerImpl, rowPolicy, NodeOps.setMeasurePolicy)
            m4_2.s1(composerImpl, localMap, NodeOps.setLocalMap)
            val setKeyHash = NodeOps.setCompositeKeyHash
            // The key is written only for a new node, or when the remembered key differs, which
            // avoids a redundant write on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                ComposeSteps.updateCompoundKey(compoundKey, composerImpl, compoundKey, setKeyHash)
            }
            ComposeSteps.startContentWith(0, materialized, UpdaterScope(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeImpl.INSTANCE
            composerImpl.startGroup(521574265)
            // Without content, the row stays empty and only the colored shape shows. With content,
            // the foreground is provided as ContentColorLocal around it.
            if (currentContent != null) {
                m4_2.j(
                    ContentColorLocal.local.provides(ColorValue(foreground)),
                    q0.v(composerImpl, 1784526485, BadgeRowContent(currentContent, rowScope, 1)),
                    composerImpl,
                    48
                )
            }
            // Closes the groups opened for the row's content and node before the restart group
            // ends.
            ComposeSteps.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)
        }
        val restartScope = composerImpl.endRestartGroup()
        // The restart scope receives the resolved colors and modifier along with the original
        // changed and defaults bits, so a re-run starts from these values.
        if (restartScope != null) {
            restartScope.updateBlock = BadgeRestart(currentModifier, background, foreground, currentContent, changed, defaults)
        }
    }

    // Wrap any composable with anchored badge
    @JvmStatic
    fun AnchoredBadge(
        badge: ScopedContent,
        modifier: UiModifier?,
        content: ScopedContent,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(859805272)
        var dirty: Int
        // Slots here are badge (0xe), modifier (0x70) and content (0x380). Badge and content are
        // compared by instance, the modifier by equality.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changedInstance(badge)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        var currentModifier: UiModifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
            currentModifier = modifier
        } else if ((changed and 0x70) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        } else {
            currentModifier = modifier
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
        }
        // 0x2db keeps bit 0 and the outer bits of three slots. 146 = 2+16+128 means all three
        // arguments are unchanged and no bit-0 flag is set.
        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val empty = EmptyModifier.INSTANCE
            if (modifierDefault != 0) {
                currentModifier = empty
            }
            val badgePolicy = BadgePolicy.INSTANCE
            composerImpl.startGroup(-1323940314)
            val compoundKey = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val factory = NodeOps.factory
            val materialized = androidx.compose.ui.layout.a_2.i(currentModifier)
            // Evaluates to 6 for any dirty value: the shifted bits land above 0x1c00 and are
            // masked out, so the first argument passed below is 0.
            val layoutFlags = (dirty and 0x70 or 0x180) shl 9 and 0x1c00 or 6
            // Checked once and reused before each of the three nodes.
            val isApplier = composerImpl.applier is ApplierBase
            if (!isApplier) {
                m0_2.k0()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            m4_2.s1(composerImpl, badgePolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            m4_2.s1(composerImpl, localMap, setLocalMap)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                ComposeSteps.updateCompoundKey(compoundKey, composerImpl, compoundKey, setKeyHash)
            }
            ComposeSteps.startContentWith(
                layoutFlags shr 3 and 0x70, materialized, UpdaterScope(composerImpl), composerImpl, 2058660585
            )

            // box holding the anchored content
            val anchorModifier = androidx.compose.ui.layout.a_2.h(empty, "anchor")
            val anchorAlignment = Alignments.center
            // Moves the content slot of dirty (bits 7–9) up to bits 10–12 and adds 0x36.
            val anchorFlags = dirty shl 3 and 0x1c00 or 0x36
            composerImpl.startGroup(733328855)
            val anchorPolicy = BoxPolicies.rememberBoxPolicy(anchorAlignment, false, composerImpl)
            composerImpl.startGroup(-1323940314)
            val anchorKey = composerImpl.compoundKeyHash
            val anchorLocalMap = composerImpl.currentLocalMap()
            val anchorMaterialized = androidx.compose.ui.layout.a_2.i(anchorModifier)
            // Like layoutFlags, this always yields 6, so the value passed below is 0.
            val anchorLayoutFlags = (anchorFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
            if (!isApplier) {
                m0_2.k0()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            m4_2.s1(composerImpl, anchorPolicy, setMeasurePolicy)
            m4_2.s1(composerImpl, anchorLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != anchorKey) {
                ComposeSteps.updateCompoundKey(anchorKey, composerImpl, anchorKey, setKeyHash)
            }
            ComposeSteps.startContentWith(
                anchorLayoutFlags shr 3 and 0x70, anchorMaterialized, UpdaterScope(composerImpl), composerImpl, 2058660585
            )
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Shifting back by 6 puts the content slot at 0x70. Example: unchanged content (128)
            // becomes 0x400, then 0x10, and content receives 0x16.
            content.invoke(boxScope, composerImpl, anchorFlags shr 6 and 0x70 or 6)
            // These ends close everything opened for the anchor box, so the badge box that follows
            // is its sibling under the outer node.
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)

            // box holding the badge
            val badgeModifier = androidx.compose.ui.layout.a_2.h(empty, "badge")
            // Moves the badge slot of dirty (bits 1–3) up to bits 10–12.
            val badgeFlags = dirty shl 9 and 0x1c00 or 6
            composerImpl.startGroup(733328855)
            // Unlike the centered anchor box, the badge box aligns its child to the top start.
            val badgeBoxPolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, false, composerImpl)
            composerImpl.startGroup(-1323940314)
            val badgeKey = composerImpl.compoundKeyHash
            val badgeLocalMap = composerImpl.currentLocalMap()
            val badgeMaterialized = androidx.compose.ui.layout.a_2.i(badgeModifier)
            val badgeLayoutFlags = (badgeFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
            if (!isApplier) {
                m0_2.k0()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            m4_2.s1(composerImpl, badgeBoxPolicy, setMeasurePolicy)
            m4_2.s1(composerImpl, badgeLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKey) {
                ComposeSteps.updateCompoundKey(badgeKey, composerImpl, badgeKey, setKeyHash)
            }
            ComposeSteps.startContentWith(
                badgeLayoutFlags shr 3 and 0x70, badgeMaterialized, UpdaterScope(composerImpl), composerImpl, 2058660585
            )
            // Example: an unchanged badge (2) becomes 0x400, then 0x10 after the shift, so badge
            // receives 0x16.
            badge.invoke(boxScope, composerImpl, badgeFlags shr 6 and 0x70 or 6)
            composerImpl.end(false)
            composerImpl.end(true)
            // Closes the badge box, then the remaining groups; the final end closes the outer node
            // opened for BadgePolicy.
            ComposeSteps.endGroups(composerImpl, false, false, false, true)
            composerImpl.end(false)
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // Stores the original changed and defaults bits, so a re-run resolves defaults again;
            // the modifier stored is currentModifier.
            restartScope.updateBlock = ComposableRestart(badge, currentModifier, content, changed, defaults, 3, 0)
        }
    }
}
