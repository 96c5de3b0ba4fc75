@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import app.compose.render

/** The high chest step's meter (app/dalteza/DalteZaPitchContent), in the decompiled calling convention. */
object Meters {
    /** A bar [width] wide (a text unit, packed as Compose packs it), filled to [level] (0 to 1) of its height in [color]: one shout's loudness. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MeterBar(width: Long, level: Float, color: Color, composer: Composer, changed: Int, defaults: Int) = composer.render {
        val barWidth = with(LocalDensity.current) { TextUnit(width).toDp() }
        Box(
            Modifier.width(barWidth).fillMaxHeight(level.coerceIn(0.05f, 1f))
                .background(color, RoundedCornerShape(topStart = barWidth / 2, topEnd = barWidth / 2))
        )
    }

    /**
     * [icon] in [color] on [background] (Compose's packed value; bit 3 of [defaults] leaves it transparent), growing
     * from half its size with [level] (0 to 1): the shout as it is heard.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MeterIcon(
        icon: Painter, level: Float, color: Color, background: Long, modifier: Modifier?, composer: Composer, changed: Int,
        defaults: Int
    ) = composer.render {
        val fill = if (defaults and 8 == 0) Color(background.toULong()) else Color.Transparent
        val scale = 0.5f + 0.5f * level.coerceIn(0f, 1f)
        Image(
            icon, null, (modifier ?: Modifier).background(fill).graphicsLayer { scaleX = scale; scaleY = scale },
            colorFilter = ColorFilter.tint(color)
        )
    }
}
