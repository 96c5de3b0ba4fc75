/*
 * Emits a horizontal row of icon buttons by driving the composer directly. It opens groups,
 * creates or reuses a layout node, and writes the row measure policy, composition locals, key hash
 * and padded modifier into it. It then calls IconButton once per button and closes everything in
 * reverse order. When isPlaying is true the row gets four buttons (play, restart, exit, listen);
 * when it is false it gets two (pause, listen).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.game.level

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf as modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.game.controls.IconButton
import com.melnora.simplysingdroid.R

class PlaybackControlsContent(
    val modifier: Modifier,
    val onPlay: () -> Unit,
    val changedFlags: Int,
    val onRestart: () -> Unit,
    val onExit: () -> Unit,
    val listenIcon: Int,
    val onListen: () -> Unit,
    val onPause: () -> Unit,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    override fun invoke(
        scopeReceiver: AnimatedContentScope,
        isPlaying: Boolean,
        composer: Composer,
        flags: Int
    ) {
        val verticalAlignment = Alignment.CenterVertically
        // The caller's modifier gets 10 dp of vertical padding, and the node's modifier is built
        // from the result at the materializer call.
        val mod = modifier.padding(vertical = 10.dp)

        // Row layout node holding the buttons
        composer.startReplaceableGroup(693286680)
        // Runs the composable rowMeasurePolicy with this composer and flags 1 through the call
        // helper, giving a start-arranged, vertically centered row policy.
        val measurePolicy = composer.call { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(mod) as kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // On first composition a fresh node comes from ComposeUiNode.Constructor; on recomposition
        // the node already in the slot table is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Updater.set writes to the node only while inserting or when the value differs from the
        // remembered one; the key hash below follows the same rule by hand.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        if (isPlaying) {
            // Each branch opens a group with its own key, so a change of isPlaying replaces the
            // previous button set rather than updating it in place.
            composer.startReplaceableGroup(-1784761232)
            // Shifting by 6 and masking with 112 moves bits 10 to 12 of changedFlags into bits 4
            // to 6. For changedFlags 1024 this gives 16, and or-ing 3072 yields 3088. The
            // following buttons use shifts of 12, 15 and 9, taking bits 16 to 18, 19 to 21 and 13
            // to 15.
            IconButton(
                drawableRes = R.drawable.round_play,
                onClick = onPlay,
                modifier = Modifier,
                contentDescription = "PLAY",
                composer = composer,
                changedFlags = (changedFlags shr 6 and 112) or 3072,
                defaultFlags = 4
            )
            IconButton(
                drawableRes = R.drawable.round_restart,
                onClick = onRestart,
                modifier = Modifier,
                contentDescription = "RESTART",
                composer = composer,
                changedFlags = (changedFlags shr 12 and 112) or 3072,
                defaultFlags = 4
            )
            IconButton(
                drawableRes = R.drawable.round_exit,
                onClick = onExit,
                modifier = Modifier,
                contentDescription = "EXIT",
                composer = composer,
                changedFlags = (changedFlags shr 15 and 112) or 3072,
                defaultFlags = 4
            )
            IconButton(
                drawableRes = listenIcon,
                onClick = onListen,
                modifier = Modifier,
                contentDescription = "LISTEN",
                composer = composer,
                changedFlags = (changedFlags shr 9 and 112) or 3072,
                defaultFlags = 4
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1784760282)
            // These two calls leave out the 3072 bits and pass defaultFlags 12 instead of 4; the
            // shift by 3 takes bits 7 to 9 for onPause.
            IconButton(
                drawableRes = R.drawable.round_pause,
                onClick = onPause,
                modifier = Modifier,
                contentDescription = null,
                composer = composer,
                changedFlags = changedFlags shr 3 and 112,
                defaultFlags = 12
            )
            IconButton(
                drawableRes = listenIcon,
                onClick = onListen,
                modifier = Modifier,
                contentDescription = null,
                composer = composer,
                changedFlags = changedFlags shr 9 and 112,
                defaultFlags = 12
            )
            composer.endReplaceableGroup()
        }

        // The closes mirror the opens: first the content group, then the node, then the two groups
        // opened before the measure policy and before node creation.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}

/** A composable's value read with the explicit composer of this decompiled body. */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(this, 1)
