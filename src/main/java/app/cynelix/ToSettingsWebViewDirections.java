/*
 * Navigation directions for the settings-to-web-view action, holding a title key, a settings flow
 * link and a presenter. getArguments packs them into a Bundle with htmlText and title always null
 * and isAvatarVisible always false, so only the three fields vary. equals, hashCode and toString
 * cover the same three fields, with the fixed values built in.
 */
package app.cynelix;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToSettingsWebViewDirections implements NavDirections {
    public final String titleKey;
    public final SettingsNavigationFlow link;
    public final Presenter presenter;

    public ToSettingsWebViewDirections(String titleKey, SettingsNavigationFlow link, Presenter presenter) {
        this.titleKey = titleKey;
        this.link = link;
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("titleKey", this.titleKey);
        // The branch is chosen from the declared type at runtime: a Parcelable type is stored with
        // putParcelable, a Serializable one with putSerializable, and any other type makes
        // getArguments throw.
        if (Parcelable.class.isAssignableFrom(SettingsNavigationFlow.class)) {
            result.putParcelable("link", (Parcelable) ((Object) this.link));
        } else if (Serializable.class.isAssignableFrom(SettingsNavigationFlow.class)) {
            result.putSerializable("link", (Serializable) this.link);
        } else {
            throw new UnsupportedOperationException(SettingsNavigationFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        result.putString("htmlText", null);
        result.putString("title", null);
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            result.putParcelable("presenter", (Parcelable) ((Object) this.presenter));
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            result.putSerializable("presenter", (Serializable) this.presenter);
        } else {
            throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        result.putBoolean("isAvatarVisible", false);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.actionsettingsToWeb;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ToSettingsWebViewDirections) {
                ToSettingsWebViewDirections directions = (ToSettingsWebViewDirections) other;
                // titleKey is compared with equals, while link and presenter are compared by
                // reference; a null titleKey here throws NullPointerException.
                if (this.titleKey.equals(directions.titleKey) && this.link == directions.link && this.presenter == directions.presenter) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step folds in one field: hash = titleKey*31, then (link + hash)*961, then
        // (presenter + hash)*961, plus Boolean.hashCode(false), which is 1237. A null field throws
        // NullPointerException.
        int hash = this.titleKey.hashCode() * 31;
        hash = (this.link.hashCode() + hash) * 961;
        hash = (this.presenter.hashCode() + hash) * 961;
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        // The text names ToSettingsWebViewFragment and prints the fixed null and false values
        // alongside the three fields.
        return "ToSettingsWebViewFragment(titleKey=" + this.titleKey + ", link=" + this.link + ", htmlText=" + null + ", presenter=" + this.presenter + ", title=" + null + ", isAvatarVisible=" + false + ')';
    }
}
