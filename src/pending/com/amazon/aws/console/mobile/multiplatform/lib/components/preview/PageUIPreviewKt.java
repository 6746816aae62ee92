/*
 * Renders four page previews, each drawing a content lambda from
 * ComposableSingletons$PageUIPreviewKt inside AcmaTheme. Each preview calls e0 with its own key,
 * lets T pick between drawing and calling W, then stores a BasicUiPreviewDispatcher in the scope
 * from u() when that scope is not null, using case numbers 26 to 29. The lambda$0 helpers call
 * their preview again with changed | 1 passed through p_2.D, and the recompose methods forward to
 * them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.z_2;
import r2.j1_2;
import r2.l;
import r2.o_2;
import r2.p_2;

public final class PageUIPreviewKt {
   /**
    * Casts the composer to o_2 unchecked; T then sees changed & 1 and changed != 0, so changed = 0
    * gives (0, false) and changed = 5 gives (1, true).
    */
   public static final void BasicPageUIPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-1004758308);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$PageUIPreviewKt.INSTANCE.getLambda$_2047167198$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         // Stores case 28 with the original changed; when u() returns null this step is skipped.
         scope.d = new BasicUiPreviewDispatcher(changed, 28);
      }

   }

   /**
    * For changed = 2 this calls the preview with p_2.D(3), then returns z_2.a.
    */
   private static final z_2 BasicPageUIPreview$lambda$0(int changed, l composer, int force) {
      BasicPageUIPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_1245763238$library content; its dispatcher carries case 27.
    */
   public static final void ComplexPageLayoutPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(2036882324);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$PageUIPreviewKt.INSTANCE.getLambda$_1245763238$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 27);
      }

   }

   private static final z_2 ComplexPageLayoutPreview$lambda$0(int changed, l composer, int force) {
      ComplexPageLayoutPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_891779155$library content; its dispatcher carries case 26, the lowest in
    * this file.
    */
   public static final void EmptyPagePreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-171142169);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$PageUIPreviewKt.INSTANCE.getLambda$_891779155$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 26);
      }

   }

   private static final z_2 EmptyPagePreview$lambda$0(int changed, l composer, int force) {
      EmptyPagePreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_580920359$library content; its dispatcher carries case 29, the highest
    * in this file.
    */
   public static final void PageWithRowStatisticsPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(1750163731);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$PageUIPreviewKt.INSTANCE.getLambda$_580920359$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 29);
      }

   }

   private static final z_2 PageWithRowStatisticsPreview$lambda$0(int changed, l composer, int force) {
      PageWithRowStatisticsPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   // Entry points used by the recompose dispatcher to restart each preview.
   public static z_2 recomposePageWithRowStatisticsPreview(int changed, l composer, int force) {
      // Forwards its arguments to the helper and returns its z_2.a.
      return PageWithRowStatisticsPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeEmptyPagePreview(int changed, l composer, int force) {
      return EmptyPagePreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeComplexPageLayoutPreview(int changed, l composer, int force) {
      return ComplexPageLayoutPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeBasicPageUIPreview(int changed, l composer, int force) {
      return BasicPageUIPreview$lambda$0(changed, composer, force);
   }
}
