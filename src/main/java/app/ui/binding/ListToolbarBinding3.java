/*
 * An abstract binding for the feedback form that holds its list, action button and toolbar along
 * with a FeedbackViewModel field. The static inflate method inflates the feedback_form layout
 * through DataBindingUtil and returns the binding as this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.feedback.FeedbackViewModel;

public abstract class ListToolbarBinding3 extends ViewDataBinding {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int DEFAULT_VALUE;
    public FeedbackViewModel model;
    public final RecyclerView list;
    public final MaterialButton actionButton;
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListToolbarBinding3(DataBindingComponent component, View view,
        RecyclerView recyclerView, MaterialButton materialButton, Toolbar toolbar) {
        // A subclass can observe up to 4 local fields.
        super(component, view, 4);
        this.list = recyclerView;
        this.actionButton = materialButton;
        this.toolbar = toolbar;
    }

    /** The feedback form's layout (feedback_form) inflated and bound. */
    public static ListToolbarBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the view is not added to root, and root is used only for
        // layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.R.layout.feedback_form, root, attachToRoot);
    }
}
