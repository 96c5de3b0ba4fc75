package app.billing.flow

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.common.ViewOwnerLinks
import app.screens.ConfigHolder
import app.owners.ViewOwnerTags

object ComposeViewInstaller {
    /**
     * One shared instance, WRAP_CONTENT in both directions.
     */
    val wrapParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Reuses the activity's existing [ComposeView] if there is one; otherwise
     * creates one, registers the activity on the decor view where nothing is
     * registered yet, and sets it as the content view.
     */
    fun ComponentActivity.setComposeContent(content: ConfigHolder) {
        // Only the first child of the content frame is checked. Anything other than a ComposeView
        // leads to a new view replacing the content.
        val existing = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as? ComposeView
        if (existing != null) {
            // Cleared before setContent, so the composition has no parent context.
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent(content)
                // Each registration is skipped when the decor view already has one, so an existing
                // owner is never replaced.
                window.decorView.also { decor ->
                    if (ViewOwnerTags.find(decor) == null) ViewOwnerTags.attach(decor, this@setComposeContent)
                    if (ViewOwnerLinks.find(decor) == null) ViewOwnerLinks.attach(decor, this@setComposeContent)
                    if (kotlin.jvm.internal.p_2.D(decor) == null) kotlin.jvm.internal.p_2.W(decor, this@setComposeContent)
                }
            }.also { setContentView(it, wrapParams) }
        }
    }
}
