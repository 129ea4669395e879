/*
 * Connects the library-members selection activity to Hilt. The constructor registers an
 * ActivityInjector as a context-available listener. getComponentManager builds one
 * ActivityComponentManager on first use, and generatedComponent and onCreate both read through it.
 * onCreate keeps that manager's SavedStateHandleHolder only when the application itself is a
 * GeneratedComponentManager, and onDestroy clears the same holder. Subclasses get view models
 * through Hilt's activity factory, which is layered on the default one.
 */
package com.selsanex.ui.activities.consortia;

import app.dispatch.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Abstract base for the library-members selection activity, in the pattern of the other Hilt_* bases. It builds one
 * ActivityComponentManager on first request and uses it for the component and the saved component manager.
 */
public abstract class Hilt_LibraryMembersSelectionActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Null until getComponentManager first runs. It is volatile so that a thread reading it
     * without the lock never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Assigned in onCreate and cleared in onDestroy, so both calls act on the same holder for the
     * activity's lifetime.
     */
    public SavedStateHandleHolder savedComponentManager;

    /**
     * ComponentActivity runs context-available listeners during onCreate, before super.onCreate
     * returns, so the listener added here runs before any subclass code that follows that call.
     */
    public Hilt_LibraryMembersSelectionActivity() {
        // Passes ActivityInjector built with value 6 to addOnContextAvailableListener.
        // Any value outside 0 to 5 selects this activity.
        addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the view models it knows about and passes every other class to
        // the default factory from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check fails, no component manager is built here and the holder field stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedComponentManagerLocal = getComponentManager().getSavedStateHandleHolder();
            savedComponentManager = savedComponentManagerLocal;
            // The creation extras are handed over only while the holder is still invalid.
            if (savedComponentManagerLocal.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This stays null when the application is not a GeneratedComponentManager, because
        // onCreate then skips the assignment.
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }

    /**
     * The volatile field and the lock make sure only one manager is created when several threads
     * call this at the same time.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }
}
