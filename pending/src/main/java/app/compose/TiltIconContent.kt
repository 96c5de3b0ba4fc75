package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.R

class TiltIconContent(val size: Float) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // Skips only when mask and 11 equal 2 and the composer allows skipping.
        if (mask and 11 != 2 || !c.skipping) {
            val arg0 = l3.f_2.w(R.drawable.ic_tilt_to_landscape, c)
            // Half of size is used, so 64f becomes 32f.
            val arg1 = androidx.compose.foundation.layout.f_2.o(Modifier, size / 2)
            return androidx.compose.foundation.a_2.c(arg0, null, arg1, null, null, 0.0f, null, c, 56, 120)
        }
        c.skipToGroupEnd()
    }
}
