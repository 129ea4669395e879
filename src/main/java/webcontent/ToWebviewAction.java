/*
 * Navigation request to the web view screen that carries a link flow, a presenter and argument
 * values. getArguments packs these into a Bundle under fixed keys, together with an empty title
 * key and two flags that never change. For each value it prefers Parcelable over Serializable.
 * equals, hashCode and toString cover the three fields plus those constants.
 */
package webcontent;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import app.util.BundleHelper;

/**
 * Navigation action to the web view screen; getActionId returns its fixed destination id.
 */
public final class ToWebviewAction implements NavDirections {

    public final NavigationFlow flow;

    public final Presenter presenter;
    public final Arguments arguments;

    public ToWebviewAction(NavigationFlow flow, Presenter presenter, Arguments arguments) {
        this.flow = flow;
        this.presenter = presenter;
        this.arguments = arguments;
    }

    @Override
    public final int getActionId() {
        return 2131362801;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("titleKey", "");
        // The checks test the declared class, not the runtime object, so every call takes the same
        // branch. If Arguments were neither Parcelable nor Serializable, the "values" key would be
        // left out, while link and presenter throw in that case.
        boolean argumentsParcelable = Parcelable.class.isAssignableFrom(Arguments.class);
        Arguments arguments = this.arguments;
        if (argumentsParcelable) {
            bundle.putParcelable("values", arguments);
        } else if (Serializable.class.isAssignableFrom(Arguments.class)) {
            bundle.putSerializable("values", (Serializable) (Object) arguments);
        }
        boolean flowParcelable = Parcelable.class.isAssignableFrom(NavigationFlow.class);
        NavigationFlow flow = this.flow;
        if (flowParcelable) {
            bundle.putParcelable("link", (Parcelable) (Object) flow);
        } else if (Serializable.class.isAssignableFrom(NavigationFlow.class)) {
            bundle.putSerializable("link", (Serializable) flow);
        } else {
            throw new UnsupportedOperationException(NavigationFlow.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // isDismissAvailable is always true and isBetaFeature always false; they are written as
        // constants, not fields.
        bundle.putBoolean("isDismissAvailable", true);
        boolean presenterParcelable = Parcelable.class.isAssignableFrom(Presenter.class);
        Presenter presenter = this.presenter;
        if (presenterParcelable) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", (Serializable) presenter);
        } else {
            throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putBoolean("isBetaFeature", false);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ToWebviewAction) {
            ToWebviewAction action = (ToWebviewAction) other;
            // flow and presenter are compared by reference and arguments by equals. A null
            // arguments field makes this throw NullPointerException.
            if (this.flow == action.flow && this.presenter == action.presenter && this.arguments.equals(action.arguments)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null flow or arguments throws NullPointerException here. The values are folded in this
        // order: link, presenter, the hash of the arguments' map (not arguments.hashCode()), the
        // dismiss flag, then the beta flag.
        int flowHash = this.flow.hashCode() * 31;
        Presenter presenter = this.presenter;
        int presenterHash = BundleHelper.hashPresenter(presenter, flowHash, 31);
        Arguments arguments = this.arguments;
        int argumentsHash = arguments.getHashMap().hashCode() + presenterHash;
        int dismissHash = BundleHelper.hashBoolean(true, argumentsHash * 31, 31);
        // Boolean.hashCode(false) is 1237, so the beta flag adds the same 1237 to every hash.
        int betaHash = Boolean.hashCode(false);
        return dismissHash + betaHash;
    }

    @Override
    public final String toString() {
        NavigationFlow flow = this.flow;
        Presenter presenter = this.presenter;
        Arguments values = this.arguments;
        // titleKey prints as empty, which matches the empty string put into the bundle.
        return "ToWebview(titleKey=, link=" + flow + ", presenter=" + presenter + ", values=" + values + ", isDismissAvailable=true, isBetaFeature=false)";
    }
}
