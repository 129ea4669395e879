/*
 * Coroutine body, run at library startup, that decides whether to delete every stored card through
 * the tracker. With FeatureFlag.MULTIPLE_ACCOUNTS off, the cards are always deleted. With it on,
 * they are deleted only when the parent consortium explicitly forbids switching. The body never
 * suspends and finishes with Unit. create makes a fresh copy for each run, and invoke creates one
 * and starts it.
 */
package app.library;

import app.config.FeatureFlag;

import com.selsanex.core.datamodels.Consortium;
import com.selsanex.core.datamodels.ParentLibraryInformation;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartupSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryStartup this$0;

    public StartupSuspendLambda(LibraryStartup libraryStartup, Continuation continuation) {
        super(2, continuation);
        this.this$0 = libraryStartup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupSuspendLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Consortium consortium;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        if (this.this$0.configStore.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS)) {
            ParentLibraryInformation parentLibraryInformation = this.this$0.libraryViewModel.getParentConsortiumInformation();
            boolean cannotSwitch = false;
            if (parentLibraryInformation != null && (consortium = parentLibraryInformation.getConsortium()) != null) {
                // Only an explicit Boolean.FALSE counts. A missing parent, a missing consortium or
                // a null canSwitch leaves cannotSwitch false, so the cards are kept.
                cannotSwitch = Objects.equals(consortium.getCanSwitch(), Boolean.FALSE);
            }
            if (cannotSwitch) {
                this.this$0.tracker.deleteAllCards();
            }
        } else {
            this.this$0.tracker.deleteAllCards();
        }
        return Unit.INSTANCE;
    }
}
