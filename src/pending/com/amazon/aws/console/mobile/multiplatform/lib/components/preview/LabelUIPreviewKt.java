/*
 * Renders eight label previews, each drawing one content lambda from
 * ComposableSingletons$LabelUIPreviewKt inside AcmaTheme with otherwise identical theme arguments.
 * Each public preview calls e0 with its own key, lets T choose between drawing and calling W, then
 * asks u() for a scope and, when one is returned, stores a BasicUiPreviewDispatcher there holding
 * the original changed value and a case number from 12 to 19. The private lambda$0 helpers call
 * their preview again with changed | 1 passed through p_2.D, and the recompose methods at the end
 * simply forward to them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.z_2;
import r2.j1_2;
import r2.l;
import r2.o_2;
import r2.p_2;

public final class LabelUIPreviewKt {
   /**
    * The composer is cast to o_2 without a check, so passing any other l implementation throws
    * ClassCastException.
    */
   public static final void LabelUIAsLinkPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      // Each label preview uses a different e0 key; this one is 1173404490.
      composerImpl.e0(1173404490);
      // T gets changed & 1 and changed != 0; with changed = 0 it receives (0, false), with changed
      // = 3 it receives (1, true), and its result alone decides whether the theme is drawn.
      if (composerImpl.T(changed & 1, changed != 0)) {
         // The label content is supplied entirely by the singleton lambda; the other theme
         // arguments match every preview in the file.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$_616287420$library(), composerImpl, 384, 3);
      } else {
         // When T returns false, the theme and its content are not invoked.
         composerImpl.W();
      }

      // The scope is requested after both branches, so a dispatcher can be attached even when
      // drawing was skipped.
      j1_2 scope = composerImpl.u();
      if (scope != null) {
         // Case 18 is stored with the unmodified changed; no two label previews share a case
         // number.
         scope.d = new BasicUiPreviewDispatcher(changed, 18);
      }

   }

   /**
    * For changed = 0 this calls the preview with p_2.D(1); for changed = 8 with p_2.D(9). It
    * always returns z_2.a.
    */
   private static final z_2 LabelUIAsLinkPreview$lambda$0(int changed, l composer, int force) {
      LabelUIAsLinkPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$863934402$library content; its dispatcher carries case 14.
    */
   public static final void LabelUICopyIconPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-1524025784);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$863934402$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 14);
      }

   }

   private static final z_2 LabelUICopyIconPreview$lambda$0(int changed, l composer, int force) {
      LabelUICopyIconPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$1099732329$library content; its dispatcher carries case 16.
    */
   public static final void LabelUIInfoIconPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-1288227857);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$1099732329$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 16);
      }

   }

   private static final z_2 LabelUIInfoIconPreview$lambda$0(int changed, l composer, int force) {
      LabelUIInfoIconPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$1384565574$library content; its dispatcher carries case 12, the lowest in
    * this file.
    */
   public static final void LabelUILinkNoTitleTextPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-416552448);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$1384565574$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 12);
      }

   }

   private static final z_2 LabelUILinkNoTitleTextPreview$lambda$0(int changed, l composer, int force) {
      LabelUILinkNoTitleTextPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$329882070$library content; its dispatcher carries case 17.
    */
   public static final void LabelUILinkPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-1715180708);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$329882070$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 17);
      }

   }

   private static final z_2 LabelUILinkPreview$lambda$0(int changed, l composer, int force) {
      LabelUILinkPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_1579860359$library content; its dispatcher carries case 19, the highest
    * in this file.
    */
   public static final void LabelUINoDataFoundPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(536529459);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$_1579860359$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 19);
      }

   }

   private static final z_2 LabelUINoDataFoundPreview$lambda$0(int changed, l composer, int force) {
      LabelUINoDataFoundPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$410208816$library content; its dispatcher carries case 13.
    */
   public static final void LabelUIPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(17813174);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$410208816$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 13);
      }

   }

   private static final z_2 LabelUIPreview$lambda$0(int changed, l composer, int force) {
      LabelUIPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_1572175411$library content; its dispatcher carries case 15.
    */
   public static final void LabelWithErrorIconUIPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(758908679);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LabelUIPreviewKt.INSTANCE.getLambda$_1572175411$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 15);
      }

   }

   /**
    * Sets the low bit of changed before re-entering, as every helper in this file does.
    */
   private static final z_2 LabelWithErrorIconUIPreview$lambda$0(int changed, l composer, int force) {
      LabelWithErrorIconUIPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   // Entry points used by the recompose dispatcher to restart each preview.
   public static z_2 recomposeLabelUINoDataFoundPreview(int changed, l composer, int force) {
      // Forwards its arguments unchanged and returns the helper's z_2.a.
      return LabelUINoDataFoundPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeLabelUICopyIconPreview(int changed, l composer, int force) {
      return LabelUICopyIconPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeLabelUILinkNoTitleTextPreview(int changed, l composer, int force) {
      return LabelUILinkNoTitleTextPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeLabelUIPreview(int changed, l composer, int force) {
      return LabelUIPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeLabelWithErrorIconUIPreview(int changed, l composer, int force) {
      return LabelWithErrorIconUIPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeLabelUILinkPreview(int changed, l composer, int force) {
      return LabelUILinkPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeLabelUIInfoIconPreview(int changed, l composer, int force) {
      return LabelUIInfoIconPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeLabelUIAsLinkPreview(int changed, l composer, int force) {
      // The last forwarder; like the others, its only effect is calling the matching lambda$0
      // helper.
      return LabelUIAsLinkPreview$lambda$0(changed, composer, force);
   }
}
