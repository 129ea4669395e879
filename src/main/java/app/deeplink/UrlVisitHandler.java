/*
 * Decides for each WebView navigation whether the app takes it over. The resolver is tried first,
 * and any destination it returns goes to the callback. Otherwise, a URL outside the library CMS
 * base may be opened externally through ConnectivityHelper, depending on the web whitelist and on
 * mode. Returning false lets the WebView load the URL itself. The constructor used fixes mode: the
 * storage-based one sets 0, the five-argument resolver one sets 1, and the six-argument one leaves
 * the int default of 0.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.selsanex.core.datamodels.LibraryInformation;

import java.util.List;
import java.util.Set;

import app.config.SharedPreferenceWrapper;
import app.config.WebWhitelistEntryProvider;
import app.credentials.SharedPreferenceStorage;
import app.library.LibraryInformationLoader;
import app.library.LibraryInformationProvider;
import app.library.OpenTarget;
import app.library.support.ConnectivityHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.uri.UrisKt;

public final class UrlVisitHandler {

    /**
     * Stored as Object but cast to UriCallback whenever a destination is delivered.
     */
    public final Object callback;
    /**
     * Selects the branch in shouldOverrideUrlLoading; it is a public non-final field, so values
     * other than 0 and 1 reach the default branch.
     */
    public int mode;
    public final WebWhitelistEntryProvider whitelistProvider;
    public final LibraryInformationProvider libraryInfoProvider;
    /**
     * When true, non-CMS URLs the resolver does not handle are never opened externally and stay in
     * the WebView.
     */
    public final boolean skipWhitelistCheck;
    public final UriResolver resolver;

    public UrlVisitHandler(SharedPreferenceStorage sharedPreferenceStorage, UriCallback callback, WebWhitelistEntryProvider whitelistProvider, LibraryInformationProvider libraryInfoProvider, boolean skipWhitelistCheck) {
        // Builds a DeepLinkResolver from the storage, and its constructor rejects a null storage
        // before the checks below run.
        this(callback, new DeepLinkResolver(sharedPreferenceStorage), whitelistProvider, libraryInfoProvider, skipWhitelistCheck, (byte)0);
        this.mode = 0;
        Intrinsics.checkNotNullParameter(sharedPreferenceStorage, "sharedPreferenceStorage");
        Intrinsics.checkNotNullParameter(whitelistProvider, "whitelistEntryProvider");
        Intrinsics.checkNotNullParameter(libraryInfoProvider, "libraryInformationProvider");
    }
    /**
     * The trailing byte only separates this signature from the five-argument one, which would
     * otherwise be identical; callback and resolver are not null-checked.
     */
    public UrlVisitHandler(UriCallback callback, UriResolver resolver, WebWhitelistEntryProvider whitelistProvider, LibraryInformationProvider libraryInfoProvider, boolean skipWhitelistCheck, byte b) {
        Intrinsics.checkNotNullParameter(whitelistProvider, "whitelistEntryProvider");
        Intrinsics.checkNotNullParameter(libraryInfoProvider, "libraryInformationProvider");
        this.callback = callback;
        this.resolver = resolver;
        this.whitelistProvider = whitelistProvider;
        this.libraryInfoProvider = libraryInfoProvider;
        this.skipWhitelistCheck = skipWhitelistCheck;
    }
    public UrlVisitHandler(UriCallback callback, UriResolver resolver, WebWhitelistEntryProvider whitelistProvider, LibraryInformationProvider libraryInfoProvider, boolean skipWhitelistCheck) {
        this(callback, resolver, whitelistProvider, libraryInfoProvider, skipWhitelistCheck, (byte)0);
        this.mode = 1;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, Uri uri, OpenTarget requestContext) {
        Intrinsics.checkNotNullParameter(requestContext, "requestContext");
        // Deep links win over every other rule, including for URLs on hosts outside the CMS base.
        Object destination = resolver.resolve(uri);
        if (destination != null) {
            ((UriCallback) this.callback).onResult(destination);
            return true;
        }
        // The provider must be a LibraryInformationLoader, or this cast throws ClassCastException.
        LibraryInformation libraryInfo = ((LibraryInformationLoader)libraryInfoProvider).getLibraryInformation();
        // A URL matching the CMS base skips the whitelist entirely and returns false, so it loads
        // inside the WebView.
        if (!UrisKt.matchesBaseUrl(uri, libraryInfo != null ? libraryInfo.getCmsUrl() : null)) {
            boolean openExternally;
            if (!this.skipWhitelistCheck) {
                switch(this.mode) {
                    case 0:
                        openExternally = this.shouldOpenExternally(uri, requestContext);
                        break;
                    case 1:
                        Intrinsics.checkNotNullParameter(requestContext, "requestContext");
                        // In mode 1 a NEW_WINDOW request opens externally even for a whitelisted
                        // host; any other target uses the whitelist check.
                        openExternally = requestContext == OpenTarget.NEW_WINDOW ? true : this.shouldOpenExternally(uri, requestContext);
                        break;
                    default:
                        openExternally = this.shouldOpenExternally(uri, requestContext);
                        break;
                }

                if (openExternally) {
                    // view is dereferenced only on this path, so it must be non-null whenever a
                    // URL is opened externally.
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                    ConnectivityHelper.openUrl(context, uriString);
                    return true;
                }
            }
        }

        // Reached for CMS URLs, when the whitelist check is skipped, and for URLs the whitelist
        // keeps in the WebView.
        return false;
    }

    /**
     * Reads the whitelist from stored gateway data on each call; the provider must be a
     * SharedPreferenceWrapper or the cast throws ClassCastException.
     */
    public final boolean shouldOpenExternally(Uri uri, OpenTarget requestContext) {
        Intrinsics.checkNotNullParameter(requestContext, "requestContext");
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        WebWhitelistEntryProvider whitelistProvider = this.whitelistProvider;
        Intrinsics.checkNotNullParameter(whitelistProvider, "whitelistEntryProvider");
        LibraryInformation libraryInfo = ((SharedPreferenceWrapper) whitelistProvider).sharedPreferenceStorage.getLibraryGatewayData();
        List<String> webWhitelistEntries;
        Set whitelist;
        if (libraryInfo != null && (webWhitelistEntries = libraryInfo.getWebWhitelistEntries()) != null) {
            whitelist = CollectionsKt.toSet(webWhitelistEntries);
        } else {
            whitelist = null;
        }
        // With no gateway data, no whitelist or an empty one, every URL stays in the WebView.
        if (whitelist == null || whitelist.isEmpty()) {
            return false;
        }

        Uri parsed = Uri.parse(uriString);
        Intrinsics.checkNotNullExpressionValue(parsed, "parse(...)");
        String urlHost = parsed.getHost();
        // A URL without a host cannot match any entry, so it is sent outside the WebView.
        if (urlHost == null || urlHost.isEmpty()) {
            return true;
        }

        // One matching entry is enough; duplicates were already merged by toSet.
        for (Object entry : whitelist) {
            if (hostMatches(urlHost, (String) entry)) {
                // A whitelisted host stays inside the web view
                return false;
            }
        }
        return true;
    }

    /**
     * Case-insensitive match of host against entry, either exactly or as a subdomain at a dot
     * boundary: entry b.c matches host x.b.c, where offset is 2 and the character at 1 is a dot,
     * but not xb.c, where the character at 0 is x; null or empty entries never match.
     */
    private static boolean hostMatches(String host, String entry) {
        if (entry == null || entry.isEmpty()) {
            return false;
        }
        if (host.equalsIgnoreCase(entry)) {
            return true;
        }
        int offset = host.length() - entry.length();
        // offset must be positive, so a leading-dot entry such as .b.c matches x.b.c but not b.c
        // itself.
        return offset > 0
                && host.regionMatches(true, offset, entry, 0, entry.length())
                && (entry.charAt(0) == '.' || host.charAt(offset - 1) == '.');
    }
}
