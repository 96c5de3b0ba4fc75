package app.melody.ui

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.o4_2
import screens.ScreenComposables

class OffsetLambda(private val offsetX: Float, private val offsetY: Float, private val changed: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The flags argument is unused, and changed always gets its lowest bit set.
        ScreenComposables.offsetBar(offsetX, offsetY, composer, o4_2.s(changed or 1))
    }
}
