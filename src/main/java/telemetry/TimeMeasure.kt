package telemetry

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Represents a measure of time with a specific unit.
 */
class TimeMeasure(val unit: TimeUnit) : Serializable {

    /**
     * Every instance holds 1800; only the unit differs between instances.
     */
    val value = 1800L

    /**
     * Converts the current time measure in the specified time unit.
     *
     * @param unit The target time unit to convert the time measure to.
     * @return The converted time measure in the specified time unit.
     */
    fun convertTo(unit: TimeUnit): Long {
        // TimeUnit.convert truncates toward zero and clamps to the Long range. For example, 1800
        // SECONDS becomes 30 in MINUTES and 0 in HOURS.
        return unit.convert(value, this.unit)
    }

    /**
     * Checks if the current [TimeMeasure] instance is equal to the specified object.
     *
     * @param obj The object to be compared with the current [TimeMeasure] instance.
     * @return `true` if the current [TimeMeasure] instance is equal to the specified object, `false` otherwise.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        // This is an exact class match, so a subclass instance never equals a TimeMeasure.
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }

        val timeMeasure = (obj as? TimeMeasure)

        // Both sides are compared in milliseconds, so anything under a millisecond is dropped. For
        // example, 1800 NANOSECONDS becomes 0.
        val valueIn1 = convertTo(TimeUnit.MILLISECONDS)
        val valueIn2 = timeMeasure?.convertTo(TimeUnit.MILLISECONDS)

        if (valueIn2 == null) {
            return false
        }

        return valueIn1 == valueIn2
    }

    /**
     * Generates a hash code for the TimeMeasure object.
     *
     * @return The hash code value for this TimeMeasure object.
     */
    override fun hashCode(): Int {
        // Folds the 64-bit value into 32 bits the same way Long.hashCode does, then mixes in the
        // unit.
        var result = (value xor (value ushr 32)).toInt()
        result = 31 * result + unit.hashCode()
        return result
    }

    /**
     * Returns a string representation of the TimeMeasure object.
     *
     * @return A string representing the TimeMeasure object with its value and unit.
     */
    override fun toString(): String {
        return "TimeMeasure{value=$value, unit=$unit}"
    }
}
