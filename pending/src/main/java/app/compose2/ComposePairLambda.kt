package app.compose2

/**
 * Merged restart lambdas that call a two-slot composable again with the
 * captured slots and updated change flags.
 */
class ComposePairLambda(
    val first: Function2<Any?, androidx.compose.runtime.Composer?, Unit>,
    val second: Function2<Any?, androidx.compose.runtime.Composer?, Unit>,
    val changed: Int,
    catchType: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    val kind: Int = catchType
    /**
     * The Int argument is ignored. The captured changed flags are passed with bit 0 set. Kind 0
     * calls primary and any other kind calls secondary.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, value: Int) {
        when (kind) {
            0 -> {
                SlotLayouts.primary(first, second, composer, com.google.android.gms.internal.measurement.o4_2.s(changed or 1))
            }

            else -> {
                SlotLayouts.secondary(first, second, composer, com.google.android.gms.internal.measurement.o4_2.s(changed or 1))
            }
        }
    }
}
