/*
 * When invoked, reads the current placement from the ViewRef. It then passes the view's root view,
 * that placement, the stored index and a RootViewAction built over the theme state with 1 to
 * m4_2.N.
 */
package app.compose2

import android.view.View
import app.layout.Placement
import app.node.ViewRef
import app.runtime.IntValueState
import com.google.android.gms.internal.measurement.m4_2
import kotlin.jvm.internal.Lambda

class RootViewActionLambda(
    private val rootView: View,
    private val view_idx: ViewRef,
    private val style_class_idx: Int,
    private val themes: IntValueState?,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val root = rootView.rootView
        val placement = view_idx.value as Placement?
        val action = RootViewAction(themes, 1)
        m4_2.N(root, placement, style_class_idx, action)
    }
}
