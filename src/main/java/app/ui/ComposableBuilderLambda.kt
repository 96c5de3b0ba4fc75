@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.profiles.Profile
import views.ViewKit
import items.ItemRows
import androidx.compose.ui.Modifier as UiModifier

// Kinds 0 to 3 recompose the captured composables; the default kind lays out a padded row with a weighted text column.
class ComposableBuilderLambda : (Any?, Any?) -> Unit {
    /**
     * Kind 0 comes from the modifier constructor and kind 1 from the direction constructor. Kinds
     * 2 and 3 need a String or a Profile subject with a Function1 payload. Any other kind needs a
     * UiModifier subject and a String payload.
     */
    private val kind: Int
    private val subject: Any
    private val payload: Any
    private val enabled: Boolean
    private val flags: Int

    constructor(subject: Any, enabled: Boolean, payload: Any, flags: Int, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.enabled = enabled
        this.payload = payload
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
    }

    /**
     * Kinds 0 to 3 forward immediately with bit 0 set on flags and perform no skip check.
     */
    fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            2 -> ItemRows.SelectableItem(subject as String, enabled, payload as Function1<*, *>, composer, updateChangedFlags(1 or flags))
            3 -> ViewKit.ProfileEntry(subject as Profile, enabled, payload as (Profile) -> Unit, composer, updateChangedFlags(1 or flags))
            // Kinds 0 and 1 wait in ComposableBuilderLambda.library.kt.
            0, 1 -> throw IllegalStateException("ComposableBuilderLambda kind $kind is not built")
            // The default kind's raw R8 body waits in ComposableBuilderLambda.pending.kt; ItemRows.LabelRow is it
            // written plainly.
            else -> ItemRows.LabelRow(subject as UiModifier, enabled, payload as String, composer, updateChangedFlags(1 or flags))
        }
    }
}
