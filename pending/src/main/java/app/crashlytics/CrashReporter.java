/*
 * Wraps a core object and queues each non-null throwable for background recording; null input is
 * ignored. getInstance looks the reporter up in a component registry and throws when it is absent.
 */
package app.crashlytics;

import hf.l_2;
import hf.n_2;
import hf.q_2;

import kd.e5_2;

import app.executors.g_2;

public final class CrashReporter {
    public final q_2 core;

    public CrashReporter(q_2 core) {
        this.core = core;
    }

    public static CrashReporter getInstance() {
        CrashReporter reporter = (CrashReporter) g_2.c().b(CrashReporter.class);
        if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return reporter;
    }

    public final void recordException(Throwable throwable) {
        if (throwable != null) {
            n_2 handler = core.g;
            Thread thread = Thread.currentThread();
            handler.getClass();

            // Time and thread are taken on the caller's side before queueing, so the event records
            // the moment and thread of the report, not of the later background run.
            long timestamp = System.currentTimeMillis();
            l_2 event = new l_2(handler, timestamp, throwable, thread);
            f8.q_2 backgroundTasks = handler.e;
            backgroundTasks.getClass();
            backgroundTasks.m(new e5_2(backgroundTasks, 3, event));
        }
    }
}
