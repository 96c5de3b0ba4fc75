package composing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** The updater a node's materialized modifier is applied through. */
typealias NodeUpdater = SkippableUpdater<Any>

/**
 * The steps a layout node's emission repeats, as app/ui/ComposableBuilderLambda's default kind calls them between its
 * own: the node's key hash, its modifier and content group, and the close of the node with its groups.
 */
object ComposeHelpers {
    /** Remembers [hash] and sets it on the node, as Compose's Layout does when it is new or changed. */
    @JvmStatic
    fun <N> updateKeyHash(hash: Int, composer: Composer, value: Int, setter: N.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** Applies the node's materialized modifier, then opens its content group [key]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun materialize(changed: Int, materializer: Any, updater: SkippableUpdater<*>, composer: Composer, key: Int) {
        (materializer as kotlin.jvm.functions.Function3<SkippableUpdater<*>, Composer, Int, Unit>)(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Closes a layout: its content group, the node, the node's group and the layout's own group. */
    @JvmStatic
    fun endGroups(composer: Composer, @Suppress("UNUSED_PARAMETER") a: Boolean, @Suppress("UNUSED_PARAMETER") b: Boolean, @Suppress("UNUSED_PARAMETER") c: Boolean, @Suppress("UNUSED_PARAMETER") d: Boolean) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
