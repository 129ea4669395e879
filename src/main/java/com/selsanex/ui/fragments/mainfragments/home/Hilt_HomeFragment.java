/*
 * Connects the home tab to Hilt. onAttach first makes sure the fragment has an arguments bundle,
 * then injects the storage once per instance through HomeFragment's setter. The value comes from
 * the singleton component, reached by casting the fragment's component to
 * MainActivityComponentImpl. getComponentManager lazily builds the FragmentComponentManager that
 * generatedComponent reads. The view-model factory is Hilt's, over the default.
 */
package com.selsanex.ui.fragments.mainfragments.home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.delegate.AppComponent;
import app.delegate.MainActivityComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the home tab, in the pattern of the Hilt_* bases: the fragment's component
 * comes from its activity's, its view models from Hilt's factory, and on attach it gets its one
 * injected member, the app's storage.
 */
public abstract class Hilt_HomeFragment extends Fragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the first injection, so repeated onAttach calls on the same instance leave the
     * storage as first set.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentComponentManager.initializeArguments(this);
        if (!injected) {
            injected = true;
            // A component that is not a MainActivityComponentImpl makes this cast throw
            // ClassCastException.
            AppComponent singletonComponent = ((MainActivityComponentImpl) generatedComponent()).singletonComponent;
            ((HomeFragment) this).setSharedPreferenceStorage(singletonComponent.sharedPreferenceStorage.get());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Only the first caller builds the manager; the volatile field lets later calls return it
        // without taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
