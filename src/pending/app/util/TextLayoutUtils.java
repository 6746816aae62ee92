/*
 * Packs the raw bits of two floats into one long, and tests text.a entries for a q4.n_2 item that
 * q4.h_2.b accepts.
 */
package app.util;

import java.util.List;

public abstract class TextLayoutUtils {
   public static final long packFloats(float first, float second) {
      long high = Float.floatToRawIntBits(first);
      high <<= 32;
      // The mask stops sign extension: -0.0f has bits 0x80000000, which without the mask widens to
      // 0xFFFFFFFF80000000 and would set every high bit.
      return Float.floatToRawIntBits(second) & 4294967295L | high;
   }

   public static final boolean hasLinkAnnotation(q4.g_2 text) {
      int length = text.b.length();
      List annotations = text.a;
      if (annotations != null) {
         int index = 0;

         for (int count = annotations.size(); index < count; index++) {
            q4.e_2 range = (q4.e_2)annotations.get(index);
            if (range.a instanceof q4.n_2) {
               int start = range.b;
               if (q4.h_2.b(0, length, start, range.c)) {
                  return true;
               }
            }
         }
      }

      return false;
   }
}
