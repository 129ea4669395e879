/*
 * Holds a non-null value that has passed validation. validate keeps this object while the check
 * passes. When the check fails, it returns a ValidationFailure carrying the value, message,
 * wrapper and mode.
 */
package core.version;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import app.shared.ValidationResult;

public final class ValidatedValue extends ValidationResult {
   public final Object value;
   public final ValidationMode mode;
   public final ValueWrapper wrapper;

   public ValidatedValue(Object obj, ValidationMode mode, ValueWrapper valueWrapper) {
      // A null value throws here, so getValue never returns null.
      Intrinsics.checkNotNullParameter(obj, "value");

      this.value = obj;
      this.mode = mode;
      this.wrapper = valueWrapper;
   }

   @Override public final Object getValue() {
      return this.value;
   }

   @Override public final ValidationResult validate(String message, Function1 callback) {
      // The callback must return a Boolean; anything else throws on the cast, and null throws on
      // unboxing.
      if (((Boolean) callback.invoke(this.value)).booleanValue()) {
         return this;
      } else {
         return new ValidationFailure(this.value, message, this.wrapper, this.mode);
      }
   }
}
