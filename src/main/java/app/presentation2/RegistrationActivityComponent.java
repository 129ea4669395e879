package app.presentation2;

/**
 * The activity component as RegistrationActivity sees it (what Hilt generates as the activity's injector interface):
 * app.delegate.MainActivityComponentImpl, the one activity component, implements it.
 */
public interface RegistrationActivityComponent {
}
