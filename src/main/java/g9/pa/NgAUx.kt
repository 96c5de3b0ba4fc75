package g9.pa

/** A string pool of the first commit that it does not hold; the values are read off the code that uses them. */
object NgAUx {
    /**
     * The journey stage type whose stage carries a pedagogy exercise. Read off
     * JourneyItemContainerViewModel.startStage, where each type is named after the stage field its
     * branch reads ("pellaLia" reads pellaLia); this branch reads pedagogy.
     */
    @JvmField
    var kVxjfkhDdBVQN: String = "pedagogy"
}
