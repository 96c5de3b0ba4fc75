/*
 * An immutable holder that groups a Payload with three composable functions. The last one is given
 * as a SwitchLambda but stored as a plain ComposableFunction.
 */
package app.flow;

import fm.ComposableFunction;

import app.ui.compose2.SwitchLambda;

import vo.Payload;

public final class Quadruple {
    /**
     * This field is declared as Object, but the constructor only stores a Payload here.
     */
    public final Object first;
    public final ComposableFunction second;
    public final ComposableFunction third;
    public final ComposableFunction fourth;

    public Quadruple(Payload payload, ComposableFunction composableFunction, ComposableFunction composableFunction2, SwitchLambda switchLambda) {
        this.first = payload;
        this.second = composableFunction;
        this.third = composableFunction2;
        this.fourth = switchLambda;
    }
}
