package app.journey.nav

import actions.ActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingValuesOf
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import composition.SlotMarkers
import dimens.Dimensions
import journeyui.JourneyStateHolder
import kotlin.jvm.internal.VerticalList
import lazylist.ListScrollState
import overlay.ComposableOverlay
import permission.MicrophonePermission
import app.permission.MicrophonePermissionState
import runtime.MutableValueHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueHolder
import snapshots.SnapshotList
import spacing.spacedBy
import app.theme.ColorPalette
import ui.UiModifier

/**
 * Content lambda that shows the overlay while isLoading is true and the course list otherwise.
 */
class JourneyScreenContent2(modifier: UiModifier, isLoading: MutableValueHolder<Boolean>, scrollState: ListScrollState, titleState: MutableValueHolder<*>, listState: SnapshotList, errorState: MutableValueHolder<*>, volumeState: MutableValueHolder<*>, resultState: SnapshotList, onDismiss: () -> Unit, titleRes: Int, onSelect: (Any?) -> Unit, journeyViewModel: JourneyViewModel, progressState: MutableValueHolder<*>, visibleState: MutableValueHolder<*>, actions: MicrophonePermission, menuState: MutableValueHolder<*>, stateHolder: JourneyStateHolder, lastState: MutableValueHolder<*>): Function2<UiComposer?, Int, Unit>{
    @JvmField val modifier: UiModifier = modifier
    @JvmField val isLoading: MutableValueHolder<Boolean> = isLoading
    @JvmField val scrollState: ListScrollState = scrollState
    /**
     * Most holders are kept as read-only ValueHolder. Only isLoading, visibleState and menuState
     * keep their mutable type.
     */
    @JvmField val titleState: ValueHolder<*> = titleState
    @JvmField val listState: SnapshotList = listState
    @JvmField val errorState: ValueHolder<*> = errorState
    @JvmField val volumeState: ValueHolder<*> = volumeState
    @JvmField val resultState: SnapshotList = resultState
    @JvmField val onDismiss: () -> Unit = onDismiss
    @JvmField val titleRes: Int = titleRes
    @JvmField val onSelect: (Any?) -> Unit = onSelect
    @JvmField val journeyViewModel: JourneyViewModel = journeyViewModel
    @JvmField val progressState: ValueHolder<*> = progressState
    @JvmField val visibleState: MutableValueHolder<*> = visibleState
    @JvmField val actions: MicrophonePermissionState = actions
    @JvmField val menuState: MutableValueHolder<*> = menuState
    @JvmField val stateHolder: JourneyStateHolder = stateHolder
    @JvmField val lastState: ValueHolder<*> = lastState

    override fun invoke(p1: UiComposer?, p2: Int) {
        val changed = p2
        // Masking changed with 11 gives 2 when no parameter changed. The body is skipped only in
        // that case and only when the composer reports it is skipping.
        if ((changed and 11) != 2 || !(p1 as UiComposerImpl).skipping)
        {
            if (isLoading.value)
            {
                val composer = p1 as UiComposerImpl
                // The two branches use different group keys so their slots stay separate when
                // isLoading flips.
                composer.startReplaceableGroup(-1365938902)
                val modifier2 = modifier.fillMaxSize()
                // cached in the composition; rebuilt when isLoading changes
                composer.startReplaceableGroup(1157296644)
                val loadingChanged = composer.changed(isLoading)
                var callback1 = composer.rememberedValue()
                // The cached callback is reused unless isLoading changed or nothing has been
                // stored yet.
                if (loadingChanged || callback1 === SlotMarkers.EMPTY) {
                    callback1 = ActionLambda(isLoading, 1)
                    composer.updateRememberedValue(callback1)
                }
                // Every startReplaceableGroup is paired with an end(false), which keeps the group
                // nesting balanced.
                composer.end(false)
                ComposableOverlay(callback1 as Function0<*>, modifier2, false, null, composer, 0, 12)
                composer.end(false)
            } else {
                val composer = p1 as UiComposerImpl
                composer.startReplaceableGroup(-1365938684)
                val arrangement = spacedBy(20)
                val modifier2 = modifier.fillMaxSize().background(ColorPalette.listBackground)
                val horizontalPadding = 16f
                val modifier3 = modifier2.padding(horizontal = horizontalPadding)
                val contentPadding = paddingValuesOf(horizontalPadding, Dimensions.contentInset, 5)
                // The list scope receives all the shared state, so an item change reaches it
                // without rebuilding this lambda's fields.
                val scope = JourneyCoursesLazyColumn(titleState, listState, errorState, volumeState, resultState, onDismiss, titleRes, onSelect, journeyViewModel, progressState, visibleState, actions, menuState, stateHolder, scrollState, lastState)
                VerticalList(modifier3, scrollState, contentPadding, false, arrangement, null, null, false, scope, composer, 24960, 232)
                composer.end(false)
            }
        } else {
            (p1 as UiComposerImpl).skipToGroupEnd()
        }
    }
}
