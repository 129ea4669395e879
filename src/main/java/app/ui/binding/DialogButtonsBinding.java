/*
 * Abstract binding for a dialog layout with a toolbar and primary and secondary buttons. It holds
 * a web view model for subclasses to bind and exposes the standard inflation entry point.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import webview.WebViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public static final int UNSET_FLAG = 0;
    public final MaterialButton primaryButton;
    public final Toolbar toolbar;
    public final MaterialButton secondaryButton;

    public WebViewModel viewModel;

    public DialogButtonsBinding(DataBindingComponent bindingComponent,
            View root, MaterialButton primButton, Toolbar toolbar,
            MaterialButton secButton) {
        // The trailing 0 tells the binding base class there are no observable local fields to
        // track.
        super(bindingComponent, root, 0);
        this.primaryButton = primButton;
        this.toolbar = toolbar;
        this.secondaryButton = secButton;
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the dialog_buttons layout; with attachToRoot false the root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buttons, root, attachToRoot);
    }
}
