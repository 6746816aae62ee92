/*
 * Keeps one composable lambda in a static field, built in the static initializer with key
 * -1221736709 and returned by the getter whose name carries that key, and defines the content body
 * that composeLogEvents$lambda$1$lambda$0 forwards to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.notifications.ui.ComposableDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import j1.k2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.composable.l6_2;

public final class ComposableSingletons$CloudWatchLogEventsKt {
   /**
    * Single shared instance; the lambda field is static, so it is built once per class load
    * whatever INSTANCE is used for.
    */
   public static final ComposableSingletons$CloudWatchLogEventsKt INSTANCE = new ComposableSingletons$CloudWatchLogEventsKt();
   private static Function3 logEventsLambda;

   static {
      ComposableDispatcher dispatcher = new ComposableDispatcher(4);
      // The key -1221736709 is the number in the getter's name, so the two must change together.
      logEventsLambda = new z2.c(dispatcher, false, -1221736709);
   }

   /**
    * Public entry that adds nothing to the private body, so code outside this class can reach it.
    */
   public static Unit composeLogEvents$lambda$1$lambda$0(l1.b_2 scope, Composer composer, int changed) {
      return composeLogEventsContent(scope, composer, changed);
   }

   // Padded full-width box holding a divider.
   private static final Unit composeLogEventsContent(l1.b_2 scope, Composer composer, int changed) {
      // Mask 0x11 keeps bit 0 and bit 4: a changed of 16 reads 16 and takes the else branch, while
      // 0, 1 or 17 all run the body.
      boolean shouldCompose = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.T(forceFlag, shouldCompose)) {
         g3.o_2 companion = g3.o_2.b;
         Modifier boxModifier = j1.e_2.F(k2.f(companion, 1.0F), SpacesKt.getPADDING_L());
         d4.t0_2 measurePolicy = j1.q_2.d(g3.c.C, false);
         int compoundKeyHash = Long.hashCode(composerImpl.T);
         z2.h_2 localMap = composerImpl.m();
         Modifier materializedModifier = g3.a_2.c(boxModifier, composerImpl);
         f4.h_2.c.getClass();
         f4.f_2 nodeFactory = f4.g_2.b;
         composerImpl.g0();
         if(composerImpl.S) {
            composerImpl.l(nodeFactory);
         } else {
            composerImpl.q0();
         }

         r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
         r2.p_2.B(localMap, composerImpl, f4.g_2.e);
         r2.p_2.v(composerImpl, compoundKeyHash, f4.g_2.g);
         r2.p_2.y(composerImpl, f4.g_2.h);
         r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d);
         l6_2.a(k2.q(companion, SpacesKt.getPADDING_XL()), ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0.0F, 0L, 0, 0.0F, composerImpl, 6, 60);
         composerImpl.q(true);
      } else {
         composerImpl.W();
      }

      return Unit.INSTANCE;
   }

   public final Function3 getLambda$_1221736709$library() {
      return logEventsLambda;
   }
}
