/*
 * Holds one LogsInsightsViewModel for the whole class and four render methods. Each render method
 * wraps its content in AcmaTheme_KTwxG1Y with 0L, false and the ints 384 and 3. Two of them take
 * ready-made content lambdas from ComposableSingletons. QueryResultsPreview builds two sample
 * field lists and hands them to a SearchChipPreviewLambda, and the main-screen preview creates a
 * list state and passes it to a ComposeLambdaDispatcher. The private content lambdas gate on the
 * low two bits of $changed; the main-screen one feeds the shared view model, the list state and
 * three stored callbacks into LogsInsightsMainScreenContent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights;

import app.ui.actions.ComposeLambdaDispatcher;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.ResultField;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.SearchChipPreviewLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import notifications.LazyValueFactory;

import previews.PreviewDispatch;

import is.z_2;

import java.util.List;

import app.lazy.layout.c0;

import r2.e_2;
import r2.j1_2;
import r2.k_2;
import r2.l;
import r2.o_2;
import r2.p_2;

import z2.d_2;

public final class LogsInsightsMainScreenContentPreviewKt {
   /**
    * Created once at class initialisation. Every main-screen render and every caller of
    * getViewModel get this same instance, so it is not replaced between renders.
    */
   private static final LogsInsightsViewModel viewModel = new LogsInsightsViewModel();

   public static final LogsInsightsViewModel getViewModel() {
      return viewModel;
   }

   /**
    * Apart from its e0 key, its content lambda (getLambda$2059462514$library) and its dispatch
    * number (4), this method is identical to ContinuousProgressBarPreview, which uses 5.
    */
   public static final void SummaryCardPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(1686370348);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LogsInsightsMainScreenContentPreviewKt.INSTANCE.getLambda$2059462514$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatch($changed, 4);
      }

   }

   private static final z_2 SummaryCardPreview$lambda$0(int $changed, l $composer, int $force) {
      SummaryCardPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void ContinuousProgressBarPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(71236653);
      if ($composer2.T($changed & 1, $changed != 0)) {
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$LogsInsightsMainScreenContentPreviewKt.INSTANCE.getLambda$_1192883213$library(), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatch($changed, 5);
      }

   }

   private static final z_2 ContinuousProgressBarPreview$lambda$0(int $changed, l $composer, int $force) {
      ContinuousProgressBarPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void QueryResultsPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(1490279552);
      if ($composer2.T($changed & 1, $changed != 0)) {
         // Two inner lists of four fields each: the first starts with Title "Sample Query Result
         // 1" and the second with "Sample Query Result 2".
         List fieldsList = js.o_2.j(new List[]{js.o_2.j(new ResultField[]{new ResultField("Title", "Sample Query Result 1"), new ResultField("Field 1", "Value 1"), new ResultField("Field 2", "Value 2"), new ResultField("Field 3", "Value 3")}), js.o_2.j(new ResultField[]{new ResultField("Title", "Sample Query Result 2"), new ResultField("Field A", "Value A"), new ResultField("Field B", "Value B"), new ResultField("Field C", "Value C")})});
         // The whole outer list goes to SearchChipPreviewLambda with 2, and d_2.d wraps that
         // lambda under key 171234810 before it becomes the theme's content.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, d_2.d(171234810, new SearchChipPreviewLambda(fieldsList, 2), $composer2), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatch($changed, 3);
      }

   }

   /**
    * The check is false only when the low two bits are exactly binary 10. For example, $changed =
    * 6 gives 6 & 3 = 2 and falls through to W, while 0, 1, 3 and 5 render.
    */
   private static final z_2 QueryResultsPreview$lambda$0(List fieldsList, l $composer, int $changed) {
      boolean shouldRun = ($changed & 3) != 2;
      int forceBit = $changed & 1;
      o_2 $composer2 = (o_2) $composer;
      if ($composer2.T(forceBit, shouldRun)) {
         // Only fieldsList.get(0) is rendered, so the second sample list is not shown by this
         // body, and an empty fieldsList would throw IndexOutOfBoundsException. The remaining
         // arguments match the event-row previews: UTC, false, two nulls, 432 and 24.
         LogsInsightsRowKt.LogsInsightsRow((List) fieldsList.get(0), TimeZoneType.UTC, false, null, null, $composer2, 432, 24);
      } else {
         $composer2.W();
      }
      return z_2.a;
   }

   private static final z_2 QueryResultsPreview$lambda$1(int $changed, l $composer, int $force) {
      QueryResultsPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   public static final void LogsInsightsMainScreenContentPreview(l $composer, int $changed) {
      o_2 $composer2 = (o_2) $composer;
      $composer2.e0(83763328);
      if ($composer2.T($changed & 1, $changed != 0)) {
         // c0.a is called with 0, 0, 3 and the composer. Its l1.z_2 result is captured by a
         // ComposeLambdaDispatcher with 15, which d_2.d wraps under key -770438586.
         l1.z_2 listState = c0.a(0, 0, 3, $composer2);
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, d_2.d(-770438586, new ComposeLambdaDispatcher(15, listState), $composer2), $composer2, 384, 3);
      } else {
         $composer2.W();
      }

      j1_2 scope = $composer2.u();
      if (scope != null) {
         scope.d = new PreviewDispatch($changed, 2);
      }

   }

   /**
    * Uses the class-wide viewModel rather than creating one, so every render works on the same
    * instance. The gate on the low two bits works exactly as in the query-results body.
    */
   private static final z_2 LogsInsightsMainScreenContentPreview$lambda$0(l1.z_2 listState, l $composer, int $changed) {
      boolean shouldRun = ($changed & 3) != 2;
      int forceBit = $changed & 1;
      o_2 $composer2 = (o_2) $composer;
      if ($composer2.T(forceBit, shouldRun)) {
         LogsInsightsViewModel viewModel = LogsInsightsMainScreenContentPreviewKt.viewModel;
         // Each callback is created once and kept across recompositions.
         Object firstValue = $composer2.Q();
         // k_2.a is read once and serves as the marker for all three slots. A read value equal to
         // it means nothing is stored yet, so a new LazyValueFactory is created and stored through
         // n0.
         e_2 empty = k_2.a;
         if (firstValue == empty) {
            // The three reads run in a fixed order with factory numbers 12, 13 and 14, and their
            // results become the first, second and third callback arguments in that same order.
            firstValue = new LazyValueFactory(12);
            $composer2.n0(firstValue);
         }
         xs.a_2 firstCallback = (xs.a_2) firstValue;
         Object secondValue = $composer2.Q();
         if (secondValue == empty) {
            secondValue = new LazyValueFactory(13);
            $composer2.n0(secondValue);
         }
         xs.a_2 secondCallback = (xs.a_2) secondValue;
         Object thirdValue = $composer2.Q();
         if (thirdValue == empty) {
            thirdValue = new LazyValueFactory(14);
            $composer2.n0(thirdValue);
         }
         // The third stored value is cast inline instead of being held in a local. g3.o_2.b
         // follows the callbacks, then five nulls and the ints 224640, 0 and 1984.
         LogsInsightsMainScreenKt.LogsInsightsMainScreenContent(viewModel, listState, firstCallback, secondCallback, (xs.a_2) thirdValue, g3.o_2.b, null, null, null, null, null, $composer2, 224640, 0, 1984);
      } else {
         $composer2.W();
      }
      return z_2.a;
   }

   /**
    * Each of the three empty lambdas only returns z_2.a. firstNoOpCallback, secondNoOpCallback and
    * thirdNoOpCallback give public access to them.
    */
   private static final z_2 LogsInsightsMainScreenContentPreview$lambda$0$0$0() {
      return z_2.a;
   }

   private static final z_2 LogsInsightsMainScreenContentPreview$lambda$0$1$0() {
      return z_2.a;
   }

   private static final z_2 LogsInsightsMainScreenContentPreview$lambda$0$2$0() {
      return z_2.a;
   }

   /**
    * Re-runs the main-screen preview with bit 1 of $changed set before p_2.D, like every restart
    * lambda here.
    */
   private static final z_2 LogsInsightsMainScreenContentPreview$lambda$1(int $changed, l $composer, int $force) {
      LogsInsightsMainScreenContentPreview($composer, p_2.D($changed | 1));
      return z_2.a;
   }

   // Static bridges to the lambda bodies above.
   public static z_2 restartContinuousProgressBarPreview(int $changed, l $composer, int $force) {
      // The restart methods re-run a preview through its restart lambda. queryResultsContent and
      // mainScreenContent run the content bodies directly with the caller's own flags, so their
      // two-bit gate sees $changed exactly as passed.
      return ContinuousProgressBarPreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 thirdNoOpCallback() {
      return LogsInsightsMainScreenContentPreview$lambda$0$2$0();
   }

   public static z_2 secondNoOpCallback() {
      return LogsInsightsMainScreenContentPreview$lambda$0$1$0();
   }

   public static z_2 queryResultsContent(List fieldsList, l $composer, int $changed) {
      return QueryResultsPreview$lambda$0(fieldsList, $composer, $changed);
   }

   public static z_2 restartLogsInsightsMainScreenContentPreview(int $changed, l $composer, int $force) {
      return LogsInsightsMainScreenContentPreview$lambda$1($changed, $composer, $force);
   }

   public static z_2 restartSummaryCardPreview(int $changed, l $composer, int $force) {
      return SummaryCardPreview$lambda$0($changed, $composer, $force);
   }

   public static z_2 restartQueryResultsPreview(int $changed, l $composer, int $force) {
      return QueryResultsPreview$lambda$1($changed, $composer, $force);
   }

   public static z_2 mainScreenContent(l1.z_2 listState, l $composer, int $changed) {
      return LogsInsightsMainScreenContentPreview$lambda$0(listState, $composer, $changed);
   }

   public static z_2 firstNoOpCallback() {
      return LogsInsightsMainScreenContentPreview$lambda$0$0$0();
   }
}
