/*
 * Offers a single shared encoder, and loading the class also evaluates a chain of nested
 * CommonUtils calls keyed by ChainTarget.class.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
   public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

   static {
      // The calls resolve innermost first: FieldTag(1) goes into a ChainTarget.class map,
      // createWithMap takes that map with 2, takes it again with 3 after another wrap, and the
      // outer map goes to copyUnmodifiableDiscard.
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
      throw HashUtils.notEncodable(value);
   }
}
