/*
 * Packs several composable bodies into one Function3 whose kind chooses what is drawn. Kind 0
 * draws dropdown entries: a fixed first entry, then one entry for each string in items. Each
 * entry's click callback is remembered against onSelect, and against the entry's string for the
 * list entries, so recomposition reuses it. Other kinds go to the three-argument invoke. There,
 * kind 1 draws a pause image button aligned to the top end of a BoxScope, and any other kind draws
 * restart and continue buttons. flags holds the caller's change bits, which are reshaped for each
 * callee.
 */
package app.cheats

import app.ui.callbacks.OptionSelectLambda
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as p_2
import app.compose.render
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.ui.common.ComposeUtils
import app.ui.controls.IconButtons
import androidx.compose.foundation.layout.BoxScope as w_2
import com.melnora.simplysingdroid.R
import androidx.compose.animation.AnimatedVisibilityScope as l0_2

/**
 * content and items are stored untyped and cast where they are used, so each one must match what
 * its kind expects.
 */
class DropdownMenuLambda private constructor(
    private val kind: Int,
    private val flags: Int,
    private val content: Any?,
    private val items: Any?,
) : Function3<Any, Any, Any, Unit> {

    /**
     * Takes kind from the caller. content and items become the two values the chosen button uses
     * in the three-argument invoke.
     */
    constructor(content: Any?, items: Function0<*>?, flags: Int, kind: Int) : this(kind, flags, content, items)

    /**
     * Always builds kind 0. items is the list of strings shown as entries, and content is the
     * onSelect callback that receives the chosen string.
     */
    constructor(items: List<*>?, content: Function1<*, *>?, flags: Int) : this(0, flags, content, items)

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (kind) {
            0 -> {
                val composer = p2 as l_2
                val changed = (p3 as Number).toInt()
                // Masking with 0x51 keeps three bits of changed. When only 16 remains and the
                // composer is skipping, the whole body is skipped. For example, changed 16 can
                // skip, while changed 17 gives 17 and always draws.
                if ((changed and 0x51) == 16 && (composer as p_2).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstItemContent = CheatsComposableSingletons.firstItemContent
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = content as Function1<String, Unit>
                    val composerImpl = composer as p_2
                    // the click callback of the first entry is remembered while onSelect stays the same
                    composerImpl.startReplaceableGroup(1157296644)
                    val onSelectChanged = composerImpl.changed(onSelect)
                    var firstOnClick: Any? = composerImpl.rememberedValue()
                    val empty = l_2.Empty
                    // A new OptionSelectLambda(onSelect, 2) is made only when the slot is still
                    // Empty or onSelect has changed; otherwise the stored callback is reused.
                    if (onSelectChanged || firstOnClick === empty) {
                        firstOnClick = OptionSelectLambda(onSelect, 2)
                        composerImpl.updateRememberedValue(firstOnClick)
                    }
                    composerImpl.endReplaceableGroup()
                    // The first entry shows CheatsComposableSingletons.firstItemContent, is always
                    // enabled, and uses the default item colours and padding.
                    composerImpl.render { DropdownMenuItem(
                        firstItemContent,
                        firstOnClick as () -> Unit,
                        Modifier,
                        null,
                        null,
                        true,
                        MenuDefaults.itemColors(),
                        MenuDefaults.DropdownMenuItemContentPadding,
                        null,
                    )
                    }
                    (items as List<*>).forEachIndexed { _, item ->
                        val env = item as String
                        // Each entry's label is a TextLabelLambda built from its string with kind
                        // 0.
                        val itemContent: @Composable () -> Unit = { TextLabelLambda(env, 0).invoke(currentComposer, 0) }
                        composerImpl.startReplaceableGroup(511388516)
                        // This callback also depends on env, so a new ClickCallbackLambda carrying
                        // the new string is made when the string at this place changes. Using or
                        // instead of || makes both changed calls run on every pass.
                        val itemChanged = composerImpl.changed(onSelect) or composerImpl.changed(env)
                        var onClick: Any? = composerImpl.rememberedValue()
                        if (itemChanged || onClick === empty) {
                            onClick = ClickCallbackLambda(onSelect, env, 0)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.endReplaceableGroup()
                        composerImpl.render { DropdownMenuItem(
                            itemContent,
                            onClick as () -> Unit,
                            Modifier,
                            null,
                            null,
                            true,
                            MenuDefaults.itemColors(),
                            MenuDefaults.DropdownMenuItemContentPadding,
                            null,
                        )
                        }
                    }
                }
            }
            else -> invoke(p1 as l0_2, p2 as l_2, (p3 as Number).toInt())
        }
    }

    /**
     * For kind 1, content must be a BoxScope and items the click action. For any other kind,
     * content and items are the two actions handed to RestartContinueButtons.
     */
    fun invoke(scope: l0_2, composer: l_2, changed: Int) {
        when (kind) {
            1 -> {
                // The change bits for ImageButton are flags shifted left by 6 and masked with
                // 0x70000. For example, flags 0x1C00 gives 0x70000.
                @Suppress("UNCHECKED_CAST")
                IconButtons.ImageButton(
                    R.drawable.round_pause,
                    (content as w_2).run {
                        // The 100 dp button, padded by 10 dp, is aligned to the top end of the box
                        // that content supplies.
                        Modifier.size(
                            100.dp).padding(
                            10.dp
                        ).align(
                        Alignment.TopEnd
                    ) },
                    null,
                    null,
                    false,
                    items as Function0<Unit>,
                    composer,
                    (flags shl 6) and 0x70000,
                    28
                )
            }
            else -> {
                // The bits combine flags shr 15 masked with 0xe and flags shr 21 masked with 0x70.
                // For example, flags 0x70000 gives 0xe, and flags 0xE000000 gives 0x70.
                @Suppress("UNCHECKED_CAST")
                ComposeUtils.RestartContinueButtons(
                    content as Function0<Unit>,
                    items as Function0<Unit>,
                    null,
                    composer,
                    ((flags shr 15) and 0xe) or ((flags shr 21) and 0x70),
                    4
                )
            }
        }
    }
}
