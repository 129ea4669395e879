/*
 * Abstract binding for a screen with a toolbar, a tab strip, a view pager and login and register
 * buttons, where every view may be null. Its onboarding view model is a plain field that
 * subclasses such as the login-tabs binding read during executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.presentation.OnboardingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTabPagerToolbarBinding extends ViewDataBinding {

    @Nullable
    public final MaterialButton loginButton;

    @Nullable
    public final MaterialButton registerButton;
    @Nullable
    public final TabLayout tabLayout;
    @Nullable
    public final Toolbar toolbar;

    /**
     * Not final and not set here, so it stays null until assigned. The login-tabs subclass then
     * binds null texts, no tint and a null dismiss action.
     */
    public OnboardingViewModel viewModel;
    @Nullable
    public final ViewPager2 pager;
    public static final int sDefaultValue;

    public AbstractTabPagerToolbarBinding(DataBindingComponent bindingComponent, View view, MaterialButton
            loginButton, MaterialButton registerButton, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager) {
        super(bindingComponent, view, 0);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }
    static {
        sDefaultValue = 0;
    }
}
