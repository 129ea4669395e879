package app.library.support;

import androidx.datastore.preferences.protobuf.X_2;

import app.util.BundleHelper;
import encoders.FieldHandler;

/**
 * A {@link FieldHandler} implementation that throws on any field handling.
 */
public final class ProtoRegistry6 implements FieldHandler {

  /**
   * Created before the static block below runs.
   */
  public static final ProtoRegistry6 INSTANCE = new ProtoRegistry6();

  // Field tags 1 and 2 with the default encoding.
  static {
      X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(1, FieldEncoding.DEFAULT)));
      X_2.w(X_2.s(FieldTag.class, new FieldTagImpl(2, FieldEncoding.DEFAULT)));
  }

  @Override
  public void throwUnsupported(Object fieldFrom, Object fieldTo) {

      // Only fieldFrom reaches castError; this always throws.
      throw BundleHelper.castError(fieldFrom);

  }
}
