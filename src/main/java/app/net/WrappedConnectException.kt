/*
 * Exception types that carry a connection failure message and cause.
 */
package app.net

import java.net.ConnectException

class WrappedConnectException(
    message: String,
    override val cause: Throwable?
) : ConnectException(message)
