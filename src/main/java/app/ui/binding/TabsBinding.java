/*
 * Abstract binding for a tabbed screen with back and next buttons, a TabLayout, a toolbar and a
 * ViewPager2 for the pages. Concrete subclasses implement setPageState to store a
 * LibraryCardViewModel and bind the views from it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.librarycard.LibraryCardViewModel;

public abstract class TabsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final MaterialButton backButton;
    public final LinearLayout tabContainer;
    public final RelativeLayout contentContainer;
    public final MaterialButton nextButton;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 pager;
    /**
     * Current state bound into the views; set through setPageState.
     */
    public LibraryCardViewModel pageState;

    public TabsBinding(DataBindingComponent rawValueAssignmentStrategy, View view, MaterialButton materialButton, LinearLayout linearLayout, RelativeLayout relativeLayout, MaterialButton materialButton2, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        // The 2 is the number of observable local fields this binding can register for change
        // notifications.
        super(rawValueAssignmentStrategy, view, 2);
        this.backButton = materialButton;
        this.tabContainer = linearLayout;
        this.contentContainer = relativeLayout;
        this.nextButton = materialButton2;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = viewPager2;
    }

    public abstract void setPageState(final LibraryCardViewModel state);
}
