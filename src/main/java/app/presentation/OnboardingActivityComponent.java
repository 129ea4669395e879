package app.presentation;

/**
 * The activity component as OnboardingActivity sees it (what Hilt generates as the activity's injector interface):
 * app.delegate.MainActivityComponentImpl, the one activity component, implements it.
 */
public interface OnboardingActivityComponent {
}
