package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value makes encode throw.
 */
public final class ThrowingEncoder26 implements com.google.firebase.encoders.ObjectEncoder {
   public static final ThrowingEncoder26 INSTANCE = new ThrowingEncoder26();

   static {
      // A single FieldTag 1 under ChainTarget, built and discarded.
      CommonUtils.copyUnmodifiableDiscard(
         CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            new FieldTag(1)
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      throw HashUtils.notEncodable(value);
   }
}
