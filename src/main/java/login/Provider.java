/*
 * Single-argument callback bound to a login fragment; caseId, fixed at construction, chooses which
 * of six reactions invoke runs, and every case returns Unit. Case 0 routes a navigation outcome: a
 * redirect starts the main activity and closes the task's activities, a registration target opens
 * the registration activity with extras, and a restored session reports isCardAdded to the parent
 * fragment manager and then resets the fragment. Case 1 copies a string into the second input,
 * cases 2 to 4 navigate on a view click, and any other id shows a dialog message.
 */
package login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.binding.SearchToolbarBinding;

import kotlin.collections.ArraysKt;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.activities.registration.RegistrationActivity;
import com.selsanex.ui.fragments.onboarding.login.LoginFragment;

import app.dialog.DialogMessage;

import kotlin.jvm.functions.Function1;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import app.presentation.ToNoLibraryCardArgs;

public final class Provider implements Function1 {
    public final int caseId;
    public final LoginFragment fragment;

    public Provider(LoginFragment loginFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LoginFragment loginFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                NavigationTarget navigationFlow = (NavigationTarget) obj;
                Intrinsics.checkNotNullParameter(navigationFlow, "navigationFlow");
                // RedirectTarget is matched by equals against its singleton and the other targets
                // by type; an unrecognised NavigationTarget subtype throws
                // NoWhenBranchMatchedException.
                if (!navigationFlow.equals(RedirectTarget.INSTANCE)) {
                    if (!(navigationFlow instanceof RegistrationTarget)) {
                        if (!(navigationFlow instanceof RestoredSessionTarget)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        FragmentManager fragmentManager = loginFragment.getParentFragmentManager();
                        // Posting to the parent manager is what lets a listener registered there
                        // under addCardListener receive the isCardAdded flag.
                        fragmentManager.setFragmentResult("addCardListener", BundleKt.bundleOf(new Pair[]{new Pair("isCardAdded", Boolean.TRUE)}));
                        FragmentUtilsKt.resetFragment(loginFragment);
                    } else {
                        RegistrationTarget registration = (RegistrationTarget) navigationFlow;
                        Bundle bundle = new Bundle();
                        Pair[] pairs = {new Pair("REGISTRATION_URL", registration.getUrl()), new Pair("USERNAME", registration.getEmail()), new Pair("PASSWORD", registration.getPassword())};
                        // Each pair becomes a string extra, so the registration activity can read
                        // REGISTRATION_URL, USERNAME and PASSWORD by these keys.
                        for (Pair pair : (List<Pair>) ArraysKt.asList(pairs)) {
                            bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
                        }
                        Intent intent = new Intent(loginFragment.requireActivity(), (Class<?>) RegistrationActivity.class);
                        intent.putExtras(bundle);
                        // The origin is passed through from this fragment's arguments, and the
                        // presenter extra is always LOGIN.
                        intent.putExtra("FROM", loginFragment.getLoginArgs().from);
                        intent.putExtra("PRESENTER", Presenter.LOGIN);
                        loginFragment.startActivity(intent);
                    }
                } else {
                    Activity activity = loginFragment.requireActivity();
                    activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, so back does not return to login after MainActivity
                    // starts.
                    loginFragment.requireActivity().finishAffinity();
                }
                break;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                SearchToolbarBinding searchToolbarBinding = loginFragment.binding;
                if (searchToolbarBinding == null) {
                    // binding is late-initialized, so running this case before the view binding
                    // exists throws UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchToolbarBinding.secondInput.setText(str);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LoginFragmentArgs loginArgs = loginFragment.getLoginArgs();
                Intrinsics.checkNotNullParameter(Presenter.LOGIN, "presenter");
                // Case 2 forwards the origin received in the fragment's arguments, while case 4
                // derives the origin from the presenter instead.
                NavigationTransition from = loginArgs.from;
                Intrinsics.checkNotNullParameter(from, "from");
                FragmentUtilsKt.applyFragmentTag(loginFragment, new ToForgotPasswordDirections(Presenter.LOGIN, from));
                break;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Intrinsics.checkNotNullParameter(Presenter.LOGIN, "presenter");
                ToNoLibraryCardArgs toPresenterDirections = new ToNoLibraryCardArgs(Presenter.LOGIN);
                FragmentUtilsKt.applyFragmentTag(loginFragment, toPresenterDirections);
                break;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // A LIBRARY_CARD presenter maps to FROM_LIBRARY_CARD and every other presenter to
                // FROM_LOGIN; e.g. ONBOARDING yields FROM_LOGIN.
                NavigationTransition navigationTransition = loginFragment.getLoginArgs().presenter == Presenter.LIBRARY_CARD ? NavigationTransition.FROM_LIBRARY_CARD : NavigationTransition.FROM_LOGIN;
                Intrinsics.checkNotNullParameter(Presenter.LOGIN, "presenter");
                Intrinsics.checkNotNullParameter(navigationTransition, "from");
                FragmentUtilsKt.applyFragmentTag(loginFragment, new ToForgotPasswordDirections(Presenter.LOGIN, navigationTransition));
                break;
            default:
                DialogMessage dialogMessage = (DialogMessage) obj;
                FragmentActivity hostActivity = loginFragment.requireActivity();
                // The dialog message must be non-null; checkNotNull throws before any dialog is
                // shown.
                Intrinsics.checkNotNull(dialogMessage);
                ConnectivityHelper.showMessageDialog(hostActivity, dialogMessage, null);
                break;
        }
        return unit;
    }
}
