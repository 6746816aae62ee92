/*
 * Renders a themed switch: ACMASwitch works out which arguments changed, skips its body when none
 * did, otherwise fills omitted defaults, builds a sixteen-entry r8_2 color set from theme colors
 * and j0_2 tokens, and hands it with the caller's arguments to s8_2.a. Afterwards it gives the
 * restart scope a SwitchRestartLambda holding the same arguments, and acmaSwitch, through
 * acmaSwitchUpdate, calls ACMASwitch again with bit 0 of changed set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

import app.composable.r8_2;
import app.composable.s8_2;

import q2.j0_2;

import r2.p2_2;

/**
 * ACMA switch (toggle) component wired to design tokens.
 */
public final class ACMASwitchKt {

   public static final void ACMASwitch(
           boolean checked,
           xs.l onCheckedChange,
           g3.r_2 modifier,
           boolean enabled,
           r2.l composer,
           int changed,
           int defaults
   ) {
      // getClass() acts as a null check, so a null onCheckedChange throws NullPointerException
      // before the composer is used.
      onCheckedChange.getClass();
      r2.o_2 impl = (r2.o_2)composer;
      impl.e0(-363179346);
      int dirty = changed;
      // Each argument owns a slot in dirty (checked 6, onCheckedChange 48, modifier 384, enabled
      // 3072); when the caller left a slot at zero, the composer's answer picks the upper or lower
      // bit, e.g. 4 or 2 for checked.
      if ((changed & 6) == 0) {
         dirty |= impl.h(checked) ? 4 : 2;
      }

      if ((changed & 48) == 0) {
         dirty |= impl.i(onCheckedChange) ? 32 : 16;
      }

      // A set defaults bit means the argument was omitted, so its whole slot is filled (384 here,
      // 3072 below) without asking the composer.
      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= impl.g(modifier) ? 256 : 128;
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= (impl.h(enabled)) ? 2048 : 1024;
      }

      // 1170 is the lower bit of all four slots (2+16+128+1024); the test is false only when every
      // slot holds its lower bit and bit 0 is clear, e.g. dirty 1170 gives false, while 1172 masks
      // to 1168 and gives true.
      if (impl.T(dirty & 1, (dirty & 1171) != 1170)) {
         if ((defaults & 4) != 0) {
            modifier = g3.o_2.b;
         }

         if ((defaults & 8) != 0) {
            enabled = true;
         }

         long checkedTrackColor = ACMAThemeKt.colorScheme(impl, 0).getMaterial().a;
         long checkedThumbColor = ACMAThemeKt.colorScheme(impl, 0).getMaterial().c;
         long checkedMaterialTrack = ACMAThemeKt.colorScheme(impl, 0).getMaterial().A;
         long uncheckedThumbColor = ACMAThemeKt.colorScheme(impl, 0).getMaterial().r;
         long transparent = n3.s_2.g;
         long selectedMaterialColor = n2.h1_2.e(j0_2.p, impl);
         long disabledCheckedMaterialTrack = n2.h1_2.e(j0_2.v, impl);
         long disabledCheckedMaterialThumb = n2.h1_2.e(j0_2.x, impl);
         // Each of the seven blocks from here on uses trackColor as scratch: a j0_2 token color
         // goes with a second j0_2 value to n3.s_2.c, and the result is combined by n3.y_2.k with
         // field p of the n2.g1_2 freshly read from n2.h1_2.a.
         long trackColor = n2.h1_2.e(j0_2.a, impl);
         trackColor = n3.s_2.c(j0_2.b, trackColor);
         p2_2 localButtonColors = n2.h1_2.a;
         n2.g1_2 buttonColors = (n2.g1_2)impl.k(localButtonColors);
         long thumbColor = n3.y_2.k(trackColor, buttonColors.p);
         trackColor = n2.h1_2.e(j0_2.e, impl);
         trackColor = n3.s_2.c(j0_2.f, trackColor);
         buttonColors = (n2.g1_2)impl.k(localButtonColors);
         long disabledThumbColor = n3.y_2.k(trackColor, buttonColors.p);
         trackColor = n2.h1_2.e(j0_2.c, impl);
         trackColor = n3.s_2.c(j0_2.d, trackColor);
         buttonColors = (n2.g1_2)impl.k(localButtonColors);
         long disabledUncheckedTrackColor = n3.y_2.k(trackColor, buttonColors.p);
         trackColor = n2.h1_2.e(j0_2.g, impl);
         trackColor = n3.s_2.c(j0_2.h, trackColor);
         buttonColors = (n2.g1_2)impl.k(localButtonColors);
         long disabledUncheckedMaterialTrack = n3.y_2.k(trackColor, buttonColors.p);
         trackColor = n2.h1_2.e(j0_2.k, impl);
         trackColor = n3.s_2.c(j0_2.f, trackColor);
         buttonColors = (n2.g1_2)impl.k(localButtonColors);
         long disabledUncheckedMaterialThumb = n3.y_2.k(trackColor, buttonColors.p);
         trackColor = n2.h1_2.e(j0_2.l, impl);
         trackColor = n3.s_2.c(j0_2.f, trackColor);
         buttonColors = (n2.g1_2)impl.k(localButtonColors);
         long disabledUncheckedIconColor = n3.y_2.k(trackColor, buttonColors.p);
         trackColor = n2.h1_2.e(j0_2.i, impl);
         trackColor = n3.s_2.c(j0_2.j, trackColor);
         buttonColors = (n2.g1_2)impl.k(localButtonColors);
         long disabledUncheckedMaterialThumbFinal = n3.y_2.k(trackColor, buttonColors.p);
         // The sixteen colors go in this fixed order, with transparent in the third and eleventh
         // positions.
         r8_2 colors = new r8_2(
                 checkedTrackColor, checkedThumbColor, transparent,
                 selectedMaterialColor, checkedMaterialTrack, uncheckedThumbColor, disabledCheckedMaterialTrack, disabledCheckedMaterialThumb,
                 thumbColor, disabledThumbColor, transparent, disabledUncheckedTrackColor, disabledUncheckedMaterialTrack, disabledUncheckedMaterialThumb, disabledUncheckedIconColor, disabledUncheckedMaterialThumbFinal
         );

         // Bits 1 to 9 for the first three arguments pass unchanged, while the enabled slot moves
         // up three bits (1024 becomes 8192, 2048 becomes 16384).
         s8_2.a(checked, onCheckedChange, modifier, enabled, colors, impl, (dirty & 1022) | ((dirty << 3) & 57344));
      } else {
         impl.W();
      }

      // A non-null restart scope receives the possibly defaulted arguments along with the original
      // changed and defaults masks.
      r2.j1_2 endRestartGroup = impl.u();
      if (endRestartGroup != null) {
         endRestartGroup.d = new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.SwitchRestartLambda(
                 checked, onCheckedChange, modifier, enabled, changed, defaults);
      }

   }

   private static final is.z_2 acmaSwitchUpdate(
           boolean checked,
           xs.l onCheckedChange,
           g3.r_2 modifier,
           boolean enabled,
           int changed,
           int defaults,
           r2.l composer,
           int changed1
   ) {
      // changed | 1 sets bit 0, which ACMASwitch's skip test passes to impl.T as dirty & 1.
      ACMASwitch(checked, onCheckedChange, modifier, enabled, composer, r2.p_2.D(changed | 1), defaults);
      return is.z_2.a;
   }

   public static is.z_2 acmaSwitch(
           boolean checked,
           xs.l onCheckedChange,
           g3.r_2 modifier,
           boolean enabled,
           int changed,
           int defaults,
           r2.l composer,
           int changed1
   ) {
      return acmaSwitchUpdate(checked, onCheckedChange, modifier, enabled, changed, defaults, composer, changed1);
   }
}
