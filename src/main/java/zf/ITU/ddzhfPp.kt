package zf.ITU

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings), save those the code fixes. */
object ddzhfPp {
    /** The fallback NavRouteLambda gives a missing string argument; hidden, so it holds its own name. */
    @JvmField
    var QWOW: String = "ddzhfPp.QWOW"

    /**
     * The argument the playlist player's start position is read under. Fixed by the route that
     * declares it, "playlist_player?startSongId={startSongId}&initialPosition={initialPosition}"
     * (NavGraphLambda).
     */
    @JvmField
    var AoYDX: String = "initialPosition"

    /**
     * The Int argument SpeechNavDestinations cases 6 and 7 read. Fixed by the routes that declare it,
     * "essence_high_head_pitch/{habitualPitch}/{lowChestPitch}/{habitualPitchAverageVolume}" (NavGraphLambda).
     */
    @JvmField
    var QUp: String = "lowChestPitch"
}
