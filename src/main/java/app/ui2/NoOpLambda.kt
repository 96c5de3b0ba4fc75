/*
 * A navigation graph builder callback that adds nothing and leaves the builder unchanged.
 */
package app.ui2

import androidx.navigation.NavGraphBuilder as GraphBuilder

object NoOpLambda : (GraphBuilder) -> Unit {
    override fun invoke(graphBuilder: GraphBuilder) {}
}
