/*
 * Provides one encoder instance shared by all callers. Class initialization sets INSTANCE and then
 * runs a static block that nests CommonUtils map calls six levels deep. No field keeps anything
 * from that block.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder23 implements com.google.firebase.encoders.ObjectEncoder {
   /**
    * Declared before the static block, so it is set first, and both run once when the class
    * initializes.
    */
   public static final ThrowingEncoder23 INSTANCE = new ThrowingEncoder23();

   static {
      // FieldTag(1) sits innermost, and createWithMap is called with 2 through 6, each time on the
      // ChainTarget.class map built one level down.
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
                     ),
                     5
                  )
               ),
               6
            )
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      // The value reaches notEncodable unchanged, and context is ignored.
      throw HashUtils.notEncodable(value);
   }
}
