/*
 * Holds the views of the filter_screen layout for a concrete subclass: two included bindings, a
 * frame, a list, a toolbar and a title text view, plus the view model the subclass binds.
 * setViewModel is left for subclasses to implement, and inflate builds the concrete binding
 * through DataBindingUtil.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewModel;
import com.selsanex.R;

public abstract class ContentFrameBinding extends ViewDataBinding {
    public static final int sDefaultFlags;
    /**
     * container and contentView are bindings of included layouts, not plain views.
     */
    public final ButtonBinding container;
    public final FrameLayout frameLayout;
    public final LoadingStateBinding2 contentView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public BaseViewModel viewModel;

    static {
        sDefaultFlags = 0;
    }

    public ContentFrameBinding(DataBindingComponent d_0, View view0, ButtonBinding buttonBinding0, FrameLayout frameLayout0, LoadingStateBinding2 loadingStateBinding0, RecyclerView recyclerView0, Toolbar toolbar0, TextView textView0) {
        // The 7 reserves seven observable slots for the subclass to register LiveData or included
        // bindings in.
        super(d_0, view0, 7);
        this.container = buttonBinding0;
        this.frameLayout = frameLayout0;
        this.contentView = loadingStateBinding0;
        this.recyclerView = recyclerView0;
        this.toolbar = toolbar0;
        this.titleView = textView0;
    }

    /** The filter screens' frame (layout filter_screen, bound by ListScreenBinding4). */
    public static ContentFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.filter_screen, parent, attachToParent);
    }

    public abstract void setViewModel(BaseViewModel arg1);
}
