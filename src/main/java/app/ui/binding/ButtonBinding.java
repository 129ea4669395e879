/*
 * Abstract base for a button layout binding, which keeps the optional MaterialButton handed in by
 * a subclass. It declares setters that a concrete binding implements to push text, icon, colour,
 * enabled state and a click listener into its views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.ui.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binding view model base class
 *
 * Holds binding data and view model for buttons
 *
 */
public abstract class ButtonBinding
		extends ViewDataBinding {
    public @Nullable
	final MaterialButton button;
    public ClickListener brand;
	public String text;
    public @Nullable
	Integer colorRes;
    public Integer iconRes;
    public Boolean enabled;

	public ButtonBinding(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull final View view, @Nullable final MaterialButton button) {
        // Reserves zero local observable field slots with the base binding.
        super(bindingComponent, view, 0);
        this.button = button;
    }

	public abstract void setText(@Nullable final String count);

	public abstract void setIconRes(@Nullable final Integer count);

	public abstract void setColorRes(@Nullable final Integer count);

	public abstract void setEnabledState(final Boolean isEnabled);

	public abstract void setBrand(@Nullable final ClickListener brand);

}
