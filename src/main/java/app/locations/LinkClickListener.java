/*
 * Opens a link row's address in the browser when the row is clicked. It uses the context of the
 * stored view, not the clicked one, and returns Unit so the object can stand in for a Kotlin click
 * lambda.
 */
package app.locations;

import android.view.View;

import com.selsanex.core.datamodels.MobileAppCustomLink;

import app.library.support.ConnectivityHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click of a link row. Kind 18, the only one the code names, is the home screen's custom link: it
 * opens the link's address in the browser; a link without an address does nothing.
 */
public final class LinkClickListener implements Function1<View, Unit> {
    public final int kind;
    public final Object item;
    public final View view;

    public LinkClickListener(int kind, Object item, View view) {
        this.kind = kind;
        this.item = item;
        this.view = view;
    }

    @Override
    public Unit invoke(View clicked) {
        // item must be a MobileAppCustomLink; any other object makes this cast throw
        // ClassCastException.
        String url = ((MobileAppCustomLink) item).getUrl();
        if (url != null) {
            ConnectivityHelper.openUrl(view.getContext(), url);
        }
        return Unit.INSTANCE;
    }
}
