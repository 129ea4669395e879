/*
 * Animator listener that acts on a CircularRevealWidget at animation start and end. Type 0 builds
 * the reveal cache when the animation starts and destroys it when it ends. Any other type does
 * only the default work at start.
 */
package app.ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Any value other than 0 selects the radius-reset behaviour in onAnimationEnd.
     */
    public final int type;

    public final CircularRevealWidget widget;

    public RevealAnimatorListener(CircularRevealWidget view, int type) {
        this.type = type;
        this.widget = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                this.widget.destroyRevealCache();
                break;
            default:
                // Sets the radius to Float.MAX_VALUE and writes the same object back through
                // setRevealInfo, so the widget is notified of the change rather than only having
                // its object mutated.
                CircularRevealInfo revealInfo = this.widget.getRevealInfo();
                revealInfo.radius = Float.MAX_VALUE;
                this.widget.setRevealInfo(revealInfo);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0:
                this.widget.buildRevealCache();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
