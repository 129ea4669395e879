package app.components;

import dagger.hilt.android.internal.managers.RetainedComponentEntryPoint;

/** The singleton component's entry points: Hilt's activity-retained component builder. */
public interface AppEntryPoint extends RetainedComponentEntryPoint {
}
