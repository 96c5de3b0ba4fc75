/*
 * Draws the main bottom navigation bar and a hand hint that points at the For You tab. invoke
 * builds a gradient Row of NavItem entries, each given a callback object built from onNavigate,
 * currentRoute and navController. The For You item writes its root position and size into
 * handOffset and handSize, which the drawWithContent overlay and the hand Image share.
 * showHandHint tints the bar, disables the learn tab and shows the hand, whose x shifts with
 * handAnimationProgress.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.android.material.datepicker.AK.MDComATLa
import com.melnora.simplysingdroid.R
import app.theme.ColorPalette
import app.dimens.Dimens
import app.overlay.HandHintOverlay
import app.ui.compose2.ComposeUtils
import app.game.level.LevelActions
import app.journey.nav.ResultDispatcher
import app.lazy.ViewActionLambda

// Main screen content
class MainTabsContent(
    private val showHandHint: Boolean,
    private val handOffset: MutableState<Offset>,
    private val handSize: MutableState<IntSize>,
    private val selectedIndex: Int,
    private val currentRoute: String,
    private val hasPlaylist: Boolean,
    private val playlistCount: Int,
    private val onNavigate: (String) -> Unit,
    private val navController: NavHostController,
    private val onPlaylistClick: (String) -> Unit,
    private val onSongsClick: () -> Unit,
    private val handAnimationProgress: androidx.compose.runtime.State<Float>
) {
    /**
     * Returns before composing anything when visible is false, so neither the bar, the overlay nor
     * the hand appears.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, visible: Boolean) {
        if (!visible) return
        // Local alias of showHandHint: it picks the bar tint, disables the learn tab, feeds two
        // callbacks and gates the hand Image.
        val hasReachedFiveXp = showHandHint
        Box(
            modifier = Modifier.drawWithContent(
                remember(showHandHint, handOffset, handSize) {
                    HandHintOverlay(showHandHint, handOffset, handSize)
                }
            )
        ) {
            Box {
                // The gradient runs from transparent to the chosen colour over the top third of
                // navBarHeight, converted to pixels because Brush positions are in px. Past that
                // point the end colour holds. The hint colour is checked before the settings
                // route, so it wins even on settings. Padding follows background, so the gradient
                // also fills the bottom 16dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.navBarHeight)
                        .clickable(enabled = false, onClick = {})
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    if (hasReachedFiveXp) ColorPalette.navBarHintColor
                                    else if (currentRoute == "settings") ColorPalette.navBarSettingsColor
                                    else ColorPalette.navBarColor
                                ),
                                endY = Dimens.toPx(Dimens.navBarHeight / 3)
                            )
                        )
                        .padding(bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Learn tab, labelled by MDComATLa.mzWY; ResultDispatcher receives the hint
                    // flag and route along with the navigation handles.
                    ComposeUtils.NavItem(
                        icon = R.drawable.learn_icon,
                        label = MDComATLa.mzWY,
                        selected = currentRoute == "journey",
                        enabled = !hasReachedFiveXp,
                        onClick = ResultDispatcher(onNavigate, hasReachedFiveXp, currentRoute, navController),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )

                    // For You tab, enabled only when a playlist exists; LibraryNavigation gets
                    // every callback and flag it may route through.
                    ComposeUtils.NavItem(
                        icon = R.drawable.songs_icon,
                        label = "For You",
                        enabled = hasPlaylist,
                        selected = currentRoute == "library",
                        onClick = LibraryNavigation(
                            onNavigate,
                            currentRoute,
                            hasPlaylist,
                            onPlaylistClick,
                            hasReachedFiveXp,
                            onSongsClick,
                            navController
                        ),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .onGloballyPositioned { coordinates ->
                                handOffset.value = coordinates.boundsInRoot().topLeft
                                // Both values are root pixels set after each layout, so the hand
                                // Image recomposes to follow this tab.
                                handSize.value = coordinates.size
                            }
                    )

                    // Composed only when hasPlaylist is true, so the row holds three or four tabs.
                    if (hasPlaylist) {
                        ComposeUtils.NavItem(
                            icon = R.drawable.playlist_icon,
                            label = "Playlist",
                            selected = currentRoute == "playlist",
                            enabled = playlistCount == 0,
                            onClick = LevelActions(onNavigate, currentRoute, playlistCount, onPlaylistClick, navController),
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }

                    // Settings tab is always enabled; ViewActionLambda receives the constant 14
                    // with the navigation handles.
                    ComposeUtils.NavItem(
                        icon = R.drawable.my_account_icon,
                        label = "Settings",
                        selected = currentRoute == "settings",
                        enabled = true,
                        onClick = ViewActionLambda(onNavigate, currentRoute, navController, 14),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }

        // Hand hint placed next to the Songs tab, shifted by the animation progress
        if (hasReachedFiveXp) {
            // Example: tab at x=300px, progress 12, width 120px gives x=192px; tab y=200px plus
            // height 130/4 (integer division, 32) gives y=232px, both truncated to Int before
            // toDp.
            Image(
                painter = painterResource(id = R.drawable.hand_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .offset(
                        x = Dimens.toDp(
                            (handOffset.value.x + handAnimationProgress.value - handSize.value.width).toInt()
                        ),
                        y = Dimens.toDp((handOffset.value.y + handSize.value.height / 4).toInt())
                    )
            )
        }
    }
}
