package app.switcher;

/**
 * The activity component as AppSwitcherActivity sees it (what Hilt generates as the activity's injector interface):
 * app.delegate.MainActivityComponentImpl, the one activity component, implements it.
 */
public interface AppSwitcherActivityComponent {
}
