/*
 * Holds the analytics delegate and recorder that the listener swaps once a connector arrives. It
 * starts with placeholders and an empty list of handlers waiting to be replayed.
 */
package app.crashlytics;

import bf.r_2;

import java.util.ArrayList;

import ob.l0_2;

public final class DeferredAnalytics {

    public volatile gf.a_2 delegate;
    public final ArrayList pendingEvents;
    public volatile ff.a_2 recorder;

    public DeferredAnalytics(yf.b_2 provider) {
        gf.b_2 initialDelegate = new gf.b_2();

        l0_2 initialRecorder = new l0_2(13);

        this.delegate = initialDelegate;
        this.pendingEvents = new ArrayList<>();
        this.recorder = initialRecorder;

        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener(this);
        ((r_2) provider).a(listener);
    }
}
