/*
 * Supplies a rounded outline for an ImageFilterButton that matches the button's current width and
 * height, with the corner radius chosen by type.
 */
package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class ImageFilterButtonOutline extends ViewOutlineProvider {

    // 0 rounds by a percentage of the shorter side, anything else by a fixed radius
    public final int type;
    public final ImageFilterButton button;

    public ImageFilterButtonOutline(ImageFilterButton imageFilterButton, int i) {
        this.type = i;
        this.button = imageFilterButton;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The view passed in is ignored; the sizes come from the stored button.
        switch (this.type) {
            case 0:
                int width = this.button.getWidth();
                int height = this.button.getHeight();
                // The radius is half the shorter side times mRoundPercent, so a 200 by 80 button
                // at 1.0 gets radius 40 (fully rounded short ends), and at 0.5 gets 20.
                float f = ((float) (width < height ? width : height)) * this.button.mRoundPercent / 2.0f;
                outline.setRoundRect(0, 0, width, height, f);
                return;
            default:
                ImageFilterButton imageFilterButton = this.button;
                outline.setRoundRect(0, 0, imageFilterButton.getWidth(), imageFilterButton.getHeight(), imageFilterButton.mRound);
                return;
        }
    }
}
