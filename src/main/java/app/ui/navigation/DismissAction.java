package app.ui.navigation;

/**
 * How a screen's toolbar leaves it: no button, a back arrow or a close button.
 */
public enum DismissAction {
    NONE,
    BACK,
    CLOSE
}
