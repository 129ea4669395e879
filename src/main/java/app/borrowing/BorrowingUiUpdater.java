/*
 * Drives the borrowing screen's list, toolbar and feedback messages from observed values, with
 * each instance acting as one observer callback chosen by kind. Each case casts the incoming value
 * to the type it expects and reads the fragment's binding and toolbar. It then updates the list
 * adapter, the toolbar title or avatar and their accessibility labels, or shows a banner or
 * dialog. The card-changed case also starts reloads through the borrowing and library card view
 * models and sets a flag on the analytics view model. Every case returns Unit.
 */
package app.borrowing;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.presentation.ActionRunner;
import app.adapters.SettingsAdapter;
import app.account.AnalyticsViewModel;
import app.banners.MessageBanner;
import app.common.NavControllerFinder2;
import kotlin.Pair;
import kotlin.Unit;
import app.ui.binding.ToolbarRecyclerBinding2;
import app.library.DisplayLoading;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import app.library.support.ConnectivityHelper;
import app.library.support.MenuItemUtils;
import app.library.support.ToolbarUtils;
import app.library.support.ViewUtils;
import app.librarycard.LibraryCardDialogMessage;
import app.librarycard.LibraryCardEvent;
import app.librarycard.LibraryCardSnackbarMessage;
import app.librarycard.RefreshMode;
import app.dialog.DialogMessage;
import app.performance.PerformanceEvent;
import kotlin.jvm.internal.Intrinsics;
import app.ui.webview.StatusLevel;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BorrowingUiUpdater implements Function1 {
    /**
     * Fixed at construction. Values 0 to 6 pick the matching cases below, and any other value is
     * handled as the refresh-result case.
     */
    public final int kind;
    public final BorrowingFragment fragment;

    public BorrowingUiUpdater(BorrowingFragment borrowingFragment, int kind) {
        this.kind = kind;
        this.fragment = borrowingFragment;
    }

    // kind selects which of the fragment's observers this instance acts as.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BorrowingListModel borrowingListModel = (BorrowingListModel) obj;
                BorrowingFragment borrowingFragment = this.fragment;
                SettingsAdapter settingsAdapter = borrowingFragment.listAdapter;
                // If listAdapter is not assigned yet, this throws
                // UninitializedPropertyAccessException. The same guard precedes every binding read
                // below, so these callbacks must only run once the fragment's adapter and binding
                // exist.
                if (settingsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(borrowingListModel);
                // The rows are submitted first, so the FINISH performance mark is recorded after
                // the adapter has the new list.
                settingsAdapter.submitList(borrowingListModel.items);
                borrowingFragment.getBorrowingViewModel().trackPerformance(PerformanceEvent.FINISH);
                ToolbarRecyclerBinding2 binding = borrowingFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ToolbarUtils.updateToolbar(toolbar);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                ToolbarRecyclerBinding2 binding2 = this.fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar2 = binding2.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar2, "toolbar");
                // Case 1 only sets the visible title text; a toolbar without a title view is left
                // unchanged.
                TextView titleView = BorrowingFragment.findToolbarTitle(toolbar2);
                if (titleView != null) {
                    ViewUtils.applyText(titleView, str);
                }
                return Unit.INSTANCE;
            case 2:
                // Case 2 receives the avatar image source. The title is hidden (visibility 8,
                // GONE), and the avatar is made visible (0, VISIBLE) and filled by Glide from that
                // value.
                String str2 = (String) obj;
                ToolbarRecyclerBinding2 binding3 = this.fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar3 = binding3.toolbar;
                Intrinsics.checkNotNull(toolbar3);
                TextView titleView2 = BorrowingFragment.findToolbarTitle(toolbar3);
                if (titleView2 != null) {
                    titleView2.setVisibility(8);
                }
                CircleImageView avatarView = BorrowingFragment.findToolbarAvatar(toolbar3);
                if (avatarView != null) {
                    avatarView.setVisibility(0);
                    // Glide loads into the view using the avatar's own context.
                    Glide.with(avatarView.getContext()).asDrawable().load(str2).into(avatarView);
                }
                return Unit.INSTANCE;
            case 3:
                // Case 3 is the inverse of case 2: the avatar is hidden and the title is shown
                // with the given text.
                String str3 = (String) obj;
                BorrowingFragment borrowingFragment2 = this.fragment;
                ToolbarRecyclerBinding2 binding4 = borrowingFragment2.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar4 = binding4.toolbar;
                Intrinsics.checkNotNull(toolbar4);
                CircleImageView avatarView2 = BorrowingFragment.findToolbarAvatar(toolbar4);
                if (avatarView2 != null) {
                    avatarView2.setVisibility(8);
                }
                TextView titleView3 = BorrowingFragment.findToolbarTitle(toolbar4);
                if (titleView3 != null) {
                    titleView3.setVisibility(0);
                    titleView3.setText(str3);
                    // Screen readers get the card switcher label instead of the visible title
                    // text.
                    titleView3.setContentDescription(borrowingFragment2.getBorrowingViewModel().getCardSwitcherLabel());
                }
                MenuItem menuItem = BorrowingFragment.findToolbarMenuItem(toolbar4);
                // The menu item gets the same card switcher label as both its accessibility label
                // and its title.
                MenuItemUtils.setAccessibilityLabel(menuItem, borrowingFragment2.getBorrowingViewModel().getCardSwitcherLabel());
                menuItem.setTitle(borrowingFragment2.getBorrowingViewModel().getCardSwitcherLabel());
                return Unit.INSTANCE;
            case 4:
                // Case 4 applies one string everywhere. The avatar and title receive it as their
                // content description, and the menu item receives it as both title and
                // accessibility label.
                String str4 = (String) obj;
                ToolbarRecyclerBinding2 binding5 = this.fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar5 = binding5.toolbar;
                Intrinsics.checkNotNull(toolbar5);
                CircleImageView avatarView3 = BorrowingFragment.findToolbarAvatar(toolbar5);
                if (avatarView3 != null) {
                    avatarView3.setContentDescription(str4);
                }
                TextView titleView4 = BorrowingFragment.findToolbarTitle(toolbar5);
                if (titleView4 != null) {
                    titleView4.setContentDescription(str4);
                }
                MenuItem menuItem2 = BorrowingFragment.findToolbarMenuItem(toolbar5);
                menuItem2.setTitle(str4);
                MenuItemUtils.setAccessibilityLabel(menuItem2, str4);
                return Unit.INSTANCE;
            case 5:
                Boolean cardChanged = (Boolean) obj;
                // A false value does nothing; only true triggers the card-switch feedback and
                // reloads.
                if (cardChanged) {
                    BorrowingFragment borrowingFragment3 = this.fragment;
                    ViewDataBinding binding6 = borrowingFragment3.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = binding6.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                    MessageBanner banner = NavControllerFinder2.createBanner(view);
                    // The success banner is shown before any reload is requested.
                    NavControllerFinder2.setMessage(banner, borrowingFragment3.getLibraryCardViewModel().getCardSwitchedMessage(), StatusLevel.SUCCESS);
                    banner.show();
                    // The loading state is set first. Then summary, items and cards are reloaded,
                    // the analytics flag records the change, and the screen is refreshed last.
                    borrowingFragment3.getBorrowingViewModel().displayState.setValue(DisplayLoading.INSTANCE);
                    borrowingFragment3.getBorrowingViewModel().reloadSummary();
                    borrowingFragment3.getBorrowingViewModel().reloadItems();
                    borrowingFragment3.getLibraryCardViewModel().refreshCards();
                    ((AnalyticsViewModel) borrowingFragment3.analyticsViewModel.getValue()).libraryCardChanged.setValue(cardChanged);
                    borrowingFragment3.refreshScreen();
                }
                return Unit.INSTANCE;
            case 6:
                // Case 6 turns a library card event into feedback. A dialog message opens a
                // message dialog with an ActionRunner bound to the fragment and event. A snackbar
                // message shows a critical banner with the message description.
                LibraryCardEvent libraryCardEvent = (LibraryCardEvent) obj;
                BorrowingFragment borrowingFragment4 = this.fragment;
                if (libraryCardEvent instanceof LibraryCardDialogMessage) {
                    LibraryCardDialogMessage libraryCardDialogMessage = (LibraryCardDialogMessage) libraryCardEvent;
                    ConnectivityHelper.showMessageDialog(borrowingFragment4.requireContext(), libraryCardDialogMessage.message, new ActionRunner(8, borrowingFragment4, libraryCardEvent));
                } else if (libraryCardEvent instanceof LibraryCardSnackbarMessage) {
                    ViewDataBinding binding7 = borrowingFragment4.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = binding7.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view2, "getRoot(...)");
                    MessageBanner banner2 = NavControllerFinder2.createBanner(view2);
                    DialogMessage dialogMessage = ((LibraryCardSnackbarMessage) libraryCardEvent).message;
                    NavControllerFinder2.setMessage(banner2, dialogMessage.description, StatusLevel.CRITICAL);
                    banner2.show();
                } else {
                    // Any other LibraryCardEvent subtype throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // The default case expects a Pair of a Boolean flag and a RefreshMode, and shows
                // nothing when the flag is false.
                Pair pair = (Pair) obj;
                if ((Boolean) pair.getFirst()) {
                    BorrowingFragment borrowingFragment5 = this.fragment;
                    ViewDataBinding binding8 = borrowingFragment5.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = binding8.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view3, "getRoot(...)");
                    MessageBanner banner3 = NavControllerFinder2.createBanner(view3);
                    RefreshMode manualRefresh = RefreshMode.MANUAL;
                    // MANUAL picks the manual-refresh message, and any other mode picks the
                    // refreshed message. For example, (true, MANUAL) shows the manual text in a
                    // success banner.
                    NavControllerFinder2.setMessage(banner3, pair.getSecond() == manualRefresh ? borrowingFragment5.getLibraryCardViewModel().getManualRefreshMessage() : borrowingFragment5.getLibraryCardViewModel().getRefreshedMessage(), StatusLevel.SUCCESS);
                    banner3.show();
                }
                return Unit.INSTANCE;
        }
    }
}
