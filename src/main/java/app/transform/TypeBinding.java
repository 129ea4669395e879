/*
 * Holds an input class, an output class and a Transformer together, all set once in the
 * constructor and never changed.
 */
package app.transform;

public final class TypeBinding {
    public final Class inputType;
    public final Class outputType;
    public final Transformer transformer;

    public TypeBinding(Class cls, Class cls2, Transformer transformer) {
        this.inputType = cls;
        this.outputType = cls2;
        this.transformer = transformer;
    }
}
