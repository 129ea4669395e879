/*
 * Immutable search-input state carrying one active flag; equality, hashing and the string form
 * depend only on that flag.
 */
package app.search;

public final class ActiveSearchInput extends SearchInputState {
    public final boolean isActive;

    @Override
    public String toString() {
        return "Input(isActive=" + this.isActive + ')';
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isActive);
    }

    @Override
    public boolean equals(final Object other) {
        // Equal when the other is the same type with the same flag.
        return this == other || (other instanceof ActiveSearchInput && this.isActive == ((ActiveSearchInput)other).isActive);
    }

    public ActiveSearchInput(final boolean isActive) {
        this.isActive = isActive;
    }
}
