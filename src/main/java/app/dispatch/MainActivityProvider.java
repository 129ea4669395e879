package app.dispatch;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.selsanex.ui.activities.main.MainActivity;

/**
 * A no-argument supplier over the activity. index picks which accessor get() returns.
 */
public final class MainActivityProvider extends Lambda implements Function0 {
  public final int index;
  public final MainActivity activity;

  public MainActivityProvider(MainActivity activity, int index) {
    super(0);
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Indices 0 and 3 both give h(), 1 and 4 give j(), and 2, 5 and anything else give i().
    switch (this.index) {
      case 0:
        return this.activity.h();
      case 1:
        return this.activity.j();
      case 2:
        return this.activity.i();
      case 3:
        return this.activity.h();
      case 4:
        return this.activity.j();
      default:
        return this.activity.i();
    }
  }
}
