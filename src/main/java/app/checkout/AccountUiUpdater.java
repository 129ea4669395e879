/*
 * One Function1 whose int tag picks which update it applies to a checked-out fragment, so each
 * observer passes its own tag and a value of the matching type: an item list, a colour string,
 * initials, a success flag, a library-card event, a flag and refresh-mode pair, or an image URL.
 * Every branch that touches views reads fragment.binding first and throws if it is unset, so these
 * callbacks must run only once the binding exists. Toolbar branches switch the account action view
 * between a text badge and a circle image, while others show snackbars, clear view-model state or
 * update analytics. Each branch returns Unit.INSTANCE.
 */
package app.checkout;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.F_2;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AnalyticsViewModel;

import app.ui.binding.BaseToolbarListBinding;

import kotlin.jvm.functions.Function1;

import com.selsanex.R;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.Pair;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.DialogMessage;

import display.DisplayContent;
import app.library.DisplayLoading;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import app.librarycard.LibraryCardDialogMessage;
import app.librarycard.LibraryCardEvent;
import app.librarycard.LibraryCardSnackbarMessage;
import app.librarycard.RefreshMode;

import navigation.NavControllerFinder2;

import app.presentation.ActionRunner;

import kotlin.jvm.internal.Intrinsics;

import snackbar.MessageSnackbar;

import app.library.support.ConnectivityHelper;
import app.library.support.MenuItemUtils;
import support.ViewUtils;

import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import androidx.databinding.ViewDataBinding;

public final class AccountUiUpdater implements Function1 {
    public final int tag;
    public final CheckedOutFragment fragment;

    public AccountUiUpdater(CheckedOutFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object it) {
        // Each case casts the argument to the type its observer emits, so a tag paired with the
        // wrong value type fails with ClassCastException, and a null Boolean fails when unboxed.
        switch (tag) {
            case 0: {
                List items = (List) it;
                Intrinsics.checkNotNull(items);
                // A null list has already failed checkNotNull. A new adapter is made for each
                // emitted list and replaces the old one on the recycler view, and addDivider is
                // then applied to the same view.
                CheckedOutAdapter adapter = new CheckedOutAdapter(items);
                BaseToolbarListBinding binding = fragment.binding;
                // An unset binding throws UninitializedPropertyAccessException here rather than a
                // plain NullPointerException; the same guard repeats in every branch that touches
                // views.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setAdapter(adapter);
                ViewUtilsKt.addDivider(recyclerView);
                return Unit.INSTANCE;
            }
            case 1: {
                List items = (List) it;
                // The list value itself is not read; its arrival only triggers
                // updateCheckedOutItems on the fragment.
                fragment.updateCheckedOutItems();
                return Unit.INSTANCE;
            }
            case 2: {
                String colorString = (String) it;
                BaseToolbarListBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding2.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                TextView actionTextView = CheckedOutFragment.getActionTextView(toolbar);
                // When the toolbar has no action text view, the colour is dropped without error.
                if (actionTextView != null) {
                    ViewUtils.setBackgroundTint(actionTextView, colorString);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String initials = (String) it;
                CheckedOutFragment host = this.fragment;
                BaseToolbarListBinding binding3 = host.binding;
                // Stays null when the menu item has no action view or that view lacks
                // account_image, and then only the text side is updated.
                View accountImage = null;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding3.toolbar;
                Intrinsics.checkNotNull(toolbar);
                View actionView = CheckedOutFragment.getMenuItem(toolbar).getActionView();
                if (actionView != null) {
                    accountImage = (CircleImageView) actionView.findViewById(R.id.account_image);
                }
                if (accountImage != null) {
                    // 8 is View.GONE: the image is hidden so the initials badge takes its place,
                    // and the default branch does the reverse.
                    accountImage.setVisibility(8);
                }
                TextView actionTextView = CheckedOutFragment.getActionTextView(toolbar);
                if (actionTextView != null) {
                    // 0 is View.VISIBLE. The signed-in accessibility text becomes the content
                    // description here, and the menu title and tooltip below, so all three read
                    // the same.
                    actionTextView.setVisibility(0);
                    actionTextView.setText(initials);
                    actionTextView.setContentDescription(
                            host.getCheckedOutViewModel().getSignedInAccessibilityText());
                }
                MenuItem menuItem = CheckedOutFragment.getMenuItem(toolbar);
                menuItem.setTitle(host.getCheckedOutViewModel().getSignedInAccessibilityText());
                MenuItemUtils.setTooltip(
                        menuItem, host.getCheckedOutViewModel().getSignedInAccessibilityText());
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean success = (Boolean) it;
                // Only a true value acts; false leaves the screen as it is.
                if (success.booleanValue()) {
                    CheckedOutFragment host = this.fragment;
                    ViewDataBinding bindingBase = host.binding;
                    if (bindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = bindingBase.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The root view yields a MessageSnackbar, which applyStatus fills at success
                    // level with the value returned by refreshLibraryCard() before it is shown.
                    MessageSnackbar snackbar = NavControllerFinder2.findNavController(root);
                    NavControllerFinder2.applyStatus(
                            snackbar,
                            host.getLibraryViewModel().refreshLibraryCard(),
                            StatusLevel.SUCCESS);
                    snackbar.show();
                    F_2 displayState = host.getCheckedOutViewModel().displayState;
                    DisplayLoading loading = DisplayLoading.INSTANCE;
                    // The loading marker is passed to displayState.j before the account state of
                    // both view models is cleared.
                    displayState.j(loading);
                    CheckedOutViewModel checkedOutViewModel = host.getCheckedOutViewModel();
                    F_2 currentState = checkedOutViewModel.displayState;
                    // Shows the loading state unless content is already being displayed
                    if (!(currentState.d() instanceof DisplayContent)) {
                        currentState.j(loading);
                    }
                    checkedOutViewModel.clearAccountState();
                    host.getCheckedOutViewModel().clearAccountState();
                    // After the clears, the analytics loginState receives the success value, and
                    // the fragment's O() is called last.
                    host.getLibraryViewModel().clearAccountState();
                    ((AnalyticsViewModel) host.analyticsViewModel.getValue())
                            .loginState
                            .j(success);
                    host.O();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LibraryCardEvent libraryCardEvent = (LibraryCardEvent) it;
                // A LibraryCardEvent comes in two shapes. A dialog message opens an action dialog
                // whose ActionRunner gets tag 3, the fragment and the event. A snackbar message
                // shows its description at critical level.
                boolean isDialog = libraryCardEvent instanceof LibraryCardDialogMessage;
                CheckedOutFragment host = this.fragment;
                if (isDialog) {
                    ConnectivityHelper.showActionDialog(
                            host.X(),
                            ((LibraryCardDialogMessage) libraryCardEvent).message,
                            new ActionRunner(
                                    3, host, libraryCardEvent));
                } else {
                    // Any other subtype throws NoWhenBranchMatchedException instead of being
                    // ignored.
                    if (!(libraryCardEvent instanceof LibraryCardSnackbarMessage)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ViewDataBinding bindingBase2 = host.binding;
                    if (bindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root2 = bindingBase2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                    MessageSnackbar snackbar = NavControllerFinder2.findNavController(root2);
                    DialogMessage message = ((LibraryCardSnackbarMessage) libraryCardEvent).message;
                    StatusLevel level = StatusLevel.CRITICAL;
                    NavControllerFinder2.applyStatus(snackbar, message.description, level);
                    snackbar.show();
                }
                return Unit.INSTANCE;
            }
            case 6:
                // On true, the analytics loginState receives FALSE; false does nothing.
                if ((Boolean) it) {
                    ((AnalyticsViewModel) this.fragment.analyticsViewModel.getValue())
                            .loginState
                            .j(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 7: {
                Pair sessionStatus = (Pair) it;
                // The pair holds a Boolean first and a RefreshMode second. For example, (true,
                // MANUAL) shows the manual text, (true, any other mode) shows the automatic text,
                // and (false, any mode) shows nothing.
                if ((Boolean) sessionStatus.getFirst()) {
                    CheckedOutFragment host = this.fragment;
                    ViewDataBinding bindingBase3 = host.binding;
                    if (bindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root3 = bindingBase3.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                    MessageSnackbar snackbar = NavControllerFinder2.findNavController(root3);
                    RefreshMode manual = RefreshMode.MANUAL;
                    NavControllerFinder2.applyStatus(
                            snackbar,
                            sessionStatus.getSecond() == manual
                                    ? host.getLibraryViewModel().getManualText()
                                    : host.getLibraryViewModel().getAutomaticText(),
                            StatusLevel.SUCCESS);
                    snackbar.show();
                }
                return Unit.INSTANCE;
            }
            // Reached by every tag outside 0 to 7. Hides the initials text view, shows the circle
            // image and loads the URL into it with Glide; when there is no action view or no
            // image, nothing is loaded.
            default: {
                String url = (String) it;
                BaseToolbarListBinding binding4 = this.fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding4.toolbar;
                Intrinsics.checkNotNull(toolbar);
                TextView actionTextView = CheckedOutFragment.getActionTextView(toolbar);
                if (actionTextView != null) {
                    actionTextView.setVisibility(8);
                }
                View actionView = CheckedOutFragment.getMenuItem(toolbar)
                        .getActionView();
                CircleImageView imageView = (actionView == null)
                        ? null : (CircleImageView) actionView.findViewById(R.id.account_image);
                if (imageView != null) {
                    imageView.setVisibility(0);
                    Glide.with(imageView.getContext())
                            .asDrawable()
                            .load(url)
                            .into(imageView);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
