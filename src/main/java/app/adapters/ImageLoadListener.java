/*
 * Glide bitmap request listener whose behaviour depends on a type code paired with an owner object
 * given at construction. Successful loads are always left to Glide by returning false. Failed
 * loads are handled here, and true is always returned: depending on type, it swaps which views of
 * a binding are visible, sets a fallback drawable on an ImageView, or invokes a callback. The type
 * and owner must be chosen together, because onLoadFailed casts owner to the class that the type
 * selects.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import app.librarycard.CardActionSheetDialogFragment;
import app.librarycard.CardActionSheetFragment;

import app.ui.binding.CircleImageBinding;
import app.ui.binding.ImageContentBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Bitmap> {

    /**
     * Selects a branch in both callbacks: 0 to 3 choose fixed owner classes, and every other value
     * falls through to the Function0 branch.
     */
    public final int type;

    /**
     * Read only in onLoadFailed, where it is cast according to type, so a mismatch fails only when
     * a load fails.
     */
    public final Object owner;

    /**
     * owner must match type: 0 CircleImageBinding, 1 ImageView, 2 CardActionSheetFragment, 3
     * CardActionSheetDialogFragment, any other Function0, or onLoadFailed throws ClassCastException.
     */
    public ImageLoadListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean onResourceReady(Bitmap obj, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirst) {
        // Every branch only checks the arguments and returns false, so Glide goes on to deliver
        // the bitmap to the target. The default branch does not check target for null, unlike
        // cases 0 to 3.
        switch (this.type) {
            case 0:
                Bitmap resource = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            case 1:
                Bitmap resource2 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            case 2:
                Bitmap resource3 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            case 3:
                Bitmap resource4 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            default:
                Bitmap resource5 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirst) {
        // Returning true in every branch tells Glide the failure was handled here, so the target's
        // own failure handling is not run.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                CircleImageBinding circleImageBinding = (CircleImageBinding) this.owner;
                // 8 is View.GONE and 0 is View.VISIBLE, so on failure the name view is hidden and
                // the avatar view is shown instead.
                circleImageBinding.nameView.setVisibility(8);
                circleImageBinding.avatarView.setVisibility(0);
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                Object obj = this.owner;
                ImageView imageView = (ImageView) obj;
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Uses the view's own context to resolve the drawable resource id, so no Context
                // needs to be stored in this listener.
                imageView.setImageDrawable(context.getDrawable(2131230941));
                return true;
            case 2:
                Intrinsics.checkNotNullParameter(target, "target");
                ImageContentBinding imageContentBinding = ((CardActionSheetFragment) this.owner).binding;
                // A null binding ends in the Intrinsics.throwUninitializedPropertyAccessException call, or, if that returns, a
                // NullPointerException from throw null.
                if (imageContentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageContentBinding.placeholderView.setVisibility(8);
                imageContentBinding.imageView.setVisibility(0);
                return true;
            case 3:
                Intrinsics.checkNotNullParameter(target, "target");
                // Same handling as case 2, but the binding is read from a
                // CardActionSheetDialogFragment owner.
                ImageContentBinding imageContentBinding2 = ((CardActionSheetDialogFragment) this.owner).binding;
                if (imageContentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageContentBinding2.placeholderView.setVisibility(8);
                imageContentBinding2.imageView.setVisibility(0);
                return true;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                ((kotlin.jvm.functions.Function0) this.owner).invoke();
                return true;
        }
    }
}
