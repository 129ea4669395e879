/*
 * Enlarges a small view's tap area by making its parent forward touches inside a grown rectangle
 * to it. It is posted so that the view's bounds are known when it runs.
 */
package app.core;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

/**
 * Posted once a view is laid out: its touch area, grown by the given dimension on every side,
 * becomes its parent's touch delegate (kind 1, the one the view helpers post).
 */
public final class DimensionRunnable implements Runnable {
    public final int dimension;
    public final int kind;
    public final View view;

    public DimensionRunnable(int dimension, int kind, View view) {
        this.dimension = dimension;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            Rect area = new Rect();
            view.getHitRect(area);
            // A negative inset grows the rect: dimension 12 turns a 48 by 48 hit rect into 72 by
            // 72. A parent holds one touch delegate, so this replaces any earlier one.
            area.inset(-dimension, -dimension);
            ((View) parent).setTouchDelegate(new TouchDelegate(area, view));
        }
    }
}
