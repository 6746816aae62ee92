/*
 * Turns an int selector into one of thirty one-argument callbacks, so a single Function1 class
 * serves the alarm view model, the log group, Logs Insights and saved-query screens, the time
 * range state and the component and button previews. No object is captured: invoke casts its
 * argument to the type the chosen static target takes and returns that target's result unchanged.
 * Selectors 0 to 28 each have their own case, and every other value, negative ones included, runs
 * the default branch.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogGroupClass;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogGroupSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ACMAComponentPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$ACMAComponentPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$ButtonContainerUIPreviewKt;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.h_2;

// Shared one-argument lambda; the selector picks which lambda body runs.
public final class AlarmViewModelDispatcher implements Function1 {
   /**
    * Fixed at construction and the only state, so two dispatchers with the same selector call the
    * same target.
    */
   public final int selector;

   public AlarmViewModelDispatcher(int selector) {
      this.selector = selector;
   }

   /**
    * Each cast runs before its call, so a non-null argument of the wrong type for the chosen case,
    * such as an Integer with selector 1, ends in a ClassCastException instead of reaching the
    * target.
    */
   @Override
   public final Object invoke(Object value) {
      switch(this.selector) {
      // Here the argument is itself a Function0; this class hands it on without invoking it.
      case 0:
         return CloudWatchAlarmViewModel.openCloudWatchAlarmModifyModal$lambda$1((Function0)value);
      case 1:
         return CloudWatchAlarmViewModel.openUrlInAppBrowser$lambda$9((String)value);
      case 2:
         return CloudWatchAlarmViewModel.getEnableAutoSummarization((String)value);
      case 3:
         // Selectors 3 and 12 both take an h_2 but send it to different owners, the view model's
         // companion and CustomTimeRangeSelectionState, so the two numbers are not
         // interchangeable.
         return CloudWatchAlarmViewModel.Companion.ignoreUnknownKeys$lambda$0((h_2)value);
      case 4:
         return LogGroupSelectionScreenKt.logGroupArnKey((LogGroup)value);
      case 5:
         return LogGroupSelectionScreenKt.titleOf((LogGroupClass)value);
      case 6:
         return LogGroupSelectionScreenKt.capitalize((String)value);
      case 7:
         return LogGroupSelectionScreenKt.ignoreLogGroupClass((LogGroupClass)value);
      case 8:
         return LogsInsightsKt.doNothingWithString((String)value);
      case 9:
         return LogsInsightsMainScreenKt.noOpStringAction((String)value);
      case 10:
         return QueriesSelectionScreenKt.queryTabTitle((QueryTab)value);
      case 11:
         return QueriesSelectionScreenKt.queryDefinitionKey((QueryDefinition)value);
      case 12:
         return CustomTimeRangeSelectionState.configureJson$lambda$1((h_2)value);
      case 13:
         return ACMAComponentPreviewsKt.ignoreLoadMorePreview((Boolean)value);
      case 14:
         return ACMAComponentPreviewsKt.ignoreRelativeTimeRange((RelativeTimeRange)value);
      case 15:
         return ACMAComponentPreviewsKt.ignoreLoadMoreLoading((Boolean)value);
      case 16:
         return ComposableSingletons$ACMAComponentPreviewsKt.onTooltipTextChanged((String)value);
      case 17:
         return ComposableSingletons$ACMAComponentPreviewsKt.getTabLabel((QueryTab)value);
      case 18:
         return ComposableSingletons$ACMAComponentPreviewsKt.onTabLabelChanged((String)value);
      // Selectors 19 to 28 and the default all call the button container preview singletons, some
      // taking a ButtonBuilder and some a ButtonContainerBuilder, so the cast of each case must
      // match the argument its callers supply.
      case 19:
         return ComposableSingletons$ButtonContainerUIPreviewKt.viewButton((ButtonBuilder)value);
      case 20:
         return ComposableSingletons$ButtonContainerUIPreviewKt.veryLongTextButton((ButtonBuilder)value);
      case 21:
         return ComposableSingletons$ButtonContainerUIPreviewKt.anotherLongTextButton((ButtonBuilder)value);
      case 22:
         return ComposableSingletons$ButtonContainerUIPreviewKt.multipleButtonContainer((ButtonContainerBuilder)value);
      case 23:
         return ComposableSingletons$ButtonContainerUIPreviewKt.loadingButtonContainer((ButtonContainerBuilder)value);
      case 24:
         return ComposableSingletons$ButtonContainerUIPreviewKt.longTextButtonContainer((ButtonContainerBuilder)value);
      case 25:
         return ComposableSingletons$ButtonContainerUIPreviewKt.action1Button((ButtonBuilder)value);
      case 26:
         return ComposableSingletons$ButtonContainerUIPreviewKt.action2Button((ButtonBuilder)value);
      case 27:
         return ComposableSingletons$ButtonContainerUIPreviewKt.editButton((ButtonBuilder)value);
      case 28:
         return ComposableSingletons$ButtonContainerUIPreviewKt.deleteButton((ButtonBuilder)value);
      // Catches 29 and every other unlisted selector; its cast expects a ButtonContainerBuilder,
      // so an out-of-range selector given another non-null type fails here.
      default:
         return ComposableSingletons$ButtonContainerUIPreviewKt.defaultButtonContainer((ButtonContainerBuilder)value);
      }
   }
}
