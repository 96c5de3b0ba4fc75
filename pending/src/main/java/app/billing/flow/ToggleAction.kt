/*
 * Stores a target, a flag and a key, and acts on the target only when invoked. perform casts
 * target to the type its key expects, so a target of the wrong type fails with ClassCastException
 * when invoked, not when the object is built.
 */
package app.billing.flow

import app.actions.ActionWrapper
import app.focus.FocusTarget
import app.prefs.Preferences
import app.targets.ActionTarget

/**
 * Keys 0–2 run a side effect on [target] driven by [enabled]; any other
 * key wraps the target in an [ActionWrapper].
 */
class ToggleAction(val enabled: Boolean, val target: Any?, val key: Int) : () -> Any? {

    /**
     * Takes the same fields with the first two parameters swapped, so callers can pass the target
     * first.
     */
    constructor(target: Any?, enabled: Boolean, key: Int) : this(enabled, target, key)

    /**
     * For key 0, enabled is copied onto the target. For key 1, commit runs only when enabled is
     * true. For key 2, or any other key that reaches this method, focus is cleared when enabled is
     * true and requested otherwise.
     */
    fun perform() {
        when (key) {
            0 -> {
                val target = (target as ActivityComponent)
                val enabled = enabled
                target.isEnabled = enabled
            }
            1 -> {
                val target = (target as Preferences)
                val enabled = enabled
                if (enabled) {
                    target.commit()
                }
            }

            else -> {
                val target = (target as FocusTarget)
                val enabled = enabled
                if (enabled) {
                    target.clearFocus()
                } else {
                    target.requestFocus()
                }
            }

        }
    }

    override fun invoke(): Any? {
        return when (key) {
            0 -> {
                val result = perform()
                result
            }
            1 -> {
                val result = perform()
                result
            }
            2 -> {
                val result = perform()
                result
            }
            else -> {
                val result = ActionWrapper(target as ActionTarget, enabled)
                result
            }

        }
    }
}
