/*
 * Runs the immediate in-app update flow through the Play Core update manager and turns each
 * outcome into a state or action on the startup view model. The listener and the activity are held
 * only through weak references: a cleared activity becomes a failure outcome, and a cleared
 * listener turns outcomes into no-ops. Success shows loading, a prevented update shows an
 * update-required screen that names the app, and every other outcome continues startup through
 * fetchLibraryOrCheck.
 */
package app.update;

import app.splash.StartupViewModel;

import app.strings2.ErrorStringKey;
import app.strings2.MasterKey;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;

import com.selsanex.ui.activities.splash.CustomInitialActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.gms.tasks.OnFailureListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.library.DisplayEmpty;
import app.library.DisplayLoading;

import app.library.support.ConstantsKt;
import app.library.support.StringFormatter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppUpdateHandler implements LifecycleObserver, DefaultLifecycleObserver, OnFailureListener {
    /**
     * Held weakly so this handler does not keep the view model alive; it must be a
     * StartupViewModel, because handleUpdateOutcome casts it to that type.
     */
    public final WeakReference<MessageSchema> listenerRef;
    public final WeakReference<Activity> activityRef;
    public final AppUpdateManager manager;

    public AppUpdateHandler(StartupViewModel stateListener, CustomInitialActivity activity, AppUpdateManager manager) {
        this.manager = manager;
        this.listenerRef = new WeakReference<>(stateListener);
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Launches the update intent at most once per info: Play refuses an info it has already
     * launched a flow for.
     */
    public final void startUpdateFlow(AppUpdateInfo info) {
        try {
            Activity activity = activityRef.get();
            // With no activity to host the flow, the outcome is REQUIRED_UI_UNAVAILABLE, which
            // handleUpdateOutcome treats like other non-blocking failures and continues startup.
            if (activity == null) {
                handleUpdateOutcome(
                        new UpdateFailure(UpdateErrorCode.REQUIRED_UI_UNAVAILABLE)
                );
                return;
            }

            // A null info starts nothing and reports no outcome.
            if (info != null) {
                // Play starts the immediate flow only when the info offers one. Request code 100
                // identifies this flow's result in the activity's onActivityResult.
                manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 100);
            }
        } catch (Throwable throwable) {
            // Exceptions from the launch, checked or not, reach the caller unchanged.
            throw rethrow(throwable);
        }
    }

    public final void handleUpdateOutcome(ConstantsKt outcome) {
        MessageSchema require = this.listenerRef.get();
        // If the view model has been collected, the outcome is dropped.
        if (require != null) {
            StartupViewModel viewModel = (StartupViewModel) require;

            // Success moves the screen to loading; decline and cancel continue startup as if no
            // update had been offered.
            if (outcome.equals(UpdateOutcome.SUCCESS)) {
                viewModel.stateLiveData.setValue(DisplayLoading.INSTANCE);
                return;
            }

            if (outcome.equals(UpdateOutcome.DECLINED) || outcome.equals(UpdateOutcome.CANCELLED)) {
                viewModel.fetchLibraryOrCheck();
                return;
            }

            // Any other outcome type is outside the handled set and throws.
            if (!(outcome instanceof UpdateFailure)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            UpdateFailure failure = (UpdateFailure) outcome;
            // Only UPDATE_PREVENTED blocks startup. The message fills its appName parameter from
            // the app information provider's value, as in {appName → value}, and is shown as an
            // empty-state screen.
            if (failure.error == UpdateErrorCode.UPDATE_PREVENTED) {
                String key = ErrorStringKey.APP_UPDATE_REQUIRED.getKey();
                Pair[] pairs = new Pair[1];
                String value = ((MasterKey) viewModel.appInformationProvider).value;
                pairs[0] = new Pair("appName", value);
                HashMap params = MapsKt.hashMapOf(pairs);

                String message = StringFormatter.formatStringResource(viewModel, key, params);

                DisplayEmpty empty = new DisplayEmpty(
                        message,
                        2131230945,
                        null,
                        null,
                        null,
                        null,
                        60
                );

                viewModel.stateLiveData.setValue(empty);
                return;
            }

            // Every other failure code, such as UNKNOWN or AVAILABILITY_STATUS_UNDETERMINED,
            // continues startup.
            viewModel.fetchLibraryOrCheck();
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The update query failed (no Play Store, say): the start goes on. */
    @Override
    public final void onFailure(Exception exception) {
        // The exception itself is not inspected.
        handleUpdateOutcome(new UpdateFailure(UpdateErrorCode.AVAILABILITY_STATUS_UNDETERMINED));
    }
}
