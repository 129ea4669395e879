/*
 * A request listener whose d only checks that model, target and data source are non-null and
 * returns false, and whose h only checks the target and returns true.
 */
package app.images;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import a5.a_2;

import s5.f_2;

import t5.e_2;

public final class BitmapRequestListener implements f_2 {
    @Override
    public final boolean d(Object resource, Object model, e_2 target, a_2 dataSource, boolean isFirstResource) {
        // The cast still throws on a non-Bitmap resource, though the bitmap goes unused.
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        return false;
    }

    @Override
    public final boolean h(e_2 target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return true;
    }
}
