/*
 * Holds the views of a rating screen (a toolbar, texts, icons, a button, an input field, a switch
 * and a rating bar), an included binding and a RatingViewModel variable. The constructor stores
 * each argument in its field without checks, so a null argument leaves a null field.
 */
package app.ui.binding;

import android.view.View;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {
   // views
public final androidx.appcompat.widget.Toolbar toolbar;
public final android.widget.TextView titleText;
public final android.widget.TextView subtitleText;
public final android.widget.ImageView leadingIcon;
public final android.widget.ImageView trailingIcon;
/**
 * Holds a CommentsLinkBinding, an included binding rather than a view.
 */
public final app.ui.binding.CommentsLinkBinding bottomAppBar;
public final android.widget.TextView summaryText;
public final com.google.android.material.button.MaterialButton actionButton;
public final com.google.android.material.textfield.TextInputEditText inputField;
public final android.widget.TextView helperText;
public final androidx.appcompat.widget.SwitchCompat enabledSwitch;
public final android.widget.TextView counterText;
public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
/**
 * Kept apart from the root argument, which goes only to the base constructor.
 */
public final android.widget.RelativeLayout rootLayout;
   // variables
    public app.ratings.RatingViewModel viewModel;

   // Static variables.
   public static final int DEFAULT_INDEX = 0;

   // constructor
   public SettingsBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.widget.ImageView leadingIcon,
      android.widget.ImageView trailingIcon,
      app.ui.binding.CommentsLinkBinding bottomAppBar,
      android.widget.TextView summaryText,
      com.google.android.material.button.MaterialButton actionButton,
      com.google.android.material.textfield.TextInputEditText inputField,
      android.widget.TextView helperText,
      androidx.appcompat.widget.SwitchCompat enabledSwitch,
      android.widget.TextView counterText,
      androidx.appcompat.widget.AppCompatRatingBar ratingBar,
      android.widget.RelativeLayout rootLayout) {
      // Reserves two local-field observer slots, so observed ids 0 and 1 are available for this
      // layout's bindings.
      super(bindingComponent, root, 2);
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.bottomAppBar = bottomAppBar;
      this.summaryText = summaryText;
      this.actionButton = actionButton;
      this.inputField = inputField;
      this.helperText = helperText;
      this.enabledSwitch = enabledSwitch;
      this.counterText = counterText;
      this.ratingBar = ratingBar;
      this.rootLayout = rootLayout;
   }

}
