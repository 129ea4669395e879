/*
 * Receives the non-null destination object that UrlVisitHandler gets from its resolver.
 */
package app.deeplink;

public interface UriCallback {

    void onResult(Object obj);
}
