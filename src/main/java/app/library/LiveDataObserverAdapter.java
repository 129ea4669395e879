/*
 * LiveData observer that unwraps LiveEventWrapper values and passes each event's content to
 * callback.
 */
package app.library;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements Observer {
    public final Function1 callback;

    public LiveDataObserverAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The first observer to see a wrapper marks it and takes the content. A second observer of
        // the same wrapper gets null and skips the callback. Null content also skips it.
        LiveEventWrapper liveEventWrapper = (LiveEventWrapper) obj;
        // Each event is handed out only once.
        Object content;
        if (liveEventWrapper.alreadyProcessed) {
            content = null;
        } else {
            liveEventWrapper.alreadyProcessed = true;
            content = liveEventWrapper.content;
        }
        if (content != null) {
            this.callback.invoke(content);
        }
    }
}
