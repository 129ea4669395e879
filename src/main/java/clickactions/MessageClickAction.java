/*
 * The Java form of a Kotlin view-click lambda. invoke casts the stored holder to
 * LibraryMessageViewHolder, which it must be or the cast throws. It then reads the holder's
 * clickListener and, only when that is a providers.Callback, passes the stored item to
 * onSystemMessageData.
 */
package clickactions;

import android.view.View;

import app.adapter.Callback;
import app.librarymessage.LibraryMessageViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The click handler MultiTypeItemAdapter sets on a library-message row (kind 11): hands the row's
 * message to its holder's callback, if that is the message-row callback.
 */
public final class MessageClickAction implements Function1<View, Unit> {
    public final int kind;
    public final Object holder;
    public final Object item;

    public MessageClickAction(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        Callback callback = ((LibraryMessageViewHolder) this.holder).clickListener;
        // Any other callback, or null, is ignored, and the click still returns Unit.
        if (callback instanceof providers.Callback) {
            ((providers.Callback) callback).onSystemMessageData(this.item);
        }
        return Unit.INSTANCE;
    }
}
