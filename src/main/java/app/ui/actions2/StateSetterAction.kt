/*
 * Stores a callback's value into one MutableState, with kind choosing how: some kinds store the
 * value directly, text and layout kinds go through the two overloads, and any other kind treats
 * the value as a draw scope gated by the state. A value of the wrong type, or null, makes the cast
 * throw.
 */
package app.ui.actions2

import android.content.res.Configuration
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1

class StateSetterAction(val state: MutableState<Any?>, val kind: Int) : Function1<Any?, Unit> {
        override fun invoke(value: Any?) {
            when (kind) {
                0 -> state.value = value as List<*>
                1 -> {
                    val configuration: Configuration = value as Configuration
                    // Stores a copy, so later changes to the passed configuration don't reach the
                    // state.
                    val root_ = Configuration(configuration)
                    val localConfiguration: ProvidableCompositionLocal<Configuration> = LocalConfiguration
                    state.value = root_
                }
                // Kinds 2 to 4 and 6 to 8 use the String overload; only kind 6 filters there.
                2 -> invoke(value as String)
                3 -> invoke(value as String)
                4 -> invoke(value as String)
                5 -> state.value = value as Boolean
                6 -> invoke(value as String)
                7 -> invoke(value as String)
                8 -> invoke(value as String)
                9 -> invoke(value as LayoutCoordinates)
                10 -> invoke(value as LayoutCoordinates)
                11 -> invoke(value as LayoutCoordinates)
                12 -> invoke(value as LayoutCoordinates)
                13 -> invoke(value as LayoutCoordinates)
                14 -> invoke(value as LayoutCoordinates)
                15 -> {
                    state.value = value as Boolean
                }
                16 -> {
                    state.value = value as IntSize
                }
                else -> {
                    // Draw the content only while the state is true
                    val scope = value as ContentDrawScope
                    // Kinds outside 0 to 16, negatives included, land here; a false state skips
                    // drawing the content.
                    if (state.value as Boolean) scope.drawContent()
                }
            }
        }

        fun invoke(coordinates: LayoutCoordinates) {
            // Kinds 9 and 14 store the size as a Size, so IntSize(120, 40) becomes Size(120f,
            // 40f); kinds 10 to 13 store the root position.
            when (kind) {
                9 -> state.value = coordinates.size.toSize()
                10, 11, 12, 13 -> state.value = coordinates.positionInRoot()
                else -> state.value = coordinates.size.toSize()
            }
        }

        fun invoke(text: String) {
            when (kind) {
                // "abcd" is stored, while "abcde" leaves the previous value in place.
                6 -> {
                    // Accept at most four characters
                    if (text.length <= 4) state.value = text
                }
                else -> state.value = text
            }
        }
    }
