/*
 * Painter that draws a whole bitmap scaled to the current draw area, with the alpha and color
 * filter most recently set. The constructor packs the bitmap's width and height into one long,
 * used both as the source size and as the intrinsic size. draw rounds the draw scope's size to
 * whole pixels and passes source size, destination size, alpha, filter and filter quality to
 * DrawScope.t. Equality and hashing consider image, source size and filter quality, but not alpha
 * or color filter.
 */
package graphics.painter;

import android.graphics.Bitmap;

import androidx.datastore.preferences.protobuf.X_2;

import canvas.ColorFilter;

import app.util.BundleHelper;

import drawing.DrawScope;

import geometry.SizeUtils;

import kotlin.jvm.internal.Intrinsics;

import canvas.support.g;

import shared.IntSizeConverter;
import shared.IntSizeHelper;
import shared.OffsetHelper;

public final class BitmapPainter extends Painter {
    public final g image;
    public final long srcSize;
    public final long size;
    public final int filterQuality;
    public float alpha2;
    public ColorFilter colorFilter2;

    public BitmapPainter(g imageBitmap) {
        Bitmap bitmap = imageBitmap.a;
        long bitmapSize = IntSizeConverter.create(bitmap.getWidth(), bitmap.getHeight());
        this.image = imageBitmap;
        this.srcSize = bitmapSize;
        // Filter quality 1 prints as Low in toString and is never changed afterwards.
        this.filterQuality = 1;
        // The source offset is zero; the source size has to fit inside the bitmap.
        int width = (int) (bitmapSize >> 32);
        // Width sits in the high 32 bits and height in the low 32, so a 640x480 bitmap unpacks to
        // width 640 and height 480.
        int height = (int) (bitmapSize & 4294967295L);
        if (width < 0 || height < 0 || width > bitmap.getWidth() || height > bitmap.getHeight()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.size = bitmapSize;
        this.alpha2 = 1.0f;
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha2 = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter2) {
        this.colorFilter2 = colorFilter2;
    }

    @Override
    public final long getIntrinsicSize() {
        return IntSizeConverter.toSize(this.size);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        // Rounding to whole pixels means a 100.6 x 50.4 draw area requests a 101 x 50 destination.
        long dstSize = IntSizeConverter.create(Math.round(SizeUtils.getWidth(drawScope.b())), Math.round(SizeUtils.getHeight(drawScope.b())));
        float alpha = this.alpha2;
        ColorFilter colorFilter2;
        colorFilter2 = this.colorFilter2;
        long srcSize = this.srcSize;
        int quality = this.filterQuality;
        DrawScope.t(drawScope, this.image, srcSize, dstSize, alpha, colorFilter2, quality, 328);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) obj;
        // The offset check passes fixed zeros, so only image, source size and filter quality come
        // from the compared instances.
        return Intrinsics.areEqual(this.image, bitmapPainter.image) && OffsetHelper.areEqual(0, 0) && IntSizeHelper.areEqual(this.srcSize, bitmapPainter.srcSize) && this.filterQuality == bitmapPainter.filterQuality;
    }

    public final int hashCode() {
        // Folds image hash, a zero offset term and source size with multiplier 31, then adds
        // filter quality, covering the fields equals compares.
        return Integer.hashCode(this.filterQuality) + BundleHelper.hashLong(BundleHelper.hashLong((this.image.hashCode() * 31) + 0, 31, 0), 31, this.srcSize);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        // Builds the offset text from the two halves of a zero offset, both 0.
        sb.append((Object) X_2.m(new StringBuilder("(").append((int) (0L >> 32)).append(", "), (int) (0L & 4294967295L), ')'));
        sb.append(", srcSize=");
        sb.append((Object) IntSizeHelper.toText(this.srcSize));
        sb.append(", filterQuality=");
        int quality = this.filterQuality;
        // Codes outside 0 to 3 print as Unknown; this painter always stores 1.
        sb.append((Object) (quality == 0 ? "None" : quality == 1 ? "Low" : quality == 2 ? "Medium" : quality == 3 ? "High" : "Unknown"));
        sb.append(')');
        return sb.toString();
    }
}
