/*
 * Holds a single shared encoder. Class loading creates INSTANCE and then runs a nest of
 * CommonUtils calls: FieldTag(1) in a ChainTarget.class map, wrapped by createWithMap with 2
 * through 7.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder62 implements com.google.firebase.encoders.ObjectEncoder {
   /**
    * The class has no other fields, so every caller shares this one object.
    */
   public static final ThrowingEncoder62 INSTANCE = new ThrowingEncoder62();

   static {
      // The outermost map is passed to copyUnmodifiableDiscard and not kept. An exception anywhere
      // in this chain fails class initialization, which is reported as ExceptionInInitializerError
      // on first use.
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
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      // HashUtils.notEncodable receives the value as is and the Throwable it returns propagates,
      // so encode never completes normally; context stays unread.
      throw HashUtils.notEncodable(value);
   }
}
