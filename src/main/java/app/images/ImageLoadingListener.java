/*
 * A request listener whose variant fixes the types of its two extra values. d checks its non-null
 * arguments and returns false in both variants. h returns true after handing the pair to the same
 * fallback CoverImageTarget uses for small or rejected bitmaps: ComponentBinder.loadImage with an
 * ImageView and a String for variant 0, and BibsBindingHelper.bindBibs with BibsData and a binding
 * otherwise.
 */
package app.images;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.selsanex.core.datamodels.BibsData;

import app.ui.binding.BaseBibItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.library.support.BibsBindingHelper;
import app.library.support.ComponentBinder;

import a5.a_2;

import s5.f_2;

import t5.e_2;

public final class ImageLoadingListener implements f_2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Order matters: variant 0 takes the ImageView first and the String second, while the other
     * variant takes the BibsData first and the binding second, the reverse of CoverImageTarget's
     * view-then-extra order.
     */
    public ImageLoadingListener(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean d(Object resource, Object model, e_2 target, a_2 dataSource, boolean isFirstResource) {
        switch (variant) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            default:
                Bitmap bitmap2 = (Bitmap) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
        }
    }

    @Override
    public final boolean h(e_2 target) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                ComponentBinder.loadImage((ImageView) this.first, (String) this.second);
                return true;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                BibsBindingHelper.bindBibs((BibsData) this.first, (BaseBibItemBinding) this.second);
                return true;
        }
    }
}
