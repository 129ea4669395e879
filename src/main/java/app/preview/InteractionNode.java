/*
 * Emits interactions to a source, through a launched coroutine while the node is attached or
 * directly with tryEmit when it is not.
 */
package app.preview;

import app.coroutines.BuildersKt;
import app.coroutines.DisposableHandle;
import app.coroutines.Job;
import app.coroutines.JobKey;
import app.coroutines.scope.ContextScope;
import app.interaction.Interaction;
import app.interaction.InteractionSource;
import app.interaction.PendingInteraction;
import app.modifier.ModifierNode;
import app.ui.compose.CompletionLambda;

public final class InteractionNode extends ModifierNode {
    public InteractionSource interactionSource;
    public PendingInteraction rippleAnimation;

    @Override
    public final boolean shouldSkipPointerInput() {
        return false;
    }

    public final void emitInteraction(final InteractionSource collector,
                                      final Interaction interaction) {
        // While attached, a completion handler holding the collector and the interaction is
        // registered on the scope's Job if one exists, and its handle goes to the launched
        // InteractionEmitTask; with no Job the handle is null.
        if (attached) {
            ContextScope scope = (ContextScope) coroutineScope();
            JobKey key = JobKey.KEY;
            Job job = (Job) scope.context.get(key);
            DisposableHandle handle = job != null ? job.invokeOnCompletion(new CompletionLambda(9, collector, interaction)) : null;
            BuildersKt.launch(coroutineScope(), null, null, new InteractionEmitTask(collector, interaction, handle, null), 3);
            return;
        }
        // When detached, nothing is launched and the interaction is offered synchronously.
        collector.tryEmit(interaction);
    }
}
