/*
 * Resizes a loaded Bitmap for a web content card and shows it in the card's coverImage view. The
 * bitmap arrives as the single argument of invoke and is scaled to a fixed dp width, keeping its
 * aspect ratio. It is then cut from the top to a fixed dp height, and invoke returns Unit. The
 * mode given at construction picks a switch branch, and both branches run the same steps.
 */
package app.home;

import android.graphics.Bitmap;
import android.widget.ImageView;
import app.databinding.WebContentCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.library.support.ConnectivityHelper;

public final class CoverBitmapCallback implements Function1 {

    public final int mode;
    public final WebContentCardBinding holder;

    public CoverBitmapCallback(WebContentCardBinding holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    // Scales the cover to 292dp wide and crops it to at most 160dp high.
    @Override
    public final Object invoke(Object p0) {
        // Mode 0 takes the first case. Any other value falls to the default, so every mode ends up
        // with the same scaled and cropped cover.
        switch (mode) {
            case 0: {
                Bitmap resource = (Bitmap) p0;
                ImageView view = (ImageView) this.holder.coverImage;
                int width = ConnectivityHelper.dpToPx(292);
                int maxHeight = ConnectivityHelper.dpToPx(160);
                // Example: with a target width of 876px and a 1752x1314 bitmap, scale is 2.0 and
                // scaledHeight is 657.
                float scale = (float) resource.getWidth() / width;
                int scaledHeight = (int) (resource.getHeight() / scale);
                Bitmap scaled = Bitmap.createScaledBitmap(resource, width, scaledHeight, true);
                // The crop starts at the top-left corner and keeps min(maxHeight, scaledHeight)
                // rows. With maxHeight 480, the 657-row image keeps its top 480 rows, while a
                // 300-row image stays whole.
                Bitmap cropped = Bitmap.createBitmap(scaled, 0, 0, width, maxHeight > scaledHeight ? scaledHeight : maxHeight);
                view.setImageBitmap(cropped);
                return Unit.INSTANCE;
            }
            default: {
                Bitmap bitmap = (Bitmap) p0;
                ImageView view = (ImageView) this.holder.coverImage;
                int width = ConnectivityHelper.dpToPx(292);
                int maxHeight = ConnectivityHelper.dpToPx(160);
                float scale = (float) bitmap.getWidth() / width;
                int scaledHeight = (int) (bitmap.getHeight() / scale);
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, scaledHeight, true);
                Bitmap cropped = Bitmap.createBitmap(scaled, 0, 0, width, maxHeight > scaledHeight ? scaledHeight : maxHeight);
                view.setImageBitmap(cropped);
                return Unit.INSTANCE;
            }
        }
    }
}
