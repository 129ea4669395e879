/*
 * Item animator that calls onEmpty when animations finish, found by comparing each isRunning()
 * result with the one before it.
 */
package app.library;

import kotlin.jvm.functions.Function0;

public final class AnimatorIdleWatcher extends androidx.recyclerview.widget.DefaultItemAnimator {
    public final Function0 onEmpty;
    public boolean wasEmpty;

    public AnimatorIdleWatcher(Function0 function0) {
        this.onEmpty = function0;
    }

    // Runs the callback when isRunning() turns from true to false.
    @Override
    public final boolean isRunning() {
        boolean running = super.isRunning();
        if (this.wasEmpty && !running) {
            this.onEmpty.invoke();
        }
        // wasEmpty keeps the last result: a true call then a false call fires once, while two
        // false calls fire nothing.
        this.wasEmpty = running;
        return running;
    }
}
