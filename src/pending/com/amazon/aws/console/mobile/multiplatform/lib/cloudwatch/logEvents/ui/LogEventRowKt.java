/*
 * Builds a log event row: logEventRow wraps its content in AcmaTheme, logEventRowSurfaceContent
 * hands a further lambda to d2.c1_2.c, and logEventRowSurfaceContent$lambda$5$lambda$4 builds an
 * ACMAExpandableRow from three lambdas over the event plus the expanded flag, callback and
 * modifier. The title combines the timestamp, formatted for the chosen TimeZoneType, with that
 * type's display text, and both body variants call LogEventContent, differing only in maxLines, 5
 * or Integer.MAX_VALUE. Each composable reads per-parameter bit fields from changed, and the
 * $lambda methods call a composable again with bit 0 of changed set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenLambdaAdapter;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.JSONFormatter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import j1.g2;
import j1.k2;
import j1.x_2;
import j1.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.composable.j9_2;

import schema.r0_2;

import r2.j1_2;

public final class LogEventRowKt {
   // Message body of a log event, limited to maxLines lines.
   private static final void LogEventContent(LogEvent event, int maxLines, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.e0(-1969299219);
      // dirty starts as changed and gains a flag only for a field the caller left at zero: mask 6
      // is event's, set to 4 or 2 by composerImpl.g, and mask 48 is maxLines', set to 32 or 16 by
      // composerImpl.e.
      int dirty = changed;
      if((changed & 6) == 0) {
         byte eventFlag;
         if(composerImpl.g(event)) {
            eventFlag = 4;
         } else {
            eventFlag = 2;
         }

         dirty = changed | eventFlag;
      }

      if((changed & 48) == 0) {
         byte maxLinesFlag;
         if(composerImpl.e(maxLines)) {
            maxLinesFlag = 32;
         } else {
            maxLinesFlag = 16;
         }

         dirty |= maxLinesFlag;
      }

      // Mask 19 keeps bit 0 and the low bit of each field, 2 and 16; the else branch runs only
      // when those read exactly 18. With changed 0 and both checks false, dirty is 2 | 16 = 18 and
      // the else branch runs; had composerImpl.g returned true, dirty is 4 | 16 = 20, 20 & 19 =
      // 16, and the body runs.
      if(composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
         y_2 measurePolicy = x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
         int compoundKeyHash = Long.hashCode(composerImpl.T);
         z2.h_2 localMap = composerImpl.m();
         g3.o_2 companion = g3.o_2.b;
         Modifier materializedModifier = g3.a_2.c(companion, composerImpl);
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
         // The message goes through JSONFormatter.prettifyJson and then gt.q_2.t0 with a newline
         // character before it is shown.
         String message = gt.q_2.t0(JSONFormatter.INSTANCE.prettifyJson(event.getMessage()), '\n');
         r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
         long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
         // maxLines is the thirteenth argument, and its flags move with it: dirty << 9 shifts the
         // 48-mask field into bits 13 to 15 kept by 0xe000, so a maxLines flag of 32 becomes
         // 0x4000 and the mask sent is 0x4180, while event's field lands in bits 10 to 12 and is
         // dropped.
         j9_2.b(message, k2.f(companion, 1.0F), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, maxLines, 0, bodyMedium, composerImpl, 48, dirty << 9 & 0xe000 | 0x180, 110584);
         composerImpl.q(true);
      } else {
         composerImpl.W();
      }

      // The lambda stored here takes the original changed, not dirty, together with event and
      // maxLines; it is stored only when composerImpl.u returns non-null.
      j1_2 scope = composerImpl.u();
      if(scope != null) {
         scope.d = new LogEventRowLambda(event, maxLines, changed, 0);
      }
   }

   private static final Unit LogEventContent$lambda$1(LogEvent event, int maxLines, int changed, Composer composer, int force) {
      LogEventContent(event, maxLines, composer, r2.p_2.D(changed | 1));
      return Unit.INSTANCE;
   }

   public static Unit logEventRowSurface(boolean expanded, Function1 onExpandedChange, Modifier modifier, LogEvent event, TimeZoneType type, Composer composer, int changed) {
      return logEventRowSurfaceContent(expanded, onExpandedChange, modifier, event, type, composer, changed);
   }

   public static Unit logEventTitleRow(LogEvent event, TimeZoneType type, g2 rowScope, Composer composer, int changed) {
      return logEventTitleRowContent(event, type, rowScope, composer, changed);
   }

   public static Unit logEventContentRestart(LogEvent event, int maxLines, int changed, Composer composer, int force) {
      return LogEventContent$lambda$1(event, maxLines, changed, composer, force);
   }

   public static Unit expandedContent(LogEvent event, Composer composer, int changed) {
      return expandedLogEventContent(event, composer, changed);
   }

   public static Unit logEventExpandableRow(boolean expanded, Function1 onExpandedChange, Modifier modifier, LogEvent event, TimeZoneType type, Composer composer, int changed) {
      // Mind the names: logEventExpandableRow reaches the body that builds ACMAExpandableRow,
      // while logEventRowSurface reaches the one that calls d2.c1_2.c.
      return logEventRowSurfaceContent$lambda$5$lambda$4(expanded, onExpandedChange, modifier, event, type, composer, changed);
   }

   public static Unit logEventRowRestart(LogEvent event, TimeZoneType type, boolean expanded, Function1 onExpandedChange, Modifier modifier, int changed, int defaults, Composer composer, int force) {
      return logEventRow$lambda$0(event, type, expanded, onExpandedChange, modifier, changed, defaults, composer, force);
   }

   public static Unit collapsedContent(LogEvent event, Composer composer, int changed) {
      return collapsedLogEventContent(event, composer, changed);
   }

   /**
    * event, type and expanded have no default; bit 8 of defaults marks onExpandedChange, which
    * then becomes null, and bit 16 marks modifier, which then becomes g3.o_2.b, both replaced only
    * inside the body branch.
    */
   public static final void logEventRow(LogEvent event, TimeZoneType type, boolean expanded, Function1 onExpandedChange, Modifier modifier, Composer composer, int changed, int defaults) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.e0(640876694);
      int dirty = changed;
      if((changed & 6) == 0) {
         int eventFlag;
         if(composerImpl.g(event)) {
            eventFlag = 4;
         } else {
            eventFlag = 2;
         }

         dirty = eventFlag | changed;
      }

      byte typeFlag;
      if((changed & 48) == 0) {
         if(composerImpl.e(type.ordinal())) {
            typeFlag = 32;
         } else {
            typeFlag = 16;
         }

         dirty |= typeFlag;
      }

      int expandedFlag;
      if((changed & 384) == 0) {
         if(composerImpl.h(expanded)) {
            expandedFlag = 256;
         } else {
            expandedFlag = 128;
         }

         dirty |= expandedFlag;
      }

      int onExpandedChangeDefault = defaults & 8;
      Function1 onExpandedChangeArg;
      // A defaulted parameter gets its whole field, 3072 = 1024 | 2048, without any check on the
      // passed value; its 1024 bit then satisfies the else-branch test exactly as a checked lower
      // flag would.
      if(onExpandedChangeDefault != 0) {
         dirty |= 3072;
         onExpandedChangeArg = onExpandedChange;
      } else if((changed & 3072) == 0) {
         onExpandedChangeArg = onExpandedChange;
         if(composerImpl.i(onExpandedChange)) {
            dirty |= 2048;
         } else {
            dirty |= 1024;
         }
      } else {
         onExpandedChangeArg = onExpandedChange;
      }

      int modifierDefault = defaults & 16;
      Modifier modifierArg;
      if(modifierDefault != 0) {
         dirty |= 24576;
         modifierArg = modifier;
      } else if((changed & 24576) == 0) {
         modifierArg = modifier;
         if(composerImpl.g(modifier)) {
            dirty |= 16384;
         } else {
            dirty |= 8192;
         }
      } else {
         modifierArg = modifier;
      }

      // 0x2493 = 9363 keeps bit 0 plus bits 1, 4, 7, 10 and 13, one per parameter; the else branch
      // runs only when those read 9362 = 2+16+128+1024+8192. Example: changed 0, defaults 24 and
      // all three checks false give dirty 2|16|128|3072|24576, which masks to 9362, so
      // composerImpl.W runs and no default is applied.
      if(composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
         if(onExpandedChangeDefault != 0) {
            onExpandedChangeArg = null;
         }

         if(modifierDefault != 0) {
            modifierArg = g3.o_2.b;
         }

         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(-1362671140, new LogEventRowLambda2(expanded, onExpandedChangeArg, modifierArg, event, type, 1), composerImpl), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      // The stored lambda takes onExpandedChangeArg and modifierArg after any default
      // substitution, along with the original changed and defaults.
      j1_2 scope = composerImpl.u();
      if(scope != null) {
         scope.d = new MultiScreenLambda(event, type, expanded, onExpandedChangeArg, modifierArg, changed, defaults, 0);
      }
   }

   /**
    * Checks only bits 0 and 1: changed 2 takes the else branch, while 0, 1 or 3 wrap the five
    * values in LogEventRowLambda2 with selector 0 and hand it to d2.c1_2.c.
    */
   private static final Unit logEventRowSurfaceContent(boolean expanded, Function1 onExpandedChange, Modifier modifier, LogEvent event, TimeZoneType type, Composer composer, int changed) {
      boolean shouldCompose = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.T(forceFlag, shouldCompose)) {
         d2.c1_2.c(null, z2.d_2.d(-1931983271, new LogEventRowLambda2(expanded, onExpandedChange, modifier, event, type, 0), composerImpl), composerImpl, 48, 1);
      } else {
         composerImpl.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * The three lambdas come first, keyed 189679740, 916020565 and -1026088490, from
    * ScreenLambdaAdapter with selector 5 and LogEventContentLambda with selectors 0 and 1, all
    * over the same event; expanded, onExpandedChange and modifier follow as the fourth, fifth and
    * seventh arguments.
    */
   private static final Unit logEventRowSurfaceContent$lambda$5$lambda$4(boolean expanded, Function1 onExpandedChange, Modifier modifier, LogEvent event, TimeZoneType type, Composer composer, int changed) {
      boolean shouldCompose = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.T(forceFlag, shouldCompose)) {
         ACMAExpandableRowKt.ACMAExpandableRow(z2.d_2.d(189679740, new ScreenLambdaAdapter(5, event, type), composerImpl), z2.d_2.d(916020565, new LogEventContentLambda(0, event), composerImpl), z2.d_2.d(-1026088490, new LogEventContentLambda(1, event), composerImpl), expanded, onExpandedChange, false, modifier, null, null, false, null, composerImpl, 438, 0, 1952);
      } else {
         composerImpl.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Only rowScope's field is filled here, 4 or 2 from composerImpl.g; mask 19 then keeps bits 0,
    * 1 and 4, so a changed that reads 18 there takes the else branch.
    */
   private static final Unit logEventTitleRowContent(LogEvent event, TimeZoneType type, g2 rowScope, Composer composer, int changed) {
      if((changed & 6) == 0) {
         changed |= ((ComposerImpl)composer).g(rowScope) ? 4 : 2;
      }

      boolean shouldCompose = (changed & 19) != 18;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.T(forceFlag, shouldCompose)) {
         Modifier rowModifier = j1.e_2.J(rowScope.c(g3.o_2.b, SpacesKt.getFLOAT_XXS(), true), 0.0F, 0.0F, SpacesKt.getPADDING_L(), 0.0F, 11);
         y_2 measurePolicy = x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
         int compoundKeyHash = Long.hashCode(composerImpl.T);
         z2.h_2 localMap = composerImpl.m();
         Modifier materializedModifier = g3.a_2.c(rowModifier, composerImpl);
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
         String title = wc.a_2.h(new DateTimeFormatter(null, 1, null).formatTimestamp(event.getTimestamp(), type), " (", type.getDisplayText(), ")");
         r0_2 titleMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMedium();
         j9_2.b(title, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleMedium, composerImpl, 0, 0, 131066);
         composerImpl.q(true);
      } else {
         composerImpl.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Passes maxLines 5 with changed 48, which fills both bits of maxLines' field, so
    * LogEventContent skips that check and computes only event's flag; dirty becomes 50 or 52,
    * reading 18 or 16 under mask 19.
    */
   private static final Unit collapsedLogEventContent(LogEvent event, Composer composer, int changed) {
      boolean shouldCompose = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.T(forceFlag, shouldCompose)) {
         LogEventContent(event, 5, composerImpl, 48);
      } else {
         composerImpl.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same call with Integer.MAX_VALUE in place of 5, so the line cap is as large as an int allows.
    */
   private static final Unit expandedLogEventContent(LogEvent event, Composer composer, int changed) {
      boolean shouldCompose = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.T(forceFlag, shouldCompose)) {
         LogEventContent(event, Integer.MAX_VALUE, composerImpl, 48);
      } else {
         composerImpl.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Calls logEventRow again with changed | 1 run through r2.p_2.D, passing the original defaults
    * so the same parameters are substituted once more.
    */
   private static final Unit logEventRow$lambda$0(LogEvent event, TimeZoneType type, boolean expanded, Function1 onExpandedChange, Modifier modifier, int changed, int defaults, Composer composer, int force) {
      logEventRow(event, type, expanded, onExpandedChange, modifier, composer, r2.p_2.D(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
