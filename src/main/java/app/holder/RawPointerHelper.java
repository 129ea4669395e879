/*
 * Passes a pointer's raw screen coordinates, read by index, to l3_2.b through one shared instance.
 */
package app.holder;

import android.view.MotionEvent;

import app.library.support.l3_2;

public final class RawPointerHelper {

    public static final RawPointerHelper instance = new RawPointerHelper();

    public final long rawPointerPosition(MotionEvent event, int i) {
        return l3_2.b(event.getRawX(i), event.getRawY(i));
    }
}
