/*
 * Base fragment that lazily creates one Hilt fragment component manager and uses it to inject the
 * item action sheet on its first attach. getComponentManager uses double-checked locking on a
 * volatile field and a private lock, so concurrent first calls still build a single manager.
 */
package app.itemaction;

import android.content.Context;

import app.base.BaseFragment;
import app.delegate.AppComponent;
import app.delegate.MainActivityComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the item action sheet, in the pattern of the Hilt_* bases: the sheet's component comes
 * from its activity's, and on attach it gets its one injected member, the app's storage.
 */
public abstract class Hilt_ItemActionSheet extends BaseFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection, so a fragment attached again keeps the storage it got the first time.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentComponentManager.initializeArguments(this);
        if (!injected) {
            injected = true;
            // Assumes the component is MainActivityComponentImpl and this is an ItemActionSheet;
            // anything else throws ClassCastException. The storage comes from the app-wide
            // component's provider.
            AppComponent singletonComponent = ((MainActivityComponentImpl) generatedComponent()).singletonComponent;
            ((ItemActionSheet) this).sharedPreferenceStorage = singletonComponent.sharedPreferenceStorage.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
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
