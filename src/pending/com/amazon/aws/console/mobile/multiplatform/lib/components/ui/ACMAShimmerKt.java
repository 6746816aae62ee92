/*
 * Builds a shimmer brush: two shades derived from the theme's shimmer highlight color (factors
 * 0.08 and 0.24) form a base, highlight, base color list, and a value built with bounds -0.8 and
 * 1.8 under the labels "shimmer" and "shimmerTranslateX" places the gradient's start and end along
 * x.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

import java.util.List;

import r2.o2_2;

public final class ACMAShimmerKt {

   public static final n3.o_2 acmaShimmerBrush(r2.l composer, int changed) {
      ACMAColors.ExtendedColorScheme extendedColors = ACMAThemeKt.colorScheme(composer, 0);
      long baseColor = n3.s_2.c(0.08F, extendedColors.getShimmerHighlight_0d7_KjU());
      long highlightColor = n3.s_2.c(0.24F, extendedColors.getShimmerHighlight_0d7_KjU());
      b1.g0_2 translateX =
              b1.c.g(b1.c.r("shimmer", composer, 0),
                      -0.8F, 1.8F,
                      b1.c.q(
                              b1.c.u(1200, 0, b1.y_2.d, 2),
                              b1.u0_2.Restart, 4),
                      "shimmerTranslateX", composer, 29064, 0);
      List colors = js.o_2.j(new n3.s_2[] {
              new n3.s_2(baseColor),
              new n3.s_2(highlightColor),
              new n3.s_2(baseColor)
      });
      // Offsets are packed as raw float bits: x in the high 32 bits, y in the low 32 bits.
      long startOffset = (long) Float.floatToRawIntBits(shimmerTranslateXValue(translateX) * 1000.0F) << 32
              | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      // The end sits 0.8 units (800 after scaling by 1000) past the start, so the band keeps a
      // fixed width; a value of 0.5 gives start x=500 and end x=1300, both with y=0.
      long endOffset = (long) Float.floatToRawIntBits((shimmerTranslateXValue(translateX) + 0.8F) * 1000.0F) << 32
              | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      return new n3.d0_2(colors, null, startOffset, endOffset, 0);
   }

   /**
    * Reads the state's current value as a Number and converts it to float; a non-Number value
    * throws ClassCastException.
    */
   private static final float shimmerTranslateXValue(o2_2 state) {
      return ((Number) state.getValue()).floatValue();
   }
}
