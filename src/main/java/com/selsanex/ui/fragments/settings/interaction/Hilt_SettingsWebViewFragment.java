/*
 * Connects the settings web page dialog to Hilt, with no injected fields. onAttach makes sure the
 * fragment has arguments. onGetLayoutInflater hands out an inflater whose context is wrapped for
 * this fragment. getComponentManager lazily builds the one FragmentComponentManager that
 * generatedComponent returns. View models come from Hilt's fragment factory.
 */
package com.selsanex.ui.fragments.settings.interaction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the settings web page (a dialog screen), in the pattern of the Hilt_* bases: the fragment's component
 * comes from its activity's and its view models from Hilt's factory; it has no injected members.
 */
public abstract class Hilt_SettingsWebViewFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates an empty arguments bundle when the fragment was attached without one.
        FragmentComponentManager.initializeArguments(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a context wrapper tied to this fragment, so views inflated
        // through it can reach the fragment's component and not only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
        // Double-checked creation under componentManagerLock; the volatile field makes the
        // finished manager visible to other threads.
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
