/*
 * Holds the arguments for a title text. When Content is composed, it passes alignment,
 * positionFlag, modifier and tempo1, in that order, to SessionScreens.TitleText.
 */
package app.journey.nav

import androidx.compose.runtime.Composable
import app.screens.SessionScreens
import androidx.compose.ui.Modifier as m_2

class TextStyledContent(
    private val alignment: String,
    private val positionFlag: Boolean,
    private val modifier: m_2,
    private val tempo1: Long,
    private val style: Int,
    private val defaults: Int,
) {
    @Composable
    fun Content() {
        SessionScreens.TitleText(
            alignment,
            positionFlag,
            modifier,
            tempo1
        )
    }
}
