package app.splash;

/**
 * The activity component as CustomInitialActivity sees it (what Hilt generates as the activity's injector interface):
 * app.delegate.MainActivityComponentImpl, the one activity component, implements it.
 */
public interface CustomInitialActivityComponent {
}
