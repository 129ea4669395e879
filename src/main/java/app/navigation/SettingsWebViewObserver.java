/*
 * Serves as the handler for several value streams of the settings web view fragment. switchCase,
 * fixed at construction, decides how each incoming value is cast and what is done with it. The
 * cases handle a success flag that reloads the page, the loading overlay, library card events
 * shown as a dialog or a message, refresh results, and the toolbar's text, avatar and labels.
 * Cases that touch views read fragment.binding and throw if it is unset, so values should arrive
 * only while the view exists. Each case returns Unit.
 */
package app.navigation;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import kotlin.Pair;
import kotlin.Unit;
import app.dialog.DialogMessage;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import app.librarycard.LibraryCardDialogMessage;
import app.librarycard.LibraryCardEvent;
import app.librarycard.LibraryCardSnackbarMessage;
import app.librarycard.RefreshMode;
import app.messages.MessageBuilder;
import app.presentation.ActionRunner;
import app.routing.NavControllerFinder2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.WebViewScreenBinding;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;
import app.library.support.ConnectivityHelper;
import app.library.support.MenuItemUtils;
import app.util.ViewUtils;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

// One observer class for all settings web view streams; switchCase selects which stream it handles.
public final class SettingsWebViewObserver implements Function1 {
    /**
     * Values outside 0 to 6 take the default case, which sets labels.
     */
    public final int switchCase;
    public final SettingsWebViewFragment fragment;

    public SettingsWebViewObserver(SettingsWebViewFragment fragment, int switchCase) {
        this.switchCase = switchCase;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        SettingsWebViewFragment fragment = this.fragment;
        switch(switchCase) {
            case 0: {
                Boolean it0 = (Boolean) value;
                Presenter presenter = SettingsWebViewFragment.presenter;
                // Unboxing throws on a null value; false does nothing.
                if (it0) {
                    WebViewScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        // This call always throws, so the following throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    MessageBuilder nav = NavControllerFinder2.findNavController(root);
                    // Shows the success message, then loads the stored url, calls reload, and
                    // finally refreshes the settings data.
                    NavControllerFinder2.showMessage(nav, fragment.getSettingsViewModel().getSuccessMessage(), StatusLevel.SUCCESS);
                    nav.show();
                    fragment.getWebViewModel().loadUrl(fragment.getStateViewModel().url);
                    fragment.getWebViewModel().reload();
                    fragment.getSettingsViewModel().refresh();
                }

                return unit;
            }
            case 1: {
                Boolean it1 = (Boolean) value;
                WebViewScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View overlay = binding.progressOverlay.getRoot();
                // A null flag fails here. visibilityOf turns the Boolean into a View visibility
                // value for the overlay.
                Intrinsics.checkNotNull(it1);
                overlay.setVisibility(ViewUtilsKt.visibilityOf(it1));
                return unit;
            }
            case 2: {
                LibraryCardEvent it = (LibraryCardEvent) value;
                Presenter presenter = SettingsWebViewFragment.presenter;
                if (it instanceof LibraryCardDialogMessage) {
                    // A dialog event shows its message in a dialog whose ActionRunner gets the
                    // fragment and the event.
                    ConnectivityHelper.showDialog(fragment.requireContext(), ((LibraryCardDialogMessage) it).message, new ActionRunner(1, fragment, it));
                } else {
                    if (!(it instanceof LibraryCardSnackbarMessage)) {
                        // Any other LibraryCardEvent subtype throws rather than being ignored.
                        throw new NoWhenBranchMatchedException();
                    }

                    WebViewScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    MessageBuilder nav = NavControllerFinder2.findNavController(root);
                    DialogMessage it2 = ((LibraryCardSnackbarMessage) it).message;
                    StatusLevel level = StatusLevel.CRITICAL;
                    // A snackbar event shows only the inner message text, at CRITICAL level.
                    NavControllerFinder2.showMessage(nav, it2.message, level);
                    nav.show();
                }

                return unit;
            }
            case 3: {
                Pair it3 = (Pair) value;
                Presenter presenter = SettingsWebViewFragment.presenter;
                if ((Boolean) it3.getFirst()) {
                    WebViewScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    MessageBuilder nav = NavControllerFinder2.findNavController(root);
                    RefreshMode manual = RefreshMode.MANUAL;
                    // Only a successful refresh shows a message. MANUAL refreshes get the manual
                    // text; any other mode gets the default text.
                    NavControllerFinder2.showMessage(nav, it3.getSecond() == manual ? fragment.getSettingsViewModel().getManualSuccessMessage() : fragment.getSettingsViewModel().getDefaultSuccessMessage(), StatusLevel.SUCCESS);
                    nav.show();
                }

                return unit;
            }
            case 4: {
                String it4 = (String) value;
                WebViewScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                // If the toolbar has no action text view, the string is dropped.
                TextView actionText = SettingsWebViewFragment.getActionTextView(toolbar);
                if (actionText != null) {
                    ViewUtils.topAndBottom(actionText, it4);
                }

                return unit;
            }
            case 5: {
                String it5 = (String) value;
                WebViewScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNull(toolbar);
                View avatar = SettingsWebViewFragment.getAvatarView(toolbar);
                if (avatar != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Showing text hides the avatar, and
                    // case 6 does the reverse, so after either case only one of the two is
                    // visible.
                    avatar.setVisibility(8);
                }

                TextView actionText = SettingsWebViewFragment.getActionTextView(toolbar);
                if (actionText != null) {
                    actionText.setVisibility(0);
                    actionText.setText(it5);
                }

                return unit;
            }
            case 6: {
                String it6 = (String) value;
                WebViewScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNull(toolbar);
                View actionText = SettingsWebViewFragment.getActionTextView(toolbar);
                if (actionText != null) {
                    actionText.setVisibility(8);
                }

                CircleImageView avatar = SettingsWebViewFragment.getAvatarView(toolbar);
                if (avatar != null) {
                    avatar.setVisibility(0);
                    // Glide loads the string as the image source into the avatar, using the
                    // avatar's own context.
                    Glide.with(avatar.getContext()).d().load(it6).into(avatar);
                }

                return unit;
            }
            default: {
                String it7 = (String) value;
                WebViewScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNull(toolbar);
                View avatar = SettingsWebViewFragment.getAvatarView(toolbar);
                if (avatar != null) {
                    // The same label goes to the avatar, the action text, the menu item title and
                    // its tooltip, so the label stays the same whichever view is showing.
                    avatar.setContentDescription(it7);
                }

                View actionText = SettingsWebViewFragment.getActionTextView(toolbar);
                if (actionText != null) {
                    actionText.setContentDescription(it7);
                }

                // Unlike the two views, the menu item is not null-checked, so the toolbar must
                // contain it.
                MenuItem item = SettingsWebViewFragment.getMenuItem(toolbar);
                item.setTitle(it7);
                MenuItemUtils.setTooltip(item, it7);
                return unit;
            }
        }
    }
}
