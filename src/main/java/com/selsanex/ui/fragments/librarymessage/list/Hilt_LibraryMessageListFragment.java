/*
 * Connects the library-message list dialog to Hilt in the same way as the fragment bases. On its
 * first attach it gives the fragment an arguments bundle if it lacks one. It then takes the
 * storage from the singleton component reached through the fragment's component. The
 * FragmentComponentManager behind generatedComponent is built once and reused. View models come
 * from Hilt's fragment factory.
 */
package com.selsanex.ui.fragments.librarymessage.list;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.delegate.AppComponent;
import app.delegate.MainActivityComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the library-message list, in the pattern of the Hilt_* bases: the fragment's component
 * comes from its activity's, its view models from Hilt's factory, and on attach it gets its one
 * injected member, the app's storage.
 */
public abstract class Hilt_LibraryMessageListFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps the provider's get() call below to a single call per instance, even when the dialog is
     * attached more than once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, before injection, so the arguments bundle exists whether or not
        // this is the first attach.
        FragmentComponentManager.initializeArguments(this);
        if (!injected) {
            injected = true;
            // Depends on this fragment's component being a MainActivityComponentImpl; any other
            // kind makes the cast throw.
            AppComponent singletonComponent = ((MainActivityComponentImpl) generatedComponent()).singletonComponent;
            ((LibraryMessageListFragment) this).sharedPreferenceStorage = singletonComponent.sharedPreferenceStorage.get();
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
        // The lock and the second null check make concurrent first calls share one
        // FragmentComponentManager.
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
