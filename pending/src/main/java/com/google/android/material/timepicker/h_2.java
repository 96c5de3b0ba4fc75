/*
 * Runnable that picks its work from the code passed in: code 0 calls b() on j_2's z step only when
 * that step is a t_2, and any other code calls q() on an l_2.
 */
package com.google.android.material.timepicker;

public final class h_2 implements Runnable {
    public final int b;
    public final Object c;

    public h_2(int i, Object obj) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                p_2 onboardingStep = ((j_2) obj).z;
                if (onboardingStep instanceof t_2) {
                    ((t_2) onboardingStep).b();
                    return;
                }
                return;
            default:
                ((l_2) obj).q();
                return;
        }
    }
}
