/*
 * Singleton FieldHandler that refuses every field. throwUnsupported never returns: it throws
 * whatever BundleHelper.castError builds from fieldFrom and ignores fieldTo. The static block runs
 * once, when the class is first initialized.
 */
package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.util.BundleHelper;
import encoders.FieldHandler;

/**
 * A {@link FieldHandler} implementation that throws on any field handling.
 */
public final class ProtoRegistry3 implements FieldHandler {

  public static final ProtoRegistry3 INSTANCE = new ProtoRegistry3();

  // Field tags 1 to 5 with the default encoding.
  static {
      X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(1, FieldEncoding.DEFAULT)));
      X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(2, FieldEncoding.DEFAULT)));
      X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(3, FieldEncoding.DEFAULT)));
      X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(4, FieldEncoding.DEFAULT)));
      X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(5, FieldEncoding.DEFAULT)));
  }

  @Override
  public void throwUnsupported(Object fieldFrom, Object fieldTo) {

      // Throwing the returned value means castError must produce an unchecked throwable.
      throw BundleHelper.castError(fieldFrom);

  }
}
