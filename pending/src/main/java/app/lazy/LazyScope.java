/*
 * A builder scope for lazy list content. The constructor runs the given block on this scope
 * straight away, and each item call adds an interval to the IntervalList returned by getIntervals.
 * Field initialisers run before the constructor body, so the block can call item immediately.
 */
package app.lazy;

import app.screens.ConfigHolder;

import e0.IntervalList;

import kotlin.jvm.functions.Function1;

import qa.CoroutineLaunchers;

public final class LazyScope extends CoroutineLaunchers implements ListContentScope {
    public final IntervalList state = new IntervalList();

    public LazyScope(Function1 function1) {
        function1.invoke(this);
    }

    public final void item(int i, Function1 function1, Function1 function12, ConfigHolder configHolder) {
        LazyItemSpec lazyItemSpec = new LazyItemSpec(function1, function12, configHolder);
        this.state.addInterval(i, lazyItemSpec);
    }

    @Override
    public final IntervalList getIntervals() {
        return this.state;
    }
}
