package app.screens

import actions.SendAction
import alignment.Alignments
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.LayoutFunctions
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.LayoutKt
import callbacks.CallbackLambda
import com.google.android.gms.internal.measurement.ApplierErrors
import com.google.android.gms.internal.measurement.ChangedFlags
import com.google.android.gms.internal.measurement.NodeUpdates
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel
import common.KotlinHelpers
import components.AppComposables
import components.ScreenComposables
import composition.Composers
import coroutines.LaunchScope
import events.ModelEventLambda
import flows.FlowActionLambda
import flows.OnboardingStep
import helpers.ComposeHelpers
import input.TextChangeLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.ColumnScopes
import layouts.RowPolicies
import material.TextUi
import navigation.NavigationController
import node.NodeSetters
import playlist.PlaylistContentLambda
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.SkippableUpdater
import runtime.State
import signin.SignInAction
import style.TextAlign
import textstyle.TextStyle
import theme.AppColors
import theme.AppFonts
import typography.FontWeight
import typography.ModelStateCallback
import ui.EmptyModifier
import ui.Modifier
import widgets.Widgets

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
    /**
     * Mode 2. The modifier is stored first, so the view model lands in fifth.
     */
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

    /**
     * Mode 3. stepState is stored last and is read as the current step on every composition.
     */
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
     * Mode 1. changed is fixed at 400, and the screen name "song_request" sits in third for the
     * icon and send callbacks.
     */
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

    /**
     * Mode 7 is served by the else branch, which also catches any mode outside 0 to 6.
     */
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

    /**
     * Mode 5. The fixed screen name "playlist_songs_player" sits in fourth.
     */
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
        invokeContent(p1, p2)
    }

    private fun invokeContent(
        p1: Composer,
        p2: Int,
    ) {
        when (mode) {
            // Modes 0, 4 and 6 never check for skipping. They always call through with the updated
            // flags ORed with 1.
            0 -> {
                (first as ComposableLambda).invoke(second, third, fourth, fifth, p1, ChangedFlags.update(changed) or 1)
                return
            }
            1 -> {
                // The body is reused only when p2 masked with 11 equals 2 and the composer allows
                // skipping. Otherwise everything below is emitted again.
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).getSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                val horizontalAlignment = Alignments.start
                val modifier = EmptyModifier.INSTANCE
                val background = BackgroundKt.background(modifier, AppColors.backgroundColor)
                val spacing = 16f
                val paddedModifier = LayoutFunctions.padding(background, spacing)
                // The slots are cast to the types the mode 1 constructor stored. Anything else
                // placed in them throws ClassCastException.
                val textState = first as MutableState<*>
                val viewModel = second as SongRequestViewModel
                val screenName = third as String
                val iconAction = fourth as Function0<Unit>
                val sendAction = fifth as Function0<Unit>
                val composer = p1 as ComposerImpl
                // Every group and node started from here must be closed in reverse order. The four
                // end calls after the icon close the row, and endNodes at the end closes the
                // column. An unmatched start or end leaves the composer's groups out of balance.
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compositeKeyHash
                val columnLocals = composer.getCurrentCompositionLocalMap()
                val nodeFactory = NodeSetters.nodeFactory
                val columnContent = LayoutKt.materializerOf(paddedModifier)
                // The row below reuses this result instead of checking the applier again.
                val hasApplier = composer.applier is Applier
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first composition the node is created. On later passes the existing node is
                // reused and only its setters run.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocalMap
                NodeUpdates.set(composer, columnLocals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // one, so unchanged passes do no node update.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeAndStart(
                    0,
                    columnContent,
                    SkippableUpdater(composer),
                    composer,
                    2058660585,
                    693286680,
                )
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compositeKeyHash
                val rowLocals = composer.getCurrentCompositionLocalMap()
                // The row uses the bare modifier. Padding and background come from the enclosing
                // column.
                val rowContent = LayoutKt.materializerOf(modifier)
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                // the weight is the constant 1.0f, so this check never fails
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException(
                        KotlinHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero"),
                    )
                }
                // The weighted spacer takes all free width, pushing the icon to the row's end. The
                // weight is clamped to Float.MAX_VALUE.
                LayoutFunctions.spacer(
                    LayoutWeightElement(true, if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE),
                    composer,
                )
                val iconModifier = SizeKt.size(modifier, 32f)
                Widgets.actionIcon(CallbackLambda(viewModel, screenName, iconAction, 12), iconModifier, composer, 6, 0)
                composer.end(false)
                composer.end(true)
                composer.end(false)
                composer.end(false)
                val fontFamily = AppFonts.fontFamily
                val titleWeight = FontWeight.titleWeight
                val textColor = AppColors.textColor
                val titleSize = AppComposables.scaledSp(24, composer)
                TextUi.text(
                    "Request a song",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyle(textColor, titleSize, titleWeight, fontFamily, 0L, 3, 0L, 16744408),
                    composer,
                    6,
                    0,
                    65534,
                )
                LayoutFunctions.spacer(SizeKt.height(modifier, 8f), composer)
                TextUi.text(
                    "Write the name of the songs, artists or genres you like, and we'll get it ready for you!",
                    null,
                    textColor,
                    AppComposables.scaledSp(14, composer),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    130546,
                )
                LayoutFunctions.spacer(SizeKt.height(modifier, spacing), composer)
                val text = textState.value as String
                val fieldModifier = SizeKt.height(
                    LayoutFunctions.paddingSymmetric(
                        SizeKt.fillMaxWidth(modifier),
                        0.0f,
                        6f,
                        1,
                    ),
                    200f,
                )
                val boxedChanged: Any = changed
                // The change callback is remembered. It is rebuilt only when changed or textState
                // differ, or when nothing was remembered yet (Composers.EMPTY).
                composer.startReplaceableGroup(511388516)
                val invalid = composer.changed(boxedChanged) or composer.changed(textState)
                var onValueChange = composer.rememberedValue()
                if (invalid || onValueChange === Composers.EMPTY) {
                    onValueChange = TextChangeLambda(changed, textState, 1)
                    composer.updateRememberedValue(onValueChange)
                }
                composer.end(false)
                AppComposables.textInput(
                    text,
                    onValueChange as Function1<Any?, Unit>,
                    fieldModifier,
                    null,
                    false,
                    null,
                    null,
                    false,
                    composer,
                    24960,
                    232,
                )
                // This weighted spacer takes the remaining column height, so the SEND button sits
                // at the bottom.
                LayoutFunctions.spacer(ColumnScopes.weight(modifier, 1.0f), composer)
                // SEND is enabled only for non-empty text. An empty string disables it.
                val z = (textState.value as String).length > 0

                Widgets.primaryButton(
                    "SEND",
                    LayoutFunctions.paddingSides(
                        SizeKt.fillMaxWidth(modifier),
                        0.0f,
                        spacing,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    z,
                    null,
                    0L,
                    null,
                    null,
                    SendAction(
                        viewModel,
                        screenName,
                        sendAction,
                        textState,
                        11,
                    ),
                    composer,
                    54,
                    120,
                )
                ComposeHelpers.endNodes(composer, false, true, false, false)
                return
            }
            2 -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).getSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // textState is kept as a State, not just its value, because ModelStateCallback
                // receives the State itself.
                val textState = second as State<*>
                val text = textState.value as String
                val secondText = (third as State<*>).value as String
                val thirdText = (fourth as State<*>).value as String
                val viewModel = fifth as SignInViewModel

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
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).getSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // The step is read from state here, so changing stepState recomposes with the new
                // step. Mode 4 instead receives an already resolved step.
                val step = (fifth as State<*>).value as OnboardingStep
                val onEvent = first as Function1<Any?, Unit>
                val onPrimary = second as Function0<Unit>
                val onSecondary = third as Function0<Unit>
                val viewModel = fourth as OnboardingFlowViewModel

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
                val flags = changed or 1

                AppComposables.onboardingContent(step, onEvent, onPrimary, onSecondary, viewModel, p1, ChangedFlags.update(flags))
                return
            }
            5 -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).getSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                val navController = first as NavigationController
                // The nav host starts at "start_screen". Its content lambda receives the view
                // model, screen name and scope from the slots.
                val startDestination = "start_screen"
                val modifier = SizeKt.FillWholeMaxSize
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
                ScreenComposables.listSelection(
                    first as List<*>,
                    second as List<*>,
                    third as Function0<Unit>,
                    fourth as Function1<Any?, Unit>,
                    fifth as Function0<Unit>,
                    p1,
                    ChangedFlags.update(changed or 1),
                )
                return
            }
            else -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).getSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // flagState's value must be a Boolean and textState's a String, or the casts below
                // throw.
                val viewModel = fourth as AdultVerificationViewModel
                val textState = (first as State<*>)
                val action = (second as Function0<Unit>)
                val resultAction = (fifth as Function0<Unit>)
                val flagState = (third as State<*>)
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
