/*
 * Holds the arguments of one of three composable calls and, when run with a composer, makes that
 * call again with the same arguments. Each public constructor fixes a kind and stores its
 * arguments in first, second and third. invoke casts them back by kind and passes value as the
 * Long argument. It sends changed with bit 0 set through o4_2.s, while defaultFlags goes on
 * unchanged.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import controls.TextLabels
import graphics.IconImage
import theme.IconViews

/**
 * Merged restart lambdas that call their composable again with the captured
 * arguments and updated change/default flags.
 */
class ComposeSlotLambda private constructor(
    catchType: Int,
    val value: Long,
    val changed: Int,
    val defaultFlags: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    val kind: Int = catchType

    /**
     * Stores kind 0: style, alpha and content, later passed to ContentStyles.provide.
     */
    constructor(
        value: Long,
        style: TextStyle,
        alpha: Float?,
        content: Function2<Composer, Int, Unit>,
        changed: Int,
        defaultFlags: Int
    ) : this(0, value, changed, defaultFlags, style, alpha, content)

    /**
     * Stores kind 2, not 1, so this shape reaches TextLabels.label through the else branch of
     * invoke.
     */
    constructor(
        text: String,
        modifier: Modifier,
        value: Long,
        onResult: Function1<Any?, Unit>,
        changed: Int,
        defaultFlags: Int
    ) : this(2, value, changed, defaultFlags, text, modifier, onResult)

    /**
     * Stores kind 1, which invoke sends to IconViews.icon.
     */
    constructor(
        image: IconImage,
        description: String?,
        modifier: Modifier,
        value: Long,
        changed: Int,
        defaultFlags: Int
    ) : this(1, value, changed, defaultFlags, image, description, modifier)

    /**
     * The Int argument of invoke is not used; only the captured flags are passed on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            0 -> ContentStyles.provide(
                this.value, first as TextStyle, second as Float?, third as Function2<Composer, Int, Unit>, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changed or 1), defaultFlags
            )
            1 -> IconViews.icon(
                first as IconImage, second as String?, third as Modifier, this.value, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changed or 1), defaultFlags
            )
            else -> TextLabels.label(
                first as String, second as Modifier, this.value, third as Function1<Any?, Unit>, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changed or 1), defaultFlags
            )
        }
    }
}
