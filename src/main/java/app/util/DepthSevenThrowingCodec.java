/*
 * Encoder whose encode never completes normally, because it throws HashUtils.createError's result
 * for the value.
 */
package app.util;

public final class DepthSevenThrowingCodec implements com.google.firebase.encoders.ObjectEncoder {
   public static final app.util.DepthSevenThrowingCodec INSTANCE = new app.util.DepthSevenThrowingCodec();

   static {
      // FieldTag(1) is nested under ChainTarget twice, wrapped with 2 and then 3, and the outer
      // map's copy is dropped.
      d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)));
   }

   public final void encode(Object value, Object context) {
      throw app.closures.HashUtils.createError(value);
   }
}
