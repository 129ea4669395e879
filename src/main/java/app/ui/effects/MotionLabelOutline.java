/*
 * Provides a MotionLabel's outline as a rounded rectangle from 0,0 to the label's current width
 * and height.
 */
package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutline extends ViewOutlineProvider {

    // 0 rounds by a percentage of the shorter side, anything else by a fixed radius
    public final int type;
    public final MotionLabel label;

    public MotionLabelOutline(MotionLabel motionLabel, int i) {
        this.type = i;
        this.label = motionLabel;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.type) {
            case 0:
                int width = this.label.getWidth();
                int height = this.label.getHeight();
                // Basing the radius on the shorter side keeps it at most half that side while
                // mRoundPercent is at most 1; for example, a 160 by 40 label at 1.0 gets radius
                // 20.
                float f = ((float) (width < height ? width : height)) * this.label.mRoundPercent / 2.0f;
                outline.setRoundRect(0, 0, width, height, f);
                return;
            default:
                MotionLabel motionLabel = this.label;
                // Any other type applies the label's mRound radius as it is.
                outline.setRoundRect(0, 0, motionLabel.getWidth(), motionLabel.getHeight(), motionLabel.mRound);
                return;
        }
    }
}
