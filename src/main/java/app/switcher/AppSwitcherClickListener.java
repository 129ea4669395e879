package app.switcher;

import header.HeaderBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.x0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.holder.HoursPresenter;
import app.locations3.ForwardingCallback;
import app.ui.binding.CoordinatorToolbarBinding;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;

import session.SessionStorageAdapter;

import app.util.StringUtils;

import app.ui.webview.StatusLevel;
import snackbar.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import n.l_2;
import n.u_2;

/**
 * One click listener serving two roles, picked by which constructor built it: mode 0 opens the
 * popup menu, mode 1 submits the typed library identifier.
 */
public final class AppSwitcherClickListener implements View.OnClickListener {
    public final int mode;
    public final HeaderBinding binding;
    public final AppSwitcherActivity activity;

    /**
     * Argument order alone selects mode 1 (submit); swapping the arguments silently switches the
     * behaviour to the menu.
     */
    public AppSwitcherClickListener(HeaderBinding binding, AppSwitcherActivity activity) {
        this.mode = 1;
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Argument order alone selects mode 0 (popup menu).
     */
    public AppSwitcherClickListener(AppSwitcherActivity activity, HeaderBinding binding) {
        this.mode = 0;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        HeaderBinding binding = this.binding;
        switch (i) {
            case 0:
                int initialValue = AppSwitcherActivity.INITIAL_VALUE;
                TextView textView = (TextView) binding.label;
                AppSwitcherActivity appSwitcherActivity = this.activity;
                int popupMenuStyle = h.a_2.popupMenuStyle;
                // The presenter holds the menu in first, the popup helper in second and the
                // callback in third, so later steps read them back from it.
                HoursPresenter hoursPresenter = new HoursPresenter();
                l_2 menu = new l_2(appSwitcherActivity);
                hoursPresenter.first = menu;
                menu.J = new SessionStorageAdapter(19, hoursPresenter);
                u_2 popupHelper = new u_2(popupMenuStyle, appSwitcherActivity, textView, menu, false);
                hoursPresenter.second = popupHelper;
                popupHelper.f = 0;
                popupHelper.j = new x0_2(0, hoursPresenter);
                // The menu resource is inflated into the menu after the helper is built, so the
                // popup shows the inflated items.
                new m.g(appSwitcherActivity).inflate(2131689477, (l_2) hoursPresenter.first);
                u_2 shownHelper = (u_2) hoursPresenter.second;
                // Shows the popup only if it is not already showing, so a repeat click does not
                // open it twice.
                if (!shownHelper.b()) {
                    if (shownHelper.e != null) {
                        shownHelper.d(0, 0, false, false);
                    } else {
                        // Reached only when the helper has no anchor view; the menu cannot be
                        // positioned without one.
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                hoursPresenter.third = new ForwardingCallback(11, appSwitcherActivity);
                return;
            default:
                int initialValue2 = AppSwitcherActivity.INITIAL_VALUE;
                // Blank or empty input never reaches selectLibrary; it shows a snackbar instead.
                boolean hasText = StringUtils.isNotBlank(((EditText) binding.input).getText().toString());
                AppSwitcherActivity appSwitcherActivity2 = this.activity;
                if (hasText) {
                    // The text is passed through StringsKt.trim before use, so the identifier sent differs
                    // from the raw field text when that call changes it.
                    appSwitcherActivity2.selectLibrary(kotlin.text.StringsKt.trim(((EditText) this.binding.input).getText().toString()).toString());
                    return;
                }
                CoordinatorToolbarBinding coordinatorToolbarBinding = appSwitcherActivity2.binding;
                if (coordinatorToolbarBinding != null) {
                    CoordinatorLayout coordinatorLayout = coordinatorToolbarBinding.coordinator;
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "mainLayout");
                    ViewUtilsKt.showNeutralSnackbar(coordinatorLayout, "Library Identifier cannot be empty", (StatusLevel) null, 30);
                    return;
                }
                // Reached when the activity's binding is still null, so this throws rather than
                // showing the snackbar.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
