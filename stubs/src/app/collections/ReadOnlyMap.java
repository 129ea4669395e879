/*
 * Stand-in for the read-only map base that app.library.support.MapKeySet asks for its keys' values
 * (a library's collection internals under another name): a map that refuses changes.
 */
package app.collections;

import java.util.AbstractMap;

public abstract class ReadOnlyMap<K, V> extends AbstractMap<K, V> {
}
