/*
 * Lets one Function0 class stand for two callbacks over the same CloudWatchAlarmViewModel: the
 * constructor stores the model and selector, and invoke passes the model to the static body the
 * selector picks.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel;

import kotlin.jvm.functions.Function0;

// Shared no-argument lambda over a view model; the selector picks which lambda body runs.
public final class AlarmInteractionAction implements Function0 {
   public final int selector;
   public final CloudWatchAlarmViewModel model;

   public AlarmInteractionAction(CloudWatchAlarmViewModel model, int selector) {
      this.selector = selector;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0:
         return CloudWatchAlarmViewModel.hideLogGroupSelectionSheet$lambda$0(this.model);
      // Any selector other than 0 lands here, so an unexpected value still runs this second body.
      default:
         return CloudWatchAlarmViewModel$alarmInteractionPerformer$1.invoke$lambda$1(this.model);
      }
   }
}
