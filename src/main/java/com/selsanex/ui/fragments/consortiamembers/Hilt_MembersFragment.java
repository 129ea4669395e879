/*
 * Connects the member-picker fragment to Hilt. onAttach makes sure the fragment has arguments,
 * then injects its one field the first time only. The fragment component comes from a
 * FragmentComponentManager that getComponentManager builds lazily under a lock. That component is
 * cast to MainActivityComponentImpl to reach the singleton component, which supplies the value.
 * View models come from Hilt's fragment factory, which falls back to the default.
 */
package com.selsanex.ui.fragments.consortiamembers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.delegate.AppComponent;
import app.delegate.MainActivityComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the member picker, in the pattern of the Hilt_* activity bases: the fragment's component
 * comes from its activity's, its view models from Hilt's factory, and on attach it gets its one
 * injected member, the log-out helper.
 */
public abstract class Hilt_MembersFragment extends Fragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * onAttach can run again when the fragment is re-attached. This flag limits injection to the
     * first attach of each instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Gives the fragment an arguments bundle, created empty, when none was set before it was
        // attached.
        FragmentComponentManager.initializeArguments(this);
        if (!injected) {
            injected = true;
            // The cast requires this fragment's component to be a MainActivityComponentImpl; any
            // other component throws ClassCastException here.
            AppComponent singletonComponent = ((MainActivityComponentImpl) generatedComponent()).singletonComponent;
            ((MembersFragment) this).analyticsManager = AppComponent.provideSessionManager(singletonComponent);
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
        // Double-checked creation: the first caller builds the manager under the lock, and later
        // callers return the volatile field without locking.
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
