/*
 * Parent data for a layout child that pairs an index with its ScopeHandle; both are fixed at
 * construction.
 */
package app.lazy;

import a2.ParentData;

import app.dispatch3.ScopeHandle;

public final class IndexedKey implements ParentData {
    public final int index;
    public final ScopeHandle scope;

    public IndexedKey(ScopeHandle scope, int index) {
        this.index = index;
        this.scope = scope;
    }
}
