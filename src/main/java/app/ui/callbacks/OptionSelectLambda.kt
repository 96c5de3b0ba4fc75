package app.ui.callbacks

/**
 * The first entry of the developer options' bucket menu (`app.cheats.DropdownMenuLambda` 0; kind
 * 2): it hands [onSelect] "N/A", the name an experiment's selection has while no bucket is chosen.
 */
class OptionSelectLambda(val onSelect: (String) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        onSelect("N/A")
    }
}
