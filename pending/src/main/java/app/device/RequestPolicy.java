/*
 * Resolves request settings (timeout, retry interval, cache policy and enabled flag) by delegating
 * up a chain of RequestPolicy parents. When no ancestor supplies a value, the two time getters
 * build a fresh TimeMeasure in seconds, the cache policy is null and the enabled flag is false.
 */
package app.device;

import java.util.concurrent.TimeUnit;

import telemetry.TimeMeasure;

import time.TimeConstants;

import cache.DataCachePolicy;

public final class RequestPolicy implements InfoSource {

    public RequestPolicy parent;

    public TimeMeasure getTimeout() {
        final RequestPolicy parent = this.parent;
        TimeMeasure timeout;
        if (parent != null) {
            timeout = parent.getTimeout();
        } else {
            timeout = null;
        }
        // Any null from the chain, including at the root, is replaced by a new TimeMeasure in
        // seconds, so callers never receive null; each such call allocates a new object.
        if (timeout == null) {
            final TimeUnit defaultUnit = TimeConstants.defaultUnit;
            final TimeUnit unit = TimeUnit.SECONDS;

            timeout = new TimeMeasure(unit);
        }
        return timeout;
    }

    public TimeMeasure getRetryInterval() {
        final RequestPolicy parent = this.parent;
        TimeMeasure retryInterval;
        if (parent != null) {
            retryInterval = parent.getRetryInterval();
        } else {
            retryInterval = null;
        }
        // Same fallback as getTimeout: a root yields a new TimeMeasure in seconds rather than
        // null.
        if (retryInterval == null) {
            final TimeUnit defaultUnit = TimeConstants.defaultUnit;
            final TimeUnit unit = TimeUnit.SECONDS;
            retryInterval = new TimeMeasure(unit);
        }
        return retryInterval;
    }

    public DataCachePolicy getCachePolicy() {
        final RequestPolicy parent = this.parent;
        DataCachePolicy cachePolicy = null;
        if (parent != null) {
            cachePolicy = parent.getCachePolicy();
        }
        return cachePolicy;
    }

    public boolean isEnabled() {
        final RequestPolicy parent = this.parent;
        Boolean enabled;
        if (parent != null) {
            enabled = parent.isEnabled();
        } else {
            enabled = null;
        }
        // A root with no parent reports false.
        boolean booleanValue = false;
        if (enabled != null) {
            booleanValue = enabled;
        }
        return booleanValue;
    }
}
