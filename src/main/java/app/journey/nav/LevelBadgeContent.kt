package app.journey.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.components.PrimaryButton
import com.melnora.simplysingdroid.R

/**
 * The badge of a journey item, as AnimatedContent's content for its progress: the START/UNLOCK button
 * at 0 (its label and click follow [case0IsLocked]; drawn at half alpha and disabled unless
 * [case0IsEnabled]), the progress ring below 100 (the animated value, truncated), the finished badge at
 * 100. Written afresh from the first commit's raw Compose body, which is kept in
 * pending/src/main/java/app/journey/nav/LevelBadgeContent.pending.kt.
 */
class LevelBadgeContent(
    private val case0IsLocked: Boolean,
    private val case0IsEnabled: Boolean,
    private val case0OnUnlockClick: Function0<*>?,
    private val case0OnStartClick: Function0<*>?,
    private val case0Flags: Int,
    private val case0ProgressAnim: Animatable<Float, *>,
) : (AnimatedContentScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, progressPercent: Int, composer: Composer, changed: Int) = composer.render {
        Box {
            when (progressPercent) {
                0 -> {
                    val onClick = if (case0IsLocked) case0OnUnlockClick else case0OnStartClick
                    PrimaryButton(
                        if (case0IsLocked) "UNLOCK" else "START",
                        Modifier.align(Alignment.BottomCenter).alpha(if (case0IsEnabled) 1.0f else 0.5f).padding(bottom = 16.dp),
                        case0IsEnabled,
                    ) { onClick?.invoke() }
                }
                100 ->
                    // The first commit's course_finished_badge is not among the app's resources; its
                    // check-ellipse drawable stands for it.
                    Image(painterResource(R.drawable.ic_check_ellipse), "Checkmark icon", Modifier.align(Alignment.CenterEnd).padding(8.dp))
                else -> Box(Modifier.align(Alignment.CenterEnd).size(60.dp), contentAlignment = Alignment.Center) {
                    val shown = case0ProgressAnim.value.toInt()
                    CircularProgressIndicator({ shown / 100f }, Modifier.size(60.dp), color = ColorPalette.lightSecondary)
                    Text("$shown%", color = ColorPalette.backgroundPrimaryFont)
                }
            }
        }
    }
}
