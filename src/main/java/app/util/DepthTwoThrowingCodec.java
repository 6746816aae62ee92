/*
 * Encoder that throws, for any value and context, the error HashUtils.createError creates from the
 * value.
 */
package app.util;

public final class DepthTwoThrowingCodec implements com.google.firebase.encoders.ObjectEncoder {
   public static final app.util.DepthTwoThrowingCodec INSTANCE = new app.util.DepthTwoThrowingCodec();

   static {
      // FieldTag(1) is mapped under ChainTarget, then wrapped by createWithMap with 2 and again
      // with 3, and the outer result is not kept.
      d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)));
   }

   public final void encode(Object value, Object context) {
      throw app.closures.HashUtils.createError(value);
   }
}
