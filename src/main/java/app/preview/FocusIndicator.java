/*
 * Draws a press, focus or hover highlight over a node's content, using the flags held on this
 * node. When the node attaches, it launches a task that collects interactions from its
 * InteractionSource.
 */
package app.preview;

import app.coroutines.BuildersKt;
import app.drawscope.CanvasDrawScope;
import app.graphics.ColorValues;
import app.interaction.InteractionSource;
import app.layout2.DrawNode;
import app.layout2.NodeDrawScope;
import app.modifier.ModifierNode;

public final class FocusIndicator extends ModifierNode implements DrawNode {
    public boolean pressed;
    public boolean focused;
    public boolean hovered;
    public final InteractionSource interactionSource;

    public FocusIndicator(final InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void drawIndication(final NodeDrawScope scope) {
        // Content is drawn first so the overlay sits on top. A press paints black at 30% alpha
        // over the full size and returns, taking precedence over focus or hover, which paint 10%
        // alpha; with no flag set, nothing extra is drawn.
        scope.drawContent();
        boolean pressed = this.pressed;
        CanvasDrawScope canvasScope = scope.canvasScope;
        if (pressed) {
            CanvasDrawScope.drawRect(scope, ColorValues.withAlpha(ColorValues.BLACK, 0.3F), canvasScope.getSize(), 0.0F, null, 122);
            return;
        }
        if (!focused && !hovered) {
            return;
        }
        CanvasDrawScope.drawRect(scope, ColorValues.withAlpha(ColorValues.BLACK, 0.1F), canvasScope.getSize(), 0.0F, null, 122);
    }

    @Override
    public final void onAttach() {
        // Collection is launched in the node's own coroutine scope each time the node attaches.
        BuildersKt.launch(coroutineScope(), null, null, new InteractionCollectTask(this, null), 3);
    }
}
