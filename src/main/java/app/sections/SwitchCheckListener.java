/*
 * Reacts to check changes on a switch row. When the change happens while the button is pressed, it
 * writes the new state into that row's SwitchFilter and hands the same filter to the holder's
 * callback, if one is set.
 */
package app.sections;

import android.widget.CompoundButton;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchFilter filter;
    public final SwitchHolder holder;

    public SwitchCheckListener(SwitchFilter switchFilter, SwitchHolder switchHolder) {
        this.filter = switchFilter;
        this.holder = switchHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only changes made by the user update the filter and notify the callback.
        if (button.isPressed()) {
            SwitchFilter switchFilter = this.filter;
            // The filter object itself is changed, not replaced, so any other holder of this
            // reference sees the new isOn.
            switchFilter.isOn = isChecked;
            app.adapter.Callback callback = this.holder.listener;
            if (callback != null) {
                ((adapters.Callback) callback).accept(switchFilter);
            }
        }
    }
}
