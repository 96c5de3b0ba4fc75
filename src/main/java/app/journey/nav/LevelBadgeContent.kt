/*
 * Renders the trailing element of a level card for one progress value; its receiver is
 * AnimatedContentScope. Inside a Box, exactly one of three branches runs, each in its own replace
 * group. The branches are a start or unlock button at 0, the finished badge at 100, and a progress
 * ring for any other value. The ring shows the shared Animatable's current value, not the progress
 * argument. Lock state picks both the button's label and which stored click handler it runs.
 */
package app.journey.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import com.melnora.simplysingdroid.R
import components.SessionComponents
import progress.ProgressRing
import ui.ComposeUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.render

// Shows the START/UNLOCK button at 0 progress, a progress ring below 100 and the finished badge at 100.
class LevelBadgeContent(
    private val case0IsLocked: Boolean,
    private val case0IsEnabled: Boolean,
    private val case0OnUnlockClick: Function0<*>?,
    private val case0OnStartClick: Function0<*>?,
    private val case0Flags: Int,
    private val case0ProgressAnim: Animatable<Float, *>,
) : (AnimatedContentScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope, progressPercent: Int, composer: Composer, _unused_changed: Int,
    ) {
        val modifier = Modifier
        val composerImpl = composer as ComposerImpl
        // Every startReplaceGroup(...) opened in this method is closed by endReplaceGroup() in the
        // same branch; an early return would leave groups open.
        composerImpl.render { Box(modifier, Alignment.TopStart) {
        val boxScope = this
        // Any nonzero value takes this side, including values below 0 or above 100. Only exactly
        // 100 shows the badge.
        if (progressPercent != 0) {
            val rowAlignment = Alignment.CenterVertically
            val badgeAlignment = Alignment.CenterEnd
            if (progressPercent != 100) {
                // Each branch has its own fixed group key. So when progress moves between ring,
                // badge and button, the group is replaced rather than reused.
                composerImpl.startReplaceGroup(-2038061331)
                val rowModifier = boxScope.alignTo(modifier, badgeAlignment)
                val arrangement = Arrangement.End
                Row(rowModifier, arrangement, rowAlignment) {
                // Shows the Animatable's value truncated to Int (47.8 becomes 47) in a 60 dp
                // square aligned to the box's center end.
                ProgressRing.show(
                    0.0f,
                    case0ProgressAnim.value.toInt(),
                    48,
                    28,
                    0L,
                    0L,
                    composerImpl,
                    modifier.size(60.dp),
                )
                // Closes the row before endReplaceGroup() ends this branch's group.
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-2038061975)
                val rowModifier = boxScope.alignTo(modifier, badgeAlignment)
                val arrangement = Arrangement.End
                Row(rowModifier, arrangement, rowAlignment) {
                // The finished badge image, with 8 dp padding, aligned to the end like the ring.
                imageOf(
                    painterResource(R.drawable.course_finished_badge),
                    "Checkmark icon",
                    modifier.padding(8.dp),
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    440,
                    120,
                )
                }
                composerImpl.endReplaceGroup()
            }
        } else {
            composerImpl.startReplaceGroup(-2038062885)
            val isLocked = case0IsLocked
            // A locked level reads UNLOCK and runs case0OnUnlockClick. An unlocked level reads
            // START and runs case0OnStartClick.
            val label = if (isLocked) "UNLOCK" else "START"
            val fontSize = ComposeUtils.scaledSp(16, composerImpl)
            val spacing = ComposeUtils.scaledEm(0.2, composerImpl)
            val fontWeight = FontWeight.Bold
            val padding = PaddingValues(8.dp, 2.dp)
            // A disabled button is drawn at 0.5 alpha and also gets case0IsEnabled as its enabled
            // flag. The button is aligned to the box's bottom center. Of case0Flags, only the bits
            // in 0x1c00 are forwarded.
            SessionComponents.PrimaryButton(
                label,
                boxScope.alignTo(
                    paddingOf(
                        modifier.alpha(if (case0IsEnabled) 1.0f else 0.5f),
                        0.0f, 0.0f, 0.0f, 16f, 7,
                    ),
                    Alignment.BottomCenter,
                ),
                27,
                case0IsEnabled,
                fontSize,
                fontWeight,
                10,
                spacing,
                padding,
                null,
                null,
                if (isLocked) case0OnUnlockClick else case0OnStartClick,
                composerImpl,
                (case0Flags and 0x1c00) or 0x61b0180,
                0,
                1536,
            )
            composerImpl.endReplaceGroup()
        }
        } }
    }
}
