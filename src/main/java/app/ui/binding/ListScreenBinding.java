/*
 * Abstract binding for the home screen layout. It holds the root scroll view, an included header
 * binding, an included shimmer placeholder binding, an included section binding, a recycler list,
 * four tile buttons with their labels, a tags flexbox and a pull-to-refresh layout, all supplied
 * once through the constructor. The static inflate method lets DataBindingUtil inflate the home
 * fragment layout and return the generated subclass. The getters return fields under names the
 * constructor parameters don't carry.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.R;
import androidx.databinding.DataBindingComponent;
import app.home.HomeViewModel;

/**
 * Layout binding class
 *
 * Holds binding view model for a container for screen lists
 *
 */
public abstract class ListScreenBinding
		extends ViewDataBinding {
    public static final int LIST_FLAGS = 0x0;
    public final ItemSettingsBindingBase headerBinding;
    public final RecyclerView recyclerView;
	public final LinearLayoutButton primaryButton;
    public final TextView primaryLabel;
    public final LinearLayoutButton secondaryButton;
    public final TextView secondaryLabel;
    public final FlexboxLayout tagsLayout;
    public final LinearLayout container;
    public final ShimmerCardBinding shimmerCard;
    public final LinearLayoutButton tertiaryButton;
	public final TextView tertiaryLabel;
    public final LinearLayoutButton quaternaryButton;
    public final TextView quaternaryLabel;
    public HomeViewModel viewModel;
    public final NestedScrollView scrollView;
    public final SectionHeaderBinding contentLoader;
    public final SwipeRefreshLayout refreshLayout;

	public ListScreenBinding(@NonNull final DataBindingComponent bindingComponent,
								@NonNull final View scrollView,
								@NonNull final ItemSettingsBindingBase headerBinding,
								@NonNull final RecyclerView recyclerView,
								@NonNull final LinearLayoutButton primaryButton,
								@NonNull final TextView textView,
								@NonNull final LinearLayoutButton secondaryButton,
								@NonNull final TextView textView2,
								@NonNull final FlexboxLayout flexboxLayout,
								@NonNull final LinearLayout linearLayout,
								@NonNull final ShimmerCardBinding shimmerCard,
								@NonNull final LinearLayoutButton tertiaryButton,
								@NonNull final TextView tertiaryLabel,
								@NonNull final LinearLayoutButton fourthButton,
								@NonNull final TextView fourthLabel,
								@NonNull final NestedScrollView scrollView2,
								@NonNull final SectionHeaderBinding contentLoader,
								@NonNull final SwipeRefreshLayout refreshLayout) {
        // Reserves 16 observable field slots for the generated subclass. The first view parameter
        // becomes the binding's root, while scrollView2 is the one stored in the scrollView field.
        super(bindingComponent, scrollView, 16);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        // The plain textView and textView2 parameters become the primary and secondary labels, in
        // that order.
        this.primaryLabel = textView;
        this.secondaryButton = secondaryButton;
        this.secondaryLabel = textView2;
        this.tagsLayout = flexboxLayout;
        this.container = linearLayout;
        this.shimmerCard = shimmerCard;
        this.tertiaryButton = tertiaryButton;
        this.tertiaryLabel = tertiaryLabel;
        // The fourth button and label parameters fill the quaternary fields.
        this.quaternaryButton = fourthButton;
        this.quaternaryLabel = fourthLabel;
        this.scrollView = scrollView2;
        this.contentLoader = contentLoader;
        this.refreshLayout = refreshLayout;
    }

    /** The layout's scroll view, by its id. */
    public NestedScrollView getNestedScrollView() {
        return scrollView;
    }

    /** The row of account tiles, by its id. */
    public FlexboxLayout getFlexBoxLayout() {
        return tagsLayout;
    }

    /** The overdue tile, the first of the row. */
    public LinearLayoutButton getOverdueLayout() {
        // The tile getters don't follow field order: overdue returns the tertiary button, due-soon
        // the primary, ready the quaternary and fee-owed the secondary.
        return tertiaryButton;
    }

    /** The due-soon tile, the second of the row. */
    public LinearLayoutButton getDueSoonLayout() {
        return primaryButton;
    }

    /** The ready-for-pickup tile, the third of the row. */
    public LinearLayoutButton getReadyLayout() {
        return quaternaryButton;
    }

    /** The fees-owed tile, the last of the row. */
    public LinearLayoutButton getFeeOwedLayout() {
        return secondaryButton;
    }

    /** The pull-to-refresh layout, by its id. */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    /** The included empty-section layout. */
    public SectionHeaderBinding getEmptySectionBinding() {
        // Returns the included binding that the constructor receives as contentLoader.
        return contentLoader;
    }

    /** Inflates the home screen's layout and its binding. */
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the generated binding for the home fragment layout. When
        // attachToRoot is true the inflated view is added to root; with false, root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.home_fragment, root, attachToRoot);
    }
}
