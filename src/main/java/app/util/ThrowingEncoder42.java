/*
 * Publishes one shared encoder whose encode always throws. Loading the class assigns INSTANCE,
 * then evaluates eleven ChainTarget.class maps joined by createWithMap calls carrying 2 through
 * 11. The final map goes to copyUnmodifiableDiscard and is not stored, so encode depends on no
 * state built here.
 */
package app.util;

import app.closures.HashUtils;
import d1.CommonUtils;

/**
 * Stateless encoder for a type that is never encoded; any value passed to it makes encode throw.
 */
public final class ThrowingEncoder42 implements com.google.firebase.encoders.ObjectEncoder {
   /**
    * Set before the static block runs, because static initializers execute from top to bottom; the
    * class has no other fields.
    */
   public static final ThrowingEncoder42 INSTANCE = new ThrowingEncoder42();

   static {
      // The calls resolve from the inside out. FieldTag(1) is built first and wrapped in a
      // ChainTarget.class map, then createWithMap receives that map with 2. Its result is wrapped
      // again and passed with 3, and so on up to 11 at the outermost level. If any call throws,
      // class initialization fails, which surfaces as ExceptionInInitializerError on first use and
      // as NoClassDefFoundError afterwards.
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
                     ),
                     10
                  )
               ),
               11
            )
         )
      );
   }

   /**
    * Satisfies ObjectEncoder's encode, and callers get an exception for every input instead of any
    * output.
    */
   @Override
   public final void encode(Object value, Object context) {
      // The value is handed unchanged, null included, to HashUtils.notEncodable, and the Throwable
      // it returns is thrown here; context is ignored.
      throw HashUtils.notEncodable(value);
   }
}
