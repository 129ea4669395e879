/*
 * Button callback: b() shifts the given button sideways by app.promos2.E applied to the stored
 * index, then calls the button's l with true and a c_2 tied back to this listener.
 */
package com.google.android.material.bottomappbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.FabVisibilityListener;

public final class d_2 extends FabVisibilityListener {

    public final BottomAppBar b;
    public final int a;

    public d_2(BottomAppBar bar, int targetIndex) {
        this.b = bar;
        this.a = targetIndex;
    }

    @Override
    public final void b(FloatingActionButton fab) {
        int i = BottomAppBar.Z0;
        fab.setTranslationX(app.promos2.E(a));
        fab.l(new c_2(this), true);
    }
}
