/*
 * Bridges an Android ValueCallback<Boolean> to a Kotlin continuation: when the callback fires, the
 * waiting coroutine resumes with Unit and the Boolean is dropped, so true and false resume it the
 * same way.
 */
package app.accountswitch;

import android.webkit.ValueCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class BooleanResultCallback implements ValueCallback<Boolean> {
    public final Continuation continuation;

    public BooleanResultCallback(Continuation ret) {
        this.continuation = ret;
    }

    @Override
    public final void onReceiveValue(Boolean bool) {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
