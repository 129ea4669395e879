/*
 * Supplies, each time it is invoked, one of the main activity's view-model inputs chosen by index:
 * its default provider factory, its view-model store or its default creation extras. Each value is
 * read from the activity at call time, not captured at construction.
 */
package app.dispatch;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.selsanex.ui.activities.main.MainActivity;

public final class MainActivityProvider extends Lambda implements Function0 {
  public final int index;
  public final MainActivity activity;

  public MainActivityProvider(MainActivity activity, int index) {
    // Arity 0, matching the no-argument invoke of Function0.
    super(0);
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Indices 0 and 3 both give the view-model factory, 1 and 4 the view-model store, and 2, 5 and
    // anything else the creation extras.
    switch (this.index) {
      case 0:
        return this.activity.getDefaultViewModelProviderFactory();
      case 1:
        return this.activity.getViewModelStore();
      case 2:
        return this.activity.getDefaultViewModelCreationExtras();
      case 3:
        return this.activity.getDefaultViewModelProviderFactory();
      case 4:
        return this.activity.getViewModelStore();
      default:
        return this.activity.getDefaultViewModelCreationExtras();
    }
  }
}
