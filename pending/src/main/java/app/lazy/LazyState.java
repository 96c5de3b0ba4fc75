/*
 * Holds two MutableIntState fields, firstItem and lastItem, each built from Integer.MAX_VALUE.
 */
package app.lazy;

import com.google.android.gms.internal.measurement.m4_2;

import v0.MutableIntState;

public final class LazyState implements androidx.compose.foundation.lazy.a_2 {
    public final MutableIntState firstItem = m4_2.d1(Integer.MAX_VALUE);
    public final MutableIntState lastItem = m4_2.d1(Integer.MAX_VALUE);
}
