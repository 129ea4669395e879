/*
 * Contract for a view taking part in a circular reveal. It lets animators build and drop a reveal
 * cache, draw the reveal, and get or set the reveal geometry, scrim colour and overlay drawable.
 */
package app.ui.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    void buildRevealCache();

    void destroyRevealCache();

    void drawReveal(Canvas canvas);

    int getCircularRevealScrimColor();

    CircularRevealInfo getRevealInfo();

    boolean isOpaque();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    void setRevealInfo(CircularRevealInfo circularRevealInfo);
}
