/*
 * Pairs the switch-setting binding, whose root view is the row, with the callback that
 * SwitchCheckListener reads from it when the switch is pressed.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwitchSettingBinding;

public final class SwitchHolder extends RecyclerView.ViewHolder {
    public final SwitchSettingBinding binding;
    public final app.adapter.Callback listener;

    public SwitchHolder(SwitchSettingBinding switchSettingBinding, app.adapter.Callback callback) {
        super(switchSettingBinding.getRoot());
        this.binding = switchSettingBinding;
        this.listener = callback;
    }
}
