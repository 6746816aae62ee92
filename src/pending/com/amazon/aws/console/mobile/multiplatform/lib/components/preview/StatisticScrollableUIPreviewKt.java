/*
 * Renders eight theme-wrapped previews of a scrollable statistic view. Each preview fetches its
 * own content lambda from ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE and passes
 * it to ACMATheme_androidKt.AcmaTheme_KTwxG1Y. Every preview method runs the same steps in order:
 * cast the composer to r2.o_2, call e0 with a per-method constant, branch on T, then read u() and,
 * if it is non-null, store a PreviewRecomposeLambda in its d field. The private lambda$0 methods
 * re-enter their preview with the low bit of changed set, and the public *PreviewContent methods
 * forward to them unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import r2.j1_2;

/**
 * Holds only static methods and no fields, so the previews share no state here beyond the composer
 * each call receives.
 */
public final class StatisticScrollableUIPreviewKt {
   public static final void BasicStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      // The cast throws ClassCastException if the caller passes an r2.l that is not an r2.o_2;
      // every later call goes through this cast reference.
      r2.o_2 $composer2 = (r2.o_2) $composer;
      // The constant 1703878088 differs from the e0 constant in every other preview method in this
      // document.
      $composer2.e0(1703878088);
      // T receives the low bit of $changed and whether $changed is non-zero: $changed = 0 gives
      // (0, false), 1 gives (1, true) and 2 gives (0, true). Only a true result leads to the theme
      // call.
      if ($composer2.T($changed & 1, $changed != 0)) {
         // The theme always gets 0L, false, 384 and 3 alongside the content lambda, identical in
         // every preview here, so the previews differ only in which lambda they fetch.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$1793751438$library(), $composer2, 384, 3);
      } else {
         // On a false result from T there is no theme call; only W runs.
         $composer2.W();
      }

      // u() is read after both branches, so the lambda below is stored whether or not the content
      // was rendered.
      j1_2 scope = $composer2.u();
      if (scope != null) {
         // 21 is this preview's integer. The eight methods here pass 15 to 22, each a different
         // value, so no two previews store identical lambdas for the same $changed.
         scope.d = new PreviewRecomposeLambda($changed, 21);
      }

   }

   private static final is.z_2 BasicStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      // Setting the low bit turns changed = 6 into 7 and changed = 0 into 1 before r2.p_2.D
      // receives it; flags is not used.
      BasicStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      // Returns is.z_2.a regardless of what the preview did.
      return is.z_2.a;
   }

   public static final void AlarmKeywordsStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(1097384437);
      // Same T test as the basic preview; a true result renders the content from
      // getLambda$_1138296901$library.
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$_1138296901$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Integer 18 belongs to the alarm-keyword preview.
         scope.d = new PreviewRecomposeLambda($changed, 18);
      }

   }

   private static final is.z_2 AlarmKeywordsStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      AlarmKeywordsStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void OperationKeywordsStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(1499664267);
      // A true result renders the content from getLambda$988082769$library.
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$988082769$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Integer 15, the lowest among this file's previews.
         scope.d = new PreviewRecomposeLambda($changed, 15);
      }

   }

   private static final is.z_2 OperationKeywordsStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      OperationKeywordsStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void MixedKeywordsStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(-635357153);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$1423928805$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Integer 16 belongs to the mixed-keyword preview.
         scope.d = new PreviewRecomposeLambda($changed, 16);
      }

   }

   private static final is.z_2 MixedKeywordsStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      MixedKeywordsStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void EmptyContentStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(-1485421022);
      // The empty-content case still goes through the theme; only the fetched lambda,
      // getLambda$1490501532$library, differs.
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$1490501532$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Integer 20 belongs to the empty-content preview.
         scope.d = new PreviewRecomposeLambda($changed, 20);
      }

   }

   private static final is.z_2 EmptyContentStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      EmptyContentStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void LongScrollableContentStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(737738064);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$_526381802$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Integer 22, the highest among this file's previews.
         scope.d = new PreviewRecomposeLambda($changed, 22);
      }

   }

   private static final is.z_2 LongScrollableContentStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      LongScrollableContentStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   public static final void MultipleComponentsStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(-923004676);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$397838070$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Integer 19 belongs to the multiple-components preview.
         scope.d = new PreviewRecomposeLambda($changed, 19);
      }

   }

   private static final is.z_2 MultipleComponentsStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      MultipleComponentsStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }

   // Entry points invoked by the recompose lambdas to restart each preview.
   public static is.z_2 alarmKeywordsPreviewContent(int changed, r2.l composer, int flags) {
      // Forwards all three arguments unchanged; flags reaches a method that ignores it.
      return AlarmKeywordsStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 basicPreviewContent(int changed, r2.l composer, int flags) {
      // The public name drops "StatisticScrollableUI" but targets the basic preview's lambda$0.
      return BasicStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 emptyContentPreviewContent(int changed, r2.l composer, int flags) {
      return EmptyContentStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 longScrollableContentPreviewContent(int changed, r2.l composer, int flags) {
      return LongScrollableContentStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 mixedKeywordsPreviewContent(int changed, r2.l composer, int flags) {
      return MixedKeywordsStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 multipleComponentsPreviewContent(int changed, r2.l composer, int flags) {
      return MultipleComponentsStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 operationKeywordsPreviewContent(int changed, r2.l composer, int flags) {
      return OperationKeywordsStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static is.z_2 singleLineContentPreviewContent(int changed, r2.l composer, int flags) {
      // Calls a private method declared further down; Java resolves static members regardless of
      // declaration order.
      return SingleLineContentStatisticScrollableUIPreview$lambda$0(changed, composer, flags);
   }

   public static final void SingleLineContentStatisticScrollableUIPreview(r2.l $composer, final int $changed) {
      r2.o_2 $composer2 = (r2.o_2) $composer;
      $composer2.e0(179962071);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$StatisticScrollableUIPreviewKt.INSTANCE.getLambda$_331619427$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Integer 17 belongs to the single-line preview.
         scope.d = new PreviewRecomposeLambda($changed, 17);
      }

   }

   private static final is.z_2 SingleLineContentStatisticScrollableUIPreview$lambda$0(int changed, r2.l composer, int flags) {
      SingleLineContentStatisticScrollableUIPreview(composer, r2.p_2.D(changed | 1));
      return is.z_2.a;
   }
}
