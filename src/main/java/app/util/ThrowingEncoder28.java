/*
 * Keeps one shared throwing encoder, and class loading runs a two-level CommonUtils chain around
 * ChainTarget.class.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value makes encode throw.
 */
public final class ThrowingEncoder28 implements com.google.firebase.encoders.ObjectEncoder {
   public static final ThrowingEncoder28 INSTANCE = new ThrowingEncoder28();

   static {
      // FieldTag(1) goes into a ChainTarget.class map, createWithMap takes that map with 2, and
      // the wrapped result reaches copyUnmodifiableDiscard.
      CommonUtils.copyUnmodifiableDiscard(
         CommonUtils.mapOfClassProvider(
            ChainTarget.class,
            CommonUtils.createWithMap(
               CommonUtils.mapOfClassProvider(
                  ChainTarget.class,
                  new FieldTag(1)
               ),
               2
            )
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      throw HashUtils.notEncodable(value);
   }
}
