/*
 * Turns a row click into a call on the row's callback. invoke picks the holder class by kind and
 * reads its callback field. Only if that object is an adapters.Callback does it pass on the item
 * captured when the listener was made, so each instance carries one bind's holder and item.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.adapters.CallbackViewHolder;
import app.adapters.SecondCallbackViewHolder;
import app.adapters.ThirdCallbackViewHolder;
import app.sections.CheckBoxHolder;

import borrowingui.HeaderHolder;
import borrowingui.StatusHolder;

import feedbackui.FeedbackLinkHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcontent.WebContentHolder;

/**
 * The click handler DelegateAdapter sets on a row: hands the row's item to its holder's callback
 * (an adapters.Callback), if the holder has one. The kind names the row kind, so the holder class.
 */
public final class ClickListener implements Function1<View, Unit> {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public ClickListener(int kind, RecyclerView.ViewHolder holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        Callback callback;
        switch (kind) {
            // Each cast trusts kind; a holder of another class throws ClassCastException on click.
            case 3: callback = ((CallbackViewHolder) holder).callback; break;
            case 4: callback = ((SecondCallbackViewHolder) holder).callback; break;
            case 5: callback = ((ThirdCallbackViewHolder) holder).callback; break;
            case 7: callback = ((WebContentHolder) holder).callback; break;
            case 10: callback = ((FeedbackLinkHolder) holder).callback; break;
            case 15: callback = ((HeaderHolder) holder).callback; break;
            case 16: callback = ((StatusHolder) holder).callback; break;
            // Every other kind, such as the 24 that FilterOptionAdapter passes, is read as a
            // CheckBoxHolder's listener.
            default: callback = ((CheckBoxHolder) holder).listener; break;
        }
        // A null callback, or one of another Callback type, fails this test, so the click is
        // dropped.
        if (callback instanceof adapters.Callback) {
            ((adapters.Callback) callback).accept(item);
        }
        return Unit.INSTANCE;
    }
}
