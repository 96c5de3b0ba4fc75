/*
 * A layout modifier that sizes its one child from two observed int states scaled by fraction. When
 * present and not Integer.MAX_VALUE, minState's scaled value fixes both the minimum and maximum
 * width, and maxState's fixes both the minimum and maximum height. The node reports the child's
 * measured size and places it through SingleChildLayoutData.
 */
package app.lazy;

import a2.Measurable;

import a2.MeasureResult;

import a2.MeasureScope;

import a2.Placeable;

import c2.LayoutModifierNode;

import h1.ModifierNode;

import hm.MathUtils;

import app.ui.compose2.SingleChildLayoutData;

import v0.MutableState2;

import v2.ConstraintsUtils;

import xc.ConstraintsFactory;

public final class LazyWidthConstraint extends ModifierNode implements LayoutModifierNode {
    public float fraction;
    public MutableState2 minState;
    public MutableState2 maxState;

    public LazyWidthConstraint(float f, MutableState2 mutableStateB, MutableState2 mutableStateB2) {
        this.fraction = f;
        this.minState = mutableStateB;
        this.maxState = mutableStateB2;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        int iIntValue;
        int iIntValue2;
        MutableState2 mutableState2 = this.minState;
        // Reading both states inside measure ties this layout to their current values.
        // Integer.MAX_VALUE is treated the same as an absent state.
        if (mutableState2 == null || ((Number) mutableState2.getValue()).intValue() == Integer.MAX_VALUE) {
            iIntValue = Integer.MAX_VALUE;
        } else {
            // Example: a state of 400 with fraction 0.5 gives roundToInt(200.0) = 200, and with
            // fraction 0.333 it gives 133.
            iIntValue = MathUtils.roundToInt(((Number) mutableState2.getValue()).floatValue() * this.fraction);
        }
        MutableState2 mutableState22 = this.maxState;
        if (mutableState22 == null || ((Number) mutableState22.getValue()).intValue() == Integer.MAX_VALUE) {
            iIntValue2 = Integer.MAX_VALUE;
        } else {
            iIntValue2 = MathUtils.roundToInt(((Number) mutableState22.getValue()).floatValue() * this.fraction);
        }
        // A missing value keeps the incoming constraint.
        int iJ = iIntValue != Integer.MAX_VALUE ? iIntValue : ConstraintsUtils.minWidth(j);
        int iI = iIntValue2 != Integer.MAX_VALUE ? iIntValue2 : ConstraintsUtils.minHeight(j);
        // A present value becomes both bounds on its axis, so the child is measured at exactly
        // that width or height.
        Placeable placeableB = measurable.measure(ConstraintsFactory.create(iJ,
                iIntValue == Integer.MAX_VALUE ? ConstraintsUtils.maxWidth(j) : iIntValue, iI,
                iIntValue2 == Integer.MAX_VALUE ? ConstraintsUtils.maxHeight(j) : iIntValue2));
        return MeasureScope.layout(measureScope, placeableB.width, placeableB.height, new SingleChildLayoutData(9, placeableB));
    }
}
