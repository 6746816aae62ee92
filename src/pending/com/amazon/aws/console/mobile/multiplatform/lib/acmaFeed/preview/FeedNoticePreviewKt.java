/*
 * Defines two preview composables, one for the inline notice and one for the disclosure gate, each
 * rendering a shared content lambda from ComposableSingletons$FeedNoticePreviewKt inside
 * AcmaTheme. Each opens a restart group, runs or skips its body, and on closing the group
 * registers a PreviewLambda built from the same flags. The private lambda bodies rerun a preview
 * with bit 0 of the flags set, and the public restart methods forward to them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import base.Unit;

import app.preview.PreviewLambda;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;

public final class FeedNoticePreviewKt {
   private static final void FeedDisclosureGatePreview(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(-1119891026);
      // With no parameters of its own, only whether $changed is non-zero and its bit 0 decide
      // between running and skipping.
      if (composer.shouldExecute($changed & 1, $changed != 0)) {
         // The theme receives the disclosure gate content lambda as its body.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
               ComposableSingletons$FeedNoticePreviewKt.INSTANCE.getLambda$1991501352$library(), composer, 384, 3);
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup may return null; then no restart block is set.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Restarts this preview with the same flags on recomposition.
         scope.block = new PreviewLambda($changed, 4);
      }
   }

   private static final Unit FeedDisclosureGatePreview$lambda$0(int changed, Composer $composer, int force) {
      // OR-ing in 1 sets bit 0 so the rerun is forced; for example, changed 0 becomes 1 before
      // updateChangedFlags adjusts it.
      FeedDisclosureGatePreview($composer, ComposerKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   private static final void FeedNoticePreview(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(1964271662);
      if (composer.shouldExecute($changed & 1, $changed != 0)) {
         // The theme receives the inline notice content lambda as its body.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
               ComposableSingletons$FeedNoticePreviewKt.INSTANCE.getLambda$_285632856$library(), composer, 384, 3);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Restarts this preview with the same flags on recomposition.
         scope.block = new PreviewLambda($changed, 5);
      }
   }

   private static final Unit FeedNoticePreview$lambda$0(int changed, Composer $composer, int force) {
      FeedNoticePreview($composer, ComposerKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public forwarders to the private restart bodies above.
    */
   public static Unit restartFeedNoticePreview(int changed, Composer $composer, int force) {
      return FeedNoticePreview$lambda$0(changed, $composer, force);
   }

   public static Unit restartFeedDisclosureGatePreview(int changed, Composer $composer, int force) {
      return FeedDisclosureGatePreview$lambda$0(changed, $composer, force);
   }
}
