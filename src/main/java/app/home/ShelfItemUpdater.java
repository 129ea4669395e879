/*
 * Runs one of two deferred UI updates for a shelf item, chosen by the constructor that built it.
 * Built from an image binding and a HomeFragment, it shows the item's image view and, when the bib
 * data has a format, sets the matching material icon. Built from a rating comment dialog and a
 * RatingModel, it shows a success snackbar with the view model's message for the rating's state.
 * It then passes the rating to the dialog's bottom sheet when dialogState is set, and invoke
 * returns Unit in both cases.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import com.selsanex.ui.fragments.ratings.RatingCommentDialogFragment;
import app.ui.binding.ImageItemBinding;
import delegates.HttpClientConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.strings2.MediaCategory;
import app.ratings.RatingBottomSheetFragment;
import snackbar.Snackbars;
import app.ui.webview.StatusLevel;
import util.ViewUtilsKt;
import androidx.databinding.ViewDataBinding;

public final class ShelfItemUpdater implements Function0 {

    /**
     * Set only by the constructors: 0 for the image binding form and 1 for the rating dialog form.
     */
    public final int mode;
    public final ShelfRowItem item;

    /**
     * target and data hold different types in each mode: the binding and HomeFragment for mode 0,
     * the dialog and RatingModel for mode 1. invoke casts them by mode.
     */
    public final Object target;
    public final Object data;

    public ShelfItemUpdater(RatingCommentDialogFragment fragment, RatingModel model, ShelfRowItem item) {
        this.mode = 1;
        this.target = fragment;
        this.data = model;
        this.item = item;
    }

    public ShelfItemUpdater(ImageItemBinding binding, ShelfRowItem item, HomeFragment fragment) {
        this.mode = 0;
        this.target = binding;
        this.item = item;
        this.data = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ImageItemBinding imageItemBinding = (ImageItemBinding) target;
                ((ImageView) imageItemBinding.imageView).setVisibility(0);

                BibsData bibData = item.getBibData();
                // Missing bib data or a null format leaves the view visible with whatever drawable
                // it already had.
                if (bibData != null) {
                    MediaCategory bibFormat = bibData.getBibFormat();

                    if (bibFormat != null) {
                        HomeFragment fragment = (HomeFragment) data;

                        // ViewUtilsKt.getMaterialIconRes turns the format into a drawable resource
                        // id, which is then loaded through getDrawable on fragment.X().
                        int materialIconRes = ViewUtilsKt.getMaterialIconRes(bibFormat);
                        Drawable drawable = fragment.X().getDrawable(materialIconRes);

                        ((ImageView) imageItemBinding.imageView).setImageDrawable(drawable);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                RatingModel rating = (RatingModel) data;

                RatingState state = rating.getState();

                RatingCommentDialogFragment fragment = (RatingCommentDialogFragment) target;
                // The branch depends on the RatingState ordinal. Ordinals 0, 1 and 2 read
                // postedMessage, updatedMessage and deletedMessage from the view model behind
                // userViewModel$delegate, 3 yields no message, and any other ordinal throws
                // NoWhenBranchMatchedException. Reordering the RatingState constants changes which
                // message appears.
                int stateIdx = state.ordinal();

                HttpClientConfig userViewModel$delegate = fragment.userViewModel;
                String message = null;

                if (stateIdx == 0) {
                    DashboardViewModel herViewModel = (DashboardViewModel) userViewModel$delegate.getValue();
                    String value = (String) herViewModel.postedMessage.getValue();
                    message = value;
                } else if (stateIdx == 1) {
                    DashboardViewModel herViewModel = (DashboardViewModel) userViewModel$delegate.getValue();
                    String value = (String) herViewModel.updatedMessage.getValue();
                    message = value;
                } else if (stateIdx == 2) {
                    DashboardViewModel herViewModel = (DashboardViewModel) userViewModel$delegate.getValue();
                    String value = (String) herViewModel.deletedMessage.getValue();
                    message = value;
                } else if (stateIdx != 3) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }

                // With no message (ordinal 3 or a null value) no snackbar is shown, but the bottom
                // sheet below is still updated.
                if (message != null) {
                    ViewDataBinding viewBinding = fragment.binding;
                    // Reading binding before it is assigned throws
                    // UninitializedPropertyAccessException naming "binding". The throw null after
                    // it is never reached.
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View root = viewBinding.getRoot();

                    Snackbars.showNeutralSnackbar(root, message, StatusLevel.SUCCESS, 28);
                }

                RatingBottomSheetFragment bottomSheetFragment = fragment.dialogState;
                // Rate and state are read again from the same RatingModel and passed with this
                // updater's item, so the sheet matches the rating that chose the message.
                if (bottomSheetFragment != null) {
                    Float rate = rating.getRate();
                    RatingState state2 = rating.getState();

                    bottomSheetFragment.setRating(rate, item, state2);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
