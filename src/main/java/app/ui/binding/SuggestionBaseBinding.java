/*
 * Abstract base for suggestion row bindings. It holds the title view passed in by a subclass, plus
 * the suggestion and the search fragment that subclasses read when binding and handling clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsanex.core.datamodels.Suggestion;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SuggestionBaseBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  public Suggestion mSuggestion;

  public SearchFragment mFragment;

  @NonNull
  public final TextView titleView;

  static {
    NO_FLAGS = 0;
  }

  /**
   * Passes 0 as the number of observable field slots, so no field-change registrations are
   * reserved.
   */
  public SuggestionBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }
}
