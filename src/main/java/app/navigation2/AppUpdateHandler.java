/*
 * Adapts the update hooks of AppUpdateActivity to this app. It checks and saves the version code
 * the user was asked about through the preferences of the ConsoleActionViewModel in updateState,
 * and works out the update type on the default dispatcher. It also shows a restart dialog once a
 * download finishes, records analytics for failures, skips and cancels, and opens an update screen
 * by deep link. Six lazy values, each built by KoinInjector with its own index, back the getters,
 * and none is built before its first read.
 */
package app.navigation2;

import android.app.Dialog;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.updater.AppUpdateActivity;
import com.amazon.aws.console.mobile.updater.UpdateType;

import analytics.EventRecorder;
import analytics.MetricParameter;
import app.analytics2.AnalyticsManager;
import app.bootstrap.ConsoleActionViewModel;
import app.config.IntPrefSaver;
import app.navigation.NavigationViewModel;
import app.notify.Throttler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class AppUpdateHandler extends AppUpdateActivity {
   /**
    * These four delegates use SYNCHRONIZED, so concurrent first reads build each value once;
    * indices 0 to 3 choose what KoinInjector supplies.
    */
   public final Object json$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 0));
   public final Object navigator$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 1));
   public final Object analytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 2));
   public final Object deferredService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjector(this, 3));
   public final Object updateState$delegate;
   public final Object lazyRepository$delegate;

   public AppUpdateHandler() {
      // updateState and lazyRepository use NONE, which builds the value with no locking; indices 4
      // and 5 select them.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.updateState$delegate = LazyKt.lazy(mode, new KoinInjector(this, 4));
      this.lazyRepository$delegate = LazyKt.lazy(mode, new KoinInjector(this, 5));
   }

   @Override
   public final Object alreadyRequestedUserToUpdate(int internalVersionCode, Continuation $completion) {
      // The counterpart of requestUserToUpdate, which hands the same updateState preferences and
      // version code to IntPrefSaver.
      return this.getUpdateState().matchesStoredValue(internalVersionCode, $completion);
   }

   @Override
   public final Object getUpdateType(int internalVersionCode, Continuation $completion) {
      // The update type is worked out on the default dispatcher; the caller suspends until that
      // block returns.
      return BuildersKt.withContext(Dispatchers.getDefault(), (scope, continuation) -> UpdateCheckCoroutineKt.checkForUpdate(this, internalVersionCode, continuation), $completion);
   }

   @Override
   public final void notifyUpdateDownloaded() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
      builder.setTitle(this.getString(R.string.update_prompt_title));
      builder.setMessage(this.getString(R.string.update_prompt));
      // This is the only button, and it completes the update; outside touches are ignored below,
      // but the back key can still dismiss the dialog.
      builder.setPositiveButton(this.getString(R.string.update_restart), (d, which) -> this.getAppUpdateManager().completeUpdate());
      Dialog dialog = builder.create();
      dialog.setCanceledOnTouchOutside(false);
      // Showing a dialog for an activity that is finishing can fail with a window token error, so
      // in that case the prompt is dropped.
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

   /**
    * The recorder here comes from updateState's metrics lazy, not from getAnalytics; the method
    * never suspends and always returns Unit.
    */
   @Override
   public final Object onSkippingOptionalUpdate(Continuation $completion) {
      ((AnalyticsManager)((EventRecorder)((Lazy)this.getUpdateState().getMetricsLazy()).getValue())).recordMessage(new MetricParameter("up_skipped", 0, null));
      return Unit.INSTANCE;
   }

   @Override
   public final void onUpdateRequestCancelled(UpdateType updateType) {
      // The metric is recorded in a coroutine started in this activity's scope on
      // Throttler.dispatcher, so this hook returns before the event is written; the update type's
      // request code is the metric value.
      BuildersKt.launch(this, Throttler.dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> {
         ((AnalyticsManager)((EventRecorder)((Lazy)this.getUpdateState().getMetricsLazy()).getValue())).recordMessage(new MetricParameter("up_cancelled", updateType.getRequestCode(), null));
         return Unit.INSTANCE;
      });
   }

   public final kotlinx.serialization.json.Json getJson() {
      return (kotlinx.serialization.json.Json)((Lazy)this.json$delegate).getValue();
   }

   public final NavigationViewModel getNavigator() {
      return (NavigationViewModel)((Lazy)this.navigator$delegate).getValue();
   }

   public final ConsoleActionViewModel getUpdateState() {
      return (ConsoleActionViewModel)((Lazy)this.updateState$delegate).getValue();
   }

   @Override
   public final Object requestUserToUpdate(int internalVersionCode, Continuation $completion) {
      Object result = BuildersKt.withContext(Dispatchers.getDefault(), new IntPrefSaver(this.getUpdateState().getPreferences(), internalVersionCode, null, 1), $completion);
      // When withContext suspends it returns the COROUTINE_SUSPENDED marker, which must be passed
      // back so the caller waits; a finished result is replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final void showUpdateToContinue() {
      NavigationViewModel navigator = this.getNavigator();
      // The target screen is named only by this string resource, which must parse to a deep link
      // the navigator can route.
      String deepLink = this.getString(R.string.deep_link_prosecutedUpdateFragment);
      navigator.navigateToDeepLink(Uri.parse(deepLink));
   }
}
