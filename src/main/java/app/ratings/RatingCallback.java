/*
 * Implements two callback contracts in one class. The rating listener methods serve the rating
 * comment dialog, while the P and d failure and success pair picks its behaviour by
 * switching_field. The untyped fields target and viewModel hold different objects for each use, so
 * every branch casts them to the type it expects. onRate treats target as a ShelfRowItem, and both
 * rating methods treat viewModel as the dialog fragment; neither reads switching_field.
 */
package app.ratings;

import app.home.HomeViewModel;
import app.home.ShelfItemUpdater;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import android.view.Surface;
import android.view.View;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.fragments.ratings.RatingCommentDialogFragment;
import com.google.android.play.core.appupdate.b_2;

import androidx.databinding.ViewDataBinding;

import n6.T2_2;
import n6.h3_2;

import z.e0_2;

// Shared callback; switching_field selects which of the wrapped behaviours runs.
public final class RatingCallback implements RatingListener, C.c_2 {
    public final int switching_field;
    public final Object target;
    public final Object viewModel;

    public RatingCallback(int switching_field, Object target, Object viewModel) {
        this.switching_field = switching_field;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public void P(Throwable th) {
        // On failure, kind 1 logs the initialization error, kind 2 separates cancellation from
        // other errors, and every other kind reports a surface result.
        switch (this.switching_field) {
            case 1:
                {
                    h3_2.f("CameraX", "CameraX initialize() failed", th);
                    // The reset runs under the lock, and only when the static field still refers
                    // to this callback's viewModel object, so a different instance stored there is
                    // left untouched.
                    synchronized (z.v_2.m) {
                        z.v_2 cameraXState = z.v_2.n;
                        if (cameraXState == ((z.v_2) this.viewModel) && cameraXState != null) {
                            z.v_2.n = null;
                            z.v_2.q = C.f_2.d(T2_2.b(new z.p_2(cameraXState, 1)));
                        }
                    }
                    ((c1.i) this.target).b(th);
                    return;
                }
            case 2:
                // A cancellation-type error calls cancel(false) on viewModel; any other error
                // instead completes target with null.
                if (th instanceof e0_2) {
                    b_2.e(null, ((c1.l_2) this.viewModel).cancel(false));
                    return;
                } else {
                    b_2.e(null, ((c1.i) this.target).a(null));
                    return;
                }
            default:
                {
                    // The failure result is built with 1 and the success result in d with 0, each
                    // wrapping the same Surface held in viewModel; the check result goes to the
                    // helper before delivery.
                    boolean cancelled = th instanceof e0_2;
                    b_2.e("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, cancelled);
                    z.g surfaceRequestResult = new z.g(1, (Surface) this.viewModel);
                    ((B1.a_2) this.target).accept(surfaceRequestResult);
                    return;
                }
        }
    }

    @Override
    public void d(Object obj) {
        // On success, the delivered value is ignored in every kind; kinds 1 and 2 complete target
        // with null.
        switch (this.switching_field) {
            case 1:
                ((c1.i) this.target).a(null);
                return;
            case 2:
                {
                    Void result = (Void) obj;
                    b_2.e(null, ((c1.i) this.target).a(null));
                    return;
                }
            default:
                {
                    Void result = (Void) obj;
                    z.g surfaceRequestResult = new z.g(0, (Surface) this.viewModel);
                    ((B1.a_2) this.target).accept(surfaceRequestResult);
                    return;
                }
        }
    }

    @Override
    public void onRate(RatingModel rate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rate, "rate");
        ShelfRowItem shelfRowItem = (ShelfRowItem) this.target;
        // If the shelf item has no id, the rating is dropped without any callback or error.
        Long id = shelfRowItem.getShelfItem().getId();
        if (id != null) {
            long longValue = id.longValue();
            // The id and new rate go to the home view model together with an item updater and an
            // observer, both bound to the dialog fragment.
            RatingCommentDialogFragment ratingCommentDialogFragment = (RatingCommentDialogFragment) this.viewModel;
            ((HomeViewModel) ratingCommentDialogFragment.userViewModel.getValue()).moveRatingShelfToTop(new kotlin.Pair(Long.valueOf(longValue), rate.getRate()), new ShelfItemUpdater(ratingCommentDialogFragment, rate, shelfRowItem), new RatingCommentObserver(ratingCommentDialogFragment, 7));
        }
    }

    @Override
    public void onRatingStateChanged(ShelfRowItem shelfRowItem, RatingState ratingState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingState, "ratingState");
        // A null item is ignored, but the check above still throws when ratingState is null.
        if (shelfRowItem == null) {
            return;
        }
        RatingCommentDialogFragment ratingCommentDialogFragment = (RatingCommentDialogFragment) this.viewModel;
        // The item and the state reach the rating view model before the removal check.
        ratingCommentDialogFragment.getRatingViewModel().selectedItem.j(shelfRowItem);
        ratingCommentDialogFragment.getRatingViewModel().ratingState.j(ratingState);
        Float userRating = shelfRowItem.getUserRating();
        // A rating of zero means the rating was removed.
        if (userRating != null && userRating.floatValue() == 0.0f) {
            ViewDataBinding binding = ratingCommentDialogFragment.binding;
            // A null binding throws the uninitialized-property exception rather than skipping the
            // snackbar.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = binding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The message shown is whatever the view model's snackbarMessage holds at this moment.
            ViewUtilsKt.showNeutralSnackbar(root, (String) ratingCommentDialogFragment.getRatingViewModel().snackbarMessage.getValue(), StatusLevel.SUCCESS, 28);
        }
    }
}
