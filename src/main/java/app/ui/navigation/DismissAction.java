package app.ui.navigation;

/**
 * How a screen's toolbar leaves it: a back arrow, a close button or no button. The order is the
 * one DelegateHolder's dismiss labels go by (ordinal 0 is "up", 1 is "close").
 */
public enum DismissAction {
    BACK,
    CLOSE,
    NONE
}
