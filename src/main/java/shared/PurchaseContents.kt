package shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel
import screens.JourneyScreens
import screens.SessionScreens

// The purchase screens under the names their restart lambda (app.dalteza.ScreenContentLambda 1 and 2) calls them by.

/** The paywall: screens.SessionScreens.SongPurchaseScreen, the same screen. */
fun GooglePurchaseContent(
    songId: String, transposition: Int, onNavigate: (Any?) -> Unit, modifier: Modifier, selectedPurchaseSku: String?,
    viewModel: GooglePurchaseViewModel, composer: Composer, changed: Int, defaults: Int
) = SessionScreens.SongPurchaseScreen(songId, transposition, onNavigate, modifier, selectedPurchaseSku, viewModel, composer, changed, defaults)

/** The pre-paywall song preview: screens.JourneyScreens.SongIntroScreen, the same screen. */
fun PrePaywallSongPreviewContent(
    songId: String, transposition: Int, onClose: () -> Unit, onNavigate: (Any?) -> Unit, modifier: Modifier,
    viewModel: PrePaywallPellaLiaViewModel, composer: Composer, changed: Int, defaults: Int
) = JourneyScreens.SongIntroScreen(songId, transposition, onClose, onNavigate, modifier, viewModel, composer, changed, defaults)
