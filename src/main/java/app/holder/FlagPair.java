/*
 * Mutable holder for two public boolean flags, with no logic of its own.
 */
package app.holder;

public final class FlagPair {

    public boolean first;

    public boolean second;
}
