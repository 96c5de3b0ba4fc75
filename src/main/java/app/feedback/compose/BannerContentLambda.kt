/*
 * Holds the arguments of one SessionScreens.BannerContent call so it can be replayed later with a
 * given Composer. invoke ignores the incoming changedFlags and instead passes the stored changed
 * value, with its lowest bit set, through updateChangedFlags, together with the stored defaults
 * mask.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.feedback.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feedback.model.BannerItem
import app.session.SessionScreens
import androidx.compose.runtime.updateChangedFlags

internal class BannerContentLambda(
    @JvmField
    public val formContent: BannerItem?,
    @JvmField
    public val modifier: Modifier,
    @JvmField
    public val minScreenWidthDp: Float,
    @JvmField
    public val isLowEnergy: Boolean,
    @JvmField
    public val onSelfDismiss: Function0<Unit>,
    @JvmField
    public val changed: Int,
    @JvmField
    public val defaults: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changedFlags: Int) {
        SessionScreens.BannerContent(formContent, modifier, minScreenWidthDp, isLowEnergy, onSelfDismiss, composer, updateChangedFlags(changed or 1), defaults)
    }
}
