/*
 * Holds the Compose content lambdas used by the feed notice previews as three static
 * ComposableLambda singletons, created once in the static initializer so the same instances are
 * reused on every composition. Each lambda wraps a KoinModuleRouter built with its own number, and
 * the instance getters hand them to FeedNoticePreviewKt. The public static methods forward to
 * private bodies: one renders FeedInlineNotice, one renders FeedDisclosureGate with remembered
 * no-op callbacks and the empty guard content, one emits nothing, and the rest ignore their input
 * and return Unit or true.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedDisclosureGateKt;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedInlineNoticeKt;

import callbacks.TextCallback;

import app.ui.modules.KoinModuleRouter;

import base.Unit;

import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.Composer;
import runtime.ComposerImpl;

import functions.Function1;
import functions.Function2;
import functions.VoidAction;

import composition.ComposableLambda;

public final class ComposableSingletons$FeedNoticePreviewKt {
   public static final ComposableSingletons$FeedNoticePreviewKt INSTANCE = new ComposableSingletons$FeedNoticePreviewKt();
   /**
    * Content for the inline notice preview, returned by getLambda$_285632856$library.
    */
   private static Function2 inlineNoticeLambda;
   /**
    * Empty content that disclosureGateContentImpl passes to FeedDisclosureGate as its content
    * argument.
    */
   private static Function2 noticeGuardLambda;
   /**
    * Content for the disclosure gate preview, returned by getLambda$1991501352$library.
    */
   private static Function2 disclosureGateLambda;

   static {
      KoinModuleRouter inlineNoticeContent = new KoinModuleRouter(25);
      inlineNoticeLambda = new ComposableLambda(inlineNoticeContent, false, -285632856);
      KoinModuleRouter noticeGuardContent = new KoinModuleRouter(26);
      noticeGuardLambda = new ComposableLambda(noticeGuardContent, false, 872120786);
      KoinModuleRouter disclosureGateContent = new KoinModuleRouter(27);
      disclosureGateLambda = new ComposableLambda(disclosureGateContent, false, 1991501352);
   }

   public static Unit disclosureGateContent(Composer $composer, int $changed) {
      return disclosureGateContentImpl($composer, $changed);
   }

   public static Unit noOpAction1() {
      return noOpAction1Impl();
   }

   public static boolean alwaysTrue() {
      return alwaysTrueImpl();
   }

   public static Unit noticeGuardContent(Composer $composer, int $changed) {
      return noticeGuardContentImpl($composer, $changed);
   }

   public static Unit inlineNoticeContent(Composer $composer, int $changed) {
      return inlineNoticeContentImpl($composer, $changed);
   }

   public static Unit learnMoreClick(String it) {
      return learnMoreClickImpl(it);
   }

   public static Unit noOpAction3() {
      return noOpAction3Impl();
   }

   public static Unit noOpAction2() {
      return noOpAction2Impl();
   }

   private static final Unit disclosureGateContentImpl(Composer $composer, int $changed) {
      // changedOrForced is false only when the low two bits of $changed equal 2; with bit 0 as the
      // force flag, shouldExecute decides whether the body runs. For example, $changed = 6 has low
      // bits 2 and bit 0 clear, so a skipping composer may skip.
      boolean changedOrForced = ($changed & 3) != 2;
      int forceBit = $changed & 1;
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute(forceBit, changedOrForced)) {
         // Each no-op callback is remembered so it keeps its identity across recompositions.
         Object rememberedRate = composer.rememberedValue();
         ComposerEmpty empty = ComposerEmpty2.EMPTY;
         // The four rememberedValue reads must stay in this order because each reads the next slot
         // in the composition; reordering them would hand stored callbacks to the wrong parameters
         // on later passes.
         if (rememberedRate == empty) {
            rememberedRate = new org.jetbrains.compose.resources.c(13);
            composer.updateRememberedValue(rememberedRate);
         }
         VoidAction onRate = (VoidAction) rememberedRate;
         Object rememberedReprompt = composer.rememberedValue();
         if (rememberedReprompt == empty) {
            rememberedReprompt = new org.jetbrains.compose.resources.c(14);
            composer.updateRememberedValue(rememberedReprompt);
         }
         VoidAction onReprompt = (VoidAction) rememberedReprompt;
         Object rememberedFeedbackSubmitted = composer.rememberedValue();
         if (rememberedFeedbackSubmitted == empty) {
            rememberedFeedbackSubmitted = new org.jetbrains.compose.resources.c(15);
            composer.updateRememberedValue(rememberedFeedbackSubmitted);
         }
         VoidAction onFeedbackSubmitted = (VoidAction) rememberedFeedbackSubmitted;
         Object rememberedLastCallback = composer.rememberedValue();
         if (rememberedLastCallback == empty) {
            rememberedLastCallback = new org.jetbrains.compose.resources.c(16);
            composer.updateRememberedValue(rememberedLastCallback);
         }
         // Passes true, false, false as the first three flags and noticeGuardLambda as the gate's
         // content; the last integer carries the changed flags for this call.
         FeedDisclosureGateKt.FeedDisclosureGate(true, false, false, onRate, onReprompt, onFeedbackSubmitted, (VoidAction) rememberedLastCallback, noticeGuardLambda, composer, 14380470);
      } else {
         // Nothing changed and the composer allows skipping, so the output from the previous pass
         // is kept.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final boolean alwaysTrueImpl() {
      return true;
   }

   /**
    * Do-nothing actions that only return Unit.
    */
   private static final Unit noOpAction1Impl() {
      return Unit.INSTANCE;
   }

   private static final Unit noOpAction2Impl() {
      return Unit.INSTANCE;
   }

   private static final Unit noOpAction3Impl() {
      return Unit.INSTANCE;
   }

   private static final Unit noticeGuardContentImpl(Composer $composer, int $changed) {
      boolean changedOrForced = ($changed & 3) != 2;
      int forceBit = $changed & 1;
      ComposerImpl composer = (ComposerImpl) $composer;
      // The body emits nothing, so the only work here is skipping the group when shouldExecute
      // says so.
      if (!composer.shouldExecute(forceBit, changedOrForced)) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit inlineNoticeContentImpl(Composer $composer, int $changed) {
      boolean changedOrForced = ($changed & 3) != 2;
      int forceBit = $changed & 1;
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.shouldExecute(forceBit, changedOrForced)) {
         // Same remember pattern: a TextCallback is created on the first composition only and read
         // back from the slot afterwards.
         Object onLearnMoreClick = composer.rememberedValue();
         if (onLearnMoreClick == ComposerEmpty2.EMPTY) {
            onLearnMoreClick = new TextCallback(19);
            composer.updateRememberedValue(onLearnMoreClick);
         }

         FeedInlineNoticeKt.FeedInlineNotice((Function1) onLearnMoreClick, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Ignores the clicked text and returns Unit.
    */
   private static final Unit learnMoreClickImpl(String it) {
      return Unit.INSTANCE;
   }

   /**
    * Getter names repeat the key given to each ComposableLambda, with an underscore in place of
    * the minus sign of -285632856.
    */
   public final Function2 getLambda$_285632856$library() {
      return inlineNoticeLambda;
   }

   public final Function2 getLambda$1991501352$library() {
      return disclosureGateLambda;
   }

   public final Function2 getLambda$872120786$library() {
      return noticeGuardLambda;
   }
}
