/*
 * A single-method callback that takes the acted-on row's model as an Object.
 */
package adapters;

/** Receives the model of a list row the user acted on (the settings list's log-out and card rows). */
public interface Callback extends app.adapter.Callback {
    void accept(Object model);
}
