package com.selsanex.ui.activities.splash;

import app.dispatch.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.a0_2;

import managers.ActivityComponentManager;
import managers.SavedComponentManager;

import components.GeneratedComponentManager;

import app.library.support.DefaultViewModelHelper;

/**
 * Abstract base for the splash activity. It builds one ActivityComponentManager on first request
 * and uses it for the component and the saved component manager.
 */
public abstract class Hilt_CustomInitialActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SavedComponentManager savedComponentManager;

    public Hilt_CustomInitialActivity() {
        // Passes ActivityInjector built with value 3 to e. The onboarding and registration bases
        // pass 1 and 2.
        e(new ActivityInjector(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final a0_2 h() {
        return DefaultViewModelHelper.wrap(this, super.h());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedComponentManager savedComponentManagerLocal = getComponentManager().savedComponentManager();
            savedComponentManager = savedComponentManagerLocal;
            // The registry owner is assigned only when the saved component manager reports ready.
            if (savedComponentManagerLocal.isReady()) {
                savedComponentManager.savedStateRegistryOwner = i();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This stays null when the application is not a GeneratedComponentManager, because
        // onCreate then skips the assignment.
        if (savedComponentManager != null) {
            savedComponentManager.savedStateRegistryOwner = null;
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
