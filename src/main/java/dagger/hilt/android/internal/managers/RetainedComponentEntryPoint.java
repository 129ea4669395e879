package dagger.hilt.android.internal.managers;

/**
 * Hilt's entry point to the activity-retained component builder, made nameable: its interface is
 * public but nested in a package-private class, so only this package can extend it. The singleton
 * component (app.components.AppEntryPoint) extends this one.
 */
public interface RetainedComponentEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
