/*
 * Adapts one of four source kinds to an Iterable, chosen by the type code given at construction.
 */
package app.strings2;

import elements.ElementSource;
import kotlin.jvm.functions.Function0;
import iteration.IterableSource;
import iteration.IteratorWrapper;
import markers.Marker;
import kotlin.jvm.internal.ArrayIteratorKt;
import runtime.ElementIterator;

import java.util.Iterator;

public final class SwitchIterable implements Iterable, Marker {
    public final int type;
    public final Object source;

    /**
     * Nothing is checked here: a source that does not match its type code fails with
     * ClassCastException only when iterator() is called.
     */
    public SwitchIterable(int i3, Object obj) {
        this.type = i3;
        this.source = obj;
    }

    // The type decides how the wrapped source is turned into an iterator
    @Override
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                return new ElementIterator((ElementSource) this.source);
            case 1:
                return ((IterableSource) this.source).iterator();
            case 2:
                return ArrayIteratorKt.iterator((Object[]) this.source);
            // Any type other than 0, 1 or 2 lands here, and the factory is invoked again on every
            // iterator() call.
            default:
                Function0 function0 = (Function0) this.source;
                return new IteratorWrapper((Iterator) function0.invoke());
        }
    }
}
