/*
 * Lifecycle observer that hides the soft keyboard when its owner pauses. It reaches the activity
 * and the view only through weak references, so it keeps neither alive. If either has been
 * collected by the time onPause runs, the call does nothing.
 */
package app.library;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.library.support.ConnectivityHelper;

import java.lang.ref.WeakReference;

public final class ActivityViewObserver implements DefaultLifecycleObserver {
    public final WeakReference activity;
    public final WeakReference view;

    public ActivityViewObserver(WeakReference weakReference, WeakReference weakReference2) {
        this.activity = weakReference;
        this.view = weakReference2;
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        Activity activity = (Activity) this.activity.get();
        if (activity != null) {
            View view = (View) this.view.get();
            if (view != null) {
                ConnectivityHelper.hideKeyboard(activity, view);
            }
        }
    }
}
