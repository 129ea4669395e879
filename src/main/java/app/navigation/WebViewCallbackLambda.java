/*
 * Routes one-argument callbacks from web view screens, login, checkout, library cards, action
 * hosts, error reporting and search to a bound receiver, chosen by the selector passed last to the
 * constructor. The receiver comes from the FunctionReference base and is cast to the type each
 * case expects, so pairing a selector with the wrong receiver throws ClassCastException. Most
 * cases act for their side effect and return Unit; cases 4, 6, 20 and the default return a
 * computed value instead.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.cynelix.LibraryCardsViewModel;
import app.library.support.ConnectivityHelper;
import app.presentation2.LoginViewModel;
import app.strings2.BibStringKey;
import app.ui.binding.WebPageBinding;
import app.webview.WebViewModel;

import com.selsanex.R;
import com.selsanex.core.datamodels.Outcome;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import host.ActionHost;

import actions.ActionOwner;
import actions.BoundAction;

import events.NavigationEvent;

import app.util.StringUtils;

import collections.CallbackSet;

import repository.SearchRepository;

import java.util.Locale;

import app.performance.AnalyticsTracer;
import app.performance.BridgeDirection;
import app.performance.PerformanceEvent;
import app.performance.TraceCategory;
import app.performance.TraceName;

import params.SearchParams;

import errors.ErrorSink;

public final class WebViewCallbackLambda extends FunctionReference implements Function1 {
    public final int $arity;

    /**
     * The first six arguments go to FunctionReference as arity, bound receiver, owner class, name,
     * signature and flags; only i3 is kept here, as the selector.
     */
    public WebViewCallbackLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        this.$arity = i3;
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object instanceHolder = this.receiver;
        switch (this.$arity) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Calling getClass on the boxed value makes a null argument fail with
                // NullPointerException before it reaches the view model.
                bool.getClass();
                Presenter presenter = SettingsWebViewFragment.presenter;
                ((SettingsWebViewFragment) instanceHolder).getWebViewModel().firebaseMessage.setValue(bool);
                break;
            case 1:
                boolean z = ((Boolean) obj).booleanValue();
                Presenter presenter2 = SettingsWebViewFragment.presenter;
                SettingsWebViewFragment settingsWebViewFragment = (SettingsWebViewFragment) instanceHolder;
                // Only true navigates back; false leaves the screen as it is.
                if (z) {
                    settingsWebViewFragment.navigateBack();
                } else {
                    settingsWebViewFragment.getClass();
                }
                break;
            case 2:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                LoginViewModel loginViewModel = (LoginViewModel) instanceHolder;
                // While a navigation is pending, the loading flag is left unchanged, so updates
                // arriving then are dropped.
                if (!loginViewModel.hasPendingNavigation) {
                    loginViewModel.loadingState.setValue(bool2);
                }
                break;
            case 3:
                Outcome outcome = (Outcome) obj;
                // A null outcome throws here, naming the parameter p0.
                Intrinsics.checkNotNullParameter(outcome, "p0");
                ((CheckoutFragment) instanceHolder).getCheckoutViewModel().handleOutcome(outcome);
                break;
            case 4:
                String cardInstitution = (String) obj;
                LibraryCardsViewModel libraryCardsViewModel = (LibraryCardsViewModel) instanceHolder;
                libraryCardsViewModel.getClass();
                // Case-insensitive match against the native institution id
                boolean isNative;
                // Example: a card value of ABC against a native id of abc lowercases both with
                // Locale.ROOT and gives true. A value that isNotBlank rejects gives false, and so
                // does a null native id with an accepted card value.
                if (StringUtils.isNotBlank(cardInstitution)) {
                    String cardLower;
                    if (cardInstitution != null) {
                        cardLower = cardInstitution.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(cardLower, "toLowerCase(...)");
                    } else {
                        cardLower = null;
                    }
                    String nativeLower = null;
                    String nativeId = libraryCardsViewModel.nativeInstitution.getId();
                    if (nativeId != null) {
                        nativeLower = nativeId.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(nativeLower, "toLowerCase(...)");
                    }
                    isNative = Intrinsics.areEqual(cardLower, nativeLower);
                } else {
                    isNative = false;
                }
                return Boolean.valueOf(isNative);
            case 5:
                Function0 function0 = (Function0) obj;
                CallbackSet callbackSet = ((ActionHost) instanceHolder).pendingActions;
                // The contains check stops a callback that the set already holds from being added
                // again.
                if (!callbackSet.contains(function0)) {
                    callbackSet.add(function0);
                }
                break;
            case 6:
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                Intrinsics.checkNotNullParameter(navigationEvent, "p0");
                // Wraps the event together with its owner in a new BoundAction and returns that
                // instead of Unit.
                return new BoundAction((ActionOwner) instanceHolder, navigationEvent);
            case 7:
                Boolean bool3 = (Boolean) obj;
                boolean zBooleanValue = bool3.booleanValue();
                WebViewModel webViewModel = (WebViewModel) instanceHolder;
                AnalyticsTracer analyticsTracer = webViewModel.performanceManager;
                // true marks the start of the web render trace and false its finish; the trace is
                // recorded before the back-visibility state changes.
                PerformanceEvent performanceEvent = zBooleanValue ? PerformanceEvent.START : PerformanceEvent.FINISH;
                analyticsTracer.trace(TraceCategory.WEB, TraceName.WEB_RENDER, performanceEvent, BridgeDirection.WEB);
                webViewModel.backVisibleState.setValue(bool3);
                break;
            case 8:
                boolean showShare = ((Boolean) obj).booleanValue();
                WebPageBinding dialogBinding = ((DialogWebViewFragment) instanceHolder).binding;
                // The share item is toggled only when both the binding and its toolbar exist;
                // otherwise the value is dropped. If findItem returns null, the non-null check
                // fails.
                if (dialogBinding != null) {
                    Toolbar dialogToolbar = dialogBinding.toolbar;
                    if (dialogToolbar != null) {
                        MenuItem menuItemFindItem = dialogToolbar.getMenu().findItem(R.id.share_htmltext);
                        Intrinsics.checkNotNullExpressionValue(menuItemFindItem, "findItem(...)");
                        menuItemFindItem.setVisible(showShare);
                    }
                }
                break;
            case 9:
                String str = (String) obj;
                ((DialogWebViewFragment) instanceHolder).downloadFile(str);
                break;
            case 10:
                boolean z2 = ((Boolean) obj).booleanValue();
                DialogWebViewFragment dialogWebViewFragment = (DialogWebViewFragment) instanceHolder;
                // As in case 1, false does nothing.
                if (z2) {
                    dialogWebViewFragment.navigateBack();
                } else {
                    dialogWebViewFragment.getClass();
                }
                break;
            case 11:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                DialogWebViewFragment dialogWebViewFragment2 = (DialogWebViewFragment) instanceHolder;
                // true shows the fixed about-this title key; false goes back to the title from the
                // screen's arguments.
                dialogWebViewFragment2.getDialogViewModel().setTitleForKey(zBooleanValue2 ? BibStringKey.BIB_ABOUT_THIS_TITLE.getKey() : dialogWebViewFragment2.getArgsViewModel().title, null);
                break;
            case 12:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "p0");
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context, so the link opens only while it is attached.
                ConnectivityHelper.openLink(((DialogWebViewFragment) instanceHolder).requireContext(), str2);
                break;
            case 13:
                Boolean bool4 = (Boolean) obj;
                boolean zBooleanValue3 = bool4.booleanValue();
                WebViewModel webViewModel2 = (WebViewModel) instanceHolder;
                AnalyticsTracer analyticsTracer2 = webViewModel2.performanceManager;
                // Same trace-then-state order as case 7.
                PerformanceEvent performanceEvent2 = zBooleanValue3 ? PerformanceEvent.START : PerformanceEvent.FINISH;
                analyticsTracer2.trace(TraceCategory.WEB, TraceName.WEB_RENDER, performanceEvent2, BridgeDirection.WEB);
                webViewModel2.backVisibleState.setValue(bool4);
                break;
            case 14:
                boolean showShare2 = ((Boolean) obj).booleanValue();
                // Same null-guarded toggle as case 8, for the full-page web view.
                WebPageBinding pageBinding = ((WebViewFragment) instanceHolder).binding;
                if (pageBinding != null) {
                    Toolbar pageToolbar = pageBinding.toolbar;
                    if (pageToolbar != null) {
                        MenuItem menuItemFindItem2 = pageToolbar.getMenu().findItem(R.id.share_htmltext);
                        Intrinsics.checkNotNullExpressionValue(menuItemFindItem2, "findItem(...)");
                        menuItemFindItem2.setVisible(showShare2);
                    }
                }
                break;
            case 15:
                String str3 = (String) obj;
                ((WebViewFragment) instanceHolder).startDownload(str3);
                break;
            case 16:
                boolean z3 = ((Boolean) obj).booleanValue();
                WebViewFragment webViewFragment = (WebViewFragment) instanceHolder;
                if (z3) {
                    // Uses handleBack rather than navigateBack; false is ignored.
                    webViewFragment.handleBack();
                } else {
                    webViewFragment.getClass();
                }
                break;
            case 17:
                boolean zBooleanValue4 = ((Boolean) obj).booleanValue();
                WebViewFragment webViewFragment2 = (WebViewFragment) instanceHolder;
                // Same title choice as case 11, with the fallback title read from getNavArgs.
                webViewFragment2.getPageViewModel().setTitleForKey(zBooleanValue4 ? BibStringKey.BIB_ABOUT_THIS_TITLE.getKey() : webViewFragment2.getNavArgs().title, null);
                break;
            case 18:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "p0");
                ConnectivityHelper.openLink(((WebViewFragment) instanceHolder).requireContext(), str4);
                break;
            case 19:
                Throwable th = (Throwable) obj;
                ((ErrorSink) instanceHolder).report(th);
                break;
            case 20:
                SearchParams searchParams = (SearchParams) obj;
                Intrinsics.checkNotNullParameter(searchParams, "p0");
                // Returns the repository's search result directly instead of Unit.
                return ((SearchRepository) instanceHolder).search(searchParams);
            // Any selector above 20 lands here and runs searchAll rather than search.
            default:
                SearchParams searchParams2 = (SearchParams) obj;
                Intrinsics.checkNotNullParameter(searchParams2, "p0");
                return ((SearchRepository) instanceHolder).searchAll(searchParams2);
        }
        // Every case that breaks out of the switch returns Unit.
        return unit;
    }
}
