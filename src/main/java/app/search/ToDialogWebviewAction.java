/*
 * Navigation directions for a fixed action that pass a title key, a flow link, a presenter and an
 * argument map, and always mark the target as dismissable and beta. The two flags are constants,
 * not fields, so they appear in the Bundle, the hash and the string form but never affect
 * equality.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import outline.Outline;

public final class ToDialogWebviewAction implements NavDirections {
    public final String titleKey;
    public final NavigationFlow link;
    public final Presenter presenter;
    public final Arguments values;

    public boolean equals(final Object o) {
        // Equal when the title key and values match by equals and the link and presenter are the
        // same instances.
        return this == o || (o instanceof ToDialogWebviewAction && this.titleKey.equals(((ToDialogWebviewAction)o).titleKey) && this.link == ((ToDialogWebviewAction)o).link && this.presenter == ((ToDialogWebviewAction)o).presenter && this.values.equals(((ToDialogWebviewAction)o).values));
    }

    public int hashCode() {
        // Folds the title key, the link, the presenter and the values' map in steps of 31, then
        // passes a true flag through the Outline helper and adds Boolean.hashCode(true).
        final int titleHash = this.titleKey.hashCode() * 31;
        final int linkHash = (this.link.hashCode() + titleHash) * 31;
        final int presenterHash = Outline.hashWith(this.presenter, linkHash, 31);
        // Values contribute through their backing map's hash, so arguments holding equal maps hash
        // alike.
        final int flagHash = Outline.hashWithBoolean(true, (this.values.getHashMap().hashCode() + presenterHash) * 31, 31);
        return Boolean.hashCode(true) + flagHash;
    }

    public String toString() {
        return "ToDialogWebview(titleKey=" + this.titleKey + ", link=" + this.link + ", presenter=" + this.presenter + ", values=" + this.values + ", isDismissAvailable=true, isBetaFeature=true)";
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        bundle.putString("titleKey", this.titleKey);
        // values is written only if Arguments is Parcelable or Serializable, while link and
        // presenter throw UnsupportedOperationException when their type is neither.
        if (Parcelable.class.isAssignableFrom(Arguments.class)) {
            bundle.putParcelable("values", this.values);
        }
        else if (Serializable.class.isAssignableFrom(Arguments.class)) {
            bundle.putSerializable("values", (Serializable)(Object)this.values);
        }
        if (Parcelable.class.isAssignableFrom(NavigationFlow.class)) {
            bundle.putParcelable("link", (Parcelable)(Object)this.link);
        }
        else {
            if (!Serializable.class.isAssignableFrom(NavigationFlow.class)) {
                throw new UnsupportedOperationException(NavigationFlow.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("link", this.link);
        }
        // Both flags are stored as true on every call; callers cannot change them.
        bundle.putBoolean("isDismissAvailable", true);
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable)(Object)this.presenter);
        }
        else {
            if (!Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("presenter", this.presenter);
        }
        bundle.putBoolean("isBetaFeature", true);
        return bundle;
    }

    @Override
    public int getActionId() {
        // Fixed action id for these directions.
        return 2131362769;
    }

    /**
     * The constructor takes values first and titleKey last, the reverse of field order.
     */
    public ToDialogWebviewAction(final Arguments values, final Presenter presenter, final NavigationFlow link, final String titleKey) {
        this.titleKey = titleKey;
        this.link = link;
        this.presenter = presenter;
        this.values = values;
    }
}
