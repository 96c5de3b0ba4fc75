package g9.pa

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object NgAUx {
    /** The journey stage type whose stage carries a pedagogy exercise (JourneyItemContainerViewModel.startStage); no other reader fixes it, so it holds its own name, and course data names that type. */
    @JvmField
    var kVxjfkhDdBVQN: String = "NgAUx.kVxjfkhDdBVQN"

    /** The analytics event of a journey item completed (markItemCompleted); a name, so it holds its own. */
    @JvmField
    var vqoiSvGCMURiy: String = "NgAUx.vqoiSvGCMURiy"
}
