/*
 * Draws an animated progress bar: a full-width, padded strip filled with the edge colour, with a
 * horizontal gradient band that slides across it. The public entry point fills in default colours
 * from the theme when the bits of i2 ask for them. It then passes an object built from the
 * resolved modifier and colours to the theme wrapper. progressBarContent feeds fixed numbers to
 * the private body, which animates a float from -0.3 to 1.3 and turns it into the gradient's start
 * and end x positions. After composing or skipping, the entry registers a restart callback that
 * calls it again with the same arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import is.j_2;

import java.util.ArrayList;
import java.util.Arrays;

import r2.o2_2;

public final class ContinuousProgressBarKt {
  /**
   * Bits 1, 2 and 4 of i2 mark modifier, j and j2 as not supplied, and each missing one is
   * replaced by g3.o_2.b or a theme colour. The flags in i are widened with a changed or unchanged
   * marker per argument, and T gets false as its second argument only when all three markers read
   * unchanged (i3 & 147 == 146).
   */
  public static final void ContinuousProgressBar_RIQooxk(g3.r_2 modifier, long j, long j2, r2.l composer, int i, int i2) {
    int i3 = i;
    r2.o_2 startRestartGroup = (r2.o_2) composer;
    startRestartGroup.e0(1303478805);
    int defaultModifier = i2 & 1;
    if (defaultModifier != 0) {
      i3 = i | 6;
    } else if ((i & 6) == 0) {
      i3 = (startRestartGroup.g(modifier) ? 4 : 2) | i;
    }
    if ((i & 48) == 0) {
      int changedFlag;
      // A defaulted colour always gets the unchanged marker 16, because its real value is read
      // from the theme further down.
      if ((i2 & 2) == 0 && startRestartGroup.f(j)) {
        changedFlag = 32;
      } else {
        changedFlag = 16;
      }
      i3 |= changedFlag;
    }
    if ((i & 384) == 0) {
      i3 |= (i2 & 4) == 0 && startRestartGroup.f(j2) ? 256 : 128;
    }
    long j4;
    g3.r_2 modifier2;
    if (startRestartGroup.T(i3 & 1, (i3 & 147) != 146)) {
      startRestartGroup.Y();
      // With the low bit of i set and C() false, the values passed in are kept and no defaults are
      // recomputed; the restart path sets this bit before calling back in.
      if ((i & 1) != 0 && !startRestartGroup.C()) {
        startRestartGroup.W();
        modifier2 = modifier;
      } else {
        if (defaultModifier != 0) {
          modifier2 = g3.o_2.b;
        } else {
          modifier2 = modifier;
        }
        if ((i2 & 2) != 0) {
          j = ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().r;
        }
        if ((i2 & 4) != 0) {
          j2 = ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().a;
        }
      }
      startRestartGroup.r();
      // j4 is assigned inside the argument list so that the restart callback later receives the
      // colour that was actually used. By this point j may already hold the theme default.
      ACMATheme_androidKt.AcmaTheme_KTwxG1Y(
          0L,
          false,
          z2.d_2.d(1038987483, new RecentServiceItemLambda(modifier2, j, j4 = j2), startRestartGroup),
          startRestartGroup,
          384,
          3);
    } else {
      // On the skip path the caller's values are kept unchanged for the restart callback.
      startRestartGroup.W();
      modifier2 = modifier;
      j4 = j2;
    }
    r2.j1_2 endRestartGroup = startRestartGroup.u();
    if (endRestartGroup != null) {
      g3.r_2 modifier3 = modifier2;
      long j5 = j;
      long j6 = j4;
      // Copies into final locals let the lambda capture the resolved modifier and colours for the
      // next restart.
      endRestartGroup.d = (composer2, changed) -> invokeContinuousProgressBarRestart(modifier3, j5, j6, i, i2, (r2.l) composer2, (Integer) changed);
    }
  }

  /**
   * The stops place edgeColor at the first and last stop and centerColor in between, so the band
   * fades edge to centre and back. With the numbers from progressBarContent, progress -0.3 gives a
   * gradient from x -300 to 200, and progress 1.3 gives 1300 to 1800.
   */
  private static final is.z_2 ContinuousProgressBar_RIQooxk$lambda$0(float initialValue, float targetValue, int durationMillis, g3.r_2 modifier, float firstStop,
      long edgeColor, float secondStop, long centerColor, float thirdStop, float lastStop, float scale, float bandWidth, r2.l composer, int changed) {
    boolean shouldCompose = (changed & 3) != 2;
    int changedBit = changed & 1;
    r2.o_2 startRestartGroup = (r2.o_2) composer;
    if (startRestartGroup.T(changedBit, shouldCompose)) {
      // progress holds a float animated from initialValue toward targetValue using durationMillis;
      // both gradient ends read it below.
      b1.g0_2 progress = b1.c.g(b1.c.r("progressAnimation", startRestartGroup, 0), initialValue, targetValue, b1.c.q(b1.c.u(durationMillis, 0, b1.y_2.d, 2), null, 6),
          "progressAnimation", startRestartGroup, 29064, 0);
      // The outer strip's background is edgeColor, so any part of the strip outside the band shows
      // the edge colour.
      g3.r_2 backgroundElement = d1.p_2.f(k3.g_2.b(j1.k2.h(j1.k2.f(modifier, 1.0F), SpacesKt.getPADDING_M()),
          r1.f_2.a(SpacesKt.getPADDING_XS())), edgeColor, n3.y_2.b);
      d4.t0_2 boxMeasurePolicy = j1.q_2.d(g3.c.a, false);
      int hashCode = Long.hashCode(startRestartGroup.T);
      z2.h_2 currentCompositionLocalScope = startRestartGroup.m();
      g3.r_2 materialize = g3.a_2.c(backgroundElement, startRestartGroup);
      f4.h_2.c.getClass();
      f4.f_2 constructor = f4.g_2.b;
      // g0 opens the node; the constructor creates a new one only when S is true, otherwise the
      // existing node is reused, and the five setter calls then update it.
      startRestartGroup.g0();
      if (startRestartGroup.S) {
        startRestartGroup.l(constructor);
      } else {
        startRestartGroup.q0();
      }
      r2.p_2.B(boxMeasurePolicy, startRestartGroup, f4.g_2.f);
      r2.p_2.B(currentCompositionLocalScope, startRestartGroup, f4.g_2.e);
      r2.p_2.v(startRestartGroup, hashCode, f4.g_2.g);
      r2.p_2.y(startRestartGroup, f4.g_2.h);
      r2.p_2.B(materialize, startRestartGroup, f4.g_2.d);
      g3.r_2 h = j1.k2.h(j1.k2.f(g3.o_2.b, 1.0F), SpacesKt.getPADDING_M());
      j_2[] pairArr = new j_2[4];
      Float firstStopValue = firstStop;
      n3.s_2 firstColor = new n3.s_2(edgeColor);
      pairArr[0] = new j_2(firstStopValue, firstColor);
      Float secondStopValue = secondStop;
      n3.s_2 secondColor = new n3.s_2(centerColor);
      pairArr[1] = new j_2(secondStopValue, secondColor);
      Float thirdStopValue = thirdStop;
      n3.s_2 thirdColor = new n3.s_2(centerColor);
      pairArr[2] = new j_2(thirdStopValue, thirdColor);
      Float lastStopValue = lastStop;
      n3.s_2 lastColor = new n3.s_2(edgeColor);
      pairArr[3] = new j_2(lastStopValue, lastColor);
      // Both ends read the same progress value, so the band width stays bandWidth * scale, which
      // is 0.5 * 1000 = 500.
      float startX = readProgress(progress) * scale;
      float endX = (readProgress(progress) + bandWidth) * scale;
      j_2[] colorStops = Arrays.copyOf(pairArr, 4);
      // Offsets are packed as (x << 32 | y) using the raw float bits
      long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      long endXBits = Float.floatToRawIntBits(endX);
      // end uses the same zero y as start, which makes the gradient run purely horizontally.
      long end = Float.floatToRawIntBits(0.0F) & 0xffffffffL | endXBits << 32;
      int length = colorStops.length;
      ArrayList colors = new ArrayList<>(length);
      for (int index = 0; index < length; index++) {
        // Colours and stops go into separate lists in the same order, so entry k of one always
        // matches entry k of the other.
        long color = ((n3.s_2) colorStops[index].b).a;
        colors.add(new n3.s_2(color));
      }
      int stopCount = colorStops.length;
      ArrayList stops = new ArrayList<>(stopCount);
      for (int index = 0; index < stopCount; index++) {
        stops.add(Float.valueOf(((Number) colorStops[index].a).floatValue()));
      }
      j1.q_2.a(d1.p_2.e(h, new n3.d0_2(colors, stops, start, end, 0)), startRestartGroup, 0);
      // Closes the node opened by g0 above.
      startRestartGroup.q(true);
    } else {
      startRestartGroup.W();
    }
    return is.z_2.a;
  }

  /**
   * The state holds a boxed Number, which is unboxed here on each read.
   */
  private static final float readProgress(o2_2 state) {
    return ((Number) state.getValue()).floatValue();
  }

  /**
   * Calls the entry again with bit 1 forced on through r2.p_2.D and i2 left unchanged, so the same
   * arguments count as defaulted.
   */
  private static final is.z_2 ContinuousProgressBar_RIQooxk$lambda$1(g3.r_2 modifier, long j, long j2, int i, int i2,
      r2.l composer, int changed) {
    ContinuousProgressBar_RIQooxk(modifier, j, j2, composer, r2.p_2.D(i | 1), i2);
    return is.z_2.a;
  }

  public static is.z_2 invokeContinuousProgressBarRestart(g3.r_2 modifier, long j, long j2, int i, int i2, r2.l composer, int changed) {
    return ContinuousProgressBar_RIQooxk$lambda$1(modifier, j, j2, i, i2, composer, changed);
  }

  /**
   * Fixed numbers: animate from -0.3 to 1.3 with duration 1500, stops at 0, 0.4, 0.6 and 1.0,
   * scale 1000 and bandWidth 0.5. j is the edge colour and j2 the centre colour.
   */
  public static is.z_2 progressBarContent(g3.r_2 modifier, long j, long j2, r2.l composer, int i) {
    return ContinuousProgressBar_RIQooxk$lambda$0(-0.3F, 1.3F, 1500, modifier, 0.0F, j, 0.4F, j2, 0.6F, 1.0F, 1000.0F,
        0.5F, composer, i);
  }
}
