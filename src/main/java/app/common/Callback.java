/*
 * Items arrive as Object, so the row and the receiver must agree on what is passed.
 */
package app.common;

/** Receives what a search result row reports: the title, or one of its formats, the patron tapped. */
public interface Callback extends app.adapter.Callback {
    void accept(Object item);
}
