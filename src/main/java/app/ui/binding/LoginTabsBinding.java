/*
 * Concrete binding for the login tabs screen. It fills the login and register buttons with
 * localized strings fetched by key through the onboarding view model, tints the login button with
 * the brand colour and gives the toolbar the model's current dismiss action. It is built from
 * views passed in directly, and its dirtyFlags start at zero, so nothing is pending until
 * invalidateAll sets bit 4.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.presentation.OnboardingViewModel;
import app.strings2.LoginStrings;
import app.ui.navigation.DismissAction;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import com.selsanex.R;

public final class LoginTabsBinding extends AbstractTabPagerToolbarBinding {

    /**
     * Maps four view IDs to binding slots 4 through 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(2131362858, 4);
        ids.put(2131362857, 5);
        ids.put(2131362700, 6);
        ids.put(2131361901, 7);
        sViewsWithIds = ids;
    }

    public LoginTabsBinding(DataBindingComponent bindingComponent, View view, MaterialButton loginButton, MaterialButton
          registerButton, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager) {
        super(bindingComponent, view, loginButton, registerButton, tabLayout, toolbar, pager);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        OnboardingViewModel viewModel = this.viewModel;
        DismissAction action = null;
     
        String noCardText = null;
        String loginText = null;
        String brandColor = null;
        // Mask 6 is bit 2 or bit 4. Bit 4 from invalidateAll takes this path and the visibility
        // step below; a change that sets only bit 2 takes just this one.
        if ((flags & 6L) != 0L) {
            // The keys are resolved even without a model, but strings are fetched only through
            // one. With a null model both texts, the colour and the action stay null.
            String loginKey = LoginStrings.LOGIN.getKey();
            String noCardKey = LoginStrings.NO_LIBRARY_CARD.getKey();
            Branding branding = null;
            if (viewModel != null) {
                noCardText = viewModel.getStringForKey(noCardKey);
                branding = (Branding) viewModel.branding.getValue();
                loginText = viewModel.getStringForKey(loginKey);
                action = (DismissAction) viewModel.dismissAction.getValue();
            }
            if (branding != null) brandColor = branding.getPrimaryBrandColor();
            
        } if ((flags & 6L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.loginButton.setContentDescription(loginText);
                this.registerButton.setContentDescription(noCardText);
            }
            TextViewBindingAdapter.setText(this.loginButton, loginText);
            ViewUtils.setBackgroundTint(this.loginButton, brandColor);
            TextViewBindingAdapter.setText(this.registerButton, noCardText);
            // action may be null, from a null model or from an unset dismiss action value, and is
            // passed on as is.
            ButtonBindingAdapters.bindDismissAction(this.toolbar, action, viewModel, null, null);
        } if ((flags & 4L) != 0L) {
            // Runs only on a full invalidation, and forces the login button visible, so this
            // binding never hides it.
            ViewUtils.setVisibleOrGone(this.loginButton, true);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public static LoginTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the login_tabs layout through DataBindingUtil, which returns the binding
        // registered for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.login_tabs, root, attachToRoot);
    }
}
