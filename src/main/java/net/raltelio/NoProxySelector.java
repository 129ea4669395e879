/*
 * ProxySelector singleton that routes every non-null URI directly by returning a list holding only
 * Proxy.NO_PROXY. A null URI throws IllegalArgumentException, and connection failures reported to
 * it are ignored.
 */
package net.raltelio;

import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;


public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }
}
