package com.selsanex.ui.activities.onboarding;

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
 * Abstract base for the onboarding activity. It builds one ActivityComponentManager on first
 * request and uses it for the component and the saved component manager.
 */
public abstract class Hilt_OnboardingActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SavedComponentManager savedComponentManager;

    public Hilt_OnboardingActivity() {
        // Passes ActivityInjector built with value 1 to e. The registration and splash bases pass
        // 2 and 3.
        e(new ActivityInjector(this, 1));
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedComponentManager savedComponentManagerV = getComponentManager().savedComponentManager();
            savedComponentManager = savedComponentManagerV;
            // The registry owner is assigned only when the saved component manager reports ready.
            if (savedComponentManagerV.isReady()) {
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
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }
}
