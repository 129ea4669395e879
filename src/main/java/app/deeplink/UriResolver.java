/*
 * Converts a Uri into a destination object; UrlVisitHandler treats a null result as unhandled.
 */
package app.deeplink;

import android.net.Uri;

public interface UriResolver {

    Object resolve(Uri uri);
}
