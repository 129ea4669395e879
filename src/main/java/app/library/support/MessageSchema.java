package app.library.support;

/**
 * A field descriptor's protobuf property: the type under which X_2.s files a field's
 * AppDependencies (its tag number and how its integers are written).
 */
public interface MessageSchema {
}
