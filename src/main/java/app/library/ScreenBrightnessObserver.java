package app.library;

import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class ScreenBrightnessObserver implements DefaultLifecycleObserver {
    public Float savedBrightness;
    public final WeakReference window;

    public ScreenBrightnessObserver(WeakReference weakReference) {
        this.window = weakReference;
    }

    // Restores the brightness saved in onResume().
    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        Float f = this.savedBrightness;
        if (f != null) {
            float brightness = f.floatValue();
            Window window = (Window) this.window.get();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Objects.requireNonNull(attributes);
                attributes.screenBrightness = brightness;
                window.setAttributes(attributes);
            }
        }
        // Cleared even when the window is gone, so a later onPause() never restores a stale value.
        this.savedBrightness = null;
    }

    // Saves the current brightness and switches the window to full brightness.
    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        Reference reference = this.window;
        Window window = (Window) reference.get();
        WindowManager.LayoutParams attributes;
        Float brightness;
        if (window != null && (attributes = window.getAttributes()) != null) {
            brightness = attributes.screenBrightness;
        } else {
            brightness = null;
        }
        // Null when the window or its attributes are missing, which makes onPause() skip restoring.
        this.savedBrightness = brightness;
        // Read again because the weak reference can clear between the two reads.
        Window window2 = (Window) reference.get();
        if (window2 == null) {
            return;
        }
        WindowManager.LayoutParams attributes2 = window2.getAttributes();
        Objects.requireNonNull(attributes2);
        // Window brightness runs from 0 to 1, so 1.0f is full brightness.
        attributes2.screenBrightness = 1.0f;
        window2.setAttributes(attributes2);
    }
}
