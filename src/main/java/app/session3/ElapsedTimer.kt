package app.session3

class ElapsedTimer() {
    var elapsedSeconds = 0.0
    var startTimeMillis: Long? = null

    // Adds the time since the start mark to the total and clears the mark
    fun pause() {
        startTimeMillis?.let {
            // Milliseconds become seconds; 2500 ms adds 2.5.
            elapsedSeconds += (System.currentTimeMillis() - it) / 1000.0
            startTimeMillis = null
        }
    }
}
