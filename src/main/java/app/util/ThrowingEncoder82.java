/*
 * Supplies one shared encoder through INSTANCE. Initializing the class runs eight nested
 * ChainTarget.class maps, joined by createWithMap calls carrying 2 through 8, and hands the
 * outermost map to copyUnmodifiableDiscard. No field keeps the result, so encode relies on nothing
 * built here.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder82 implements com.google.firebase.encoders.ObjectEncoder {
   /**
    * Set before the static block executes, following the textual order of static initializers.
    */
   public static final ThrowingEncoder82 INSTANCE = new ThrowingEncoder82();

   static {
      // Building starts from the inside: FieldTag(1) is created, wrapped in a ChainTarget.class
      // map, passed to createWithMap with 2, wrapped again, and so on up to 8. An exception in any
      // step fails class initialization, which is seen as ExceptionInInitializerError on first use
      // and as NoClassDefFoundError later.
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
                     ),
                     7
                  )
               ),
               8
            )
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      // The value, null included, goes unchanged to notEncodable and the Throwable it returns is
      // thrown; context is ignored.
      throw HashUtils.notEncodable(value);
   }
}
