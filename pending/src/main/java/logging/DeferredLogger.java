/*
 * Logger that forwards to a delegate once one is assigned to the volatile field. Until then, the
 * immediate flag decides where messages go: the shared NopLogger, or a lazily built e1_2 wrapper
 * over the event queue. Equality and hashing depend only on the name.
 */
package logging;

import com.google.common.collect.e1_2;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import logapi.Logger2;

import logevents.LogEvent;

public final class DeferredLogger implements Logger2 {
    public volatile Logger2 delegate;
    public Boolean logMethodPresent;
    /**
     * Set by isLogMethodPresent only when the delegate's class has a public log(LogEvent) method.
     */
    public Method logMethod;
    public e1_2 asyncLogger;
    public final String name;
    public final Queue<LogEvent> eventQueue;
    public final boolean immediate;

    /**
     * The queue is kept by reference, not copied, so events added through it are visible to
     * whoever else holds it.
     */
    public DeferredLogger(String str, LinkedBlockingQueue linkedBlockingQueue, boolean z) {
        this.name = str;
        this.eventQueue = linkedBlockingQueue;
        this.immediate = z;
    }

    // Uses the delegate once set; until then either discards or records into the event queue
    @Override
    public final void log(String str) {
        Logger2 logger2;
        // The volatile field is read once, so the whole call uses one consistent target even if a
        // delegate is assigned concurrently.
        Logger2 logger22 = this.delegate;
        if (logger22 != null) {
            logger2 = logger22;
        } else if (!this.immediate) {
            if (this.asyncLogger == null) {
                // Created on the first pre-delegate message and reused for every later one.
                this.asyncLogger = new e1_2(this, this.eventQueue);
            }
            logger2 = this.asyncLogger;
        } else {
            logger2 = NopLogger.INSTANCE;
        }
        logger2.log(str);
    }

    /**
     * Computed once and cached, even if the delegate changes later; the delegate must be non-null
     * on the first call because its class is inspected.
     */
    public final boolean isLogMethodPresent() {
        Boolean bool = this.logMethodPresent;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.logMethodPresent = Boolean.TRUE;
        } catch (NoSuchMethodException unused) {
            this.logMethodPresent = Boolean.FALSE;
        }
        return this.logMethodPresent.booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so two loggers match only when their names are equal.
        if (obj == null || DeferredLogger.class != obj.getClass()) {
            return false;
        }
        return this.name.equals(((DeferredLogger) obj).name);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
