package app.ui.callback;

/**
 * A binding that handles the clicks of its views itself, told apart by the source id their
 * {@link ClickListener} was made with.
 */
public interface ItemClickHandler {
    void _internalCallbackOnClick(int sourceId);
}
