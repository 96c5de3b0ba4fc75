/*
 * Shared defaults for the lazy list: a spacing constant, an empty vertical LayoutSnapshot built
 * once when the class loads, and a composable helper. rememberListState wraps its work in Compose
 * groups and keeps the initial-state factory across recompositions. rememberSaveable then either
 * restores an ItemTypeHolder through its Saver or builds a new one from that factory.
 */
package app.lazy;

import e1.Saver;

import kotlin.jvm.functions.Function0;

import sa.Saveables;

import tl.EmptyLists;

import v0.Composer;

import v0.ComposerImpl;

import app.dispatch3.Orientation;

import za.ComposerEmpty;

public abstract class LazyDefaults {
    public static final float DefaultSpacing = 1;
    public static final LayoutSnapshot DefaultOrientation;

    static {
        LazyMeasureResult lazyMeasureResult = new LazyMeasureResult(0);
        EmptyLists emptyList = EmptyLists.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        // Every count, offset and size is zero and the visible item list is empty, so this
        // snapshot describes a list with nothing laid out.
        DefaultOrientation = new LayoutSnapshot(null, 0, false, 0.0f, lazyMeasureResult, 0.0f, false, emptyList, 0, 0, 0, orientation, 0, 0);
    }

    public static final ItemTypeHolder rememberListState(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(1470655220);
        Object[] objArr = new Object[0];
        Saver saver = ItemTypeHolder.Companion.getSaver();
        composerImpl.startGroup(-1648357620);
        // Both comparisons use the constant 0, so this flag can only be true on the first
        // composition. After that the remembered factory is reused unless no value has been stored
        // yet.
        boolean changed = composerImpl.changed(0) | composerImpl.changed(0);
        Object objO = composerImpl.rememberedValue();
        if (changed || objO == ComposerEmpty.EMPTY) {
            objO = new InitialStateFactory(0, 0, 0);
            composerImpl.updateRememberedValue(objO);
        }
        Function0 function0 = (Function0) objO;
        composerImpl.endGroup(false);
        ItemTypeHolder state = (ItemTypeHolder) Saveables.rememberSaveable(objArr, saver, function0, composerImpl, 4);
        composerImpl.endGroup(false);
        return state;
    }
}
