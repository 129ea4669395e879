/*
 * Gives an ImageFilterView an outline rectangle of its own current size, with corners rounded
 * either relative to that size or by a fixed radius, as picked by type.
 */
package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageFilterViewOutline extends ViewOutlineProvider {

    // 0 rounds by a percentage of the shorter side, anything else by a fixed radius
    public final int type;
    public final ImageFilterView view;

    public ImageFilterViewOutline(ImageFilterView imageFilterView, int i) {
        this.type = i;
        this.view = imageFilterView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.type) {
            case 0:
                int width = this.view.getWidth();
                int height = this.view.getHeight();
                // With mRoundPercent 1.0, a 120 by 120 view gets radius 60, which makes a circle;
                // 0.25 would give 15.
                float f = ((float) (width < height ? width : height)) * this.view.mRoundPercent / 2.0f;
                outline.setRoundRect(0, 0, width, height, f);
                return;
            default:
                ImageFilterView imageFilterView = this.view;
                // mRound is used directly as the radius and does not change with the view's size.
                outline.setRoundRect(0, 0, imageFilterView.getWidth(), imageFilterView.getHeight(), imageFilterView.mRound);
                return;
        }
    }
}
