package app.adapters;

import F9.j_2;

import app.librarycard.CardActionSheetDialogFragment;
import app.librarycard.CardActionSheetFragment;

import app.ui.binding.CircleImageBinding;
import app.ui.binding.ImageContentBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageLoadListener implements s5.f_2 {

    /**
     * Selects the branch in both callbacks and so fixes the type owner must have.
     */
    public final int type;

    public final Object owner;

    /**
     * owner must match type: 0 CircleImageBinding, 1 ImageView, 2 CardActionSheetFragment, 3
     * CardActionSheetDialogFragment, any other E9.a_2, or h throws ClassCastException.
     */
    public ImageLoadListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean d(Object obj, Object model, t5.e_2 target, a5.a_2 dataSource, boolean isFirst) {
        // Every branch casts obj to Bitmap and returns false; only the default branch leaves
        // target out.
        switch (this.type) {
            case 0:
                Bitmap resource = (Bitmap) obj;
                j_2.f("model", model);
                j_2.f("target", target);
                j_2.f("dataSource", dataSource);
                return false;
            case 1:
                Bitmap resource2 = (Bitmap) obj;
                j_2.f("model", model);
                j_2.f("target", target);
                j_2.f("dataSource", dataSource);
                return false;
            case 2:
                Bitmap resource3 = (Bitmap) obj;
                j_2.f("model", model);
                j_2.f("target", target);
                j_2.f("dataSource", dataSource);
                return false;
            case 3:
                Bitmap resource4 = (Bitmap) obj;
                j_2.f("model", model);
                j_2.f("target", target);
                j_2.f("dataSource", dataSource);
                return false;
            default:
                Bitmap resource5 = (Bitmap) obj;
                j_2.f("model", model);
                j_2.f("dataSource", dataSource);
                return false;
        }
    }

    @Override
    public final boolean h(t5.e_2 target) {
        // Every branch updates the owner and returns true.
        switch (this.type) {
            case 0:
                j_2.f("target", target);
                CircleImageBinding circleImageBinding = (CircleImageBinding) this.owner;
                // The placeholder goes GONE (8) and the image becomes VISIBLE (0).
                circleImageBinding.placeholderView.setVisibility(8);
                circleImageBinding.imageView.setVisibility(0);
                return true;
            case 1:
                j_2.f("target", target);
                Object obj = this.owner;
                ImageView imageView = (ImageView) obj;
                Context context = imageView.getContext();
                j_2.e("getContext(...)", context);
                // Replaces the image with a fixed drawable taken from the view's own context.
                imageView.setImageDrawable(context.getDrawable(2131230941));
                return true;
            case 2:
                j_2.f("target", target);
                ImageContentBinding imageContentBinding = ((CardActionSheetFragment) this.owner).binding;
                // A null binding ends in the j_2.m call, or, if that returns, a
                // NullPointerException from throw null.
                if (imageContentBinding == null) {
                    j_2.m("binding");
                    throw null;
                }
                imageContentBinding.placeholderView.setVisibility(8);
                imageContentBinding.imageView.setVisibility(0);
                return true;
            case 3:
                j_2.f("target", target);
                ImageContentBinding imageContentBinding2 = ((CardActionSheetDialogFragment) this.owner).binding;
                if (imageContentBinding2 == null) {
                    j_2.m("binding");
                    throw null;
                }
                imageContentBinding2.placeholderView.setVisibility(8);
                imageContentBinding2.imageView.setVisibility(0);
                return true;
            default:
                j_2.f("target", target);
                ((E9.a_2) this.owner).a();
                return true;
        }
    }
}
