/*
 * One interval entry for the lazy list, holding a key function, a content-type function and the
 * item content. Only key and contentType are exposed through IntervalSpec. The content, passed in
 * as a ConfigHolder, is stored under the ComposableFunction4 type and read straight from the
 * field.
 */
package app.lazy;

import app.screens.ConfigHolder;

import e0.IntervalSpec;

import fm.ComposableFunction4;

import kotlin.jvm.functions.Function1;

public final class LazyItemSpec implements IntervalSpec {
    public final Function1 key;
    public final Function1 contentType;
    public final ComposableFunction4 content;

    public LazyItemSpec(Function1 function1, Function1 function12, ConfigHolder configHolder) {
        this.key = function1;
        this.contentType = function12;
        this.content = configHolder;
    }

    @Override
    public final Function1 getContentType() {
        return this.contentType;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }
}
