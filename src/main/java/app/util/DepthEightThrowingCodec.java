/*
 * Encoder whose encode never returns normally, because it throws what HashUtils.createError builds
 * from the value. Loading the class maps FieldTag(1) under ChainTarget and passes the map to
 * copyUnmodifiableDiscard.
 */
package app.util;

public final class DepthEightThrowingCodec implements com.google.firebase.encoders.ObjectEncoder {
   public static final app.util.DepthEightThrowingCodec INSTANCE = new app.util.DepthEightThrowingCodec();

   static {
      d1.CommonUtils.copyUnmodifiableDiscard(d1.CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1)));
   }

   public final void encode(Object value, Object context) {
      throw app.closures.HashUtils.createError(value);
   }
}
