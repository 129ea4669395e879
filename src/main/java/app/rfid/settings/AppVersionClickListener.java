/*
 * Handles clicks on the app version settings screen, with the index fixed at construction choosing
 * the action. Index 0 shows or hides the toolbar action button according to the settings view
 * model's dismissActionDescription value. Any other index passes the fragment to
 * FragmentUtilsKt.stable.
 */
package app.rfid.settings;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selsanex.ui.fragments.settings.interaction.version.AppVersionFragment;

import app.ui.binding.ToolbarFormBinding;

import app.ui.views.VisibilityUtilsKt;

import app.library.support.FragmentUtilsKt;

public final class AppVersionClickListener implements View.OnClickListener {
    public final int index;
    public final AppVersionFragment fragment;

    public AppVersionClickListener(AppVersionFragment appVersionFragment, int i) {
        this.index = i;
        this.fragment = appVersionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AppVersionFragment appVersionFragment = this.fragment;
                ToolbarFormBinding toolbarFormBinding = appVersionFragment.binding;
                // binding is unset until the view is bound; a click before that throws an
                // uninitialized-property exception naming binding.
                if (toolbarFormBinding != null) {
                    // The value is read at click time, so the button follows the latest value
                    // rather than one captured earlier.
                    Boolean bool = (Boolean) ((RfidSettingsViewModel) appVersionFragment.viewModel.getValue()).dismissActionDescription.getValue();
                    int i = VisibilityUtilsKt.toVisibility(bool);
                    toolbarFormBinding.actionButton.setVisibility(i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached, because the call above always throws.
                throw null;
            default:
                FragmentUtilsKt.stable(this.fragment);
                return;
        }
    }
}
