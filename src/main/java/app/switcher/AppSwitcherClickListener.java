/*
 * Click handler for the app switcher screen, with a mode fixed by which constructor is used. Mode
 * 0 opens a popup menu of environments anchored on the header label and shows the one picked. Mode
 * 1 submits the trimmed library identifier typed into the header input, or shows a snackbar when
 * the field is blank.
 */
package app.switcher;

import header.HeaderBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.binding.CoordinatorToolbarBinding;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;

import app.util.StringUtils;

import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import com.selsanex.core.helpers.qahelpers.Environment;

import kotlin.jvm.internal.Intrinsics;

public final class AppSwitcherClickListener implements View.OnClickListener {
    public final int mode;
    public final HeaderBinding binding;
    public final AppSwitcherActivity activity;

    /**
     * The binding-first argument order gives mode 1, the library submit. The activity-first
     * constructor below gives mode 0, the environment menu.
     */
    public AppSwitcherClickListener(HeaderBinding binding, AppSwitcherActivity activity) {
        this.mode = 1;
        this.binding = binding;
        this.activity = activity;
    }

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
                // The environments' popup menu, anchored to the label (popup menu style, gravity
                // 0); the environment picked is shown and chosen.
                PopupMenu popupMenu = new PopupMenu(appSwitcherActivity, textView);
                popupMenu.inflate(2131689477);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(item -> {
                    // The item title is converted with Environment.valueOf, so each menu title
                    // must exactly match an Environment constant name, or IllegalArgumentException
                    // is thrown.
                    appSwitcherActivity.showEnvironment(appSwitcherActivity, Environment.valueOf(item.getTitle().toString()));
                    return true;
                });
                return;
            default:
                int initialValue2 = AppSwitcherActivity.INITIAL_VALUE;
                // StringUtils.isNotBlank chooses the path, and the field text is read again to get
                // the trimmed value.
                boolean hasText = StringUtils.isNotBlank(((EditText) binding.input).getText().toString());
                AppSwitcherActivity appSwitcherActivity2 = this.activity;
                if (hasText) {
                    // The text is passed through StringsKt.trim before use, so the identifier sent differs
                    // from the raw field text when that call changes it.
                    appSwitcherActivity2.selectLibrary(kotlin.text.StringsKt.trim(((EditText) this.binding.input).getText().toString()).toString());
                    return;
                }
                // A blank field shows a NEUTRAL snackbar on the activity's coordinator layout. It
                // throws UninitializedPropertyAccessException when the activity's binding is
                // unset.
                CoordinatorToolbarBinding coordinatorToolbarBinding = appSwitcherActivity2.binding;
                if (coordinatorToolbarBinding != null) {
                    CoordinatorLayout coordinatorLayout = coordinatorToolbarBinding.coordinator;
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "mainLayout");
                    ViewUtilsKt.showNeutralSnackbar(coordinatorLayout, "Library Identifier cannot be empty", StatusLevel.NEUTRAL);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
