package app.ui.reveal;

/**
 * A circular reveal's centre and radius, as Material's CircularRevealWidget.RevealInfo holds them;
 * the reveal listener, evaluator and properties read and write these fields.
 */
public final class CircularRevealInfo {
    public float centerX;

    public float centerY;

    public float radius;
}
