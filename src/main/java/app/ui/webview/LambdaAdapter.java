/*
 * Carries fourteen callback bodies plus a default in one class. Each kind casts target to its own
 * type, so pairing a kind with the wrong target throws ClassCastException when invoked. Most
 * bodies forward the argument and return Unit. Kind 6 returns a Boolean, kinds 8 and 9 return
 * strings, and the default returns a built card.
 */
package app.ui.webview;

import app.collections.CollectionBase;
import app.collections.MapBase;
import app.credentials.SharedPreferenceStorage;
import app.fontpreview.FontTargetCallback;
import app.fontscale.FontTarget;
import app.fontsettings.FontTargetHandler;
import app.fontsettings.FontTargetSelector;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.library.support.ActionCard;
import app.onboarding2.ForgotPasswordSuccessFragmentArgs;
import app.permissionresult.PermissionResult;
import app.permissions.PermissionHost;
import app.ratings.RatingViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.search.SearchFragmentCallback;
import app.searchfilter.ContentLoader;
import app.searchfilter.LoadedState;
import app.searchfilter.SearchFilterViewModel;
import app.shelves.ShelvesHost;
import app.shelves.ui.MyShelvesObserver;
import app.strings2.LocalizableError;
import app.update.AppUpdateHandler;
import app.update.UpdateErrorCode;
import app.update.UpdateFailure;
import app.update.UpdateOutcome;
import app.util.NavControllerFinder2;

import android.app.Dialog;
import android.app.PendingIntent;
import android.view.View;

import androidx.fragment.app.s_2;

import com.selsanex.R;
import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.SearchFilterDataModel;
import com.selsanex.core.helpers.qahelpers.Environment;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment;

import java.util.Map;

/* One callback class for several small lambdas; kind selects the body, target is the captured value. */
public final class LambdaAdapter implements Function1 {
    /**
     * Values 0 to 13 select a body; any other value, negatives included, takes the default branch.
     */
    public final int kind;

    public final Object target;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 2 forward a non-null FontTarget to the handler, callback or selector held
            // in target.
            case 0:
                FontTarget fontTarget = (FontTarget) obj;
                Intrinsics.checkNotNullParameter(fontTarget, "it");
                ((FontTargetHandler) this.target).invoke(fontTarget);
                return Unit.INSTANCE;
            case 1:
                FontTarget fontTarget2 = (FontTarget) obj;
                Intrinsics.checkNotNullParameter(fontTarget2, "it");
                ((FontTargetCallback) this.target).invoke(fontTarget2);
                return Unit.INSTANCE;
            case 2:
                FontTarget fontTarget3 = (FontTarget) obj;
                Intrinsics.checkNotNullParameter(fontTarget3, "it");
                ((FontTargetSelector) this.target).invoke(fontTarget3);
                return Unit.INSTANCE;
            // A null argument throws here; a non-String argument fails at the cast.
            case 3:
                Intrinsics.checkNotNull(obj);
                ((SearchFragmentCallback) this.target).invoke((String) obj);
                return Unit.INSTANCE;
            // The permission result is ignored. When the host's launcher is set, a is called on it
            // with the fine and coarse location permission names; otherwise nothing happens.
            case 4:
                PermissionResult permissionResult = (PermissionResult) obj;
                s_2 launcher = (s_2) ((PermissionHost) this.target).launcher;
                if (launcher != null) {
                    launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                }
                return Unit.INSTANCE;
            case 5:
                com.google.android.play.core.appupdate.a_2 updateInfo = (com.google.android.play.core.appupdate.a_2) obj;
                Intrinsics.checkNotNull(updateInfo);
                AppUpdateHandler appUpdateHandler = (AppUpdateHandler) this.target;
                // Dereferences target, so a null target throws NullPointerException before any
                // branch runs.
                appUpdateHandler.getClass();
                int availability = updateInfo.a;
                // A value of 0 reports AVAILABILITY_STATUS_UNDETERMINED and 1 reports CANCELLED.
                // For 2, j_2.a() is called, and the update flow starts only when c is set and b is
                // at least 5, else CANCELLED is reported. A value of 3 starts the flow directly,
                // and any other value does nothing.
                if (availability != 0) {
                    UpdateOutcome updateOutcome = UpdateOutcome.CANCELLED;
                    if (availability != 1) {
                        if (availability != 2) {
                            if (availability == 3) {
                                appUpdateHandler.startUpdateFlow(updateInfo);
                            }
                        } else {
                            com.google.android.play.core.appupdate.j_2.a();
                            PendingIntent intent = updateInfo.c;
                            if (intent != null && updateInfo.b >= 5) {
                                appUpdateHandler.startUpdateFlow(updateInfo);
                            } else {
                                appUpdateHandler.handleUpdateOutcome(updateOutcome);
                            }
                        }
                    } else {
                        appUpdateHandler.handleUpdateOutcome(updateOutcome);
                    }
                } else {
                    appUpdateHandler.handleUpdateOutcome(new UpdateFailure(UpdateErrorCode.AVAILABILITY_STATUS_UNDETERMINED));
                }
                return Unit.INSTANCE;
            // True only for a LoadedState with a filter model whose selectedVisibleFilterCount is
            // above 0: a loaded state with 2 selected filters gives true, and any other state
            // gives false.
            case 6:
                ContentLoader contentLoader = (ContentLoader) obj;
                Intrinsics.checkNotNullParameter(contentLoader, "state");
                boolean hasSelectedFilters;
                if (!(contentLoader instanceof LoadedState)) {
                    hasSelectedFilters = false;
                } else {
                    SearchFilterDataModel filterDataModel = ((SearchFilterViewModel) this.target).filterDataModel;
                    if (filterDataModel == null) {
                        hasSelectedFilters = false;
                    } else {
                        hasSelectedFilters = filterDataModel.selectedVisibleFilterCount() > 0;
                    }
                }
                return Boolean.valueOf(hasSelectedFilters);
            // Any view click dismisses the dialog held in target.
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((Dialog) this.target).dismiss();
                return Unit.INSTANCE;
            // Renders one element of a collection; an element that is the collection itself prints
            // as "(this Collection)", which prevents endless recursion in a collection's string
            // form.
            case 8:
                if (obj == ((CollectionBase) this.target)) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            // Key and value are each compared by identity with the map, so an entry ("a", map)
            // renders as "a=(this Map)".
            case 9:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                MapBase mapBase = (MapBase) this.target;
                StringBuilder sb2 = new StringBuilder();
                Object key = entry.getKey();
                if (key == mapBase) {
                    key = "(this Map)";
                }
                sb2.append(key);
                sb2.append('=');
                Object value = entry.getValue();
                if (value == mapBase) {
                    value = "(this Map)";
                }
                sb2.append(value);
                return sb2.toString();
            // The shelves data is dropped when the host has no observer yet.
            case 10:
                BibsData bibsData = (BibsData) obj;
                Intrinsics.checkNotNullParameter(bibsData, "it");
                MyShelvesObserver myShelvesObserver = ((ShelvesHost) this.target).observer;
                if (myShelvesObserver != null) {
                    myShelvesObserver.invoke(bibsData);
                }
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ForgotPasswordSuccessFragment forgotPasswordSuccessFragment = (ForgotPasswordSuccessFragment) this.target;
                // Arriving from the library card pops back to libraryCardFragment, any other
                // origin to loginFragment; false keeps that destination on the stack.
                if (((ForgotPasswordSuccessFragmentArgs) forgotPasswordSuccessFragment.sharedViewModel.getValue()).from == NavigationTransition.FROM_LIBRARY_CARD) {
                    NavControllerFinder2.findNavController(forgotPasswordSuccessFragment).popBackStack(R.id.libraryCardFragment, false);
                } else {
                    NavControllerFinder2.findNavController(forgotPasswordSuccessFragment).popBackStack(R.id.loginFragment, false);
                }
                return Unit.INSTANCE;
            case 12:
                SharedPreferenceStorage libraryStorage = (SharedPreferenceStorage) obj;
                Intrinsics.checkNotNullParameter(libraryStorage, "it");
                // Stores the captured String as the selected library identifier through the
                // delegate at index 12 of the storage's properties.
                libraryStorage.selectedLibraryIdentifierDelegate.setValue(libraryStorage, SharedPreferenceStorage.properties[12], (String) this.target);
                return Unit.INSTANCE;
            case 13:
                SharedPreferenceStorage environmentStorage = (SharedPreferenceStorage) obj;
                Intrinsics.checkNotNullParameter(environmentStorage, "it");
                // Stores the captured Environment through the delegate at index 16 of the
                // storage's properties.
                environmentStorage.selectedEnvironmentDelegate.setStoredValue(environmentStorage, SharedPreferenceStorage.properties[16], (Environment) this.target);
                return Unit.INSTANCE;
            default:
                LocalizableError localizableError = (LocalizableError) obj;
                Intrinsics.checkNotNull(localizableError);
                return ActionCard.buildOkayCard(localizableError, ((RatingViewModel) this.target).stringsSource);
        }
    }
}
