/*
 * The continuation frame for ItemTypeHolder.scroll. On resume it saves the result, sets the sign
 * bit of label and calls scroll again with null for both arguments and itself as the frame. scroll
 * must therefore take everything it needs from this frame.
 */
package app.lazy;

import kotlin.jvm.functions.Function2;

import wl.Continuation;

import app.dispatch2.MutationKey;

import yl.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public ItemTypeHolder owner;
    public MutationKey mutationKey;
    public Function2 block;
    public Object result;
    public int label;
    public final ItemTypeHolder target;

    public ScrollContinuation(ItemTypeHolder lazyListScrollPosition, Continuation continuation) {
        super(continuation);
        this.target = lazyListScrollPosition;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.scroll(null, null, this);
    }
}
