/*
 * Serves as both the activity-retained component and its builder. It holds only the app component
 * and makes a fresh activity component from it on request.
 */
package app.delegate;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's activity-retained component over AppComponent, its own builder: it binds nothing of its
 * own and hands each activity a MainActivityComponentImpl.
 */
public final class ActivityRetainedCImpl implements ActivityRetainedComponentBuilder, ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent singletonComponent;

    public ActivityRetainedCImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The saved-state holder is discarded, and nothing in this component reads it.
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Building returns the same object, because builder and component are one instance.
        return this;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call makes a new activity component, but they all share the one AppComponent.
        // App-wide objects are therefore shared, while activity components are not.
        return new MainActivityComponentImpl(singletonComponent);
    }
}
