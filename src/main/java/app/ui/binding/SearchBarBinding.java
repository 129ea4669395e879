/*
 * Abstract binding for a search bar. It holds the clear and submit buttons, the counter text, the
 * search view and surrounding views, plus bound values that concrete subclasses store through the
 * abstract setters before rebinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.button.MaterialButton;

import app.search.SearchMode;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final ImageButton clearButton;
    public final View leadingView;
    public final RelativeLayout container;
    public final View trailingView;
    public final SearchView searchView;
    public final MaterialButton submitButton;
    public final TextView counterText;
    /**
     * Values read by the subclass's executeBindings; labelText has no setter declared here.
     */
    public String actionDescription;
    public String hintText;
    public String errorText;
    public Boolean enabledFlag;
    public SearchMode mode;
    public String labelText;

    public SearchBarBinding(DataBindingComponent rawValueAssignmentStrategy, View view, ImageButton imageButton, View view2, RelativeLayout relativeLayout, View view3, SearchView searchView, MaterialButton materialButton, TextView textView) {
        // The 0 means no observable local fields, so changes arrive only through the setters.
        super(rawValueAssignmentStrategy, view, 0);
        this.clearButton = imageButton;
        this.leadingView = view2;
        this.container = relativeLayout;
        this.trailingView = view3;
        this.searchView = searchView;
        this.submitButton = materialButton;
        this.counterText = textView;
    }

    public abstract void setEnabled(final Boolean enabled);
    public abstract void setMode(final SearchMode hint);
    public abstract void setActionDescription(final String tag);
    public abstract void setErrorText(final String text);
    public abstract void setHintText(final String value);
}
