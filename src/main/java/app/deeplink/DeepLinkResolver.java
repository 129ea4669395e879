/*
 * Maps an incoming Uri to a deep-link destination, or null when none applies. A URI is considered
 * only when it is a library URL or matches the stored CMS base URL; its path prefix then selects
 * login, search or locations handling. Location paths are checked against the stored branch codes,
 * giving a LocationLink on a match and an ExternalLink for the whole URI otherwise. Library
 * gateway data is read from shared preference storage on each call rather than cached.
 */
package app.deeplink;

import android.net.Uri;

import com.selsanex.core.datamodels.BranchData;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.requestmodel.SearchRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.credentials.SharedPreferenceStorage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.uri.UrisKt;

public final class DeepLinkResolver implements UriResolver {
    public final SharedPreferenceStorage sharedPreferenceStorage;

    public DeepLinkResolver(SharedPreferenceStorage sharedPreferenceStorage) {
        Intrinsics.checkNotNullParameter(sharedPreferenceStorage, "sharedPreferenceStorage");
        this.sharedPreferenceStorage = sharedPreferenceStorage;
    }

    @Override
    public final Object resolve(Uri uri) {
        String path = uri.getPath();
        if (path != null) {
            if (!UrisKt.isLibraryUrl(uri)) {
                LibraryInformation libraryInformation = this.sharedPreferenceStorage.getLibraryGatewayData();
                String cmsUrl = "";
                // cmsUrl stays empty when no gateway data is stored and is reset to empty when the
                // stored CMS URL is null, so matchesBaseUrl always receives a non-null string
                // here.
                if (libraryInformation != null && (cmsUrl = libraryInformation.getCmsUrl()) == null) {
                    cmsUrl = "";
                }
                // Clearing path lets the single null check below reject URIs from any other base,
                // just as a URI without a path is rejected.
                if (!UrisKt.matchesBaseUrl(uri, cmsUrl)) {
                    path = null;
                }
            }
            if (path == null) {
                return null;
            }
            if (StringsKt.startsWith(path, "/user/login", false)) {
                return LoginLink.INSTANCE;
            }
            if (StringsKt.startsWith(path, "/v2/search", false)) {
                Map queryParameters = UrisKt.queryParameters(uri);
                // A shelf query parameter turns search handling off, so /v2/search?shelf=x
                // resolves to null while /v2/search?q=x becomes a SearchLink built from all query
                // parameters.
                if (queryParameters.containsKey("shelf")) {
                    queryParameters = null;
                }
                if (queryParameters != null) {
                    SearchRequest from = SearchRequest.Companion.from(queryParameters);
                    return new SearchLink(from);
                }
                return null;
            }
            if (StringsKt.startsWith(path, "/locations", false)) {
                // Splitting keeps empty pieces, so they are dropped before taking the last one:
                // /locations/ABC/ gives "", locations, ABC, "" and then locationId ABC, while a
                // bare /locations gives locations.
                Iterable segments = (Iterable) StringsKt.split(path, new String[]{"/"}, false, 0);
                ArrayList arrayList = new ArrayList();
                for (Object obj : segments) {
                    if (((String) obj).length() > 0) {
                        arrayList.add(obj);
                    }
                }
                String locationId = (String) CollectionsKt.lastOrNull(arrayList);
                LibraryInformation libraryInformation = this.sharedPreferenceStorage.getLibraryGatewayData();
                if (libraryInformation != null) {
                    List<BranchData> branchList = libraryInformation.getBranchList();
                    if (branchList != null) {
                        for (BranchData branch : branchList) {
                            if (Intrinsics.areEqual(branch.getCode(), locationId)) {
                                return new LocationLink(locationId);
                            }
                        }
                    }
                }
                // A code that matches no stored branch, or missing gateway data, falls back to
                // opening the full URI string as an external link.
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                return new ExternalLink(uri2);
            }
        }
        // Reached when the path is null or starts with none of the three handled prefixes.
        return null;
    }
}
