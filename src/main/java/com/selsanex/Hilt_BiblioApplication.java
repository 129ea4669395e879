/*
 * The Application base that owns the dependency graph. Its ApplicationComponentManager calls the
 * supplier on first request to build AppComponent from seven module instances, then returns that
 * same component every time after. onCreate injects BiblioApplication from it before the
 * framework's own onCreate runs.
 */
package com.selsanex;

import android.app.Application;

import app.appcontext.ContextModule;
import app.delegate.AppComponent;
import app.entrypoints.Injector;
import app.networking.NetworkModule;
import app.persistence.DatabaseModule;
import app.preferences.PreferencesModule;
import app.storage.StorageModule;
import app.tracking.TrackingModule;

import com.bc.analytics.di.modules.AnalyticsManagerModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of BiblioApplication: the component manager builds the singleton AppComponent on first
 * request (the activities' components come from it) and keeps it for the process.
 */
public abstract class Hilt_BiblioApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier runs only when the component is first asked for, so ContextModule receives this
     * application after the object is fully built.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new AnalyticsManagerModule(), new ContextModule(Hilt_BiblioApplication.this), new StorageModule(), new NetworkModule(), new DatabaseModule(), new PreferencesModule(), new TrackingModule());
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * Both accessors go through the one manager, so everything asking for the component shares a
     * single AppComponent.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes injection happen once, even if onCreate were called again on the same
        // object.
        if (!injected) {
            injected = true;
            ((Injector) generatedComponent()).injectBiblioApplication((BiblioApplication) this);
        }
        super.onCreate();
    }
}
