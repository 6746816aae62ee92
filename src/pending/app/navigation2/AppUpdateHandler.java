package app.navigation2;

import android.app.Dialog;
import android.net.Uri;

import androidx.room.d0_2;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.R$style;
import com.amazon.aws.console.mobile.updater.AppUpdateActivity;
import com.amazon.aws.console.mobile.updater.UpdateType;

import analytics.EventRecorder;
import analytics.MetricParameter;
import app.analytics2.AnalyticsManager;
import app.bootstrap.ConsoleActionViewModel;
import app.config.IntPrefSaver;
import app.config.SavePrefBlock;
import app.navigation.NavigationViewModel;
import app.notifications.ui.DialogClickListener;
import app.notify.Throttler;
import is.Lazy;
import is.LazyThreadSafetyMode;
import is.Unit;
import ms.Continuation;
import ns.CoroutineSingletons;

/**
 * Base for the activity that hosts update checks; each dependency resolves lazily on first use
 * rather than at construction.
 */
public abstract class AppUpdateHandler extends AppUpdateActivity {
   /**
    * The first four delegates use SYNCHRONIZED laziness, so they may be read from coroutine
    * threads and still resolve only once.
    */
   public final Object host$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 0));
   public final Object versionCode$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 1));
   public final Object analytics$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 2));
   public final Object deferredService$delegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 3));
   public final Object updateState$delegate;
   public final Object lazyRepository$delegate;

   /**
    * These two use NONE laziness, which has no locking, so they must only be first read from a
    * single thread.
    */
   public AppUpdateHandler() {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.updateState$delegate = is.a_2.c(mode, new KoinInjector(this, 4));
      this.lazyRepository$delegate = is.a_2.c(mode, new KoinInjector(this, 5));
   }

   @Override
   public final Object alreadyRequestedUserToUpdate(int internalVersionCode, Continuation $completion) {
      return this.getUpdateState().hasRequestedUpdate(internalVersionCode, $completion);
   }

   @Override
   public final Object getUpdateType(int internalVersionCode, Continuation $completion) {
      // The update type is worked out on the dispatcher xt.d_2.b; the caller suspends until that
      // block returns.
      return qt.a0_2.L(xt.d_2.b, new UpdateCheckCoroutine(this, internalVersionCode, null), $completion);
   }

   @Override
   public final void notifyUpdateDownloaded() {
      // The prompt cannot be dismissed by tapping outside, so the user must press restart to go
      // on.
      d0_2 builder = new d0_2(this, R$style.AlertDialogTheme);
      ((k.e_2)builder.x).d = this.getString(R$string.update_prompt_title);
      ((k.e_2)builder.x).f = this.getString(R$string.update_prompt);
      builder.v(this.getString(R$string.update_restart), new DialogClickListener(1, this));
      Dialog dialog = builder.f();
      dialog.setCanceledOnTouchOutside(false);
      // Showing a dialog on a finishing activity can fail, so the prompt is skipped in that case.
      if (!this.isFinishing()) {
         dialog.show();
      }

   }

   public final EventRecorder getAnalytics() {
      return (EventRecorder)((Lazy)this.analytics$delegate).getValue();
   }

   @Override
   public final void onCheckForUpdateFailure() {
      ((AnalyticsManager)this.getAnalytics()).recordMessage(new MetricParameter("up_chk_err", 1, 4, null));
   }

   @Override
   public final Object onSkippingOptionalUpdate(Continuation $completion) {
      ((AnalyticsManager)((EventRecorder)((Lazy)this.getUpdateState().metricsLazy).getValue())).recordMessage(new MetricParameter("up_skipped", 0, null));
      return Unit.a;
   }

   @Override
   public final void onUpdateRequestCancelled(UpdateType updateType) {
      // Cancellation is handled in a coroutine started on Throttler.dispatcher and tied to this
      // activity, so it never blocks the caller.
      qt.a0_2.B(this, Throttler.dispatcher, null, new androidx.lifecycle.o_2(this, updateType, null, 16), 2);
   }

   public final ru.d_2 getUpdateManager() {
      return (ru.d_2)((Lazy)this.host$delegate).getValue();
   }

   public final NavigationViewModel getNavigator() {
      return (NavigationViewModel)((Lazy)this.versionCode$delegate).getValue();
   }

   /**
    * The field name is misleading: this returns the console action view model that records which
    * version code was already prompted.
    */
   public final ConsoleActionViewModel getUpdateState() {
      return (ConsoleActionViewModel)((Lazy)this.updateState$delegate).getValue();
   }

   @Override
   public final Object requestUserToUpdate(int internalVersionCode, Continuation $completion) {
      IntPrefSaver prefSaver = new IntPrefSaver(this.getUpdateState().getPrefStore());
      // Saves the prompted version code off the calling thread; a suspended marker is passed back
      // unchanged so the coroutine machinery can resume later.
      Object result = qt.a0_2.L(xt.d_2.b, new SavePrefBlock(prefSaver, internalVersionCode, null, 1), $completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
   }

   @Override
   public final void showUpdateToContinue() {
      NavigationViewModel navigator = this.getNavigator();
      String deepLink = this.getString(R$string.deep_link_prosecutedUpdateFragment);
      navigator.navigateToDeepLink(Uri.parse(deepLink));
   }
}
