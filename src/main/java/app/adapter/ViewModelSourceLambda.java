/*
 * Turns a stored source object into a value on demand, with caseIndex choosing one of thirty
 * behaviours in invoke. Most cases produce a ViewModelStoreOwner, either by casting source
 * directly or by calling a supplier and casting its result. Case 7 instead builds a
 * SavedStateViewModelFactory, case 10 returns a BigInteger, and the default case changes settings
 * state and returns Unit. Callers must pair each index with a source of the matching type and
 * handle the result type that index gives. A mismatch only shows up as a ClassCastException when
 * invoke runs.
 */
package app.adapter;

import androidx.lifecycle.ViewModelStoreOwner;

import app.checkout.AccountSupplier;
import app.checkout.CheckoutFragmentLookup;
import app.checkout.CheckoutModelLambda;
import app.checkout.CheckoutOwnerCallback;
import app.checkout.CheckoutOwnerLambda;
import app.checkout.CheckoutSessionLambda;
import app.checkout.CheckoutSuccessSheet;
import app.checkout.ManualCheckoutSheet;
import app.checkout.error.CheckoutErrorDialogFragment;
import app.checkout.error.RFIDCheckoutErrorValueLambda;
import app.cynelix.UnregisterStateProvider;
import app.locations.BindingViewModelFragment;
import app.locations.LocationSupplier;
import app.navigation.DispatchFunction;
import app.navigation.FragmentArgumentsSupplier;
import app.presentation.PresentationSupplier;
import app.presentation.SplashFragment;
import app.rfid.settings.AppVersionValueLambda;
import app.settings.SectionStyle;
import app.settings.SettingsSection;
import app.settings.SettingsState;
import app.state.SavedStateProvider;
import app.viewmodel.SavedStateViewModelFactory;
import app.viewmodel.ViewModelHost;

import core.version.Version;

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;

import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSourceLambda extends Lambda implements Function0 {
    /**
     * Indices 0 to 28 have their own cases. Every other value, negative ones included, reaches the
     * default branch.
     */
    public final int caseIndex;
    /**
     * The type this must have depends on caseIndex. It is not null-checked, so a null source
     * throws NullPointerException in any case that dereferences it, while cases 2 and 24 just cast
     * it and return null.
     */
    public final Object source;

    public ViewModelSourceLambda(int caseIndex, Object source) {
        // Arity 0 is passed to Lambda to match Function0's no-argument invoke.
        super(0);
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The cast checks the supplier's result here, so a value that is not a
                // ViewModelStoreOwner fails at this call rather than later in the caller.
                return (ViewModelStoreOwner) ((HomeScreenSupplier) this.source).invoke();
            case 1:
                return (ViewModelStoreOwner) ((PresentationSupplier) this.source).invoke();
            case 2:
                return (SplashFragment) this.source;
            case 3:
                // Delegates to another instance of this class, so a chain of these lambdas
                // resolves one level per call. The inner instance's case must yield a
                // ViewModelStoreOwner or the cast throws; case 25 does the same.
                return (ViewModelStoreOwner) ((ViewModelSourceLambda) this.source).invoke();
            case 4:
                return (ViewModelStoreOwner) ((FragmentArgumentsSupplier) this.source).invoke();
            case 5:
                return (ViewModelStoreOwner) ((FragmentArgumentsSupplier) this.source).invoke();
            case 6:
                return (ViewModelStoreOwner) ((ViewModelHost) this.source).invoke();
            case 7:
                return new SavedStateViewModelFactory((SavedStateProvider) this.source);
            case 8:
                // Reads the target field of the DispatchFunction, casts it to the fragment type
                // and asks it for its source. Cases 13, 22 and 26 follow the same pattern with
                // other target types.
                return ((BindingViewModelFragment) ((DispatchFunction) this.source).target).getSource();
            case 9:
                return (ViewModelStoreOwner) ((LocationSupplier) this.source).invoke();
            case 10:
                // Example with major 1, minor 2, patch 3: 1 shifted by 32 is 4294967296, or-ing 2
                // gives 4294967298, shifting again gives 2^64 + 2·2^32, and or-ing 3 gives 2^64 +
                // 8589934595.
                Version version = (Version) this.source;
                // Packs the three version parts into one number, 32 bits apart.
                return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                        .or(BigInteger.valueOf(version.patch));
            case 11:
                return (ViewModelStoreOwner) ((CheckoutFragmentLookup) this.source).invoke();
            case 12:
                return (ViewModelStoreOwner) ((CheckoutFragmentLookup) this.source).invoke();
            case 13:
                return ((CheckoutSuccessSheet) ((DispatchFunction) this.source).target).getSource();
            case 14:
                // Cases 14 and 16 are identical, both reading the fragment field of an
                // AccountSupplier. Cases 18 and 20 likewise share one body.
                return ((AccountSupplier) this.source).fragment.getSource();
            case 15:
                return (ViewModelStoreOwner) ((CheckoutOwnerLambda) this.source).invoke();
            case 16:
                return ((AccountSupplier) this.source).fragment.getSource();
            case 17:
                return (ViewModelStoreOwner) ((CheckoutOwnerLambda) this.source).invoke();
            case 18:
                return ((CheckoutOwnerCallback) this.source).owner.getSource();
            case 19:
                return (ViewModelStoreOwner) ((CheckoutModelLambda) this.source).invoke();
            case 20:
                return ((CheckoutOwnerCallback) this.source).owner.getSource();
            case 21:
                return (ViewModelStoreOwner) ((CheckoutSessionLambda) this.source).invoke();
            case 22:
                return ((ManualCheckoutSheet) ((DispatchFunction) this.source).target).getSource();
            case 23:
                return (ViewModelStoreOwner) ((UnregisterStateProvider) this.source).invoke();
            case 24:
                return (CheckoutErrorDialogFragment) this.source;
            case 25:
                return (ViewModelStoreOwner) ((ViewModelSourceLambda) this.source).invoke();
            case 26:
                return ((CheckoutErrorFragment) ((DispatchFunction) this.source).target).getSource();
            case 27:
                return (ViewModelStoreOwner) ((RFIDCheckoutErrorValueLambda) this.source).invoke();
            case 28:
                return (ViewModelStoreOwner) ((AppVersionValueLambda) this.source).invoke();
            default:
                // Reached for index 29 and for any value outside 0 to 28. The source must be a
                // SettingsSection whose state and content are non-null.
                SettingsState settingsState = ((SettingsSection) this.source).state;
                settingsState.content.visible = true;
                SectionStyle sectionStyle = settingsState.style;
                // The style may be absent, in which case only content visibility changes.
                if (sectionStyle != null) {
                    sectionStyle.emphasized = true;
                }
                // Unit is returned because this branch runs only for its side effects on the
                // settings state.
                return Unit.INSTANCE;
        }
    }
}
