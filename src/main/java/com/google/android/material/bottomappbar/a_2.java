/*
 * Animator listener for BottomAppBar whose reaction is chosen by the kind code passed at
 * construction. On start, kind 0 calls the bar's G with G0 and S0 unless R0 is set, and any kind
 * other than 0, 1 and 2 forwards the event to X0 and then shifts the bar's FAB by x(bar). On end,
 * kind 1 clears E0, kind 2 clears R0 and F0, and every other kind falls back to the adapter.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class a_2 extends AnimatorListenerAdapter {

    public final int a;
    public final BottomAppBar b;

    public a_2(BottomAppBar bar, int kind) {
        this.a = kind;
        this.b = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        BottomAppBar bar = b;
        switch (a) {
            case 0:
                if (!bar.R0) {
                    bar.G(bar.G0, bar.S0);
                }
                return;
            case 1:
                return;
            case 2:
                bar.getClass();
                return;
            default:
                bar.X0.onAnimationStart(animation);
                View view = bar.C();
                // C() may return any view; the translation applies only when it is a
                // FloatingActionButton, so a null or different view is skipped.
                FloatingActionButton fab = view instanceof FloatingActionButton ? (FloatingActionButton) view : null;
                if (fab != null) {
                    fab.setTranslationX(BottomAppBar.x(bar));
                }
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar bar = b;
        switch (a) {
            case 1:
                bar.E0 = null;
                return;
            case 2:
                bar.getClass();
                bar.R0 = false;
                bar.F0 = null;
                return;
            default:
                super.onAnimationEnd(animation);
        }
    }
}
