/*
 * Supplies one shared throwing encoder, and class initialization first runs a four-level chain of
 * CommonUtils calls around ChainTarget.class.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder22 implements com.google.firebase.encoders.ObjectEncoder {
   public static final ThrowingEncoder22 INSTANCE = new ThrowingEncoder22();

   static {
      // Arguments are evaluated from the inside out, so FieldTag(1) is created first and
      // createWithMap receives 2, 3 and 4 in that order, with each result wrapped in a new
      // ChainTarget.class map.
      CommonUtils.copyUnmodifiableDiscard(
         CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            CommonUtils.createWithMap(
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
               ),
               4
            )
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      // The context argument is never read, and encode never returns normally.
      throw HashUtils.notEncodable(value);
   }
}
