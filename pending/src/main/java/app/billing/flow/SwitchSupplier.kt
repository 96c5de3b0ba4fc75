/*
 * Provides zero-argument suppliers whose result depends only on a small integer key, with one
 * shared instance per key 0 through 29. invoke switches on key and returns one of several things:
 * null, a fixed value, an object read from a shared holder, a freshly constructed object, or a
 * Boolean from flag. The supplier names do not describe their results; ConstantTwo yields null,
 * while ConstantTwelve yields 1.0f.
 */
package app.billing.flow

import app.color.ColorMath
import app.compose2.ComposeBox
import app.compose2.ComposeDefaults
import app.compose2.ComposeEdges
import app.compose2.ComposeNone
import app.compose2.ComposeTypes
import app.dispatch2.DispatchDefaults
import app.dispatch2.DispatchState
import app.holder.Holder
import app.items.ItemIntervalList
import app.state.ModuleState
import app.tokens.ScreenDefaults
import app.ui.UiDefaults
import app.ui2.TextDefaults
import app.ui2.TextStyleHolder
import java.util.UUID

/**
 * Shared zero-argument suppliers; [key] selects what [invoke] returns.
 */
class SwitchSupplier(val key: Int) : () -> Any? {
    /**
     * Each constant wraps the key matching its position, so every caller that reads the same
     * constant shares one supplier instance.
     */
    companion object {

        /**
         * Key 0: invoke returns a new random UUID string on every call.
         */
        val UuidSupplier = SwitchSupplier(0)

        val ConstantOne = SwitchSupplier(1)
        val ConstantTwo = SwitchSupplier(2)
        val ConstantThree = SwitchSupplier(3)
        val ConstantFour = SwitchSupplier(4)
        val ConstantFive = SwitchSupplier(5)
        val ConstantSix = SwitchSupplier(6)
        val ConstantSeven = SwitchSupplier(7)
        val ConstantEight = SwitchSupplier(8)
        val ConstantNine = SwitchSupplier(9)
        val ConstantTen = SwitchSupplier(10)
        val ConstantEleven = SwitchSupplier(11)
        val ConstantTwelve = SwitchSupplier(12)
        val ConstantThirteen = SwitchSupplier(13)
        val ConstantFourteen = SwitchSupplier(14)
        val ConstantFifteen = SwitchSupplier(15)
        val ConstantSixteen = SwitchSupplier(16)
        val ConstantSeventeen = SwitchSupplier(17)
        val ConstantEighteen = SwitchSupplier(18)
        val ConstantNineteen = SwitchSupplier(19)
        val ConstantTwenty = SwitchSupplier(20)
        val ConstantTwentyOne = SwitchSupplier(21)
        val ConstantTwentyTwo = SwitchSupplier(22)
        val ConstantTwentyThree = SwitchSupplier(23)
        val ConstantTwentyFour = SwitchSupplier(24)
        val ConstantTwentyFive = SwitchSupplier(25)
        val ConstantTwentySix = SwitchSupplier(26)
        val ConstantTwentySeven = SwitchSupplier(27)
        val ConstantTwentyEight = SwitchSupplier(28)
        val ConstantTwentyNine = SwitchSupplier(29)

    }

    /**
     * Returns false only for key 6. Every other key gets true, including keys 16, 25 and 27, which
     * reach flag through invoke.
     */
    fun flag(): Boolean {
        return when (key) {
            6 -> false
            16 -> true
            25 -> true
            else -> true
        }
    }

    /**
     * Keys that call a constructor (5, 7, 13, 14, 18, 20, 21, 26 and the default) produce a new
     * object on every call. Keys 1, 2, 3, 8, 9, 17 and 28 return null.
     */
    override fun invoke(): Any? {
        return when (key) {
            // The inner when tests key again, and key is 0 on this branch, so it always yields a
            // UUID string and never the test-tag text.
            0 -> when (key) {
                0 -> {
                    val result = UUID.randomUUID().toString()
                    result
                }

                else -> {
                    val result = "DEFAULT_TEST_TAG"
                    result
                }
            }
            1 -> {
                val result = null
                result
            }
            2 -> {
                val result = null
                result
            }
            3 -> {
                val result = null
                result
            }
            4 -> {
                val result = DispatchDefaults.instance
                result
            }
            5 -> {
                val result = DispatchState()
                result
            }
            // flag() is false for key 6, so this supplier returns a boxed Boolean false.
            6 -> {
                val result = flag()
                result
            }
            7 -> {
                val result = ModuleState()
                result
            }
            8 -> {
                val result = null
                result
            }
            9 -> {
                val result = null
                result
            }
            10 -> {
                val result = UiDefaults.instance
                result
            }
            11 -> {
                val result = ComposeDefaults.create(
                )
                result
            }
            12 -> {
                // Key 12 returns a boxed Float of 1.0.
                val result = 1.0f
                result
            }
            13 -> {
                // Both arms pick ColorMath.Default, so keys 13 and 26 each return a new ColorMath
                // built from the same default.
                val result = when (key) {
                    13 -> ColorMath.Default
                    else -> ColorMath.Default
                }
                val result2 = ColorMath(result)
                result2
            }
            14 -> {
                val result = Holder(0)
                result
            }
            15 -> {
                val result = ComposeTypes.instance
                result
            }
            // Keys 16, 25 and 27 all return true through flag().
            16 -> {
                val result = flag()
                result
            }
            17 -> {
                val result = null
                result
            }
            18 -> {
                // The three ItemIntervalList values are 4f, 4f and 0f, passed in that order.
                val result = ComposeEdges(
                    ItemIntervalList.of(4f),
                    ItemIntervalList.of(4f),
                    ItemIntervalList.of(0f)
                )
                result
            }
            19 -> {
                val result = ComposeNone.instance
                result
            }
            20 -> {
                val result = ComposeBox()
                result
            }
            21 -> {
                // Returns the UUID object itself, unlike key 0, which returns its string form.
                val result = UUID.randomUUID()
                result
            }
            // key is 22 on this branch, so the inner test for 0 never matches and this branch
            // always returns "DEFAULT_TEST_TAG".
            22 -> when (key) {
                0 -> {
                    val result = UUID.randomUUID().toString()
                    result
                }

                else -> {
                    val result = "DEFAULT_TEST_TAG"
                    result
                }
            }
            23 -> {
                val result = ScreenDefaults.instance
                result
            }
            24 -> {
                val result = TextDefaults.create(
                )
                result
            }
            25 -> {
                val result = flag()
                result
            }
            26 -> {
                val result = when (key) {
                    13 -> ColorMath.Default
                    else -> ColorMath.Default
                }
                val result2 = ColorMath(result)
                result2
            }
            27 -> {
                val result = flag()
                result
            }
            28 -> {
                val result = null
                result
            }
            else -> {
                // Any key not matched above, including 29 (ConstantTwentyNine), gets a new
                // TextStyleHolder.
                val result = TextStyleHolder()
                result
            }

        }
    }
}
