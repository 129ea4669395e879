/*
 * Turns a chosen theme colour into a stored library card: invoke builds the card from the session
 * and the captured login fields, then launches InsertCardTask in GlobalScope, so it returns before
 * the row is written.
 */
package app.cards;

import app.delegate.DelegateHolder;
import app.strings2.ThemeColor;

import com.selsanex.core.datamodels.SessionData;
import com.selsanex.database.entities.LibraryCard;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class CardCreator implements Function1 {
    public final String password;
    public final DelegateHolder store;
    public final SessionData session;
    public final String username;
    public final boolean rememberMe;

    public CardCreator(SessionData session, String username, String password, boolean rememberMe, DelegateHolder store) {
        this.session = session;
        this.username = username;
        this.password = password;
        this.rememberMe = rememberMe;
        this.store = store;
    }

    @Override
    public final Object invoke(Object themeColor) {
        // The argument must be a ThemeColor or null; anything else fails this cast with
        // ClassCastException.
        ThemeColor color = (ThemeColor) themeColor;
        // Without a chosen colour the card gets the first theme colour.
        if (color == null) {
            color = ArraysKt.first(ThemeColor.values());
        }
        LibraryCard user = session.toUser(username, password, rememberMe, color);
        // The launched job is not kept, so the caller neither waits for the insert nor receives
        // its result; Unit is returned at once.
        BuildersKt.launch(GlobalScope.INSTANCE, null, null, new InsertCardTask(store, user, null), 3);
        return Unit.INSTANCE;
    }
}
