/*
 * Runs one of two jobs, picked by the constructor that built it: type 1 records an activity start
 * against the shared session in SessionState, and type 0 hands a Surface to the player engine
 * behind an AppContainer. Both jobs reuse the untyped source and extra fields, so run casts them
 * according to type. On the session path, SessionStore stores or flushes sessions under
 * SessionState.storeKey. Every session run ends by stamping startTime with this task's timestamp,
 * so the next run measures its gap from here.
 */
package app.startup

import analytics.PlayerEngine
import analytics.PlayerMessage
import android.content.Context
import android.view.Surface
import features.RemoteConfig
import listeners.EventArg
import playback.PlayerHolder
import sdk.AppSettings
import shared.SessionData
import shared.SessionState
import shared.SessionStore
import video.AppContainer

class AppStartupTask : Runnable {
    /**
     * Only the constructors set this, to 1 or 0; run treats any non-zero value as the session job.
     */
    @JvmField val type: Int
    @JvmField val source: Any?
    @JvmField val timestamp: Long
    @JvmField val extra: Any?

    constructor(context: Context, activityName: String, timestamp: Long) {
        this.type = 1
        this.timestamp = timestamp
        this.source = activityName
        this.extra = context
    }

    constructor(container: AppContainer, surface: Surface, timestamp: Long) {
        this.type = 0
        this.source = container
        this.extra = surface
        this.timestamp = timestamp
    }

    override fun run() {
        if (type != 0) {
            val token = timestamp
            val message = source as String
            val owner = extra as Context
            val currentSession = SessionState.currentSession
            val lastTime = currentSession?.startTime

            if (SessionState.currentSession == null) {
                SessionState.currentSession = SessionData(token, null)
                SessionStore.storeSession(message, SessionState.storeKey, owner)
            } else if (lastTime != null) {
                // The limit is read in seconds and falls back to 60, so the default cutoff is
                // 60000 ms. With last 10000 and token 75000 the gap is 65000, so the old session
                // is flushed and a new one opened; a gap of 5000 only bumps count.
                val elapsed = token - lastTime
                if (elapsed > ((RemoteConfig.get(AppSettings.current())?.limit ?: 60) * 1000).toLong()) {
                    SessionStore.flushSession(message, SessionState.currentSession, SessionState.storeKey)
                    SessionStore.storeSession(message, SessionState.storeKey, owner)
                    SessionState.currentSession = SessionData(token, null)
                } else if (elapsed > 1000L) {
                    val current = SessionState.currentSession
                    if (current != null) {
                        current.count++
                    }
                }
            }

            SessionState.currentSession?.startTime = token
            SessionState.currentSession?.save()
            return
        }

        val container = source as AppContainer
        val player = (container.container as PlayerHolder).player
        val engine = player.jobKey as PlayerEngine
        val token = engine.newSession()
        val output = extra
        // Message 26 carries the timestamp, the engine's new token and the surface. Event 26 is
        // dispatched only when the player already holds this same surface instance (===).
        engine.sendMessage(token, 26, PlayerMessage(timestamp, token, output))
        if (player.surface === output) {
            player.eventDispatcher.dispatch(26, EventArg(13))
        }
    }
}
