/*
 * Pops the back stack up to DatePickerStrings.popUpToRoute, applying PopUpToInclusiveAlt as the
 * popUpTo options.
 */
package app.journey.nav

import com.google.android.material.datepicker.constants.DatePickerStrings
import androidx.navigation.NavOptionsBuilder as NavigateOptions

object JourneyNavigateAction: (NavigateOptions) -> Unit {
    override fun invoke(p1: NavigateOptions) {
        p1.popUpTo(DatePickerStrings.popUpToRoute, PopUpToInclusiveAlt)
    }
}
