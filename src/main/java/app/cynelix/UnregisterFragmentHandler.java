/*
 * Handles events from the unregister-account settings screen, with the tag picking the action. Tag
 * 0 handles a tap on the privacy link. Tag 1 handles a tap that opens an input dialog checked by
 * isValidBarcode, and tag 2 a tap that navigates to the scanner. Tag 3 takes an error string to
 * show, tag 4 an avatar URL to load, and the default handles the reload of the cards. Tag 1 wires
 * the dialog's result back into this class with tag 5, so that value lands in the default branch.
 * Click branches require a non-null View.
 */
package app.cynelix;

import app.adapter.LambdaDispatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.T_2;

import app.ui.binding.BaseSettingsBinding;

import kotlin.jvm.functions.Function1;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import app.dialog.DialogMessage;

import app.library.DisplayLoading;

import fonts.FontTarget;

import java.io.Serializable;

import nav.SettingsItem;

import navigation.NavControllerFinder2;
import navigation.NavigationFlowsKt;

import kotlin.jvm.internal.Intrinsics;

import app.strings2.ProfileStrings;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;

import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import app.util.StringUtils;

import androidx.databinding.ViewDataBinding;

import app.navigation.WebViewCallbackLambda;

public final class UnregisterFragmentHandler implements Function1 {
    public final int tag;
    public final UnregisterAccountFragment fragment;

    public UnregisterFragmentHandler(UnregisterAccountFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object it) {
        switch (tag) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) it, "it");
                UnregisterAccountFragment host = this.fragment;
                ProfileStrings profileKey = ProfileStrings.PRIVACY;
                // findFlow may return no flow for the privacy key, and then the tap does nothing.
                SettingsNavigationFlow link =
                        NavigationFlowsKt.findFlow(profileKey);
                // Opens the privacy page in the settings web view when a flow exists for it
                if (link != null) {
                    String titleKey = profileKey.getKey();
                    Presenter presenter = Presenter.UNREGISTER;
                    Intrinsics.checkNotNullParameter(titleKey, "titleKey");
                    Intrinsics.checkNotNullParameter(presenter, "presenter");
                    // The directions carry the privacy key as their title key and the UNREGISTER
                    // presenter.
                    FragmentUtilsKt.applyFragmentTag(host, new ToSettingsWebViewDirections(titleKey, link, presenter));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) it, "it");
                UnregisterAccountFragment host = this.fragment;
                // When q() gives no context, the dialog is skipped and the tap has no effect.
                Context context = host.q();
                if (context != null) {
                    DialogMessage dialogMessage =
                            (DialogMessage) host.getUnregisterAccountViewModel().canSwitchAccount.getValue();
                    LibraryCardsViewModel viewModel = host.getUnregisterAccountViewModel();
                    ConnectivityHelper.showInputDialog(
                            context,
                            dialogMessage,
                            new WebViewCallbackLambda(
                                    1,
                                    viewModel,
                                    LibraryCardsViewModel.class,
                                    "isValidBarcode",
                                    "isValidBarcode(Ljava/lang/String;)Z",
                                    0,
                                    4),
                            new UnregisterFragmentHandler(
                                    host,
                                    5),
                            new LambdaDispatcher(8));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) it, "it");
                SettingsItem navController =
                        NavControllerFinder2.getNavControllerFor(this.fragment);
                Presenter presenter = Presenter.UNREGISTER;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                Bundle arguments = new Bundle();
                // Uses the same runtime type check as ToSettingsWebViewDirections: Presenter is
                // stored as Parcelable or Serializable, and any other type throws before
                // navigation happens.
                if (Parcelable.class.isAssignableFrom(Presenter.class)) {
                    arguments.putParcelable(
                            "presenter", (Parcelable) (Object) presenter);
                } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
                    arguments.putSerializable("presenter", (Serializable) presenter);
                } else {
                    throw new UnsupportedOperationException(
                            Presenter.class.getName()
                                    .concat(
                                            " must implement Parcelable or"
                                                    + " Serializable or must be an Enum."));
                }
                // Navigates through the controller found for this fragment, with the presenter
                // bundle and null options.
                navController.navigate(
                        R.id.scannerCategoryToScannerFragment,
                        arguments,
                        null);
                return Unit.INSTANCE;
            }
            case 3: {
                String error = (String) it;
                // Only errors that StringUtils.isNotBlank accepts reach the snackbar, which shows
                // them at critical level on the binding root.
                if (StringUtils.isNotBlank(error)) {
                    ViewDataBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    Intrinsics.checkNotNull(error);
                    ViewUtilsKt.showNeutralSnackbar(
                            root,
                            error,
                            StatusLevel.CRITICAL,
                            28);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String image = (String) it;
                // A blank URL leaves the current avatar as it is. Otherwise Glide, using X() for
                // its context, loads the image into the header avatar.
                if (StringUtils.isNotBlank(image)) {
                    UnregisterAccountFragment host = this.fragment;
                    RequestManager requestManager = Glide.with(host.X());
                    RequestBuilder<Drawable> urlBuilder =
                            requestManager.asDrawable()
                                    .load(image);
                    BaseSettingsBinding binding2 = host.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    urlBuilder.into(binding2.header.avatar);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((FontTarget) it, "it");
                LibraryCardsViewModel viewModel =
                        this.fragment.getUnregisterAccountViewModel();
                // The argument must be a non-null FontTarget. The cards state gets the loading
                // marker first, and only then is CardInitFlow launched for the view model through
                // CoroutineLauncher.
                viewModel.rawCards.j(DisplayLoading.INSTANCE);
                CoroutineLauncher.launch(
                        T_2.h(viewModel),
                        null,
                        null,
                        new CardInitFlow(viewModel, null),
                        3);
                return Unit.INSTANCE;
            }
        }
    }
}
