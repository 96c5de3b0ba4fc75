/*
 * Keeps the working state of ExperimentsStore.execute across a suspension: fields of the store,
 * file cache, dependency provider, lazy value, analytics preferences and asset entry types sit
 * beside the resume value and label, and invokeSuspend calls execute again with this object last.
 */
package app.experiments;

import app.analytics.AnalyticsPreferences;
import app.di.DependencyProvider;
import app.files.CachedFileStore;
import app.lazy.LazyValue;
import assets.AssetEntry;
import yl.c_2;

public final class ExecuteContinuation extends c_2 {
    public ExperimentsStore state;
    public CachedFileStore request;
    public DependencyProvider configureDataValueInfo;
    public LazyValue chain;
    public AnalyticsPreferences baseChain;
    public AssetEntry assetEntry;
    public Object result;
    public int label;
    public final ExperimentsStore outer;

    public ExecuteContinuation(ExperimentsStore experimentsStore, wl.a_2 continuation) {
        super(continuation);
        this.outer = experimentsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, leaving the other 31 bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return ExperimentsStore.execute(this.outer, null, null, null, null, null, null, this);
    }
}
