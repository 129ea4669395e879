package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base with a button, list and message view; description feeds the button's content description.
 */
public abstract class ButtonRecyclerBinding extends I1.l_2 {
    public static final int sDefaultFlags;
    public final MaterialButton button;
    public String description;
    public final RecyclerView recyclerView;
    public final TextView messageView;

    static {
        sDefaultFlags = 0;
    }

    public ButtonRecyclerBinding(I1.d_2 d_0, View view0, MaterialButton materialButton0, RecyclerView recyclerView0, TextView textView0) {
        super(0, view0, d_0);
        this.button = materialButton0;
        this.recyclerView = recyclerView0;
        this.messageView = textView0;
    }
}
