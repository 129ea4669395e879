/*
 * Abstract binding for a header layout that holds an action button and a RecyclerView; concrete
 * subclasses implement setHeaderText to store and bind the header string.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.selsanex.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final MaterialButton actionButton;
    public final RecyclerView itemList;
    public String headerText;

    public ListHeaderBinding(DataBindingComponent rawValueAssignmentStrategy, View view, MaterialButton materialButton, RecyclerView recyclerView) {
        // The 0 is the count of observable local fields, so this binding registers no change
        // listeners of its own.
        super(rawValueAssignmentStrategy, view, 0);
        this.actionButton = materialButton;
        this.itemList = recyclerView;
    }

    public abstract void setHeaderText(final String hint);

    /**
     * Inflates R.layout.list_header through DataBindingUtil, which returns the binding generated
     * for that layout; attachToRoot decides whether the new view is added to root.
     */
    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_header, root, attachToRoot);
    }
}
