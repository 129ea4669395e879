/*
 * Deferred lookahead step: invoke passes the stored long to the measure call of the outer
 * coordinator's lookahead delegate.
 */
package app.layout2;

import app.measure.LayoutMeasurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionLambda extends Lambda implements Function0 {
    public final RootMeasurer node;
    public final long position;

    public PositionLambda(RootMeasurer rootMeasurer, long position) {
        super(0);
        this.node = rootMeasurer;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        LayoutMeasurer placeablesFor = this.node.outerCoordinator().lookaheadDelegate();
        // Throws when the outer coordinator has no lookahead delegate, so invoke needs a node that
        // has one.
        Intrinsics.checkNotNull(placeablesFor);
        placeablesFor.measure(this.position);
        return Unit.INSTANCE;
    }
}
