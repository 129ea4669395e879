/*
 * Navigation directions that open a destination with a presenter, an optional search request and
 * title, and an origin. The navigation component reads getActionId to pick the action and
 * getArguments to build the Bundle. Its keys are presenter, request, title and from, the same ones
 * SearchFragmentArgs.fromBundle reads back. Equality and hashing cover all four fields.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.core.datamodels.requestmodel.SearchRequest;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

public final class OpenSearchAction implements NavDirections {
    public final Presenter presenter;
    public final SearchRequest request;
    public final String title;
    public final NavigatedFrom from;

    @Override
    public String toString() {
        return "OpenSearch(presenter=" + this.presenter + ", request=" + this.request + ", title=" + this.title + ", from=" + this.from + ')';
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in the order presenter, request, title, from, multiplying by
        // 31 at each step; a null request or title contributes 0.
        final int hashCode = this.presenter.hashCode() * 31;
        final SearchRequest request = this.request;
        final int hashCode2 = (hashCode + (request == null ? 0 : request.hashCode())) * 31;
        final String title = this.title;
        final int hashCode3 = (hashCode2 + (title != null ? title.hashCode() : 0)) * 31;
        return this.from.hashCode() + hashCode3;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof OpenSearchAction)) {
                return false;
            }
            final OpenSearchAction searchAction = (OpenSearchAction)o;
            // Presenter and origin are compared by identity; request and title use null-safe
            // equality.
            if (this.presenter != searchAction.presenter) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.request, (Object)searchAction.request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.title, (Object)searchAction.title)) {
                return false;
            }
            if (this.from != searchAction.from) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The declared class decides the storage: Parcelable if Presenter implements it, otherwise
        // Serializable. The same test repeats for request and from.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable)(Object)this.presenter);
        }
        else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", this.presenter);
        }
        if (Parcelable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putParcelable("request", this.request);
        }
        else if (Serializable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putSerializable("request", (Serializable)(Object)this.request);
        }
        // The title is stored as a plain string, so a null title is written as a null value under
        // its key.
        bundle.putString("title", this.title);
        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putParcelable("from", (Parcelable)(Object)this.from);
        }
        else if (Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putSerializable("from", this.from);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        // Fixed id of the navigation action these directions trigger.
        return 2131362480;
    }

    /**
     * Parameter order differs from field order: request comes first here, but presenter is hashed
     * and printed first.
     */
    public OpenSearchAction(final SearchRequest request, final Presenter presenter, final NavigatedFrom from, final String title) {
        this.presenter = presenter;
        this.request = request;
        this.title = title;
        this.from = from;
    }
}
