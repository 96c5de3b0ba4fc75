/*
 * Packs several Compose content blocks and callbacks into one Function3 whose switchId picks the
 * body to run. The three constructor arguments change type with switchId and are cast only when
 * used, so a wrong pairing fails at call time. The generic invoke either runs a branch inline or
 * converts its arguments and calls one of the two typed overloads. The composable branches first
 * check Compose's changed bits and call skipToGroupEnd when nothing relevant changed and the
 * composer is skipping.
 */
package app.ui.lambdas

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.IntParam
import analytics.StringParam
import app.navigation.SongNavigation
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import routes.RouteUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.dalteza.SingingExerciseViewModel
import app.speech.SpeechDetectionCloseAction
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import app.dalteza.DalteZaTroubleshootingMsgData as r0_2
import androidx.compose.animation.AnimatedVisibilityScope as l0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The first commit's casts name the state types without their type argument.
private typealias d1_2 = MutableState<*>
/**
 * Any MutableState passes a cast to this alias, since MutableState extends State, and the code
 * reads only value through it.
 */
private typealias i3_2 = State<*>

/**
 * Lambda that dispatches on switchId to the code for each compose block.
 */
class ComposeLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val switchId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit for every switchId. Ids 1 and 7 or above go to the AnimatedVisibility overload (a vocal
     * range step's troubleshooting message, the speech check's Skip), ids 4 and 5 to the
     * BoxWithConstraints overload (the onboarding's multi- and single-selection grids), and the rest run
     * inline: 2 the library's search row, 3 the end of a sung song, 6 the playlist song's key button
     * (range_button, then the key selection). Id 0, Coil's image content, waits out of the build
     * (ComposeLambda.library.kt).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            // p3 always carries the composer's changed bits, which arrive boxed and are read
            // through Number.
            1 -> invoke(p1 as l0_2, p2 as Composer, (p3 as Number).toInt())

            2 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the masked bits equal 16 and the composer is skipping, the whole search row
                // is skipped and its last output is kept.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    // The search field's weight is applied to this unpadded arg0 modifier, not to
                    // rowModifier.
                    val modifier = arg0 as Modifier
                    val fillWidthModifier = modifier.fillMaxWidth()
                    // The padding values are 16 on the first side, 0 on the second and 8 on the
                    // remaining two.
                    val rowModifier = fillWidthModifier.padding(16.dp, 0.dp, 8.dp, 8.dp)
                    // The field shows the state's current text. The search action created with 26
                    // gets the state itself, while the icon's action gets 0 and no state.
                    val searchText: i3_2 = arg1 as d1_2
                    val model = arg2 as LibraryViewModel
                    val composerImpl = composer as ComposerImpl
                    composerImpl.render { Row(rowModifier, Arrangement.Start, verticalAlignment) {
                    val rowScope = this
                    SearchField(
                        searchText.value as String,
                        with(rowScope) { modifier.weight(0.85f, true) },
                        0L,
                        LibrarySearchAction(model, 26, searchText),
                        composerImpl,
                        0,
                        4
                    )
                    // The icon has no content description. Its 0.15 weight against the field's
                    // 0.85 splits the row's width in that ratio, and the 32dp size is applied
                    // after the weight.
                    val icon = Icons.Filled.Search
                    val tint = ColorPalette.backgroundPrimaryFont
                    iconOf(
                        icon,
                        null,
                        clickableOf(
                            with(rowScope) { Modifier.weight(0.15f, true) }.size(32.dp),
                            false,
                            LibrarySearchAction(model, 0, null),
                            7
                        ),
                        tint,
                        composerImpl,
                        3120,
                        0
                    )
                    } }
                }
            }

            // The first argument is converted and dropped, and the arg0 callback runs before
            // navigation. A missing arguments bundle gives an empty songId and transposition 0, so
            // songId "a", transposition 2 and values 0.5 and 0.9 build the route from [a, 2, 0.5,
            // 0.9].
            3 -> {
                (p1 as Number).toInt()
                val firstValue = (p2 as Number).toFloat()
                val secondValue = (p3 as Number).toFloat()
                (arg0 as () -> Unit).invoke()
                val navController: NavController = arg1 as NavController
                val backStackEntry = arg2 as NavBackStackEntry
                val bundle = backStackEntry.arguments
                val songId = bundle?.getString("songId") ?: ""
                val bundle1 = backStackEntry.arguments
                val transposition = bundle1?.getInt("transposition") ?: 0
                // firstValue and secondValue follow songId and transposition in the path, in that
                // order.
                navController.navigate(
                    RouteUtils.buildRouteUrl("song_result", listOf(songId, transposition, firstValue, secondValue), null),
                    SongNavigation
                )
            }

            // Ids 4 and 5 share one overload, which uses switchId again to choose between the
            // multi- and single-selection view model.
            4 -> invoke(p1 as BoxWithConstraintsScope, p2 as Composer, (p3 as Number).toInt())

            5 -> invoke(p1 as BoxWithConstraintsScope, p2 as Composer, (p3 as Number).toInt())

            // The tap is tracked first and then forwarded. The analytics map holds screen, song_id
            // and transposition but not range, and arg2 gets all three values unchanged.
            6 -> {
                val songId = p1 as String
                val transposition = (p2 as Number).toInt()
                val range = (p3 as Number).toFloat()
                val model: BaseSimplyViewModel = arg0 as PlaylistSongsPlayerViewModel
                val screenName = arg1 as String
                val pairs = arrayOf(
                    Pair("screen", StringParam(screenName)),
                    Pair("song_id", StringParam(songId)),
                    Pair("transposition", IntParam(transposition))
                )
                model.trackButton("range_button", screenName, mutableMapOf<String, Any>(*pairs))
                @Suppress("UNCHECKED_CAST")
                (arg2 as Function3<Any?, Any?, Any?, Any?>).invoke(songId, transposition, range)
            }

            else -> invoke(p1 as l0_2, p2 as Composer, (p3 as Number).toInt())
        }
        return Unit
    }

    /**
     * Id 4 passes 8 to SelectionGridContent and any other id passes 9. Apart from the view model type, both
     * branches are identical.
     */
    fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        when (switchId) {
            4 -> {
                var dirty = changed
                // If the caller left the scope's bits empty, the composer is asked directly: an
                // unchanged scope ORs in 2 and a changed one ORs in 4.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!(composer as ComposerImpl).changed(scope)) 2 else 4)
                }
                // Worked case: changed 16 with an unchanged scope gives dirty 18, which masks to
                // 18, so the grid is skipped if the composer is skipping. A changed scope gives
                // 20, which masks to 16, so the grid recomposes.
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Two fixed columns, with all content built by SelectionGridContent from the
                // question config, the state, this scope and the view model.
                lazyVerticalGrid(
                    GridCells.Fixed(2),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    SelectionGridContent(
                        arg0 as OnboardingQuestionConfig,
                        arg1 as i3_2,
                        scope,
                        arg2 as OnboardingMultiSelectionViewModel,
                        8
                    ),
                    composer,
                    0,
                    510
                )
            }

            else -> {
                // Every id other than 4 runs this branch with the single-selection view model.
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!(composer as ComposerImpl).changed(scope)) 2 else 4)
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                lazyVerticalGrid(
                    GridCells.Fixed(2),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    SelectionGridContent(
                        arg0 as OnboardingQuestionConfig,
                        arg1 as i3_2,
                        scope,
                        arg2 as OnboardingSingleSelectionViewModel,
                        9
                    ),
                    composer,
                    0,
                    510
                )
            }
        }
    }

    // Takes the AnimatedVisibility scope. Id 1 shows the troubleshooting message, and every other
    // id that reaches here, not only 7 and above, shows the Skip button.
    fun invoke(scope: l0_2, composer: Composer, changed: Int) {
        when (switchId) {
            1 -> {
                // Nothing is emitted while the state holds null. A non-null value supplies the
                // image, header and message, and dismissing goes through the exercise view model
                // with arg2's string.
                val value = (arg0 as i3_2).value as r0_2?
                if (value != null) {
                    TroubleshootingMessage(
                        value.imageResId,
                        value.header,
                        value.message,
                        null,
                        TroubleshootingDismissAction(arg1 as SingingExerciseViewModel, arg2 as String, 1),
                        null,
                        composer,
                        0,
                        40
                    )
                }
            }

            else -> {
                // The state must hold a Boolean, because null or another type fails the cast. The
                // close action pairs the speech view model with the arg2 callback.
                val isListening = (arg0 as i3_2).value as Boolean
                SkipButton(
                    Modifier.padding(16.dp),
                    isListening,
                    SpeechDetectionCloseAction(arg1 as SpeechDetectionViewModel, arg2 as () -> Unit, 1),
                    composer,
                    6,
                    0
                )
            }
        }
    }
}
