package app.ui.screens;

/** Hands a search result's format rows the row holder whose callback hears their taps. */
public final class TaggedDispatcher {
    public final Object target;

    public TaggedDispatcher(Object target) {
        this.target = target;
    }
}
