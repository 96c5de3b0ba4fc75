/*
 * Frames one onboarding step's content: a full-size column on the primary background, its children
 * spaced 16 dp apart and centred, whose body scrolls when it is taller than the screen.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel

/**
 * The page an onboarding step is shown on (app/compose3/ScreenContentLambda 2): the app's
 * background, a scrolling column, tagged with the step's screen [id].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun onboardingScaffold(model: OnboardingFlowViewModel, id: String, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters: the tag and background cover the whole page, and the 24 dp padding
    // comes before verticalScroll, so it stays fixed around the scrolling viewport rather than
    // scrolling away with the content.
    Column(
        Modifier.fillMaxSize().testTag(id)
            .background(ColorPalette.backgroundPrimary).padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
