/*
 * Holds a random UUID string, generated anew for each instance.
 */
package app.session3

import java.util.UUID

class SessionId {
    var sessionId: String = UUID.randomUUID().toString()
}
