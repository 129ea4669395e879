package app.util;

import android.graphics.Bitmap;

/** Cover images: a cover service answers a missing cover with a tiny placeholder; a real one is shown without its plain border. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Whether the bitmap is a real image rather than a one- or two-pixel placeholder. */
    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() > 2 && bitmap.getHeight() > 2;
    }

    /** The bitmap cut to the area inside the rows and columns that only hold its corner's colour. */
    public static Bitmap prepare(Bitmap bitmap) {
        int border = bitmap.getPixel(0, 0);
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) != border) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
