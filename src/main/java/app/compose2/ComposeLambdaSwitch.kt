/*
 * Packs several three-argument composable bodies into one class, with the constructor's index
 * choosing which body invoke runs. invoke casts its untyped arguments for each index. It then
 * draws, returns Unit for 16, throws IllegalStateException for the other indexes from 0 to 23, or
 * returns null for 25 and any negative index. drawRangeIcon and showSnackbar each read index
 * again, either to choose a lookup table or to choose between two snackbar styles. Each of them
 * runs the composer's changed-flag skip check before drawing anything. The companion builds one
 * instance for each index from 0 through 25.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.TextStyle
import app.theme.ColorPalette
import app.theme.gothamRoundedFontFamily
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.render
import app.speech.EventTypeSwitchMap
import app.dalteza.EventTypeMapping
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.R
import kotlin.jvm.internal.Lambda

/**
 * Several composable lambdas sharing one class; [index] selects the body that [invoke] runs.
 * Built: 16 (nothing) and the voice type's range picture, 20 (`app.dalteza.EventTypeMapping`, the journey's celebration,
 * `screens.SessionScreens.VoiceTypeInfoScreen`) and 24 (`app.speech.EventTypeSwitchMap`, the speech celebration,
 * `app.screens.ScreenComposables.VoiceTypeScreen`) and the snackbars, 22 (the app's, `ComposeUtils.snackbarText`, the
 * main tabs' `SnackbarHost` in `app.screens.ScreenComposables`) and 7 (material3's own default), the library section's
 * "See All", 21 (`app.compose.content.DefaultShapes`, `app.binder.ListScreens`) and the key choice's title, 23
 * (`app.zalnono.ui.RangeSelectionSingletons.noMessageContent`); Material's specs, layouts and snackbar wait in
 * ComposeLambdaSwitch.library.kt, the action card (17) in ComposeLambdaSwitch.pending.kt.
 */
class ComposeLambdaSwitch(
    val index: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts p1 to its own scope or data type, p2 to Composer and p3 to the changed
     * flags. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        return when (index) {
            // Both snackbar indexes go through showSnackbar, which checks index itself, so this
            // branch only unboxes the arguments and returns Unit.
            7 -> {
                showSnackbar(p1 as SnackbarData, p2 as Composer, (p3 as Number).toInt())
                Unit
            }

            // Index 16 casts nothing, so it accepts any arguments and returns Unit.
            16 -> Unit
            21 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the skip test with mask 0x51. Changed 16 gives 16 and 0x51 = 16, so a
                // skipping composer jumps to the group end. Changed 17 gives 17, which does not
                // equal 16, so the text is drawn.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The look comes only from this TextStyle, which uses ColorPalette.buttonText
                    // and a 14 size scaled by scaledFontSize. The other materialText parameters
                    // are passed as null, zero or false.
                    val fontFamily = gothamRoundedFontFamily
                    val fontSize = ComposeUtils.scaledFontSize(14, composer)
                    val textColor = ColorPalette.buttonText
                    common.ComposeUtils.materialText(
                        "See All",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle(textColor, fontSize, fontFamily = fontFamily),
                        composer,
                        6,
                        0,
                        65534
                    )
                }
                Unit
            }

            // Indexes 20 and 24 share drawRangeIcon, and the index decides which mapping table it
            // reads.
            20 -> drawRangeIcon(p1 as VoiceType?, p2 as Composer, (p3 as Number).toInt())
            22 -> {
                showSnackbar(p1 as SnackbarData, p2 as Composer, (p3 as Number).toInt())
                Unit
            }

            // p1 must still be an AnimatedVisibilityScope or the cast throws. sectionTitle gets
            // fixed title and subtitle strings.
            23 -> {
                p1 as AnimatedVisibilityScope
                ComposeUtils.sectionTitle(
                    "Adjust the song to your voice",
                    "Find the range where you can sing without straining your voice",
                    p2 as Composer,
                    54
                )
                Unit
            }

            // The explicit indexes are matched before the 0..23 range, so only the remaining
            // indexes in that range reach error().
            24 -> drawRangeIcon(p1 as VoiceType?, p2 as Composer, (p3 as Number).toInt())
            in 0..23 -> error("ComposeLambdaSwitch $index: its body waits in ComposeLambdaSwitch.library.kt or .pending.kt")
            else -> null
        }
    }

    /**
     * Picks a range drawable for the voice type and draws it filling the available space. As a
     * worked case, changed 16 with an unchanged voice gives dirty 16 or 2 = 18, and 18 and 0x5b =
     * 18, so a skipping composer skips the drawing.
     */
    fun drawRangeIcon(voice: VoiceType?, composer: Composer, changed: Int) {
        val modifier = Modifier
        // The voice's slot is filled in from composer.changed only when the caller left it at zero
        // under mask 0xe. The slot becomes 4 when the voice has changed and 2 when it has not.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(voice)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each voice type has its own range drawable; a missing one shows the empty range.
        val drawableId = when (voice?.let { if (index == 20) EventTypeMapping.voiceType[it.ordinal] else EventTypeSwitchMap.voiceType[it.ordinal] } ?: -1) {
            // A null voice becomes -1, and any code outside 1 to 6 falls through to range_none.
            // For example, a table entry of 3 picks range_tenor.
            1 -> R.drawable.range_bass
            2 -> R.drawable.range_baritone
            3 -> R.drawable.range_tenor
            4 -> R.drawable.range_mezzo
            5 -> R.drawable.range_soprano
            6 -> R.drawable.range_alto
            else -> R.drawable.range_none
        }

        // painterResource runs inside this composer through the call helper, and render then draws
        // the Image with a null content description.
        val painter = composer.call { painterResource(drawableId) }
        val fillModifier = modifier.fillMaxSize()
        composer.render { Image(painter, null, fillModifier) }
    }

    /**
     * Index 7 draws material3's Snackbar, and every other index draws the app's snackbarText at
     * 60% width.
     */
    fun showSnackbar(snackbarData: SnackbarData, composer: Composer, changed: Int) {
        if (index == 7) {
            var dirty = changed
            // Index 7 checks its own slot with mask 6 and skips when dirty and 0x13 equals 18. For
            // example, changed 16 with unchanged data gives 18, and 18 and 0x13 = 18.
            if ((dirty and 6) == 0) {
                dirty = dirty or (if (composer.changed(snackbarData)) 4 else 2)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            composer.render { Snackbar(snackbarData) }
        } else {
            // This branch uses the same 0xe and 0x5b pair as drawRangeIcon, so the worked numbers
            // given there apply here too.
            val dirty = if ((changed and 0xe) == 0) {
                changed or (if (composer.changed(snackbarData)) 4 else 2)
            } else {
                changed
            }
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Only visuals.message reaches snackbarText.
            val message = snackbarData.visuals.message
            val modifier = Modifier
            ComposeUtils.snackbarText(message, modifier.fillMaxWidth(0.6f), composer, 48, 0)
        }
    }

    /**
     * Each index from 0 through 25 has one reusable instance. Instances whose index has no body in
     * invoke still construct, and they throw or return null only when invoked.
     */
    companion object {
        val singleton0 = ComposeLambdaSwitch(0)
        val singleton1 = ComposeLambdaSwitch(1)
        val singleton2 = ComposeLambdaSwitch(2)
        val singleton3 = ComposeLambdaSwitch(3)
        val singleton4 = ComposeLambdaSwitch(4)
        val singleton5 = ComposeLambdaSwitch(5)
        val singleton6 = ComposeLambdaSwitch(6)
        val singleton7 = ComposeLambdaSwitch(7)
        val singleton8 = ComposeLambdaSwitch(8)
        val singleton9 = ComposeLambdaSwitch(9)
        val singleton10 = ComposeLambdaSwitch(10)
        val singleton11 = ComposeLambdaSwitch(11)
        val singleton12 = ComposeLambdaSwitch(12)
        val singleton13 = ComposeLambdaSwitch(13)
        val singleton14 = ComposeLambdaSwitch(14)
        val singleton15 = ComposeLambdaSwitch(15)
        val singleton16 = ComposeLambdaSwitch(16)
        val singleton17 = ComposeLambdaSwitch(17)
        val singleton18 = ComposeLambdaSwitch(18)
        val singleton19 = ComposeLambdaSwitch(19)
        val singleton20 = ComposeLambdaSwitch(20)
        val singleton21 = ComposeLambdaSwitch(21)
        val singleton22 = ComposeLambdaSwitch(22)
        val singleton23 = ComposeLambdaSwitch(23)
        val singleton24 = ComposeLambdaSwitch(24)
        val singleton25 = ComposeLambdaSwitch(25)

        /** 21, the library section's "See All" (`app.compose.content.DefaultShapes`). */
        @JvmField
        val defaultShapeBlock = singleton21
    }
}

/** A composable's value read with the explicit composer of this decompiled body. */
private fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(this, 1)
