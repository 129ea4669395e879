/*
 * Layout listener that keeps a FAB attached to a BottomAppBar in step with the bar. On each layout
 * pass of the child, it measures the FAB's content area, hands that height and the corner size to
 * the bar, sets the child's margins from the bar's values when the behavior's T is 0, and finally
 * has the bar recompute through I(). Once the bar is gone, or the child isn't a
 * FloatingActionButton or ExtendedFloatingActionButton, the listener removes itself.
 */
package com.google.android.material.bottomappbar;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.F_2;

public final class g implements View.OnLayoutChangeListener {

    public final BottomAppBar.Behavior a;

    public g(BottomAppBar.Behavior behavior) {
        this.a = behavior;
    }

    @Override
    public final void onLayoutChange(View child, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BottomAppBar.Behavior behaviorBar = a;
        BottomAppBar bar = (BottomAppBar) behaviorBar.S.get();
        if (bar != null && (child instanceof FloatingActionButton || child instanceof ExtendedFloatingActionButton)) {
            // An ExtendedFloatingActionButton keeps its plain height here, since only the
            // FloatingActionButton branch replaces it.
            int newChildHeight = child.getHeight();
            if (child instanceof FloatingActionButton) {
                FloatingActionButton fab = (FloatingActionButton) child;
                int newWidth = fab.getMeasuredWidth();
                int newHeight = fab.getMeasuredHeight();
                // The behavior's shared R rect is reused; j() adjusts it from the measured size,
                // and its height, not the view's, is what the bar receives.
                Rect fabContentRect = behaviorBar.R;
                fabContentRect.set(0, 0, newWidth, newHeight);
                fab.j(fabContentRect);
                newChildHeight = fabContentRect.height();
                bar.J(newChildHeight);
                bar.setFabCornerSize(fab.getShapeAppearanceModel().e.a(new RectF(fabContentRect)));
            }
            androidx.coordinatorlayout.widget.c_2 childParams = (androidx.coordinatorlayout.widget.c_2) child.getLayoutParams();
            if (behaviorBar.T == 0) {
                if (bar.I0 == 1) {
                    // Centres the content on the margin: with a measured height of 72 and a
                    // content height of 56, halfDifference is 8, so the bottom margin is the
                    // dimension minus 8 plus y(bar).
                    int halfDifference = (child.getMeasuredHeight() - newChildHeight) / 2;
                    int bottomMargin = bar.getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fab_bottom_margin) - halfDifference + BottomAppBar.y(bar);
                    ((ViewGroup.MarginLayoutParams) childParams).bottomMargin = bottomMargin;
                }
                ((ViewGroup.MarginLayoutParams) childParams).leftMargin = BottomAppBar.z(bar);
                ((ViewGroup.MarginLayoutParams) childParams).rightMargin = BottomAppBar.A(bar);
                if (F_2.j(child)) {
                    ((ViewGroup.MarginLayoutParams) childParams).leftMargin += bar.J0;
                } else {
                    ((ViewGroup.MarginLayoutParams) childParams).rightMargin += bar.J0;
                }
            }
            bar.I();
            return;
        }
        child.removeOnLayoutChangeListener(this);
    }
}
