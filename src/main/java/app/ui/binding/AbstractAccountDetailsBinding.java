/*
 * Abstract data-binding holder for an account-details screen. It keeps references to the toolbar,
 * header and footer layouts, buttons, icons, text views, dividers and a progress bar, plus an
 * optional nested item binding, and all of these are handed in once through the constructor. The
 * public viewModel field is the only non-final state. A concrete subclass must supply
 * executeBindings and the other abstract ViewDataBinding methods, since this class implements none
 * of them. The superclass is told to track eight observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.checkout2.CheckoutViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAccountDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionsLayout;
    
    @NonNull
    public final MaterialButton cancelButton;
    
    @NonNull
    public final ImageView chevronView;
    
    @NonNull
    public final LinearLayout contentLayout;
    
    /**
     * May be null, unlike most views here, so any code that touches it must check for null first.
     */
    @Nullable
    public final CheckedOutItemBinding itemBinding;
    @NonNull
    public final View bottomDivider;
    
    @NonNull
    public final ConstraintLayout footerLayout;
    
    @NonNull
    public final MaterialButton helpButton;
    
    @NonNull
    public final ImageView iconView;
    
    @NonNull
    public final LinearLayout infoLayout;
    
    @NonNull
    public final MaterialButton logoutButton;
    
    @NonNull
    public final ConstraintLayout headerLayout;
    
    @NonNull
    public final ImageView leftIcon;
    
    @NonNull
    public final ImageView rightIcon;
    
    /**
     * Unlike its neighbours it carries no nullness annotation, so nothing declares whether it can
     * be null; check it before use.
     */
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton signOutButton;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final TextView titleView;
    
    
    @NonNull
    public final MaterialButton saveButton;
    
    @NonNull
    public final LinearLayout statusLayout;
    
    @NonNull
    public final ImageView statusIcon;
    
     @NonNull
    public final LinearLayout detailsLayout;
    
    
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final View separatorView;
    
    
    /**
     * Mutable, and the constructor never sets it, so it stays null until assigned and binding code
     * has to cope with a null view model.
     */
    public CheckoutViewModel viewModel;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final ImageView avatarView;
    
    @NonNull
    public final MaterialButton editButton;

    public static final int sDefaultValue = 0;

    /**
     * Assigns each view argument to the field of the same name. Parameter order differs from field
     * declaration order, so callers must match arguments to parameter names, not to the list
     * above. Adding a view needs both a new final field and a constructor parameter, because Java
     * rejects a final field left unassigned.
     */
    public AbstractAccountDetailsBinding(DataBindingComponent bindingComponent, View view, LinearLayout contentLayout,
          LinearLayout summaryLayout, ImageView iconView, LinearLayout detailsLayout, MaterialButton editButton, MaterialButton saveButton,
          MaterialButton cancelButton, CheckedOutItemBinding itemBinding, ProgressBar progressBar, View divider, TextView titleView,
          LinearLayout actionsLayout, MaterialButton signOutButton, TextView subtitleView, MaterialButton helpButton, ImageView avatarView,
          LinearLayout infoLayout, LinearLayout statusLayout, ImageView statusIcon, View separatorView, ImageView
                chevronView, ConstraintLayout headerLayout, ImageView leftIcon, ImageView rightIcon, View bottomDivider,
          ConstraintLayout footerLayout, Toolbar toolbar, MaterialButton logoutButton) {
        // The 8 is ViewDataBinding's local field count, the number of observable fields this
        // binding can listen to. A subclass's onFieldChange receives ids within that range.
        super(bindingComponent, view, 8);
        
        this.contentLayout = contentLayout;
        this.summaryLayout = summaryLayout;
        this.iconView = iconView;
        this.detailsLayout = detailsLayout;
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.itemBinding = itemBinding;
         this.progressBar = progressBar;
        this.divider = divider;
        this.titleView = titleView;
        this.actionsLayout = actionsLayout;
        this.signOutButton = signOutButton;
        this.subtitleView = subtitleView;
        this.helpButton = helpButton;
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.separatorView = separatorView;
        this.chevronView = chevronView;
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomDivider = bottomDivider;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.logoutButton = logoutButton;
    }
}
