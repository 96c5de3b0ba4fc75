/*
 * Wraps one ComposeUtils label call in a function object that takes a Composer and a changed-flags
 * integer, so it can be stored and run later as a composable body. Each constructor sets kind from
 * its payload type, and invoke switches on kind to choose the call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.game.level

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import ui.ComposeUtils

/**
 * Kind 0 renders the list payload through ComposeUtils.Labels; any other kind renders the string through
 * ComposeUtils.Label.
 */
class ComposeLambda(
    private val kind: Int,
    private val payload: Any,
    private val firstInt: Int,
    private val secondInt: Int,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val extraFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The string form stores kind 1, so invoke casts the payload back to String.
     */
    constructor(text: String, firstInt: Int, secondInt: Int, modifier: Modifier, changedBits: Int, extraFlags: Int) : this(1, text, firstInt, secondInt, modifier, changedBits, extraFlags)
    /**
     * The list form takes modifier before the two ints and reorders them for the primary
     * constructor.
     */
    constructor(list: List<*>, modifier: Modifier, firstInt: Int, secondInt: Int, changedBits: Int, extraFlags: Int) : this(0, list, firstInt, secondInt, modifier, changedBits, extraFlags)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The lowest bit of the stored changedBits is forced on before it goes through
            // updateChangedFlags.
            0 -> ComposeUtils.Labels(payload as List<*>, modifier, firstInt, secondInt, composer, updateChangedFlags(changedBits or 1), extraFlags)
            else -> ComposeUtils.Label(payload as String, firstInt, secondInt, modifier, composer, updateChangedFlags(changedBits or 1), extraFlags)
        }
    }
}
