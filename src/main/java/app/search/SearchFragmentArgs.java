/*
 * Typed arguments for the search screen, rebuilt from a Bundle by fromBundle. request and title
 * may be null. presenter and from must be non-null; when their keys are absent, fromBundle falls
 * back to Presenter.SEARCH and NavigatedFrom.OTHER. The key names match what
 * OpenSearchAction.getArguments writes.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.core.datamodels.requestmodel.SearchRequest;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class SearchFragmentArgs implements NavArgs {
    public final SearchRequest request;
    public final String title;
    public final Presenter presenter;
    public final NavigatedFrom from;

    @Override
    public String toString() {
        return "SearchFragmentArgs(request=" + this.request + ", title=" + this.title + ", presenter=" + this.presenter + ", from=" + this.from + ')';
    }

    @Override
    public int hashCode() {
        final SearchRequest request = this.request;
        // The hash order here is request, title, presenter, from, unlike OpenSearchAction, so the
        // two types combine the same kinds of fields differently.
        final int hash = (request == null ? 0 : request.hashCode()) * 31;
        final String title = this.title;
        final int titleHash = (hash + (title != null ? title.hashCode() : 0)) * 31;
        final int presenterHash = (titleHash + this.presenter.hashCode()) * 31;
        return this.from.hashCode() + presenterHash;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof SearchFragmentArgs)) {
                return false;
            }
            final SearchFragmentArgs searchFragmentArgs = (SearchFragmentArgs)o;
            if (!Intrinsics.areEqual((Object)this.request, (Object)searchFragmentArgs.request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.title, (Object)searchFragmentArgs.title)) {
                return false;
            }
            // Presenter and from are compared by identity; request and title use null-safe
            // equality.
            if (this.presenter != searchFragmentArgs.presenter) {
                return false;
            }
            if (this.from != searchFragmentArgs.from) {
                return false;
            }
        }
        return true;
    }

    public SearchFragmentArgs(final SearchRequest request, final Presenter presenter, final NavigatedFrom from, final String title) {
        // A null presenter or from throws here, so every instance has both set; request and title
        // may stay null.
        Intrinsics.checkNotNullParameter((Object)presenter, "presenter");
        Intrinsics.checkNotNullParameter((Object)from, "from");
        this.request = request;
        this.title = title;
        this.presenter = presenter;
        this.from = from;
    }

    public static final SearchFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle unparcel app types such as SearchRequest
        // when get is called.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        boolean hasRequest = bundle.containsKey("request");
        String title = null;
        SearchRequest request;
        if (hasRequest) {
            // The type check runs only when the key is present. It throws
            // UnsupportedOperationException if SearchRequest is neither Parcelable nor
            // Serializable. A missing key yields a null request.
            if (!Parcelable.class.isAssignableFrom(SearchRequest.class)
                    && !Serializable.class.isAssignableFrom(SearchRequest.class)) {
                throw new UnsupportedOperationException(SearchRequest.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A key that is present but holds null also gives null, which is allowed for request.
            request = (SearchRequest) bundle.get("request");
        } else {
            request = null;
        }
        if (bundle.containsKey("title")) {
            // A missing title key leaves title null; getString also returns null for a stored
            // null.
            title = bundle.getString("title");
        }
        Presenter presenter;
        if (bundle.containsKey("presenter")) {
            if (!Parcelable.class.isAssignableFrom(Presenter.class)
                    && !Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            presenter = (Presenter) bundle.get("presenter");
            // Unlike request, an explicit null presenter is rejected, while an absent key falls
            // back to the default below.
            if (presenter == null) {
                throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Default used when no presenter was sent. For example, a Bundle holding only request
            // and title gives Presenter.SEARCH and NavigatedFrom.OTHER.
            presenter = Presenter.SEARCH;
        }
        NavigatedFrom from;
        if (bundle.containsKey("from")) {
            if (!Parcelable.class.isAssignableFrom(NavigatedFrom.class)
                    && !Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
                throw new UnsupportedOperationException(NavigatedFrom.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            from = (NavigatedFrom) bundle.get("from");
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            from = NavigatedFrom.OTHER;
        }
        return new SearchFragmentArgs(request, presenter, from, title);
    }
}
