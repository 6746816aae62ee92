/*
 * Encoder that throws HashUtils.createError's result for every value, whatever the context.
 */
package app.util;

public final class DepthFourThrowingCodec implements com.google.firebase.encoders.ObjectEncoder {
   public static final app.util.DepthFourThrowingCodec INSTANCE = new app.util.DepthFourThrowingCodec();

   static {
      // FieldTag(1) under ChainTarget is wrapped once by createWithMap with 2, and the call's
      // result is not kept.
      d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)));
   }

   public final void encode(Object value, Object context) {
      throw app.closures.HashUtils.createError(value);
   }
}
