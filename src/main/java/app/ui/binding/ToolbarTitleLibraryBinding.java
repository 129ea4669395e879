/*
 * Fills the message detail screen from a LocalizedStringsViewModel. The toolbar title comes from a
 * localized string key, the subtitle is rendered as HTML, and the message text doubles as its own
 * content description. Bit 2 stands for the view model and bit 4 for a full invalidation; either
 * one triggers the text pass, but only bit 4 marks the title as a heading.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.navigation.DismissAction;
import androidx.databinding.DataBindingComponent;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.localization.LocalizedStringsViewModel;
import app.strings2.SystemMessageStrings;
import app.ui.webview.ViewUtilsKt;

public final class ToolbarTitleLibraryBinding extends ToolbarTitleBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only one view is located by id, in slot 4.
        sparseIntArray.put(2131361901, 4);
    }

    public ToolbarTitleLibraryBinding(DataBindingComponent bindingComponent, View view, TextView subtitleView, Toolbar toolbar, LinearLayout container, TextView messageView) {
        super(bindingComponent, view, subtitleView, toolbar, container, messageView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocalizedStringsViewModel localizedStringsViewModel = this.viewModel;
        // Mask 6 combines the view-model and full-invalidation bits, so a new view model refreshes
        // all texts.
        long changed = flags & 6;
        String title;
        String message;
        String subtitle;
        if (changed != 0) {
            String titleKey = SystemMessageStrings.LIBRARY_MESSAGE_TITLE.getKey();
            if (localizedStringsViewModel != null) {
                title = localizedStringsViewModel.getStringForKey(titleKey);
                // The message and subtitle are read as their current values at this moment; with
                // no observed fields, a later change to them appears only after another rebind.
                message = (String) localizedStringsViewModel.messageText.getValue();
                subtitle = (String) localizedStringsViewModel.subtitleText.getValue();
            } else {
                // With no view model every text is null, so the toolbar title, subtitle and
                // message are cleared and the dismiss action binds without a handler object.
                title = null;
                message = null;
                subtitle = null;
            }
        } else {
            title = null;
            message = null;
            subtitle = null;
        }
        if (changed != 0) {
            ViewUtils.setHtmlText(this.subtitleView, subtitle);
            this.toolbar.setTitle(title);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, localizedStringsViewModel, null, null);
            TextView textView = this.messageView;
            ViewUtilsKt.setTextAndDescription(textView, message, message);
        }
        if ((flags & 4) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
