/*
 * Exposes a single ObjectEncoder instance that rejects every value. Class initialization
 * constructs INSTANCE, then evaluates nine nested ChainTarget.class maps joined by createWithMap
 * calls numbered 2 to 9, and passes the outermost map to copyUnmodifiableDiscard. No field keeps
 * anything from that chain, and encode reads no state.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder25 implements com.google.firebase.encoders.ObjectEncoder {
   /**
    * Assigned before the static block runs, because static initializers execute in textual order.
    */
   public static final ThrowingEncoder25 INSTANCE = new ThrowingEncoder25();

   static {
      // Evaluation starts innermost: FieldTag(1) enters a ChainTarget.class map, then
      // createWithMap takes each map with 2, 3, 4, 5, 6, 7, 8 and 9 in turn, and every result is
      // wrapped in another ChainTarget.class map. An exception anywhere here fails class
      // initialization, which surfaces as ExceptionInInitializerError on first use.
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
               ),
               9
            )
         )
      );
   }

   /**
    * Implements the library's ObjectEncoder contract but never returns normally.
    */
   @Override
   public final void encode(Object value, Object context) {
      // The value, null included, goes straight to HashUtils.notEncodable, and whatever Throwable
      // it returns propagates; context is never consulted.
      throw HashUtils.notEncodable(value);
   }
}
