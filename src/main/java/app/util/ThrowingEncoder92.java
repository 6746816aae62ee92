/*
 * Offers one shared throwing encoder, and class loading evaluates three nested ChainTarget.class
 * maps linked by createWithMap with 2 and 3.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder92 implements com.google.firebase.encoders.ObjectEncoder {
   public static final ThrowingEncoder92 INSTANCE = new ThrowingEncoder92();

   static {
      // FieldTag(1) is built first, and the outermost map goes to copyUnmodifiableDiscard without
      // being stored.
      CommonUtils.copyUnmodifiableDiscard(
         CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            CommonUtils.createWithMap(
               CommonUtils.mapOfClassProvider(
                  ChainTarget.class,
                  CommonUtils.createWithMap(
                     CommonUtils.mapOfClassProvider(
                        ChainTarget.class,
                        new FieldTag(1)
                     ),
                     2
                  )
               ),
               3
            )
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      // The context argument is never read, and encode cannot return normally.
      throw HashUtils.notEncodable(value);
   }
}
