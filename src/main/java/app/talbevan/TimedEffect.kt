/*
 * Base for timed effects: subclasses compute a float from a time value.
 */
package app.talbevan

abstract class TimedEffect {
    var durationSeconds = 0.0f
    var startTime = 0.0f

    abstract fun calc(time01: Float = 0.0f): Float
}
