/*
 * Draws a single-choice row of segmented buttons, one per label, inside AcmaTheme.
 * acmaSegmentedButtons tracks argument changes in a dirty bit mask and fills in the default
 * modifier and colors. It then hands everything to segmentedButtonsContent. That method resolves
 * the active container and content colors, falling back to theme fields when an override is null.
 * It then lays out segmentedButtonRow, which emits one button per label, marks the one at
 * selectedIndex, and reports clicks by index through onSelect.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsScreenSlot;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import java.util.Iterator;
import java.util.List;

import app.notifications.ui.ScreenContentLambda;
import app.composable.c7_2;
import app.composable.g7_2;
import app.composable.j9_2;
import app.composable.w7_2;

public final class ACMASegmentedButtonKt {
   /**
    * The groups in dirty are selectedIndex 0xe, onSelect 0x70, modifier 0x380, labels 0x1c00 and
    * colors 0xe000. $default bit 4 marks an omitted modifier and bit 0x10 marks omitted colors.
    * Omitted colors are counted as unchanged (8192).
    */
   public static final void acmaSegmentedButtons(int selectedIndex, xs.l onSelect, g3.r_2 modifier, List<String> labels, ACMASegmentedButtonColors segmentedButtonColors, r2.l $composer, int $changed, int $default) {
      onSelect.getClass();
      labels.getClass();
      r2.o_2 composer = (r2.o_2) $composer;
      composer.e0(753475682);
      int dirty;
      if (($changed & 6) == 0) {
         dirty = (composer.e(selectedIndex) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         dirty |= composer.i(onSelect) ? 32 : 16;
      }

      int defaultModifier = $default & 4;
      g3.r_2 resolvedModifier;
      if (defaultModifier != 0) {
         dirty |= 0x180;
         resolvedModifier = modifier;
      } else if (($changed & 0x180) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.g(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }

      if (($changed & 0xc00) == 0) {
         dirty |= composer.i(labels) ? 2048 : 1024;
      }

      ACMASegmentedButtonColors colors;
      if (($changed & 0x6000) == 0) {
         int colorsChanged;
         if (($default & 0x10) == 0) {
            colors = segmentedButtonColors;
            if (composer.g(segmentedButtonColors)) {
               colorsChanged = 16384;
            } else {
               colorsChanged = 8192;
            }
         } else {
            colors = segmentedButtonColors;
            colorsChanged = 8192;
         }

         dirty |= colorsChanged;
      } else {
         colors = segmentedButtonColors;
      }

      // When every group reads 2, the masked value equals 9362 and the body is skipped. When any
      // group reads 4, or bit 0 is set, the body runs.
      if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
         composer.Y();
         // Defaults are left unresolved when bit 0 of $changed is set and composer.C() returns
         // false. In every other case an omitted modifier becomes g3.o_2.b and omitted colors
         // become a fresh ACMASegmentedButtonColors.
         if (($changed & 1) != 0 && !composer.C()) {
            composer.W();
         } else {
            if (defaultModifier != 0) {
               resolvedModifier = g3.o_2.b;
            }

            if (($default & 0x10) != 0) {
               colors = new ACMASegmentedButtonColors(null, null, 3, null);
            }
         }

         composer.r();
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
               z2.d_2.d(204189864, new ScreenContentLambda(colors, resolvedModifier, labels, selectedIndex, onSelect), composer), composer, 384, 3);
      } else {
         composer.W();
      }

      // The scope's d field captures the resolved modifier and colors along with the caller's
      // original $changed and $default.
      r2.j1_2 scope = composer.u();
      if (scope != null) {
         scope.d = new SegmentedButtonLambda(selectedIndex, onSelect, resolvedModifier, labels, colors, $changed, $default);
      }

   }

   /**
    * When an override color is non-null, its value is used. When it is null, the container color
    * falls back to field l and the content color to field m of the a1.a_2.q result. Both longs are
    * then fixed into the row lambda.
    */
   private static final is.z_2 acmaSegmentedButtons$lambda$0(ACMASegmentedButtonColors segmentedButtonColors, g3.r_2 modifier, List labels, int selectedIndex, xs.l onSelect, r2.l $composer, int $changed) {
      boolean shouldRun = ($changed & 3) != 2;
      int force = $changed & 1;
      r2.o_2 composer = (r2.o_2) $composer;
      if (composer.T(force, shouldRun)) {
         n3.s_2 activeContainerColorOverride = segmentedButtonColors.getActiveContainerColor_QN2ZGVo();
         long containerColor;
         if (activeContainerColorOverride == null) {
            containerColor = a1.a_2.q(composer, -1342033831, composer, 0).l;
            composer.q(false);
         } else {
            composer.c0(-1342035505);
            composer.q(false);
            containerColor = activeContainerColorOverride.a;
         }

         long activeContainerColor = containerColor;
         n3.s_2 activeContentColorOverride = segmentedButtonColors.getActiveContentColor_QN2ZGVo();
         long activeContentColor;
         if (activeContentColorOverride == null) {
            activeContentColor = a1.a_2.q(composer, -1342030853, composer, 0).m;
            composer.q(false);
         } else {
            composer.c0(-1342032465);
            composer.q(false);
            activeContentColor = activeContentColorOverride.a;
         }

         g7_2.c(modifier, 0.0F,
               z2.d_2.d(-1004081869,
               (xs.q_2) (rowScope, rowComposer, rowChanged) -> segmentedButtonRow(labels, selectedIndex, onSelect, activeContainerColor, activeContentColor, (w7_2) rowScope, (r2.l) rowComposer,
               (Integer) rowChanged), composer), composer, 384);
      } else {
         composer.W();
      }

      return is.z_2.a;
   }

   private static final is.z_2 acmaSegmentedButtons$lambda$0$0(List labels, int selectedIndex, xs.l onSelect, long activeContainerColor, long activeContentColor, w7_2 rowScope, r2.l $composer, int $changed) {
      rowScope.getClass();
      // If the caller left rowScope's group empty, the method fills it with 4 or 2. That group is
      // later forwarded to g7_2.a through $changed & 0xe.
      if (($changed & 6) == 0) {
         $changed |= ((r2.o_2) $composer).g(rowScope) ? 4 : 2;
      }

      // With mask 0x13, the row is skipped only when rowScope's group reads 2, bit 4 is set and
      // bit 0 is clear. The masked value is then 18.
      boolean shouldRun = ($changed & 0x13) != 18;
      int force = $changed & 1;
      r2.o_2 composer = (r2.o_2) $composer;
      if (composer.T(force, shouldRun)) {
         Iterator iterator = labels.iterator();
         int index = 0;

         while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The index only goes negative after int overflow. In that case the loop ends by
            // throwing rather than drawing a button with a negative index.
            if (index < 0) {
               js.o_2.o();
               throw null;
            }

            String label = (String) item;
            // Exactly one segment is selected when selectedIndex lies in 0 to labels.size() - 1.
            // Any other value leaves every segment unselected.
            boolean selected = selectedIndex == index;
            // Each segment's click handler is remembered in its own slot. It is rebuilt when
            // either the onSelect check or the index check returns true, or when the slot still
            // equals r2.k_2.a.
            boolean onClickChanged = composer.g(onSelect) | composer.e(index);
            Object onClick = composer.Q();
            if (onClickChanged || onClick == r2.k_2.a) {
               onClick = new BillsScreenSlot(index, 1, onSelect);
               composer.n0(onClick);
            }

            xs.a_2 onClickAction = (xs.a_2) onClick;
            c7_2 buttonDefaults = c7_2.a;
            // Each segment receives its index and the total label count through c7_2.d. For
            // example, with three labels the middle button gets (1, 3). The shared active colors
            // are passed through c7_2.c.
            g7_2.a(rowScope, selected, onClickAction, c7_2.d(index, labels.size(), composer), null, false, c7_2.c(activeContainerColor, activeContentColor, composer), null, null,
                  ComposableSingletons$ACMASegmentedButtonKt.INSTANCE.getLambda$40987069$library(),
                  z2.d_2.d(170094091, new ControlContentLambda(label, 0), composer), composer, $changed & 0xe, 54, 472);
            index = nextIndex;
         }
      } else {
         composer.W();
      }

      return is.z_2.a;
   }

   /**
    * Reports the clicked segment's position, not its label. For example, tapping the first of
    * ["Day", "Month"] invokes onSelect with 0.
    */
   private static final is.z_2 acmaSegmentedButtons$lambda$0$0$0$0$0(xs.l onSelect, int index) {
      onSelect.invoke(index);
      return is.z_2.a;
   }

   /**
    * Skips drawing when ($changed & 3) equals 2. Otherwise it draws the label with every text
    * option left at its default.
    */
   private static final is.z_2 acmaSegmentedButtons$lambda$0$0$0$1(String label, r2.l $composer, int $changed) {
      boolean shouldRun = ($changed & 3) != 2;
      int force = $changed & 1;
      r2.o_2 composer = (r2.o_2) $composer;
      if (composer.T(force, shouldRun)) {
         j9_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      } else {
         composer.W();
      }

      return is.z_2.a;
   }

   /**
    * Calls acmaSegmentedButtons again with the original arguments. Bit 0 of $changed is set before
    * it passes through r2.p_2.D.
    */
   private static final is.z_2 acmaSegmentedButtons$lambda$1(int selectedIndex, xs.l onSelect, g3.r_2 modifier, List labels, ACMASegmentedButtonColors segmentedButtonColors, int $changed, int $default, r2.l $composer, int changed) {
      acmaSegmentedButtons(selectedIndex, onSelect, modifier, labels, segmentedButtonColors, $composer, r2.p_2.D($changed | 1), $default);
      return is.z_2.a;
   }

   /**
    * Each public method below delegates unchanged to the private lambda body named after the same
    * step of acmaSegmentedButtons.
    */
   public static is.z_2 segmentedButtonRow(List labels, int selectedIndex, xs.l onSelect, long activeContainerColor, long activeContentColor, w7_2 rowScope, r2.l $composer, int $changed) {
      return acmaSegmentedButtons$lambda$0$0(labels, selectedIndex, onSelect, activeContainerColor, activeContentColor, rowScope, $composer, $changed);
   }

   public static is.z_2 segmentedButtonsContent(ACMASegmentedButtonColors segmentedButtonColors, g3.r_2 modifier, List labels, int selectedIndex, xs.l onSelect, r2.l $composer, int $changed) {
      return acmaSegmentedButtons$lambda$0(segmentedButtonColors, modifier, labels, selectedIndex, onSelect, $composer, $changed);
   }

   public static is.z_2 segmentedButtonLabel(String label, r2.l $composer, int $changed) {
      return acmaSegmentedButtons$lambda$0$0$0$1(label, $composer, $changed);
   }

   public static is.z_2 invokeOnSegmentSelected(xs.l onSelect, int index) {
      return acmaSegmentedButtons$lambda$0$0$0$0$0(onSelect, index);
   }

   public static is.z_2 updateSegmentedButtons(int selectedIndex, xs.l onSelect, g3.r_2 modifier, List labels, ACMASegmentedButtonColors segmentedButtonColors, int $changed, int $default, r2.l $composer, int changed) {
      return acmaSegmentedButtons$lambda$1(selectedIndex, onSelect, modifier, labels, segmentedButtonColors, $changed, $default, $composer, changed);
   }
}
