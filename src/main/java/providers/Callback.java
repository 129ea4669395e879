/*
 * Adds to the shared adapter callback a hook receiving an untyped message.
 */
package providers;

/** The library-message row's click callback: hands on the message the patron tapped. */
public interface Callback extends app.adapter.Callback {
    void onSystemMessageData(Object model);
}
