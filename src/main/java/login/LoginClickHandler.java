/*
 * Click callback for the login screen whose constructor argument order picks the behaviour. With
 * the binding first it performs sign-in; with the fragment first it hides the keyboard. Sign-in
 * reads and trims two text inputs from the binding and hands them, with the origin from the
 * fragment's navigation arguments, to the view model. The other path hides the soft keyboard for
 * the binding's root view. Both paths return Unit.
 */
package login;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.fragments.onboarding.login.LoginFragment;

import app.ui.binding.SearchToolbarBinding;


import kotlin.jvm.functions.Function1;

import app.library.support.ConnectivityHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LoginClickHandler implements Function1 {
    public final int switchId;
    public final LoginFragment fragment;
    public final SearchToolbarBinding binding;

    public LoginClickHandler(LoginFragment loginFragment, SearchToolbarBinding searchToolbarBinding) {
        this.switchId = 1;
        this.fragment = loginFragment;
        this.binding = searchToolbarBinding;
    }

    public LoginClickHandler(SearchToolbarBinding searchToolbarBinding, LoginFragment loginFragment) {
        this.switchId = 0;
        this.binding = searchToolbarBinding;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        int switchId = this.switchId;
        View it = (View) obj;
        switch (switchId) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                Editable text = this.binding.secondInput.getText();
                // String.valueOf on a null value yields the text "null", so an input with no
                // Editable sends that string rather than an empty one.
                String string = String.valueOf(text != null ? StringsKt.trim(text) : null);
                Editable text2 = this.binding.queryInput.getText();
                String string2 = String.valueOf(text2 != null ? StringsKt.trim(text2) : null);
                LoginFragment fragment = this.fragment;
                LoginViewModel loginViewModel = fragment.getViewModel();
                NavigationTransition navigationTransition = fragment.getLoginArgs().from;
                Intrinsics.checkNotNullParameter(navigationTransition, "from");
                // secondInput's text is passed first and queryInput's second, matching
                // signInUser's parameter order.
                loginViewModel.signInUser(string, string2, navigationTransition);
                unit = Unit.INSTANCE;
                return unit;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity activity = this.fragment.requireActivity();
                View mainLayout = this.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(mainLayout, "mainLayout");
                // The binding's root view serves as the anchor for hiding the keyboard.
                ConnectivityHelper.hideKeyboard(activity, mainLayout);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
