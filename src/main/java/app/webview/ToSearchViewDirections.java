/*
 * Describes a navigation to the search screen that carries a search request, a presenter and where
 * the user came from. a() packs these into a Bundle under the keys request, title, presenter and
 * from, b() returns the destination id R.id.toSearchView, and equals, hashCode and toString give
 * it value semantics over the three fields.
 */
package app.webview;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.R;
import com.selsanex.core.datamodels.requestmodel.SearchRequest;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;

import app.util.BundleHelper;

import java.io.Serializable;

public final class ToSearchViewDirections implements f2.z_2 {
    public final NavigatedFrom from;
    public final Presenter presenter;
    public final SearchRequest request;

    public ToSearchViewDirections(SearchRequest searchRequest, Presenter presenter, NavigatedFrom navigatedFrom) {
        this.request = searchRequest;
        this.presenter = presenter;
        this.from = navigatedFrom;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        // The declared class decides whether the value goes in as Parcelable or as Serializable;
        // if the class is neither, the key is left out of the bundle.
        if (Parcelable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putParcelable("request", this.request);
        } else if (Serializable.class.isAssignableFrom(SearchRequest.class)) {
            bundle.putSerializable("request", (Serializable) (Object) this.request);
        }
        // The title key is always present and always null.
        bundle.putString("title", null);
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) this.presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", (Serializable) this.presenter);
        }
        if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putParcelable("from", (Parcelable) (Object) this.from);
        } else if (Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
            bundle.putSerializable("from", (Serializable) this.from);
        }
        return bundle;
    }

    @Override
    public int b() {
        return R.id.toSearchView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToSearchViewDirections) {
                ToSearchViewDirections toSearchViewDirections = (ToSearchViewDirections) obj;
                // The request is compared with a null-safe equals, while presenter and from must
                // be the same instances.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.request, toSearchViewDirections.request) || this.presenter != toSearchViewDirections.presenter || this.from != toSearchViewDirections.from) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SearchRequest searchRequest = this.request;
        // 961 = 31 * 31: the always-null title adds nothing to the hash
        int hashCode = (searchRequest == null ? 0 : searchRequest.hashCode()) * 961;
        int presenterHash = BundleHelper.hashPresenter(this.presenter, hashCode, 31);
        // from is dereferenced without a null check, so hashing an instance built with a null from
        // throws NullPointerException.
        return this.from.hashCode() + presenterHash;
    }

    @Override
    public String toString() {
        // title is printed as the literal text null, to match the bundle.
        return "ToSearchView(request=" + this.request + ", title=null, presenter=" + this.presenter + ", from=" + this.from + ")";
    }
}
