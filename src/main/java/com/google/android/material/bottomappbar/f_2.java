/*
 * Runnable that repositions an action menu view when run, setting its horizontal translation to
 * what the bar's D returns for that view, the stored offset and the animate flag.
 */
package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

public final class f_2 implements Runnable {

    public final BottomAppBar I;
    public final ActionMenuView F;
    public final int G;
    public final boolean H;

    public f_2(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.I = bar;
        this.F = menuView;
        this.G = offset;
        this.H = animate;
    }

    @Override
    public final void run() {
        F.setTranslationX(I.D(F, G, H));
    }
}
