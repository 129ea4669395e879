package app.dispatch;

/**
 * The activity component as MainActivity sees it (what Hilt generates as the activity's injector interface):
 * app.delegate.MainActivityComponentImpl, the one activity component, implements it.
 */
public interface MainActivity_GeneratedInjector {
}
