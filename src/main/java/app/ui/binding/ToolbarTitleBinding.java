/*
 * Abstract binding for a library message detail screen: toolbar, container, subtitle and message
 * texts, and a LocalizedStringsViewModel variable. inflate delegates to DataBindingUtil for the
 * library_message_detail layout, so the registered concrete binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import app.localization.LocalizedStringsViewModel;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public LocalizedStringsViewModel viewModel;
    public final LinearLayout container;
    public final TextView messageView;
    public final TextView subtitleView;
    public final Toolbar toolbar;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View view, TextView subtitleView, Toolbar toolbar, LinearLayout container, TextView messageView) {
        // Zero observable-field slots, so the view model's message and subtitle values are read
        // only when executeBindings runs; they are not observed.
        super(bindingComponent, view, 0);
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.container = container;
        this.messageView = messageView;
    }

    public static ToolbarTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.library_message_detail, root, attachToRoot);
    }
}
