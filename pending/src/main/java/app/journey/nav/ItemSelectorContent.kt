package app.journey.nav

import a0.m_2
import androidx.compose.runtime.Composable
import app.screens.SessionScreens
import v0.d1_2
import app.ui.actions3.d_2

/**
 * Index 0 (PRIMARY) draws ItemButton; any other index (SECONDARY) draws ItemButtonWithText.
 */
class ItemSelectorContent(private val index: Int) {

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
            0 -> SessionScreens.ItemButton(
                scale,
                interactionSource,
                enabled,
                onClicked,
                fillColor,
                isSelected,
                itemName
            )

            else -> {
                // extraText must be non-null on this path or the !! throws. The index 0 branch
                // never reads it.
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
