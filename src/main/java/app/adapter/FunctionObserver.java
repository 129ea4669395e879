/*
 * Lets a Kotlin Function1 serve as an androidx Observer: each onChanged value is passed straight
 * to the function, and getFunctionDelegate exposes that function so equals can compare two
 * adapters by their delegates.
 */
package app.adapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

// Adapts a Function1 to an Observer; equality follows the wrapped function.
public final class FunctionObserver
    implements Observer, FunctionAdapter {
    public final Function1 function;
    public final int       kind;

    public FunctionObserver(
        final Function1 function,
        final int       kind
    ) {
        this.function = function;
        this.kind     = kind;
    }

    @Override public void onChanged(
        final Object value
    ) {
        function.invoke(value);
    }

    @Override public Function getFunctionDelegate() {
        return function;
    }

    /**
     * kind plays no part in equals or hashCode, so adapters wrapping the same function but
     * carrying different kinds compare equal.
     */
    @Override public boolean equals(
        final Object other
    ) {
        return other instanceof Observer && other instanceof FunctionAdapter
            ? function.equals(((FunctionAdapter) other).getFunctionDelegate())
            : false;
    }

    @Override public int hashCode() {
        return function.hashCode();
    }
}
