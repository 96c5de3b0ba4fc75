/*
 * Adapts the two SessionScreens item buttons to a ten-argument function type. One instance can
 * then stand where a composable lambda that takes a composer and changed flags is expected. invoke
 * passes the eight values to renderItemButton inside composer.render. The companion keeps shared
 * instances for index 0 and index 1.
 */
package app.journey.nav

import androidx.compose.foundation.interaction.MutableInteractionSource as m_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.render
import app.screens.SessionScreens
import androidx.compose.runtime.MutableState as d1_2
import app.journey.nav.ItemAnimatable as d_2

/**
 * Index 0 (PRIMARY) draws ItemButton; any other index (SECONDARY) draws ItemButtonWithText.
 * The content of PairStateKeys' composable lambdas (their eight arguments, then the composer).
 */
class ItemSelectorContent(private val index: Int) : (d_2, m_2, Boolean, () -> Unit, d1_2<Any?>, d_2, String, String?, Composer, Int) -> Unit {
    /**
     * The changed argument is not forwarded to either button.
     */
    override fun invoke(
        scale: d_2, interactionSource: m_2, enabled: Boolean, onClicked: () -> Unit, fillColor: d1_2<Any?>,
        isSelected: d_2, itemName: String, extraText: String?, composer: Composer, changed: Int,
    ) = composer.render { renderItemButton(scale, interactionSource, enabled, onClicked, fillColor, isSelected, itemName, extraText) }

    companion object {
        val PRIMARY = ItemSelectorContent(0)
        val SECONDARY = ItemSelectorContent(1)
    }

    @Composable
    fun renderItemButton(
        scale: d_2,
        interactionSource: m_2,
        enabled: Boolean,
        onClicked: () -> Unit,
        fillColor: d1_2<Any?>,
        isSelected: d_2,
        itemName: String,
        extraText: String?,
    ) {
        when (index) {
            // ItemButton gets currentComposer and the literal 0 as its trailing arguments, and
            // extraText is not passed to it.
            0 -> SessionScreens.ItemButton(
                scale,
                interactionSource,
                enabled,
                onClicked,
                fillColor,
                isSelected,
                itemName, currentComposer, 0
            )

            else -> {
                // extraText must be non-null on this path, or the !! throws NullPointerException.
                // Only index 0 accepts a null here.
                SessionScreens.ItemButtonWithText(
                    scale,
                    interactionSource,
                    enabled,
                    onClicked,
                    fillColor,
                    isSelected,
                    itemName,
                    extraText!!
                )
            }
        }
    }
}
