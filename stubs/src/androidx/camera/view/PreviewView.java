/*
 * Stand-in for CameraX's androidx.camera.view.PreviewView (androidx.camera:camera-view is not
 * served here): the view the camera preview is shown in, so layouts and bindings that hold it
 * inflate. It shows nothing; no camera runs under the host.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
