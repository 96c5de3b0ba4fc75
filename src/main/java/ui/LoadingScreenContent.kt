package ui

import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.loading.LoadingViewModel
import content.ContentSlot
import kotlin.jvm.internal.Lambda
import layout.LayoutElement
import screens.LoadingScreens
import v0.l_2

/**
 * Restart lambda for the loading screen: re-invokes the screen with the captured arguments.
 */
class LoadingScreenContent(
    val composer: LayoutElement,
    val viewModel: LoadingViewModel,
    val sessionId: Long,
    val modifier: ContentSlot,
    val onFinished: () -> Unit,
    val changed: Int,
    val defaultsChanged: Int
) : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
    /**
     * Restart entry: flags is not used; every captured argument is passed back unchanged except
     * changed, which gets bit 0 set (changed or 1) before o4_2.s.
     */
    override fun invoke(currentComposer: l_2, flags: Int) {
        LoadingScreens.LoadingScreen(
            this.composer,
            this.viewModel,
            this.sessionId,
            this.modifier,
            this.onFinished,
            currentComposer,
            o4_2.s(this.changed or 1),
            this.defaultsChanged
        )
    }
}
