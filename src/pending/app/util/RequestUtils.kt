/*
 * Applies an image request's transformations to a decoded result, and instantiates a class by
 * reflection through its no-argument constructor. The bitmap path returns the result untouched
 * when the transformation list is empty, or when the image is not a v9.a_2 and the value read for
 * ja.h_2.d is false. Otherwise it reuses the existing bitmap if its config passes the check,
 * converts the image if it does not, and applies the transformations in list order.
 */
package app.util

import android.graphics.Bitmap
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

object RequestUtils {
   suspend fun fetchAndDecodeBitmap(result: ba.a_2, request: ja.g_2, options: ja.m_2, eventListener: v9.e_2): ba.a_2? {
      val transformations = v9.l.d(request, ja.h_2.a) as List<*>
      if (transformations.isEmpty()) {
         return result
      }
      val image = result.a
      val isBitmapImage = image is v9.a_2
      if (!isBitmapImage && !(v9.l.d(request, ja.h_2.d) as Boolean)) {
         return result
      }
      var bitmap: Bitmap? = null
      if (isBitmapImage) {
         val source = (image as v9.a_2).a
         // A bitmap without a config is checked as ARGB_8888.
         val config = source.config ?: Bitmap.Config.ARGB_8888
         if (js.m_2.d(pa.m_2.a, config)) {
            bitmap = source
         }
      }
      if (bitmap == null) {
         bitmap = BitmapConverter.convertToBitmap(
            v9.l.b(image, options.a.resources),
            v9.l.e(options, ja.i_2.b) as Bitmap.Config,
            options.b,
            options.c,
            v9.l.e(options, ja.h_2.b) as ka.h_2,
            options.d == ka.d_2.INEXACT,
         )
      }
      for (transformation in transformations) {
         // Each transformation takes the previous one's bitmap at the requested size.
         bitmap = (transformation as coil3.transform.Transformation).transform(bitmap!!, options.b)
      }
      // Only the image is replaced; the result's other three fields are carried over unchanged.
      return ba.a_2(v9.a_2(bitmap), result.b, result.c, result.d)
   }

   fun newInstanceOrNull(modelClass: Class<*>): androidx.lifecycle.o1_2? {
      val declaredConstructor: Constructor<*>
      try {
         declaredConstructor = modelClass.getDeclaredConstructor()
      } catch (e: NoSuchMethodException) {
         com.airbnb.epoxy.n_2.b("Cannot create an instance of ", modelClass, e)
         return null
      }

      // A missing constructor yields null, while one that exists but is not public throws.
      if (!Modifier.isPublic(declaredConstructor.modifiers)) {
         throw RuntimeException("Cannot create an instance of $modelClass")
      } else {
         try {
            return declaredConstructor.newInstance() as androidx.lifecycle.o1_2
         } catch (e: InstantiationException) {
            com.airbnb.epoxy.n_2.b("Cannot create an instance of ", modelClass, e)
            return null
         } catch (e: IllegalAccessException) {
            com.airbnb.epoxy.n_2.b("Cannot create an instance of ", modelClass, e)
            return null
         }
      }
   }
}
