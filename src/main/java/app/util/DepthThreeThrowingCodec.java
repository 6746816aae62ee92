/*
 * Encoder whose encode throws the error that HashUtils.createError builds from the value, so no
 * value is ever written.
 */
package app.util;

public final class DepthThreeThrowingCodec implements com.google.firebase.encoders.ObjectEncoder {
   public static final app.util.DepthThreeThrowingCodec INSTANCE = new app.util.DepthThreeThrowingCodec();

   static {
      // Four createWithMap layers, numbered 2, 3, 4 and 5 from the inside out, wrap the
      // ChainTarget-to-FieldTag(1) map before the outermost map is handed to
      // copyUnmodifiableDiscard.
      d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
            d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class,
            d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, d1.CommonUtils.createWithMap(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
   }

   public final void encode(Object value, Object context) {
      throw app.closures.HashUtils.createError(value);
   }
}
