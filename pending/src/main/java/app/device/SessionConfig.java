/*
 * Resolves session settings through a chain of SessionConfig parents: each getter asks the parent
 * and, when the chain yields nothing, falls back to a value from SessionDefaults. Two settings can
 * also be set locally: the mode and timeout fields take precedence over the parent, so an instance
 * overrides its ancestors only for those two. Headers and session kind fall back to null, and
 * debug and compression to false. flush simply passes the call up the chain. Resolution recurses
 * once per ancestor, so the parent links must not form a loop.
 */
package app.device;

import java.util.EnumSet;
import java.util.Map;

import defaults.SessionDefaults;

import kotlin.time.Duration;

import session.SessionKind;
import session.SessionMode;

public final class SessionConfig implements InfoSource {
    /**
     * Next config up the chain; null marks the root, where the defaults apply.
     */
    public SessionConfig parent;
    /**
     * Local override for getSessionMode; when it is null, the parent chain and then
     * SessionMode.Single decide.
     */
    public SessionMode mode;
    /**
     * Local override for getDuration, read through its rawValue; when it is null, the chain and
     * then SessionDefaults.duration decide.
     */
    public Duration timeout;

    public SessionMode getSessionMode() {
        final SessionMode current = this.mode;
        SessionMode mode;
        // A locally set mode wins outright, without consulting the parent, even when an ancestor
        // holds a different mode.
        if (current != null) {
            mode = current;
        } else {
            final SessionConfig parent = this.parent;
            SessionMode mode2 = null;
            if (parent != null) {
                mode2 = parent.getSessionMode();
            }
            mode = mode2;
            // No ancestor supplied a mode, so the default Single is used; the result is never
            // null.
            if (mode2 == null) {
                final EnumSet defaults = SessionDefaults.options;
                mode = SessionMode.Single;
            }
        }
        return mode;
    }

    public long getConnectTimeout() {
        final SessionConfig parent = this.parent;
        Long connectTimeout;
        if (parent != null) {
            connectTimeout = parent.getConnectTimeout();
        } else {
            connectTimeout = null;
        }
        long longValue;
        // Since the parent returns a primitive, connectTimeout is null only at the root, so only
        // the root reads SessionDefaults.connectTimeout; the read, write, pool and buffer getters
        // follow the same pattern.
        if (connectTimeout != null) {
            longValue = connectTimeout;
        } else {
            final EnumSet defaults = SessionDefaults.options;
            longValue = SessionDefaults.connectTimeout;
        }
        return longValue;
    }

    public long getReadTimeout() {
        final SessionConfig parent = this.parent;
        Long readTimeout;
        if (parent != null) {
            readTimeout = parent.getReadTimeout();
        } else {
            readTimeout = null;
        }
        long longValue;
        if (readTimeout != null) {
            longValue = readTimeout;
        } else {
            final EnumSet defaults = SessionDefaults.options;
            longValue = SessionDefaults.readTimeout;
        }
        return longValue;
    }

    public Map getHeaders() {
        final SessionConfig parent = this.parent;
        Map headers = null;
        if (parent != null) {
            headers = parent.getHeaders();
        }
        return headers;
    }

    public int getPoolSize() {
        final SessionConfig parent = this.parent;
        Integer poolSize;
        if (parent != null) {
            poolSize = parent.getPoolSize();
        } else {
            poolSize = null;
        }
        int intValue;
        if (poolSize != null) {
            intValue = poolSize;
        } else {
            final EnumSet defaults = SessionDefaults.options;
            intValue = SessionDefaults.poolSize;
        }
        return intValue;
    }

    public SessionKind getSessionKind() {
        final SessionConfig parent = this.parent;
        SessionKind sessionKind = null;
        if (parent != null) {
            sessionKind = parent.getSessionKind();
        }
        return sessionKind;
    }

    public long getDuration() {
        final Duration timeout = this.timeout;
        long duration;
        // The local timeout short-circuits the chain. Otherwise the parent's long is wrapped into
        // a Duration and unwrapped again, which gives back the same raw value, so the default is
        // used only at the root.
        if (timeout != null) {
            duration = timeout.rawValue;
        } else {
            final SessionConfig parent = this.parent;
            Duration converted;
            if (parent != null) {
                final long g = parent.getDuration();
                converted = new Duration(g);
            } else {
                converted = null;
            }
            if (converted != null) {
                duration = converted.rawValue;
            } else {
                final EnumSet defaults = SessionDefaults.options;
                duration = SessionDefaults.duration;
            }
        }
        return duration;
    }

    public long getWriteTimeout() {
        final SessionConfig parent = this.parent;
        Long writeTimeout;
        if (parent != null) {
            writeTimeout = parent.getWriteTimeout();
        } else {
            writeTimeout = null;
        }
        long longValue;
        if (writeTimeout != null) {
            longValue = writeTimeout;
        } else {
            final EnumSet defaults = SessionDefaults.options;
            longValue = SessionDefaults.writeTimeout;
        }
        return longValue;
    }

    /**
     * Has no effect of its own; the call climbs to the root, where it stops.
     */
    public void flush() {
        final SessionConfig parent = this.parent;
        if (parent != null) {
            parent.flush();
        }
    }

    public boolean isSecure() {
        final SessionConfig parent = this.parent;
        Boolean secure;
        if (parent != null) {
            secure = parent.isSecure();
        } else {
            secure = null;
        }
        boolean booleanValue;
        // The root takes SessionDefaults.secure, whereas isDebug and isCompressed fall back to a
        // fixed false.
        if (secure != null) {
            booleanValue = secure;
        } else {
            final EnumSet defaults = SessionDefaults.options;
            booleanValue = SessionDefaults.secure;
        }
        return booleanValue;
    }

    public boolean isDebug() {
        final SessionConfig parent = this.parent;
        Boolean debug;
        if (parent != null) {
            debug = parent.isDebug();
        } else {
            debug = null;
        }
        // At the root the value stays false; the default branch only reads
        // SessionDefaults.options.
        boolean booleanValue = false;
        if (debug != null) {
            booleanValue = debug;
        } else {
            final EnumSet defaults = SessionDefaults.options;
        }
        return booleanValue;
    }

    public int getBufferSize() {
        final SessionConfig parent = this.parent;
        Integer bufferSize;
        if (parent != null) {
            bufferSize = parent.getBufferSize();
        } else {
            bufferSize = null;
        }
        int intValue;
        if (bufferSize != null) {
            intValue = bufferSize;
        } else {
            final EnumSet defaults = SessionDefaults.options;
            intValue = SessionDefaults.bufferSize;
        }
        return intValue;
    }

    public boolean isCompressed() {
        final SessionConfig parent = this.parent;
        Boolean compressed;
        if (parent != null) {
            compressed = parent.isCompressed();
        } else {
            compressed = null;
        }
        // No default lookup here: a root reports false.
        boolean booleanValue = false;
        if (compressed != null) {
            booleanValue = compressed;
        }
        return booleanValue;
    }
}
