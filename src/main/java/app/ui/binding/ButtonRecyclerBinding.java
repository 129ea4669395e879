/*
 * Holds the views of the button_recycler layout (a button, a list and a message text view) plus a
 * description string that a concrete subclass applies when it binds; inflate builds the concrete
 * binding through DataBindingUtil.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.selsanex.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    public static final int sDefaultFlags;
    public final MaterialButton button;
    public String description;
    public final RecyclerView recyclerView;
    public final TextView messageView;

    static {
        sDefaultFlags = 0;
    }

    public ButtonRecyclerBinding(DataBindingComponent d_0, View view0, MaterialButton materialButton0, RecyclerView recyclerView0, TextView textView0) {
        // The 0 reserves no observable slots, so this binding tracks no LiveData or observable
        // fields.
        super(d_0, view0, 0);
        this.button = materialButton0;
        this.recyclerView = recyclerView0;
        this.messageView = textView0;
    }

    public static ButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.button_recycler, root, attachToRoot);
    }
}
