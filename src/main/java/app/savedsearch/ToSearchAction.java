/*
 * Navigation directions that carry a search request, title, presenter and origin to the search
 * screen. getArguments packs the four values into a bundle under fixed keys. equals compares
 * request and title by value but presenter and from by identity, and hashCode combines the same
 * four fields.
 */
package app.savedsearch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selsanex.core.datamodels.requestmodel.SearchRequest;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;

import app.util.HashHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ToSearchAction implements NavDirections {
    public final Presenter presenter;
    public final SearchRequest request;
    public final String title;
    public final NavigatedFrom from;

    public ToSearchAction(SearchRequest request, Presenter presenter, NavigatedFrom from, String title) {
        this.request = request;
        this.title = title;
        this.presenter = presenter;
        this.from = from;
    }

    @Override
    public int getActionId() {
        // Fixed navigation action id that these directions trigger.
        return 2131362791;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Storage is chosen by checking the declared type at run time; a type that is neither
        // Parcelable nor Serializable is left out, so the receiver finds no value under that key.
        if (Parcelable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putParcelable("request", this.request);
        } else if (Serializable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putSerializable("request", (Serializable) (Object) this.request);
        }

        // A null title is stored as null under "title".
        bundle.putString("title", this.title);
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) this.presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", this.presenter);
        }

        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putParcelable("from", (Parcelable) (Object) this.from);
        } else if (Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putSerializable("from", this.from);
        }

        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToSearchAction)) {
            return false;
        } else {
            ToSearchAction that = (ToSearchAction)other;
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (this.presenter != that.presenter) {
                return false;
            } else {
                return this.from == that.from;
            }
        }
    }

    public int hashCode() {
        int requestHash;
        if(request == null) {
            requestHash = 0;
        }else {
            requestHash = request.hashCode();
        }

        // A null request or title adds 0, so with both null the value handed to combineHash is (0
        // * 31 + 0) * 31 = 0.
        int result = requestHash * 31;
        int titleHash = 0;
        if(title != null) {
            titleHash = title.hashCode();
        }

        result = (result + titleHash) * 31;
        int combined = HashHelper.combineHash(presenter, result, 31);
        // from's hash is added last, after presenter has been folded in by combineHash.
        return from.hashCode() + combined;
    }

    public String toString() {
        return "ToSearch(request=" + this.request + ", title=" + this.title + ", presenter=" + this.presenter + ", from=" + this.from + ")";
    }
}
