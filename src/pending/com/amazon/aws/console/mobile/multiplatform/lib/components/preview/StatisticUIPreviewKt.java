/*
 * Renders twelve theme-wrapped previews of a statistic view. Each preview pulls its content lambda
 * from ComposableSingletons$StatisticUIPreviewKt.INSTANCE and follows the same sequence: cast, e0
 * with a per-method constant, a T branch choosing the theme call or W, then u(). The object stored
 * in u()'s d field comes from one of two classes: five previews (IconStatusActive, Inactive,
 * Positive, EmphasizeStyle, Basic) use StatisticPreviewRecomposeLambda with integers 0 to 4, and
 * the other seven use PreviewRecomposeLambda with 23 to 29. Each private lambda$0 re-enters its
 * preview with the low bit of changed set, and the public *PreviewContent methods forward to
 * those.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

/**
 * Static methods only and no fields; each preview depends solely on the composer and $changed it
 * is given.
 */
public final class StatisticUIPreviewKt {
   public static final void IconStatusActivePreview(r2.l $composer, final int $changed) {
      // Fails with ClassCastException when the r2.l argument is not an r2.o_2; all later calls use
      // this reference.
      r2.o_2 $composer2 = (r2.o_2) $composer;
      // Each of the twelve previews here passes a different e0 constant.
      $composer2.e0(-785851475);
      // $changed = 0 gives T (0, false), and $changed = 3 gives (1, true); only a true result
      // renders the content.
      if ($composer2.T($changed & 1, $changed != 0)) {
         // 0L, false, 384 and 3 are the same in every preview here, so only the fetched content
         // lambda varies.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$1178031731$library(), $composer2, 384, 3);
      } else {
         // When T returns false, W is the only call before u() is read.
         $composer2.W();
      }

      // Read after both branches, so the stored lambda does not depend on whether the content was
      // rendered.
      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Uses StatisticPreviewRecomposeLambda with integer 0, not PreviewRecomposeLambda; the
         // integers 0 to 4 are each used once across the five previews that take this class.
         scope.d = new StatisticPreviewRecomposeLambda($changed, 0);
      }

   }

   private static final is.z_2 IconStatusActivePreview$lambda$0(int changed, r2.l composer, int flags) {
      // changed = 2 becomes 3 before r2.p_2.D; flags is not used.
      IconStatusActivePreview(composer, r2.p_2.D(changed | 1));
      // Returns is.z_2.a whatever the preview did.
      return is.z_2.a;
   }

   public static final void InactiveStatisticUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(-690626431);
      // A true result renders getLambda$_690542597$library.
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$_690542597$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // StatisticPreviewRecomposeLambda with integer 2.
         scope.d = new StatisticPreviewRecomposeLambda($changed, 2);
      }

   }

   private static final is.z_2 InactiveStatisticUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      InactiveStatisticUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void PartiallyActiveStatisticUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(-1857926098);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$_1293777036$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewRecomposeLambda with integer 26. Together with the scrollable previews' 15 to
         // 22, the PreviewRecomposeLambda integers across both files run from 15 to 29 with no
         // value repeated.
         scope.d = new PreviewRecomposeLambda($changed, 26);
      }

   }

   private static final is.z_2 PartiallyActiveStatisticUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      // Re-enters the partially-active preview with the low bit of changed set.
      PartiallyActiveStatisticUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void NegativeStatisticUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(1796214731);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$1796298565$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewRecomposeLambda with integer 23, the lowest of this file's seven.
         scope.d = new PreviewRecomposeLambda($changed, 23);
      }

   }

   private static final is.z_2 NegativeStatisticUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      NegativeStatisticUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void PositiveStatisticUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(1074397327);
      // A true result renders getLambda$1074481161$library.
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$1074481161$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // StatisticPreviewRecomposeLambda with integer 4, the highest of the five that use this
         // class.
         scope.d = new StatisticPreviewRecomposeLambda($changed, 4);
      }

   }

   private static final is.z_2 PositiveStatisticUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      PositiveStatisticUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void EmphasizeStylePreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(-1897202289);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$281375189$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // StatisticPreviewRecomposeLambda with integer 3.
         scope.d = new StatisticPreviewRecomposeLambda($changed, 3);
      }

   }

   private static final is.z_2 EmphasizeStylePreview$lambda$0(int changed, r2.l composer, int flags) {
      EmphasizeStylePreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void LargeStylePreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(2036585480);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$_1904256178$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewRecomposeLambda with integer 25.
         scope.d = new PreviewRecomposeLambda($changed, 25);
      }

   }

   private static final is.z_2 LargeStylePreview$lambda$0(int changed, r2.l composer, int flags) {
      LargeStylePreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void StatusInvertedPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(-1657628393);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$520949085$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewRecomposeLambda with integer 28.
         scope.d = new PreviewRecomposeLambda($changed, 28);
      }

   }

   private static final is.z_2 StatusInvertedPreview$lambda$0(int changed, r2.l composer, int flags) {
      StatusInvertedPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void LinkTypePreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(645927338);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$_381635984$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewRecomposeLambda with integer 27.
         scope.d = new PreviewRecomposeLambda($changed, 27);
      }

   }

   private static final is.z_2 LinkTypePreview$lambda$0(int changed, r2.l composer, int flags) {
      LinkTypePreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void IconPendingPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(1557017468);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$_349989642$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewRecomposeLambda with integer 29, the highest used in either file.
         scope.d = new PreviewRecomposeLambda($changed, 29);
      }

   }

   private static final is.z_2 IconPendingPreview$lambda$0(int changed, r2.l composer, int flags) {
      IconPendingPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void IconPendingNoTitlePreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(459783813);
      // The no-title variant differs from the pending preview above only in its e0 constant, its
      // lambda getter and its integer.
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$_2034065461$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewRecomposeLambda with integer 24.
         scope.d = new PreviewRecomposeLambda($changed, 24);
      }

   }

   private static final is.z_2 IconPendingNoTitlePreview$lambda$0(int changed, r2.l composer, int flags) {
      IconPendingNoTitlePreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void BasicStatisticUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(1898172136);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticUIPreviewKt.INSTANCE.getLambda$_432911954$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // StatisticPreviewRecomposeLambda with integer 1.
         scope.d = new StatisticPreviewRecomposeLambda($changed, 1);
      }

   }

   private static final is.z_2 BasicStatisticUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      BasicStatisticUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   // Entry points invoked by the recompose lambdas to restart each preview.
   public static is.z_2 iconStatusActivePreviewContent(int changed, r2.l composer, int flags) {
      // Forwards changed, composer and flags unchanged to the private lambda$0.
      return IconStatusActivePreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 inactiveStatisticPreviewContent(int changed, r2.l composer, int flags) {
      // The public name shortens "InactiveStatisticUI" to "inactiveStatistic" but targets the same
      // preview.
      return InactiveStatisticUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 linkTypePreviewContent(int changed, r2.l composer, int flags) {
      // Forwards to the link-type preview's lambda$0 unchanged.
      return LinkTypePreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 partiallyActiveStatisticPreviewContent(int changed, r2.l composer, int flags) {
      return PartiallyActiveStatisticUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 negativeStatisticPreviewContent(int changed, r2.l composer, int flags) {
      // Forwards to the negative preview's lambda$0 unchanged.
      return NegativeStatisticUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 emphasizeStylePreviewContent(int changed, r2.l composer, int flags) {
      return EmphasizeStylePreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 largeStylePreviewContent(int changed, r2.l composer, int flags) {
      return LargeStylePreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 statusInvertedPreviewContent(int changed, r2.l composer, int flags) {
      return StatusInvertedPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 iconPendingPreviewContent(int changed, r2.l composer, int flags) {
      return IconPendingPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 basicStatisticPreviewContent(int changed, r2.l composer, int flags) {
      // Targets BasicStatisticUIPreview in this class, not the scrollable basic preview.
      return BasicStatisticUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 positiveStatisticPreviewContent(int changed, r2.l composer, int flags) {
      return PositiveStatisticUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 iconPendingNoTitlePreviewContent(int changed, r2.l composer, int flags) {
      // Forwards to the no-title pending preview's lambda$0; like the others, it returns is.z_2.a.
      return IconPendingNoTitlePreview$lambda$0(changed, composer, flags);
   }
}
