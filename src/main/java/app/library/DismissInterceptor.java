/*
 * Single check that tells whether the implementer handles a given Uri.
 */
package app.library;

import android.net.Uri;

public interface DismissInterceptor {
    boolean shouldHandleUri(Uri uri);
}
