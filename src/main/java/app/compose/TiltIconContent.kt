/*
 * Composable lambda that draws the tilt-to-landscape drawable at half the given size, in dp,
 * unless the composer can skip this group.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class TiltIconContent(val size: Float) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // Skips only when mask and 11 equals 2 and the composer is skipping; for example, mask 3
        // gives 3 and 11 = 3, so the icon is drawn.
        if (mask and 11 != 2 || !c.skipping) {
            c.render {
            val arg0 = painterResource(R.drawable.ic_tilt_to_landscape)
            // For example, a size of 48 gives a 24 dp square icon.
            val arg1 = Modifier.size((size / 2).dp)
            Image(arg0, null, arg1)
            }
            return
        }
        c.skipToGroupEnd()
    }
}
