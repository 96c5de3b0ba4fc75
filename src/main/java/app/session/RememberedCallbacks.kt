package app.session

import androidx.compose.runtime.Composer

/** Callbacks that a composable body keeps in its slot table (app/compose3/SingingSessionLambda's dialog action). */
object RememberedCallbacks {
    /**
     * A callback that runs [action], remembered in [composer]'s current slot so that later compositions
     * reuse it; [kind] 2 is a dialog's confirm action, the only kind the first commit asks for.
     */
    @JvmStatic
    fun create(action: Function0<*>, kind: Int, composer: Composer): () -> Unit {
        val callback = { action(); Unit }
        composer.updateRememberedValue(callback)
        return callback
    }
}
