/*
 * Single-method interface that returns an int array state; TextWidthMeasurer holds its owner by
 * this type.
 */
package ui.text;

public interface Stateful {
    int[] getState();
}
