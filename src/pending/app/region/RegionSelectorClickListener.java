/*
 * Handles clicks for a ConfigurationCreateRegionSelectorDialog, with kind picking the action. Kind
 * 0 clears the dialog's selected region and calls d0(false, false). Any other kind launches an
 * observed job on the main dispatcher with the selected region, gives it a SwitchLambda completion
 * and starts it. With no region selected, it only calls d0(false, false).
 */
package app.region;

import android.view.View;

import androidx.room.s0_2;

import com.amazon.aws.console.mobile.signin.identity_model.model.Region;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionSelectorDialog;

import app.actions.SwitchLambda;
import app.coroutines.DispatcherHolder;
import app.factory.MainDispatcherHolder;
import app.jobs.ObservedJob;
import app.scheduling.SchedulerDispatcher;
import app.util.LogUtils;

public final class RegionSelectorClickListener implements View.OnClickListener {
   public final int kind;
   public final ConfigurationCreateRegionSelectorDialog dialog;

   public RegionSelectorClickListener(ConfigurationCreateRegionSelectorDialog configurationCreateRegionSelectorDialog, int kind) {
      this.kind = kind;
      this.dialog = configurationCreateRegionSelectorDialog;
   }

   @Override
   public final void onClick(View v) {
      ConfigurationCreateRegionSelectorDialog selectorDialog = this.dialog;
      switch (this.kind) {
         case 0:
            selectorDialog.region = null;
            selectorDialog.d0(false, false);
            return;
         default:
            Region region = selectorDialog.region;
            // Read once into a local, so the job is built with the region selected at click time.
            if (region != null) {
               SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
               ObservedJob job = LogUtils.launchObserved(selectorDialog, null, MainDispatcherHolder.dispatcher, new s0_2(region, selectorDialog, null, 6), 1);
               job.onCompletion = new SwitchLambda(23, selectorDialog);
               job.start();
            } else {
               selectorDialog.d0(false, false);
            }
            return;
      }
   }
}
