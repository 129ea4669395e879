/*
 * A Glide target for decoded bitmaps whose variant sets what the view object is and how the bitmap
 * reaches it. Variant 0 puts the bitmap on an ImageView after BitmapUtils checks and prepares it,
 * and drops the bitmap otherwise. Variant 1 shows a 100 dp square copy, or a fixed drawable when
 * the bitmap is too small. Any other value hands the bitmap to a Function1, and clearing does
 * nothing.
 */
package app.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import app.util.BitmapUtils;

import app.library.support.ConnectivityHelper;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapImageTarget extends CustomTarget<Bitmap> {
    public final int variant;
    public final Object view;

    /**
     * view must be an ImageView for variants 0 and 1 and a Function1 otherwise; a mismatch throws
     * ClassCastException only when a bitmap arrives.
     */
    public BitmapImageTarget(int variant, Object view) {
        this.variant = variant;
        this.view = view;
    }

    private final void showPlaceholder(Drawable drawable) {
    }

    private final void showError(Drawable drawable) {
    }

    private final void clearView(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // No-op for every variant.
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        switch (variant) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;

                if (BitmapUtils.isValid(bitmap)) {
                    bitmap = BitmapUtils.prepare(bitmap);
                    ((ImageView) view).setImageBitmap(bitmap);
                }
                return;
            case 1:
                Bitmap bitmap2 = (Bitmap) resource;
                ImageView imageView = (ImageView) view;
                // Both sides must reach 48 pixels: a 60 by 40 bitmap fails on its height and gets
                // the fallback drawable.
                boolean valid = bitmap2.getWidth() >= 48 && bitmap2.getHeight() >= 48;
                if (!valid) {
                    // Too small to show; fall back to a drawable resource.
                    Context context = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    imageView.setImageDrawable(context.getDrawable(2131230941));
                    return;
                } else {
                    int px = ConnectivityHelper.dpToPx(100);
                    // Width and height are both px, so the aspect ratio is lost: a 200 by 100
                    // bitmap becomes a square.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap2, px, px, true);
                    Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                    imageView.setImageBitmap(createScaledBitmap);
                    return;
                }
            default:
                ((Function1) view).invoke((Bitmap) resource);
                return;
        }
    }
}
