/*
 * Renders eight fixed sample rows through LogsInsightsRow. Each public method builds its own list
 * of ResultField name/value pairs and passes it with TimeZoneType.UTC and the same trailing
 * arguments, so the methods differ only in their fields and in the boolean third argument. Each
 * method first casts the incoming composer and calls e0 with its own integer key. It renders only
 * when T accepts the low bit of $changed together with whether $changed is nonzero, and calls W
 * otherwise. Afterwards, if u() yields a scope, a dispatch object built from $changed and a
 * per-method number is stored in that scope's d field; each private lambda re-enters its method
 * with bit 1 set, and the public restart methods forward to those lambdas.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.ResultField;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.PreviewDispatcher;

import previews.PreviewDispatch;

import is.z_2;

import r2.j1_2;
import r2.l;
import r2.o_2;
import r2.p_2;

public final class LogInsightsEventRowPreviewKt {
   public static final void LogInsightRowPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(1188847729);
      // The first argument is 1 for odd $changed and 0 for even, and the second is false only for
      // 0. For example, $changed = 0 gives (0, false), $changed = 1 gives (1, true) and $changed =
      // 2 gives (0, true). The row is built only when T returns true.
      if ($composer2.T($changed & 1, $changed != 0)) {
         // The fields reach LogsInsightsRow in array order. Every call in this file ends with
         // null, null and the ints 432 and 24, so a change to that argument layout must be made in
         // all eight places.
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@timestamp", "2025-05-09 22:39:14.477"), new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@message", "{\"key1\": \"value1\", \"key2\": {\"nestedKey\": \"nestedValue\"}}"), new ResultField("@namespace", "ACMA/Android"), new ResultField("@appVersion", "127759834")}), TimeZoneType.UTC, false, null, null, $composer2, 432, 24);
      } else {
         // On this branch no ResultField objects are created at all, because the list is built
         // only inside the rendering branch.
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      // u() may return null, so the dispatch is attached only when a scope exists. The number 0
      // belongs to this method; the eight methods here use eight distinct numbers.
      if (scope != null) {
         scope.d = new PreviewDispatch($changed, 0);
      }

   }

   /**
    * Re-enters the preview with the low bit of $changed forced on before the value goes through
    * p_2.D; for example, $changed = 4 passes 5 to D. It returns z_2.a.
    */
   private static final z_2 LogInsightRowPreview$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogInsightRowWithJsonMessagePreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(1861776122);
      if ($composer2.T($changed & 1, $changed != 0)) {
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@message", "This is a plain text message without JSON format. This is a plain text message without JSON format.This is a plain text message without JSON format. This is a plain text message without JSON format. This is a plain text message without JSON format"), new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@message", "This is a plain text message without JSON format. This is a plain text message without JSON format.This is a plain text message without JSON format. This is a plain text message without JSON format. This is a plain text message without JSON format"), new ResultField("@namespace", "This is a plain text message without JSON format. This is a plain text message without JSON format.This is a plain text message without JSON format"), new ResultField("@appVersion", "127759834"), new ResultField("@level", "info")}), TimeZoneType.UTC, false, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // Uses PreviewDispatch with 1, like the first method with 0. The six methods after this
         // one use PreviewDispatcher instead, with numbers from 24 to 29.
         scope.d = new PreviewDispatch($changed, 1);
      }

   }

   private static final z_2 LogInsightRowWithJsonMessagePreview$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowWithJsonMessagePreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogInsightRowCriticalMessageIconPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(-975134302);
      if ($composer2.T($changed & 1, $changed != 0)) {
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@message", "This is a critical message"), new ResultField("@namespace", "This is a plain text message without JSON format. This is a plain text message without JSON format.This is a plain text message without JSON format"), new ResultField("@appVersion", "127759834")}), TimeZoneType.UTC, true, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         // PreviewDispatcher with 24. The error, warning and debug methods use 28, 29 and 25.
         scope.d = new PreviewDispatcher($changed, 24);
      }

   }

   private static final z_2 LogInsightRowCriticalMessageIconPreview$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowCriticalMessageIconPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogInsightRowErrorMessageIconPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(530661001);
      if ($composer2.T($changed & 1, $changed != 0)) {
         // Only the @message text differs from the critical sample. The severity word is also
         // written differently in each of the four samples ("critical", "Error", "WARNING",
         // "DEBUG").
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@message", "This is a Error message"), new ResultField("@namespace", "This is a plain text message without JSON format. This is a plain text message without JSON format.This is a plain text message without JSON format"), new ResultField("@appVersion", "127759834")}), TimeZoneType.UTC, true, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatcher($changed, 28);
      }

   }

   private static final z_2 LogInsightRowErrorMessageIconPreview$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowErrorMessageIconPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogInsightRowWarningMessageIconPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(365279349);
      if ($composer2.T($changed & 1, $changed != 0)) {
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@message", "This is a WARNING message"), new ResultField("@namespace", "This is a plain text message without JSON format. This is a plain text message without JSON format.This is a plain text message without JSON format"), new ResultField("@appVersion", "127759834")}), TimeZoneType.UTC, true, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatcher($changed, 29);
      }

   }

   private static final z_2 LogInsightRowWarningMessageIconPreview$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowWarningMessageIconPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogInsightRowDebugMessageIconPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(-1768510754);
      if ($composer2.T($changed & 1, $changed != 0)) {
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@message", "This is a DEBUG message"), new ResultField("@namespace", "This is a plain text message without JSON format. This is a plain text message without JSON format.This is a plain text message without JSON format"), new ResultField("@appVersion", "127759834")}), TimeZoneType.UTC, true, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatcher($changed, 25);
      }

   }

   private static final z_2 LogInsightRowDebugMessageIconPreview$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowDebugMessageIconPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogInsightRowWithNormalMessagePreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(-1692005093);
      if ($composer2.T($changed & 1, $changed != 0)) {
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@message", "This is a plain text message without JSON format"), new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@namespace", "ACMA/Android"), new ResultField("@appVersion", "127759834"), new ResultField("@level", "info")}), TimeZoneType.UTC, false, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatcher($changed, 26);
      }

   }

   private static final z_2 LogInsightRowWithNormalMessagePreview$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowWithNormalMessagePreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogInsightRowWithJsonMessagePreview2(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(1847913526);
      if ($composer2.T($changed & 1, $changed != 0)) {
         LogsInsightsRowKt.LogsInsightsRow(js.o_2.j(new ResultField[]{new ResultField("@timestamp", "2025-05-09 22:39:14.477"), new ResultField("@name", "ui_ser_tap_act_rds"), new ResultField("@message", "{\"key1\": \"value1\", \"key2\": {\"nestedKey\": \"nestedValue\"}}"), new ResultField("@namespace", "ACMA/Android"), new ResultField("@appVersion", "127759834"), new ResultField("@level", "info")}), TimeZoneType.UTC, true, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatcher($changed, 27);
      }

   }

   private static final z_2 LogInsightRowWithJsonMessagePreview2$lambda$0(int $changed, l $composer, int $force) {
      LogInsightRowWithJsonMessagePreview2($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   // Static bridges to the lambda bodies above.
   public static z_2 restartLogInsightRowWithJsonMessagePreview2(int $changed, l $composer, int $force) {
      // Each public restart method passes its three arguments unchanged to the private lambda of
      // the preview with the same name and returns that lambda's z_2.a.
      return LogInsightRowWithJsonMessagePreview2$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartLogInsightRowCriticalMessageIconPreview(int $changed, l $composer, int $force) {
      return LogInsightRowCriticalMessageIconPreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartLogInsightRowDebugMessageIconPreview(int $changed, l $composer, int $force) {
      return LogInsightRowDebugMessageIconPreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartLogInsightRowErrorMessageIconPreview(int $changed, l $composer, int $force) {
      return LogInsightRowErrorMessageIconPreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartLogInsightRowPreview(int $changed, l $composer, int $force) {
      return LogInsightRowPreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartLogInsightRowWarningMessageIconPreview(int $changed, l $composer, int $force) {
      return LogInsightRowWarningMessageIconPreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartLogInsightRowWithJsonMessagePreview(int $changed, l $composer, int $force) {
      return LogInsightRowWithJsonMessagePreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartLogInsightRowWithNormalMessagePreview(int $changed, l $composer, int $force) {
      return LogInsightRowWithNormalMessagePreview$lambda$0($changed, $composer, $force);
   }
}
