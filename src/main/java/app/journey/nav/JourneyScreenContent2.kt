/*
 * Composes either a full-screen overlay while isLoading is true or a padded LazyColumn of journey
 * content. State holders and callbacks are captured at construction and kept in fields. The
 * loading branch hands ComposableOverlay a remembered ActionLambda bound to isLoading. The other
 * branch passes the rest of the fields to JourneyCoursesLazyColumn as the column's content.
 * Reading isLoading.value during composition means a change to it recomposes into the other
 * branch.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.journey.nav

import actions.ActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import androidx.compose.runtime.Composer
import app.theme.Dimensions
import journeyui.JourneyStateHolder
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import overlay.ComposableOverlay
import com.google.accompanist.permissions.PermissionState as MicrophonePermission
import com.google.accompanist.permissions.PermissionState as MicrophonePermissionState
import androidx.compose.runtime.MutableState as MutableValueHolder
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer as UiComposerImpl
import androidx.compose.runtime.State as ValueHolder
import androidx.compose.runtime.snapshots.StateObject as SnapshotList
import androidx.compose.foundation.layout.Arrangement.spacedBy
import app.theme.ColorPalette
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.unit.dp
import app.compose.render

/**
 * The microphone permission state arrives as the parameter named actions.
 */
class JourneyScreenContent2(modifier: UiModifier, isLoading: MutableValueHolder<Boolean>, scrollState: ListScrollState, titleState: MutableValueHolder<*>, listState: SnapshotList, errorState: MutableValueHolder<*>, volumeState: MutableValueHolder<*>, resultState: SnapshotList, onDismiss: () -> Unit, titleRes: Int, onSelect: (Any?) -> Unit, journeyViewModel: JourneyViewModel, progressState: MutableValueHolder<*>, visibleState: MutableValueHolder<*>, actions: MicrophonePermission, menuState: MutableValueHolder<*>, stateHolder: JourneyStateHolder, lastState: MutableValueHolder<*>): Function2<UiComposer?, Int, Unit>{
    @JvmField val modifier: UiModifier = modifier
    @JvmField val isLoading: MutableValueHolder<Boolean> = isLoading
    @JvmField val scrollState: ListScrollState = scrollState
    /**
     * MutableState parameters stored as read-only State are only passed on from this class.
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
        // The mask 11 keeps the change bits. Flags 2 give 2 and skip if the composer is skipping,
        // while flags 3 give 3 and recompose. Because of short-circuiting, p1 is only cast here
        // when the masked value is 2.
        if ((changed and 11) != 2 || !(p1 as UiComposerImpl).skipping)
        {
            if (isLoading.value)
            {
                val composer = p1 as UiComposerImpl
                // Each branch has its own group key, so Compose does not reuse one branch's slots
                // for the other.
                composer.startReplaceableGroup(-1365938902)
                val modifier2 = modifier.fillMaxSize()
                // cached in the composition; rebuilt when isLoading changes
                composer.startReplaceableGroup(1157296644)
                val loadingChanged = composer.changed(isLoading)
                var callback1 = composer.rememberedValue()
                if (loadingChanged || callback1 === Composer.Empty) {
                    callback1 = ActionLambda(isLoading, 1)
                    composer.updateRememberedValue(callback1)
                }
                composer.endReplaceableGroup()
                // The remembered value is cast back to Function0 before it is handed to the
                // overlay.
                ComposableOverlay(callback1 as Function0<*>, modifier2, false, null, composer, 0, 12)
                composer.endReplaceableGroup()
            } else {
                val composer = p1 as UiComposerImpl
                composer.startReplaceableGroup(-1365938684)
                val arrangement = spacedBy(20.dp)
                val modifier2 = modifier.fillMaxSize().background(ColorPalette.listBackground)
                // Despite the name, this 16 is also used as the top content padding. The bottom
                // padding comes from Dimensions.bottomPadding.
                val horizontalPadding = 16f
                val modifier3 = modifier2.padding(horizontal = horizontalPadding.dp)
                val contentPadding = PaddingValues(top = horizontalPadding.dp, bottom = Dimensions.bottomPadding)
                // The content builder is created anew on each composition of this branch rather
                // than remembered.
                val scope = JourneyCoursesLazyColumn(titleState, listState, errorState, volumeState, resultState, onDismiss, titleRes, onSelect, journeyViewModel, progressState, visibleState, actions, menuState, stateHolder, scrollState, lastState)
                // Passing scrollState lets the owner observe and control the list's scroll
                // position.
                composer.render { LazyColumn(modifier3, scrollState, contentPadding, false, arrangement, content = scope) }
                composer.endReplaceableGroup()
            }
        } else {
            (p1 as UiComposerImpl).skipToGroupEnd()
        }
    }
}
