/*
 * A target whose variant decides how a loaded bitmap is shown. Variant 0 treats view as an
 * ImageView and extra as a String: a bitmap under 48 pixels on either side is replaced by
 * ComponentBinder.loadImage with that string, and a larger one is scaled to the view's maximum
 * size. Any other value treats view as a BaseBibItemBinding and extra as BibsData, showing a
 * prepared bitmap in the badge view or binding the bibs data when BitmapUtils rejects the bitmap.
 */
package app.images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selsanex.core.datamodels.BibsData;

import app.ui.binding.BaseBibItemBinding;

import app.util.BitmapUtils;

import app.library.support.BibsBindingHelper;
import app.library.support.ComponentBinder;
import app.library.support.ConnectivityHelper;

import kotlin.jvm.internal.Intrinsics;

import t5.c_2;

public final class CoverImageTarget extends c_2 {
    public final int variant;
    public final Object view;
    public final Object extra;

    public CoverImageTarget(int variant, Object view, Object extra) {
        this.variant = variant;
        this.view = view;
        this.extra = extra;
    }

    private final void showPlaceholder(Drawable drawable) {
    }

    private final void showError(Drawable drawable) {
    }

    @Override
    public final void j(Drawable drawable) {
        // No-op for every variant.
    }

    @Override
    public final void k(Object resource) {
        Bitmap bitmap;

        switch (variant) {
            case 0:
                bitmap = (Bitmap) resource;
                ImageView imageView = (ImageView) view;
                boolean valid = bitmap.getWidth() >= 48 && bitmap.getHeight() >= 48;
                if (!valid) {
                    ComponentBinder.loadImage(imageView, (String) extra);
                    return;
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                int maxWidth = imageView.getMaxWidth();
                int maxHeight = imageView.getMaxHeight();
                int px = ConnectivityHelper.toPx(maxWidth);
                // width is a scale factor, not a width: a 400 by 300 bitmap with px 200 gives 2.0,
                // so the height becomes 150 unless the converted max height is smaller.
                float width = (float) bitmap.getWidth() / px;
                // The int cast truncates the scaled height, and Math.min keeps it at or below the
                // converted max height.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, px, Math.min((int) (bitmap.getHeight() / width), ConnectivityHelper.toPx(maxHeight)), true);
                Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                imageView.setImageBitmap(createScaledBitmap);
                return;
            default:
                Bitmap bitmap2 = (Bitmap) resource;
                if (BitmapUtils.isValid(bitmap2)) {
                    BaseBibItemBinding baseBibItemBinding = (BaseBibItemBinding) view;
                    // 0 is View.VISIBLE and 8 is View.GONE, so the badge takes the container's
                    // place.
                    baseBibItemBinding.badgeView.setVisibility(0);
                    baseBibItemBinding.container.setVisibility(8);
                    bitmap2 = BitmapUtils.prepare(bitmap2);
                    baseBibItemBinding.badgeView.setImageBitmap(bitmap2);
                } else {
                    BibsBindingHelper.bindBibs((BibsData) extra, (BaseBibItemBinding) view);
                }
                return;
        }
    }
}
