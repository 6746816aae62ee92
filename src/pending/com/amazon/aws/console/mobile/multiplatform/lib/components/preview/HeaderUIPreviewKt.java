/*
 * Renders ten header previews, each drawing a prebuilt content lambda from
 * ComposableSingletons$HeaderUIPreviewKt inside AcmaTheme. Every public preview follows the same
 * order of calls: call e0 on the composer with a fixed key, let T decide between drawing the theme
 * and calling W, then fetch a scope from u() and, if there is one, store a
 * BasicUiPreviewDispatcher in it. Each private lambda$0 helper calls its preview again with the
 * low bit of changed forced on. The public recompose methods at the end forward to those helpers
 * unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import is.z_2;
import r2.j1_2;
import r2.l;
import r2.o_2;
import r2.p_2;

public final class HeaderUIPreviewKt {
   /**
    * Accepts any l but casts it to o_2 without a check, so a composer of another type fails here
    * with ClassCastException before anything is drawn.
    */
   public static final void HeaderClickableSubtitleUIPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      // The integer given to e0 is this preview's own key; each of the ten previews in this file
      // passes a different value.
      composerImpl.e0(-459959798);
      // T receives the low bit of changed and whether changed is nonzero: changed = 0 gives (0,
      // false), changed = 1 gives (1, true), changed = 6 gives (0, true). A true result draws the
      // theme; false takes the W branch.
      if (composerImpl.T(changed & 1, changed != 0)) {
         // The theme always gets 0L, false, this composer, 384 and 3; only the lambda differs
         // between previews, so the header content itself lives in the singleton holder, not in
         // this method.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$2037538896$library(), composerImpl, 384, 3);
      } else {
         // On this branch the theme is not called at all during this pass.
         composerImpl.W();
      }

      // u() runs after either branch, so the scope is fetched whichever way T decided.
      j1_2 scope = composerImpl.u();
      // A null scope means no dispatcher is stored, and the call ends without a way to be run
      // again.
      if (scope != null) {
         // The dispatcher keeps the caller's original changed, not an adjusted one, plus case
         // number 10; case numbers in this file run from 2 to 11 with no repeats.
         scope.d = new BasicUiPreviewDispatcher(changed, 10);
      }

   }

   /**
    * Calls the preview again with p_2.D applied to changed | 1; for changed = 4 that is D(5), so
    * the low bit, which T receives first, is set. The result is always z_2.a.
    */
   private static final z_2 HeaderClickableSubtitleUIPreview$lambda$0(int changed, l composer, int force) {
      HeaderClickableSubtitleUIPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Same sequence as the other previews; only its e0 key, its singleton lambda and dispatcher
    * case 4 set it apart.
    */
   public static final void HeaderNoSubtitleUIPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-412144705);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$_1595719623$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         // Case 4 is stored together with the unmodified changed value.
         scope.d = new BasicUiPreviewDispatcher(changed, 4);
      }

   }

   /**
    * Forces the low bit before passing changed through p_2.D: changed = 2 becomes D(3).
    */
   private static final z_2 HeaderNoSubtitleUIPreview$lambda$0(int changed, l composer, int force) {
      HeaderNoSubtitleUIPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Uses the getLambda$218075424$library content and dispatcher case 2, the lowest case number in
    * this file.
    */
   public static final void HeaderUIPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(1082985510);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$218075424$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 2);
      }

   }

   /**
    * Always yields z_2.a after the preview returns.
    */
   private static final z_2 HeaderUIPreview$lambda$0(int changed, l composer, int force) {
      HeaderUIPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_1615806616$library content inside the theme; its dispatcher carries case
    * 9.
    */
   public static final void HeaderUIPreviewWithChild(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(500583202);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$_1615806616$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 9);
      }

   }

   private static final z_2 HeaderUIPreviewWithChild$lambda$0(int changed, l composer, int force) {
      HeaderUIPreviewWithChild(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$1887995396$library content; its dispatcher carries case 8.
    */
   public static final void HeaderUIPreviewWithDisabledChild(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-609503298);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$1887995396$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 8);
      }

   }

   private static final z_2 HeaderUIPreviewWithDisabledChild$lambda$0(int changed, l composer, int force) {
      HeaderUIPreviewWithDisabledChild(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_1586969672$library content; its dispatcher carries case 5.
    */
   public static final void HeaderUIPreviewWithHeaderSlate(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-1589568526);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$_1586969672$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 5);
      }

   }

   private static final z_2 HeaderUIPreviewWithHeaderSlate$lambda$0(int changed, l composer, int force) {
      HeaderUIPreviewWithHeaderSlate(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$_734167238$library content; its dispatcher carries case 3.
    */
   public static final void HeaderUIPreviewWithLabelAction(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-736766092);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$_734167238$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 3);
      }

   }

   private static final z_2 HeaderUIPreviewWithLabelAction$lambda$0(int changed, l composer, int force) {
      HeaderUIPreviewWithLabelAction(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$1976054908$library content; its dispatcher carries case 11, the highest
    * in this file.
    */
   public static final void HeaderUIPreviewWithOptionsChild(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(1895490434);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$1976054908$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 11);
      }

   }

   private static final z_2 HeaderUIPreviewWithOptionsChild$lambda$0(int changed, l composer, int force) {
      HeaderUIPreviewWithOptionsChild(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$400662052$library content; its dispatcher carries case 6.
    */
   public static final void HeaderUIWithDescriptionPreview(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(398063198);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$400662052$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 6);
      }

   }

   private static final z_2 HeaderUIWithDescriptionPreview$lambda$0(int changed, l composer, int force) {
      HeaderUIWithDescriptionPreview(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   /**
    * Draws the getLambda$269713568$library content; its dispatcher carries case 7.
    */
   public static final void SimpleHeaderUIPreviewWithLinkButton(l composer, int changed) {
      o_2 composerImpl = (o_2) composer;
      composerImpl.e0(-995410778);
      if (composerImpl.T(changed & 1, changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$HeaderUIPreviewKt.INSTANCE.getLambda$269713568$library(), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new BasicUiPreviewDispatcher(changed, 7);
      }

   }

   private static final z_2 SimpleHeaderUIPreviewWithLinkButton$lambda$0(int changed, l composer, int force) {
      SimpleHeaderUIPreviewWithLinkButton(composer, p_2.D(changed | 1));
      return z_2.a;
   }

   // Entry points used by the recompose dispatcher to restart each preview.
   public static z_2 recomposeHeaderUIPreviewWithDisabledChild(int changed, l composer, int force) {
      // Passes all three arguments straight to the private helper and returns its result, which is
      // always z_2.a.
      return HeaderUIPreviewWithDisabledChild$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeSimpleHeaderUIPreviewWithLinkButton(int changed, l composer, int force) {
      return SimpleHeaderUIPreviewWithLinkButton$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderUIPreviewWithHeaderSlate(int changed, l composer, int force) {
      return HeaderUIPreviewWithHeaderSlate$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderClickableSubtitleUIPreview(int changed, l composer, int force) {
      return HeaderClickableSubtitleUIPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderUIPreviewWithChild(int changed, l composer, int force) {
      return HeaderUIPreviewWithChild$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderUIPreviewWithOptionsChild(int changed, l composer, int force) {
      return HeaderUIPreviewWithOptionsChild$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderUIPreview(int changed, l composer, int force) {
      return HeaderUIPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderUIPreviewWithLabelAction(int changed, l composer, int force) {
      return HeaderUIPreviewWithLabelAction$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderUIWithDescriptionPreview(int changed, l composer, int force) {
      return HeaderUIWithDescriptionPreview$lambda$0(changed, composer, force);
   }

   public static z_2 recomposeHeaderNoSubtitleUIPreview(int changed, l composer, int force) {
      // Like every recompose method here, adds no logic of its own, so any change to how a preview
      // is re-entered belongs in its lambda$0 helper.
      return HeaderNoSubtitleUIPreview$lambda$0(changed, composer, force);
   }
}
