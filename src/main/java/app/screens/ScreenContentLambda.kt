/*
 * Runs one of several Compose screen bodies as a (Composer, Int) lambda, choosing the body by mode
 * and reading its inputs from the five untyped slots first to fifth. Each secondary constructor
 * fixes a mode and stores its typed arguments in the slot order that mode's branch casts them back
 * from, so a mismatch shows up only as a ClassCastException during composition. Most branches
 * first skip when Compose reports nothing to redo. Modes 0, 4 and 6 instead re-invoke a composable
 * with refreshed changed flags. The stored changed value is reshaped into each callee's flag
 * layout with shifts and masks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.screens

import actions.SendAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.CommonComponents
import app.compose.render
import app.state.StateUpdater
import app.theme.ColorPalette
import app.theme.byrdFontFamily
import app.ui.actions.DismissAction
import app.ui.components.PrimaryButton
import app.ui.scaledFontSize
import components.ScreenComposables
import components.AppComposables
import app.onboarding.OnboardingStep
import events.ModelEventLambda
import xi.DispatchLambda as FlowActionLambda
import app.signin.SignInViewModelAction as SignInAction
import typography.ModelStateCallback
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel
import androidx.navigation.NavHostController as NavigationController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import app.compose2.ScreenLambda as PlaylistContentLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier


/** Mode 5's last slot: the player's song callback (songId, transposition, position), as app.compose2.ScreenLambda 2 reads it. */
typealias LaunchScope = Function3<*, *, *, *>

// Composable lambda shared by several screens; [mode] selects which body runs.
class ScreenContentLambda(
    val changed: Int,
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : (Composer, Int) -> Unit {
    // Mode 2, sign-in: the modifier goes into first and the three text states into second to
    // fourth. The branch reads the modifier back only when it calls signInContent.
    constructor(
        modifier: Modifier,
        changed: Int,
        textState: State<*>,
        secondTextState: State<*>,
        thirdTextState: State<*>,
        viewModel: SignInViewModel,
    ) : this(
        changed,
        2,
        modifier,
        textState,
        secondTextState,
        thirdTextState,
        viewModel,
    )

    // Mode 3, onboarding driven by state: the step is not stored directly but read from stepState,
    // kept in fifth, each time the body runs.
    constructor(
        onEvent: Function1<Any?, Unit>,
        onPrimary: Function0<Unit>,
        onSecondary: Function0<Unit>,
        viewModel: OnboardingFlowViewModel,
        changed: Int,
        stepState: MutableState<*>,
    ) : this(
        changed,
        3,
        onEvent,
        onPrimary,
        onSecondary,
        viewModel,
        stepState,
    )

    /**
     * Mode 4, the restart of AppComposables.onboardingContent: the step it was given comes first.
     */
    constructor(
        step: OnboardingStep,
        onEvent: Function1<Any?, Unit>,
        onPrimary: Function0<Unit>,
        onSecondary: Function0<Unit>,
        viewModel: OnboardingFlowViewModel,
        changed: Int,
    ) : this(
        changed,
        4,
        step,
        onEvent,
        onPrimary,
        onSecondary,
        viewModel,
    )

    /**
     * Mode 6, the restart of ScreenComposables.listSelection: the two lists, then the back, the pick and the
     * continue.
     */
    constructor(
        list: List<*>,
        secondList: List<*>,
        onBack: Function0<Unit>,
        onPick: Function1<*, *>,
        onContinue: Function0<Unit>,
        changed: Int,
    ) : this(
        changed,
        6,
        list,
        secondList,
        onBack,
        onPick,
        onContinue,
    )

    // Mode 1, song request: changed is fixed at 400, and the screen name "song_request" fills
    // third. Both the close action and the send action receive that name.
    constructor(
        textState: MutableState<*>,
        viewModel: SongRequestViewModel,
        iconAction: Function0<Unit>,
        sendAction: Function0<Unit>,
    ) : this(
        400,
        1,
        textState,
        viewModel,
        "song_request",
        iconAction,
        sendAction,
    )

    // Mode 7, adult verification, is handled by the else branch, which also catches any mode
    // outside 0 to 6.
    constructor(
        textState: MutableState<*>,
        action: Function0<Unit>,
        flagState: MutableState<*>,
        changed: Int,
        viewModel: AdultVerificationViewModel,
        resultAction: Function0<Unit>,
    ) : this(
        changed,
        7,
        textState,
        action,
        flagState,
        viewModel,
        resultAction,
    )

    // Mode 5, playlist player: "playlist_songs_player" fills fourth. Like the action, the view
    // model and the scope, it is only handed on to the nested content lambda.
    constructor(
        navController: NavigationController,
        action: Function0<Unit>,
        changed: Int,
        viewModel: PlaylistSongsPlayerViewModel,
        scope: LaunchScope,
    ) : this(
        changed,
        5,
        navController,
        action,
        viewModel,
        "playlist_songs_player",
        scope,
    )

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // invoke delegates unchanged. p2 is the changed mask supplied for this call, separate from
        // the stored changed.
        invokeContent(p1, p2)
    }

    private fun invokeContent(
        p1: Composer,
        p2: Int,
    ) {
        when (mode) {
            // Mode 0 forwards the other four slots to the ComposableLambda kept in first. Or-ing
            // in 1 sets bit 0 of the refreshed flags, which Compose uses to force the call to run.
            0 -> {
                (first as ComposableLambda).invoke(second, third, fourth, fifth, p1, updateChangedFlags(changed) or 1)
                return
            }
            1 -> {
                // When p2 masked with 11 (bits 0, 1 and 3) equals 2 and the composer is skipping,
                // the previous output still stands. The group is then closed without emitting
                // anything.
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).skipping) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                val horizontalAlignment = Alignment.Start
                val modifier = Modifier
                val background = modifier.background(ColorPalette.backgroundPrimary)
                val spacing = 16f
                val paddedModifier = background.padding(spacing.dp)
                val textState = first as MutableState<*>
                val viewModel = second as SongRequestViewModel
                val screenName = third as String
                val iconAction = fourth as Function0<Unit>
                val sendAction = fifth as Function0<Unit>
                val composer = p1 as ComposerImpl
                // The page is a column whose first row holds the close icon; the content of each
                // runs on the composer current there.
                composer.render { Column(paddedModifier, Arrangement.Top, horizontalAlignment) {
                val composer = currentComposer
                Row(modifier, Arrangement.Start, Alignment.Top) {
                // The weighted spacer takes the row's free width, which pushes the 32 dp close
                // button to the row's end.
                Spacer(
                    modifier.weight(1.0f, true),
                )
                val iconModifier = modifier.size(32f.dp)
                CommonComponents.CloseButton(DismissAction(viewModel, screenName, iconAction, 12), iconModifier, currentComposer, 6, 0)
                }
                val fontFamily = byrdFontFamily
                val titleWeight = FontWeight.Bold
                val textColor = ColorPalette.backgroundPrimaryFont
                val titleSize = scaledFontSize(24)
                Text(
                    "Request a song",
                    style = TextStyle(color = textColor, fontSize = titleSize, fontWeight = titleWeight, fontFamily = fontFamily, textAlign = TextAlign.Center),
                )
                Spacer(modifier.height(8.dp))
                Text(
                    "Write the name of the songs, artists or genres you like, and we'll get it ready for you!",
                    color = textColor,
                    fontSize = scaledFontSize(14),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier.height(spacing.dp))
                val text = textState.value as String
                val fieldModifier = modifier.fillMaxWidth().padding(vertical = 6.dp).height(200.dp)
                val boxedChanged: Any = changed
                // The change callback is remembered. It is rebuilt only when changed or textState
                // differ, or when nothing was remembered yet (Composer.Empty).
                composer.startReplaceableGroup(511388516)
                // Using or instead of || runs both changed calls on every pass. This keeps the
                // composer reading the same number of slots each time.
                val invalid = composer.changed(boxedChanged) or composer.changed(textState)
                var onValueChange = composer.rememberedValue()
                if (invalid || onValueChange === Composer.Empty) {
                    onValueChange = StateUpdater(textState as MutableState<Any?>, 2)
                    composer.updateRememberedValue(onValueChange)
                }
                composer.endReplaceableGroup()
                OutlinedTextField(
                    text,
                    onValueChange as (String) -> Unit,
                    fieldModifier,
                )
                // This weighted spacer fills the column's leftover height, which keeps the send
                // button at the bottom.
                Spacer(modifier.weight(1.0f))
                // SEND is enabled only while the text is non-empty: an empty field gives false,
                // and "a" gives true.
                val z = (textState.value as String).length > 0

                PrimaryButton(
                    "SEND",
                    modifier.fillMaxWidth().padding(top = spacing.dp),
                    z,
                    SendAction(
                        viewModel,
                        screenName,
                        sendAction,
                        textState,
                        11,
                    ),
                )
                } }
                return
            }
            2 -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).skipping) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // textState is used twice: its value is the first argument, and the state itself
                // is given to ModelStateCallback.
                val textState = second as State<*>
                val text = textState.value as String
                val secondText = (third as State<*>).value as String
                val thirdText = (fourth as State<*>).value as String
                val viewModel = fifth as SignInViewModel

                // changed shl 12 and 57344 moves bits 1 to 3 of changed into bits 13 to 15. For
                // example, changed 6 gives 24576.
                ScreenComposables.signInContent(
                    text,
                    SignInAction(viewModel, 3),
                    ModelStateCallback(viewModel, 28, textState),
                    SignInAction(viewModel, 4),
                    first as Modifier,
                    secondText,
                    thirdText,
                    p1,
                    changed shl 12 and 57344,
                    0,
                )
                return
            }
            3 -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).skipping) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // The step comes from the state in fifth on each run rather than from a value
                // fixed at construction.
                val step = (fifth as State<*>).value as OnboardingStep
                val onEvent = first as Function1<Any?, Unit>
                val onPrimary = second as Function0<Unit>
                val onSecondary = third as Function0<Unit>
                val viewModel = fourth as OnboardingFlowViewModel

                // The flags keep bits 4 to 6 of changed, move bits 1 to 3 into 7 to 9 and bits 7
                // to 9 into 10 to 12, and add bit 15. For example, changed 18 gives 16 + 128 + 0 +
                // 32768 = 32912.
                AppComposables.onboardingContent(
                    step,
                    onEvent,
                    onPrimary,
                    onSecondary,
                    viewModel,
                    p1,
                    changed and 112 or 32768 or (changed shl 6 and 896) or (changed shl 3 and 7168),
                )
                return
            }
            4 -> {
                val step = first as OnboardingStep
                val onEvent = second as Function1<Any?, Unit>
                val onPrimary = third as Function0<Unit>
                val onSecondary = fourth as Function0<Unit>
                val viewModel = fifth as OnboardingFlowViewModel
                // Mode 4 has no skip check. It re-calls onboardingContent with the stored step and
                // with changed with its bit 0 set.
                val flags = changed or 1

                AppComposables.onboardingContent(step, onEvent, onPrimary, onSecondary, viewModel, p1, updateChangedFlags(flags))
                return
            }
            5 -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).skipping) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // Only navController, the fixed start route "start_screen" and a full-size
                // modifier go to navHost directly. The other four slots are wrapped in a mode-2
                // PlaylistContentLambda, which navHost receives as its content.
                val navController = first as NavigationController
                val startDestination = "start_screen"
                val modifier = Modifier.fillMaxSize()
                val content = PlaylistContentLambda(
                    second as Function0<Unit>,
                    changed,
                    third as PlaylistSongsPlayerViewModel,
                    fourth as String,
                    fifth as LaunchScope,
                    2,
                )
                AppComposables.navHost(
                    navController,
                    startDestination,
                    modifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    content,
                    p1,
                    440,
                    504,
                )
                return
            }
            6 -> {
                // Mode 6 also has no skip check. It re-calls listSelection with the slots in
                // constructor order and with changed with bit 0 set.
                ScreenComposables.listSelection(
                    first as List<*>,
                    second as List<*>,
                    third as Function0<Unit>,
                    fourth as Function1<Any?, Unit>,
                    fifth as Function0<Unit>,
                    p1,
                    updateChangedFlags(changed or 1),
                )
                return
            }
            else -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).skipping) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // The slots are read out of order because the constructor stores textState,
                // action, flagState, viewModel and resultAction. That puts viewModel in fourth and
                // resultAction in fifth.
                val viewModel = fourth as AdultVerificationViewModel
                val textState = (first as State<*>)
                val action = (second as Function0<Unit>)
                val resultAction = (fifth as Function0<Unit>)
                val flagState = (third as State<*>)
                // changed shl 3 and 112 moves bits 1 to 3 of changed into bits 4 to 6. For
                // example, changed 4 gives 32.
                AppComposables.adultVerificationContent(
                    textState.value as String,
                    action,
                    FlowActionLambda(viewModel, 3, resultAction),
                    flagState.value as Boolean,
                    ModelEventLambda(24, viewModel),
                    p1,
                    changed shl 3 and 112,
                )
                return
            }
        }
    }
}
