/*
 * Bridges an analytics connector into a DeferredAnalytics holder. Until d succeeds, b sends
 * handlers to the holder's placeholder delegate and queues them, and h feeds the placeholder
 * recorder. Once a provider registers, the queued handlers move to a new receiver and both holder
 * fields are swapped under the same lock that b takes.
 */
package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import f8.e_2;
import f8.n_2;

import hf.o_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import qa.f_2;

public final class CrashlyticsAnalyticsListener implements gf.a_2, ff.a_2, yf.a_2 {

    public final DeferredAnalytics deferred;

    public CrashlyticsAnalyticsListener(DeferredAnalytics deferred) {
        this.deferred = deferred;
    }

    @Override
    public final void b(o_2 handler) {
        DeferredAnalytics proxy = deferred;
        synchronized (proxy) {
            // Handlers registered before analytics is available are replayed later
            if (proxy.delegate instanceof gf.b_2) {
                proxy.pendingEvents.add(handler);
            }
            proxy.delegate.b(handler);
        }
    }

    @Override
    public final void d(yf.c_2 provider) {
        DeferredAnalytics proxy = deferred;
        Log.isLoggable("FirebaseCrashlytics", 3);
        ye.a_2 connector = (ye.a_2) provider.get();
        f_2 eventLogger = new f_2(connector);
        n_2 eventListener = new n_2();
        ye.b_2 connectorImpl = (ye.b_2) connector;
        // Registration is tried under "clx" first and retried under "crash" only if that returns
        // null; if both return null, the holder keeps its placeholder objects.
        e_2 handle = connectorImpl.b("clx", eventListener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = connectorImpl.b("crash", eventListener);
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            nc.n_2 receiver = new nc.n_2(16);
            ff.c_2 blockingLogger = new ff.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // Replaying and swapping under the holder's lock keeps b from queueing a handler after
            // this loop has read the list and before the delegate changes.
            synchronized (proxy) {
                for (o_2 handler : (ArrayList<o_2>) proxy.pendingEvents) {
                    receiver.b(handler);
                }
                eventListener.c = receiver;
                eventListener.b = blockingLogger;
                proxy.delegate = receiver;
                proxy.recorder = blockingLogger;
            }
        }
    }

    @Override
    public final void h(Bundle bundle) {
        deferred.recorder.h(bundle);
    }
}
