package selection

/** An option that, picked, answers with its [value] (TextPlacement 7 hands it on). */
interface SelectableOption {
    fun value(): Any?
}
