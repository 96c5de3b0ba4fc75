/*
 * Exception types that carry a socket timeout message and cause.
 */
package app.net

import java.net.SocketTimeoutException

class WrappedSocketTimeoutException(
    message: String,
    override val cause: Throwable?
) : SocketTimeoutException(message)
