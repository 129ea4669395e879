/*
 * Completes a CompletionSource from a Status: F at zero or below sets the given result, otherwise
 * the task fails with a ResolvableStatusException when H is non-null, else a StatusException.
 */
package app.library.support;

import com.google.android.gms.common.api.Status;

import errors.ResolvableStatusException;
import errors.StatusException;

import tasks.CompletionSource;

public abstract class StatusResultHelper {
    public static final int SUCCESS_CODE = 0;

    public static <ResultT> void completeWithStatus(Status status, ResultT resultt, CompletionSource completionSource) {
        if (status.F <= 0) {
            completionSource.setResult(resultt);
            return;
        }
        completionSource.task.setException(status.H != null ? new ResolvableStatusException(status) : new StatusException(status));
    }
}
