package app.journey.nav

import com.google.android.gms.internal.measurement.q0

/**
 * Passes an empty string to q0.U on every call.
 */
object EmptyStringProvider : () -> Any {
    override fun invoke(): Any {
        return q0.U("")
    }
}
