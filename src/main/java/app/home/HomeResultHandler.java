/*
 * Handles fragment results posted back to the home screen, receiving a request key and a result
 * Bundle, and picks its reaction from the kind given at construction. Most kinds read one Boolean
 * flag from the bundle through BundleHelper and, when it is set, tell the fragment a dialog was
 * dismissed or ask the home view model to refresh, reload or update read state. The default kind
 * reads a shelf row item and a rating state from the bundle and forwards a rating request to the
 * view model. Each call returns Unit, and the handler holds only the kind and the fragment.
 */
package app.home;

import android.os.Build;
import android.os.Bundle;

import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import app.adapter.LambdaDispatcher;
import app.dispatch.ApiCompat;
import app.util.BundleHelper;
import app.presentation.ActionRunner;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeResultHandler implements Function2 {
    /**
     * Chooses the reaction in invoke; 0 to 11 each have a case, and every other value runs the
     * rating branch.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeResultHandler(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RatingState ratingState;
        ShelfRowItem shelfRowItem;
        switch (this.kind) {
            case 0:
                // Kinds 0 to 6 and 8 share this reaction: a set isDismissed flag notifies the
                // fragment, and an unset flag does nothing.
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 1:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 2:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 3:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 4:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 5:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 6:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 7:
                // A personalizedTitle flag refreshes only the personalized title instead of
                // reloading the dashboard.
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "personalizedTitle")) {
                    this.fragment.getHomeViewModel().refreshPersonalizedTitle();
                }
                return Unit.INSTANCE;
            case 8:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isDismissed")) {
                    this.fragment.onDialogDismissed();
                }
                return Unit.INSTANCE;
            case 9:
                // After a member library switch the dialog state is handled first, then the
                // dashboard reloads with false, the same argument the reload paths in
                // HomeStateHandler use; kind 10 does the same for the myEventsSwitched flag.
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "memberLibrarySwitched")) {
                    HomeFragment homeFragment = this.fragment;
                    homeFragment.onDialogDismissed();
                    homeFragment.getHomeViewModel().loadDashboard(false);
                }
                return Unit.INSTANCE;
            case 10:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "myEventsSwitched")) {
                    HomeFragment homeFragment2 = this.fragment;
                    homeFragment2.onDialogDismissed();
                    homeFragment2.getHomeViewModel().loadDashboard(false);
                }
                return Unit.INSTANCE;
            case 11:
                if (BundleHelper.getBundleBoolean((String) obj, "<unused var>", (Bundle) obj2, "bundle", "isRead")) {
                    this.fragment.getHomeViewModel().onReadStateChanged();
                }
                return Unit.INSTANCE;
            default:
                Bundle bundle = (Bundle) obj2;
                // On API 33 and above the read goes through ApiCompat; below it the untyped
                // getParcelable result is kept only if it is a ShelfRowItem, so a missing or
                // differently typed entry under "data" yields null.
                if (Build.VERSION.SDK_INT >= 33) {
                    shelfRowItem = (ShelfRowItem) ApiCompat.getShelfRowItem(bundle);
                } else {
                    Object parcelable = bundle.getParcelable("data");
                    if (parcelable instanceof ShelfRowItem) {
                        shelfRowItem = (ShelfRowItem) parcelable;
                    } else {
                        shelfRowItem = null;
                    }
                }
                ShelfRowItem rowItem = shelfRowItem;
                // Same split for the rating state stored under "state"; a null rating state is
                // still passed on with the request.
                if (Build.VERSION.SDK_INT >= 33) {
                    ratingState = (RatingState) ApiCompat.getRatingState(bundle);
                } else {
                    Object parcelable2 = bundle.getParcelable("state");
                    if (parcelable2 instanceof RatingState) {
                        ratingState = (RatingState) parcelable2;
                    } else {
                        ratingState = null;
                    }
                }
                // The rating request is sent only when both the row item and its id exist;
                // otherwise the result is dropped.
                if (rowItem != null) {
                    Number id = rowItem.getId();
                    if (id != null) {
                        long longValue = id.longValue();
                        HomeFragment homeFragment3 = this.fragment;
                        // A missing user rating is sent as 0.0f; for example id 42 with no rating
                        // becomes the pair (42L, 0.0f).
                        float ratingValue = 0.0f;
                        Float userRating = rowItem.getUserRating();
                        if (userRating != null) {
                            ratingValue = userRating.floatValue();
                        }
                        // The fragment and the rating state travel with the request inside an
                        // ActionRunner as the second argument, with a LambdaDispatcher as the
                        // third.
                        homeFragment3.getHomeViewModel().rateItem(new Pair<>(Long.valueOf(longValue), Float.valueOf(ratingValue)), new ActionRunner(9, homeFragment3, ratingState), new LambdaDispatcher(28));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
