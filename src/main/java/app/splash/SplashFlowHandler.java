/*
 * Holds three callbacks for CustomInitialActivity, picked by kind. Kind 0 takes a NavigationFlow
 * and starts onboarding, the main screen or member selection, or opens an external link. Kind 1
 * takes a Boolean and shows the startup error dialog when it is true. Any other kind fills
 * Crashlytics custom keys, and kind 0 runs that third kind itself just before it opens member
 * selection.
 */
package app.splash;

import android.content.Intent;
import android.os.Bundle;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.activities.consortia.LibraryMembersSelectionActivity;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.activities.onboarding.OnboardingActivity;
import com.selsanex.ui.activities.splash.CustomInitialActivity;
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom;

import app.dialog.DialogMessage;
import app.library.support.ConnectivityHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.KeyValueBuilder;
import kotlin.Unit;

public final class SplashFlowHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final CustomInitialActivity activity;

    public SplashFlowHandler(CustomInitialActivity customInitialActivity, int i) {
        this.kind = i;
        this.activity = customInitialActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        CustomInitialActivity customInitialActivity = this.activity;
        switch (this.kind) {
            case 0:
                NavigationFlow navigationFlow = (NavigationFlow) p0;
                int i = CustomInitialActivity.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationFlow, "navigationFlow");
                // NavigationStep does not override equals, so these tests compare against the
                // shared instances by identity.
                if (navigationFlow.equals(NavigationStep.ONBOARDING)) {
                    customInitialActivity.startActivity(new Intent(customInitialActivity, (Class<?>) OnboardingActivity.class));
                } else if (navigationFlow.equals(NavigationStep.MAIN)) {
                    customInitialActivity.startActivity(new Intent(customInitialActivity, (Class<?>) MainActivity.class));
                } else if (navigationFlow instanceof ExternalLink) {
                    ConnectivityHelper.openUrl(customInitialActivity, ((ExternalLink) navigationFlow).url);
                } else {
                    // A flow that matches none of the four known targets throws here, before the
                    // activity is finished.
                    if (!navigationFlow.equals(NavigationStep.MEMBERS_SELECTION)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // A new handler of kind 2 runs synchronously on a builder for the shared
                    // Crashlytics instance, so the diagnostic keys are set before the member
                    // screen starts.
                    new SplashFlowHandler(customInitialActivity, 2).invoke(new KeyValueBuilder(FirebaseCrashlytics.getInstance()));
                    Bundle bundle = new Bundle();
                    Presenter presenter = Presenter.ONBOARDING;
                    // Member selection is told both that the onboarding presenter opened it and
                    // that it was reached from onboarding.
                    bundle.putSerializable("presenter", presenter);
                    NavigateFrom navigateFrom = NavigateFrom.ONBOARDING;
                    bundle.putSerializable("navigatedFrom", navigateFrom);
                    Intent intent = new Intent(customInitialActivity, (Class<?>) LibraryMembersSelectionActivity.class);
                    // The same two values go in twice: first through the bundle, then as direct
                    // extras under the same keys. The direct puts overwrite the bundle's copies
                    // with identical values.
                    intent.putExtras(bundle);
                    intent.putExtra("navigatedFrom", navigateFrom);
                    intent.putExtra("presenter", presenter);
                    customInitialActivity.startActivity(intent);
                }
                // An external link leaves the splash screen open behind the browser
                if (!(navigationFlow instanceof ExternalLink)) {
                    customInitialActivity.finish();
                }
                return unit;
            case 1:
                int i1 = CustomInitialActivity.INITIAL_STATE;
                // A false value does nothing here, so turning the flag off does not dismiss a
                // dialog already shown.
                if (((Boolean) p0).booleanValue()) {
                    // Title, message and action text are read from the view model at this moment,
                    // so they must be set before the flag turns true.
                    // Its okay button closes the app: the start goes no further on such a device.
                    ConnectivityHelper.showMessageDialog(customInitialActivity, new DialogMessage((String) customInitialActivity.getViewModel().title.getValue(), (String) customInitialActivity.getViewModel().message.getValue(), (String) customInitialActivity.getViewModel().actionText.getValue(), null, 24), null, dialog -> {
                        customInitialActivity.finishAffinity();
                        return Unit.INSTANCE;
                    });
                }
                return unit;
            default:
                KeyValueBuilder customKeysScope = (KeyValueBuilder) p0;
                int i2 = CustomInitialActivity.INITIAL_STATE;
                // A null builder throws here.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customKeysScope, "$this$setCustomKeys");
                // Fixed values name the screen and the method that leads to member selection, so
                // crash reports can place the event.
                customKeysScope.key("screen", "Splash");
                customKeysScope.key("line_number", "136");
                customKeysScope.key("method_name", "startMemberListActivity");
                // String.valueOf of a boolean gives "true" or "false", so this key holds one of
                // those two strings.
                customKeysScope.key("isSignedIn", String.valueOf(customInitialActivity.getViewModel().isSignedIn()));
                // String.valueOf turns missing parent information into the text "null" instead of
                // throwing, so the key is always set.
                String valueOf = String.valueOf(customInitialActivity.getViewModel().sharedPreferenceStorage.getParentConsortiumInformation());
                customKeysScope.key("parent", valueOf);
                return unit;
        }
    }
}
