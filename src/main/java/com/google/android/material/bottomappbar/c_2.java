/*
 * Callback that d_2 passes to the button's l call; it keeps that d_2 to reach its bar.
 */
package com.google.android.material.bottomappbar;

import util.FabVisibilityListener;

public final class c_2 extends FabVisibilityListener {

    public final d_2 a;

    public c_2(d_2 owner) {
        this.a = owner;
    }

    @Override
    public final void c() {
        BottomAppBar bar = a.b;
        int i = BottomAppBar.Z0;
    }
}
