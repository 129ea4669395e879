/*
 * Describes the navigation action to the search view and packs a search request, the screen it
 * came from and a presenter into a Bundle. title is fixed at null, so it has no field, yet it is
 * still written to the Bundle, printed by toString and counted as 0 in hashCode.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selsanex.core.datamodels.requestmodel.SearchRequest;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ToSearchViewDirections implements NavDirections {
    public final NavigatedFrom from;
    public final SearchRequest request;

    public ToSearchViewDirections(SearchRequest searchRequest, Presenter presenter, NavigatedFrom navigatedFrom) {
        this.request = searchRequest;
        this.from = navigatedFrom;
        this.presenter = presenter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToSearchViewDirections)) {
            return false;
        }
        ToSearchViewDirections toSearchViewDirections = (ToSearchViewDirections) obj;
        // request uses null-tolerant equality; from and presenter use identity.
        return Intrinsics.areEqual(this.request, toSearchViewDirections.request) && this.from == toSearchViewDirections.from && this.presenter == toSearchViewDirections.presenter;
    }

    @Override
    public int getActionId() {
        return 2131362792;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // request may be null; each value goes in under the first of Parcelable or Serializable
        // that its declared type implements.
        if (Parcelable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putParcelable("request", (Parcelable) this.request);
        } else if (Serializable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putSerializable("request", (Serializable) (Object) this.request);
        }
        // The null title is written explicitly, so the key exists in the Bundle.
        bundle.putString("title", null);
        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putParcelable("from", (Parcelable) (Object) this.from);
        } else if (Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putSerializable("from", this.from);
        }
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) this.presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", this.presenter);
        }
        return bundle;
    }

    public int hashCode() {
        int iHashCode;
        SearchRequest searchRequest = this.request;
        if (searchRequest == null) {
            iHashCode = 0;
        } else {
            iHashCode = searchRequest.hashCode();
        }
        // Worked example: null request, from hash 5 and presenter hash 7 give ((0*31+0)*31+5)*31+7
        // = 162, where the +0 is the null title. from and presenter must be non-null, or this
        // throws NullPointerException.
        return this.presenter.hashCode() + ((this.from.hashCode() + (((iHashCode * 31) + 0) * 31)) * 31);
    }

    public String toString() {
        return "ToSearchView(request=" + this.request + ", title=null, from=" + this.from + ", presenter=" + this.presenter + ")";
    }

    public final Presenter presenter;
}
