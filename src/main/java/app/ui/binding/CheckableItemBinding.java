/*
 * Shows one CheckBoxFilter as a row that acts as either a checkbox or a radio button, with two
 * text lines. Nothing is observed. The row refreshes only when dirtyFlags is set, as invalidateAll
 * does, and executeBindings then copies every item field into the views in one pass.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import app.library.support.ViewUtils;
import app.sections.CheckBoxFilter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class CheckableItemBinding extends ViewDataBinding {
    public CheckableItemBinding(DataBindingComponent bindingComponent, View root, CheckBox checkbox, TextView title, RadioButton radioButton, TextView subtitle) {
        // 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.checkbox = checkbox;
        this.title = title;
        this.radioButton = radioButton;
        this.subtitle = subtitle;
    }

    public final CheckBox checkbox;
    public long dirtyFlags;
    public CheckBoxFilter item;
    public final RadioButton radioButton;
    public final TextView subtitle;
    public final TextView title;
    public static final int NO_INDEX = 0;

    @Override
    public final boolean onFieldChange(int viewId, Object bindedObjectField, int field) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer tintCheck = null;
        Integer tintActive = null;
        boolean isRadioButton = false;
        String itemTitle = null;
        String itemSubtitle = null;
        boolean isEnabled = false;
        boolean isChecked = false;
        boolean showTitle = false;
        boolean showCheckbox = false;
        CheckBoxFilter item = this.item;
        // Mask 3 covers bit 2 from invalidateAll and bit 1; a bit outside it would bind nothing.
        long layoutBits = dirty & 3L;
        if (layoutBits != 0) {
            // With a null item every value keeps its default. The checkbox shows unchecked and
            // disabled, the radio button and title line are hidden, and both texts become null.
            if (item != null) {
                isEnabled = item.isEnabled;
                tintCheck = item.checkedTint;
                tintActive = item.uncheckedTint;
                itemSubtitle = item.subtitle;
                itemTitle = item.title;
                isChecked = item.isChecked;
                isRadioButton = item.isRadioButton;
                showTitle = item.isPreferred;
            }
            // The checkbox is shown only when the item is not a radio choice
            showCheckbox = !isRadioButton;
        }
        if (layoutBits != 0) {
            ViewUtils.setVisibleOrGone(this.checkbox, showCheckbox);
            CompoundButton checkboxButton = this.checkbox;
            // Comparing first means setChecked runs only when the state really differs.
            if (checkboxButton.isChecked() != isChecked) {
                checkboxButton.setChecked(isChecked);
            }
            this.checkbox.setEnabled(isEnabled);
            ViewUtils.applyCheckableTint(this.checkbox, tintCheck, tintActive);
            // The title view gets the item's subtitle and the subtitle view gets the item's title.
            // The title line is visible only when isPreferred is true.
            TextViewBindingAdapter.setText(this.title, itemSubtitle);
            ViewUtils.setVisibleOrGone(this.title, showTitle);
            ViewUtils.setVisibleOrGone(this.radioButton, isRadioButton);
            CompoundButton radio = this.radioButton;
            if (radio.isChecked() != isChecked) {
                radio.setChecked(isChecked);
            }
            this.radioButton.setEnabled(isEnabled);
            // Both controls get the same checked state, enabled flag and tints, so whichever one
            // is visible shows the same state.
            ViewUtils.applyCheckableTint(this.radioButton, tintCheck, tintActive);
            TextViewBindingAdapter.setText(this.subtitle, itemTitle);
            // The subtitle text is set twice: first as plain text, then through setHtmlText with
            // the same string.
            ViewUtils.setHtmlText(this.subtitle, itemTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so the next executeBindings refreshes every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
