/*
 * When its lifecycle owner is destroyed, stops the loading spinner on a button it holds only
 * through a weak reference, so the observer does not keep the button alive; a button already
 * collected is skipped.
 */
package app.images;

import android.widget.Button;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public final class ButtonLifecycleObserver implements DefaultLifecycleObserver {
    public final WeakReference buttonRef;

    public ButtonLifecycleObserver(WeakReference weakReference) {
        this.buttonRef = weakReference;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Button button = (Button) this.buttonRef.get();
        if (button != null) {
            LoadingButtonHelper.stopLoading(button);
        }
    }
}
