/*
 * Runs per-activity setup when a host activity's Context becomes available. The activity registers
 * it as an OnContextAvailableListener. The caseIndex picks which activity type the host is cast to
 * and what is done. Cases 0 to 3, 5 and the default run the host's Hilt injection, guarded by the
 * host's injected flag. Case 4 instead installs the host's AppCompat delegate and restores its
 * saved state. Of the injection branches, only case 0 writes a field on the activity.
 */
package app.dispatch;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;
import com.selsanex.ui.activities.appswitcher.Hilt_AppSwitcherActivity;
import com.selsanex.ui.activities.consortia.Hilt_LibraryMembersSelectionActivity;
import com.selsanex.ui.activities.consortia.LibraryMembersSelectionActivity;
import com.selsanex.ui.activities.main.Hilt_MainActivity;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.activities.onboarding.Hilt_OnboardingActivity;
import com.selsanex.ui.activities.onboarding.OnboardingActivity;
import com.selsanex.ui.activities.registration.Hilt_RegistrationActivity;
import com.selsanex.ui.activities.registration.RegistrationActivity;
import com.selsanex.ui.activities.splash.CustomInitialActivity;
import com.selsanex.ui.activities.splash.Hilt_CustomInitialActivity;

import app.accountswitch.AccountSessionManager;
import app.delegate.MainActivityComponentImpl;
import app.presentation.OnboardingActivityComponent;
import app.presentation2.RegistrationActivityComponent;
import app.splash.CustomInitialActivityComponent;
import app.switcher.AppSwitcherActivityComponent;
import consortia.LibraryMembersSelectionActivityComponent;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available callback for an activity. Depending on the case index it runs the one-time
 * Hilt injection of the host activity or sets up the host's AppCompat delegate.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Fixed at construction: 0 main, 1 onboarding, 2 registration, 3 custom initial screen, 4
     * AppCompat delegate setup, 5 app switcher. Any other value, such as 6 or -1, falls to the
     * library members selection branch.
     */
    public final int caseIndex;
    /**
     * Must be an instance of the type that caseIndex selects. Otherwise the cast in
     * onContextAvailable throws ClassCastException when the callback fires, not when this object
     * is built.
     */
    public final AppCompatActivity host;

    public ActivityInjector(final AppCompatActivity host, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        // The context argument is never read. Every branch works only through host, so the outcome
        // depends entirely on caseIndex and the host's state.
        switch (this.caseIndex) {
            // Placed first but reached only when no numbered case matches. It covers every index
            // outside 0 to 5, not just one extra value.
            default: {
                final Hilt_LibraryMembersSelectionActivity baseActivity = (Hilt_LibraryMembersSelectionActivity) this.host;
                // The injected flag lives on the activity, not on this listener. Once any path has
                // set it, later callbacks on the same instance return without touching the
                // component again.
                if (!baseActivity.injected) {
                    baseActivity.injected = true;
                    final LibraryMembersSelectionActivityComponent component = (LibraryMembersSelectionActivityComponent) baseActivity.generatedComponent();
                    final LibraryMembersSelectionActivity libraryMembersSelectionActivity = (LibraryMembersSelectionActivity) baseActivity;
                    return;
                }
                return;
            }
            case 5: {
                final Hilt_AppSwitcherActivity baseActivity2 = (Hilt_AppSwitcherActivity) this.host;
                if (!baseActivity2.injected) {
                    baseActivity2.injected = true;
                    final AppSwitcherActivityComponent component = (AppSwitcherActivityComponent) baseActivity2.generatedComponent();
                    final AppSwitcherActivity appSwitcherActivity = (AppSwitcherActivity) baseActivity2;
                    return;
                }
                return;
            }
            case 4: {
                // Set up the AppCompat delegate and consume its entry from the saved state registry
                final AppCompatDelegate delegate = this.host.getDelegate();
                // Installs the delegate's view factory before calling onCreate on it. The delegate
                // is thus set up before any layout is inflated.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null when nothing was saved under
                // "androidx:appcompat", for example on a first launch. The delegate's onCreate
                // then starts fresh. Consuming removes the entry, so a second read returns null.
                delegate.onCreate(this.host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            case 3: {
                final Hilt_CustomInitialActivity baseActivity3 = (Hilt_CustomInitialActivity) this.host;
                if (!baseActivity3.injected) {
                    baseActivity3.injected = true;
                    final CustomInitialActivityComponent component = (CustomInitialActivityComponent) baseActivity3.generatedComponent();
                    final CustomInitialActivity customInitialActivity = (CustomInitialActivity) baseActivity3;
                    return;
                }
                return;
            }
            case 2: {
                final Hilt_RegistrationActivity baseActivity4 = (Hilt_RegistrationActivity) this.host;
                if (!baseActivity4.injected) {
                    baseActivity4.injected = true;
                    final RegistrationActivityComponent component = (RegistrationActivityComponent) baseActivity4.generatedComponent();
                    final RegistrationActivity registrationActivity = (RegistrationActivity) baseActivity4;
                    return;
                }
                return;
            }
            case 1: {
                final Hilt_OnboardingActivity baseActivity5 = (Hilt_OnboardingActivity) this.host;
                if (!baseActivity5.injected) {
                    baseActivity5.injected = true;
                    final OnboardingActivityComponent component = (OnboardingActivityComponent) baseActivity5.generatedComponent();
                    final OnboardingActivity onboardingActivity = (OnboardingActivity) baseActivity5;
                    return;
                }
                return;
            }
            case 0: {
                final Hilt_MainActivity baseActivity6 = (Hilt_MainActivity) this.host;
                // Checks and sets the flag before doing any work. If a cast below throws, the flag
                // stays true and the injection is not retried.
                if (!baseActivity6.injected) {
                    baseActivity6.injected = true;
                    final MainActivity_GeneratedInjector mainActivity_GeneratedInjector = (MainActivity_GeneratedInjector) baseActivity6.generatedComponent();
                    final MainActivity mainActivity = (MainActivity)baseActivity6;
                    // The single real injection here: it takes the session manager from the
                    // singleton component's userSessionManager provider. It requires the generated
                    // component to be a MainActivityComponentImpl and the provided object to be an
                    // AccountSessionManager. Either mismatch throws ClassCastException.
                    mainActivity.userSessionManager = (AccountSessionManager) ((MainActivityComponentImpl) mainActivity_GeneratedInjector).singletonComponent.userSessionManager.get();
                    return;
                }
                return;
            }
        }
    }
}
