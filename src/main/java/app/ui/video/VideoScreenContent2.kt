/*
 * Draws the video screen over a solid background as one of three exclusive states chosen by
 * priority: a centred spinner while loading, a titled message once titles are present, or the
 * video with its call-to-action. In the video state, a close button sits at the top right, the
 * video is centred at its own aspect ratio in the space left over, and a full-width LET'S SING
 * button sits at the bottom. Both buttons pass through ClickTrackingAction, so the tap is tracked
 * before onBack or onLetsSing runs.
 */
package app.ui.video

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.dalteza.SwitchLambda
import app.ui.components.CloseButton
import app.ui.components.PrimaryButton
import app.ui.components.TitledMessage
import app.ui.player.VideoScreenContent2Lambda
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel

@Composable
fun VideoScreenContent2(modifier: Modifier, backgroundColor: Long, isLoading: Boolean, titles: Pair<String, String>?, showCta: Boolean, viewModel: SimpleVideoViewModel, onBack: () -> Unit, screenName: String, videoUri: Uri?, videoWidth: Int, videoHeight: Int, context: Context, onLetsSing: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(backgroundColor))
    ) {
        // The order of the branches sets the priority: loading hides titles, and titles hide the
        // video. When all three flags are off, only the background is drawn.
        when {
            isLoading -> {
                // Show a loader while the video is loading
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            titles != null -> {
                // Show the titles instead of the video
                TitledMessage(
                    title = titles.first,
                    subtitle = titles.second,
                    onAction = SwitchLambda(viewModel, 14, onBack)
                )
            }
            // The Column has no fillMaxSize, so its vertical size comes from the weighted Box
            // taking whatever height the button and spacer leave.
            showCta -> {
                // Show video and CTA together
                    Column {
                        Row {
                            // The weighted spacer pushes the close button to the right edge.
                            Spacer(Modifier.weight(1f))
                            // Kind 1 tracks this tap as close before onBack runs.
                            CloseButton(
                                ClickTrackingAction(viewModel, screenName, onBack, 1),
                                Modifier
                                    .padding(top = 16.dp, end = 16.dp)
                                    .size(20.dp)
                            )
                        }

                        Box(
                            Modifier
                                .weight(1f)
                                .background(Color(backgroundColor))
                        ) {
                            // With a null URI the middle area stays empty, but both buttons are
                            // still shown.
                            videoUri?.let {
                                // Both dimensions should be positive, because Modifier.aspectRatio
                                // rejects a ratio that is not above zero. For example, 1920 by
                                // 1080 gives about 1.78, so the box fills the width and its height
                                // is width divided by 1.78.
                                val aspectRatio = videoWidth.toFloat() / videoHeight.toFloat()

                                Box(
                                    Modifier
                                        .aspectRatio(aspectRatio)
                                        .align(Alignment.Center)
                                        .background(Color(backgroundColor))
                                ) {
                                    // The factory builds the Android view for the URI once, when
                                    // the view is first created.
                                    AndroidView(
                                        factory = VideoScreenContent2Lambda(context, 8, it),
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .aspectRatio(aspectRatio)
                                            .matchParentSize()
                                    )
                                }
                            }
                        }

                        // Kind 2 falls to the cta label in ClickTrackingAction.
                        PrimaryButton(
                            "LET'S SING",
                            Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            onClick = ClickTrackingAction(viewModel, screenName, onLetsSing, 2)
                        )
                        // Keeps the button 32dp above the bottom edge.
                        Spacer(Modifier.height(32.dp))
                    }
                }
            }
    }
}
