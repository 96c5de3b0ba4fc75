/*
 * Handles bottom-bar events for MainScreenViewModel. With caseIndex 0 the argument is a button
 * name, logged as a NavigationClickEvent tagged "bottom_bar". With any other caseIndex the
 * argument is a Boolean: mutableUnlocked is always set to true, and mutableDismissed is also set
 * to true only when the argument is true.
 */
package app.navigation

import analytics.NavigationClickEvent
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel

class MainScreenActionHandler(
    val viewModel: MainScreenViewModel,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val buttonName = value as String
                viewModel.analyticsLogger.log(NavigationClickEvent(buttonName, "bottom_bar"))
            }

            1 -> {
                // The value must be a Boolean, or the cast throws. Neither flag is reset here, so
                // false leaves mutableDismissed as it was. BottomBarContent builds this handler
                // with caseIndex 1 or 2, so its calls reach this path.
                val booleanValue = value as Boolean
                when (caseIndex) {
                    1 -> {
                        viewModel.mutableUnlocked.value = true
                        if (booleanValue) viewModel.mutableDismissed.value = true
                    }

                    else -> {
                        viewModel.mutableUnlocked.value = true
                        if (booleanValue) viewModel.mutableDismissed.value = true
                    }
                }
            }

            else -> {
                val booleanValue = value as Boolean
                when (caseIndex) {
                    1 -> {
                        viewModel.mutableUnlocked.value = true
                        if (booleanValue) viewModel.mutableDismissed.value = true
                    }

                    else -> {
                        viewModel.mutableUnlocked.value = true
                        if (booleanValue) viewModel.mutableDismissed.value = true
                    }
                }
            }
        }
    }
}
