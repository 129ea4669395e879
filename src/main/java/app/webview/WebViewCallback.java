/*
 * Reacts to emitted values by updating WebViewFragment's views: accessibility announcements,
 * success and error snackbars, the custom progress indicator, and the toolbar's title, avatar,
 * descriptions and share menu item. Each branch reads the binding at call time and skips view work
 * when the binding or a needed child is null. Case 1 also moves the page view model to a follow-up
 * flow, refreshes the patron view model and publishes the flag into the host view model, even
 * without a view.
 */
package app.webview;

import app.host.HostViewModel;
import app.librarycard.LibraryCardDialogMessage;
import app.librarycard.LibraryCardEvent;
import app.librarycard.LibraryCardSnackbarMessage;
import app.librarycard.RefreshMode;
import app.library.support.ConnectivityHelper;
import app.library.support.MenuItemUtils;
import app.library.support.ViewUtils;
import app.navigation.NavControllerFinder2;
import app.presentation.ActionRunner;
import app.snackbar.SnackbarBuilder;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.WebPageBinding;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Flow observers of WebViewFragment; kind selects which one.
public final class WebViewCallback implements Function1 {
    /**
     * The binding is read on each invoke and null-checked, so a branch can run before the view
     * exists or after it is gone.
     */
    public final WebViewFragment fragment;
    /**
     * Picks the branch in invoke; values 8 and above all take the default branch.
     */
    public final int kind;

    public WebViewCallback(WebViewFragment webViewFragment, int i) {
        this.kind = i;
        this.fragment = webViewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type its flow emits; a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Only true triggers the announcement; false is ignored.
                if (bool.booleanValue()) {
                    WebViewFragment webViewFragment = this.fragment;
                    ViewDataBinding bindingBase = webViewFragment.binding;
                    View rootView;
                    if (!(bindingBase == null || (rootView = bindingBase.root) == null)) {
                        // Speaks the page view model's loading label to accessibility services.
                        ViewUtilsKt.announceForAccessibility(rootView, webViewFragment.getPageViewModel().loadingState.getLabel());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = (Boolean) obj;
                // Runs only on true; the snackbar needs a view, but the view-model steps below run
                // even without one.
                if (bool2.booleanValue()) {
                    WebViewFragment webViewFragment2 = this.fragment;
                    ViewDataBinding bindingBase2 = webViewFragment2.binding;
                    View view;
                    if (!(bindingBase2 == null || (view = bindingBase2.root) == null)) {
                        SnackbarBuilder createSnackbar = NavControllerFinder2.createSnackbar(view);
                        // The success text comes from the patron view model, not the page view
                        // model.
                        NavControllerFinder2.setMessage(createSnackbar, webViewFragment2.getPatronViewModel().getSuccessMessage(), StatusLevel.SUCCESS);
                        createSnackbar.show();
                    }
                    WebViewModel pageViewModel = webViewFragment2.getPageViewModel();
                    WebViewNavArgs navArgs = webViewFragment2.getNavArgs();
                    WebViewNavArgs navArgs2 = webViewFragment2.getNavArgs();
                    // Passes the source and target from the navigation args to the page view
                    // model.
                    pageViewModel.navigateToFlow(navArgs.source, navArgs2.target);
                    webViewFragment2.getPageViewModel().getSuccessMessage();
                    webViewFragment2.getPatronViewModel().refresh();
                    ((HostViewModel) webViewFragment2.hostViewModelDelegate.getValue()).state.setValue(bool2);
                }
                return Unit.INSTANCE;
            case 2:
                Boolean bool3 = (Boolean) obj;
                WebPageBinding webPageBinding2 = this.fragment.binding;
                ViewDataBinding bindingBase3;
                View view2;
                // Both the binding and its customProgress sub-binding must exist; true and false
                // are both applied through visibilityOf.
                if (!(webPageBinding2 == null || (bindingBase3 = webPageBinding2.customProgress) == null || (view2 = bindingBase3.root) == null)) {
                    view2.setVisibility(ViewUtilsKt.visibilityOf(bool3));
                }
                return Unit.INSTANCE;
            case 3:
                LibraryCardEvent libraryCardEvent = (LibraryCardEvent) obj;
                WebViewFragment webViewFragment3 = this.fragment;
                // Two event subtypes are handled; any other subtype throws
                // NoWhenBranchMatchedException.
                if (libraryCardEvent instanceof LibraryCardDialogMessage) {
                    LibraryCardDialogMessage libraryCardDialogMessage = (LibraryCardDialogMessage) libraryCardEvent;
                    ActionRunner hostDismiss = new ActionRunner(5, webViewFragment3, libraryCardEvent);
                    // This path uses the context, not the binding, so it runs even without a view;
                    // requireContext throws if the fragment is detached.
                    Context requireContext = webViewFragment3.requireContext();
                    ConnectivityHelper.showMessageThen(requireContext, libraryCardDialogMessage.message, hostDismiss);
                } else {
                    if (!(libraryCardEvent instanceof LibraryCardSnackbarMessage)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ViewDataBinding bindingBase4 = webViewFragment3.binding;
                    View view3;
                    if (bindingBase4 != null && (view3 = bindingBase4.root) != null) {
                        SnackbarBuilder createSnackbar2 = NavControllerFinder2.createSnackbar(view3);
                        // Error events show the message's description at CRITICAL level.
                        NavControllerFinder2.setMessage(createSnackbar2, ((LibraryCardSnackbarMessage) libraryCardEvent).message.description, StatusLevel.CRITICAL);
                        createSnackbar2.show();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Pair pair = (Pair) obj;
                // The pair is (flag, mode); nothing is shown unless the first item is true.
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    WebViewFragment webViewFragment4 = this.fragment;
                    ViewDataBinding bindingBase5 = webViewFragment4.binding;
                    View rootView4;
                    if (!(bindingBase5 == null || (rootView4 = bindingBase5.root) == null)) {
                        SnackbarBuilder createSnackbar3 = NavControllerFinder2.createSnackbar(rootView4);
                        // MANUAL picks the patron view model's manual success message; any other
                        // mode, null included, picks the auto one.
                        NavControllerFinder2.setMessage(createSnackbar3, pair.getSecond() == RefreshMode.MANUAL ? webViewFragment4.getPatronViewModel().getManualSuccessMessage() : webViewFragment4.getPatronViewModel().getAutoSuccessMessage(), StatusLevel.SUCCESS);
                        createSnackbar3.show();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                String str = (String) obj;
                WebPageBinding webPageBinding3 = this.fragment.binding;
                Toolbar toolbar;
                if (!(webPageBinding3 == null || (toolbar = webPageBinding3.toolbar) == null)) {
                    // Only the title text changes; title and avatar visibility are left as they
                    // are.
                    TextView titleView = WebViewFragment.getTitleView(toolbar);
                    if (titleView != null) {
                        ViewUtils.setText(titleView, str);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                String str2 = (String) obj;
                WebPageBinding webPageBinding5 = this.fragment.binding;
                Toolbar toolbar2;
                if (!(webPageBinding5 == null || (toolbar2 = webPageBinding5.toolbar) == null)) {
                    // Text mode: the avatar is set GONE and the title VISIBLE with the new text.
                    CircleImageView avatarView = WebViewFragment.getAvatarView(toolbar2);
                    if (avatarView != null) {
                        avatarView.setVisibility(8);
                    }
                    TextView textView = WebViewFragment.getTitleView(toolbar2);
                    if (textView != null) {
                        textView.setVisibility(0);
                        textView.setText(str2);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                String str3 = (String) obj;
                WebPageBinding webPageBinding7 = this.fragment.binding;
                Toolbar toolbar3;
                if (!(webPageBinding7 == null || (toolbar3 = webPageBinding7.toolbar) == null)) {
                    // Image mode: the title is set GONE and the avatar VISIBLE, and the string is
                    // loaded into the avatar as an image source through Glide.
                    View titleView3 = WebViewFragment.getTitleView(toolbar3);
                    if (titleView3 != null) {
                        titleView3.setVisibility(8);
                    }
                    CircleImageView avatarView2 = WebViewFragment.getAvatarView(toolbar3);
                    if (avatarView2 != null) {
                        avatarView2.setVisibility(0);
                        CircleImageView circleImageView = avatarView2;
                        Glide.with(circleImageView.getContext()).asDrawable().load(str3).into(circleImageView);
                    }
                }
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                WebPageBinding webPageBinding9 = this.fragment.binding;
                Toolbar toolbar4;
                if (!(webPageBinding9 == null || (toolbar4 = webPageBinding9.toolbar) == null)) {
                    // The string becomes the content description of both avatar and title, and the
                    // title and tooltip of the share menu item.
                    View avatarView3 = WebViewFragment.getAvatarView(toolbar4);
                    if (avatarView3 != null) {
                        avatarView3.setContentDescription(str4);
                    }
                    View titleView4 = WebViewFragment.getTitleView(toolbar4);
                    if (titleView4 != null) {
                        titleView4.setContentDescription(str4);
                    }
                    MenuItem shareMenuItem = WebViewFragment.getShareMenuItem(toolbar4);
                    shareMenuItem.setTitle(str4);
                    MenuItemUtils.setTooltip(shareMenuItem, str4);
                }
                return Unit.INSTANCE;
        }
    }
}
