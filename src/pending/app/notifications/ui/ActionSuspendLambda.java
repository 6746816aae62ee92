/*
 * Runs one of six short actions as a suspend lambda, picking the body by kind: a consent check on
 * the configuration dialog, navigation to the notifications permission dialog, a tagged callback,
 * two analytics records, or a plain callback. Callers build an instance with a target and kind,
 * then call invoke with a Continuation. invoke clones the instance through create and runs the
 * clone's invokeSuspend body once. The kind and target fields are final, so each clone carries the
 * same pairing. A target whose type does not match its kind fails on the cast inside
 * invokeSuspend.
 */
package app.notifications.ui;

import android.content.Context;

import app.di.NotificationsNavigatorHolder;
import app.di.NotificationsTabNavigator;
import app.di.ScreenNavigator;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;

import app.actions2.TaggedLambda;

import app.analytics2.AnalyticsManager;

import notifications.EmptyScreenDirections;

import is.Lazy;
import is.ResultUtils;
import is.Unit;

import app.consent.ScopedConsentChecker;

import ms.Continuation;

import o7.ActionDirections;

import os.SuspendLambda;

import app.signin3.QrScannerViewModel;
import app.signin3.SignInViewModel;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.ViewName;

import xs.Function1;
import xs.VoidAction;

public final class ActionSuspendLambda extends SuspendLambda implements Function1 {
   // Selects which captured action this coroutine body runs.
   public final int kind;
   /**
    * Its type depends on kind: ConfigurationCreateDialog for 0, NotificationsCenterEmptyScreen for
    * 1, TaggedLambda for 2, SignInViewModel for 3, QrScannerViewModel for 4, and VoidAction for
    * anything else.
    */
   public final Object target;

   public ActionSuspendLambda(final Object target, final Continuation continuation, final int kind) {
      super(1, continuation);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Builds a fresh instance bound to the given continuation with the same target, so each invoke
    * runs on its own copy. Any kind outside 0–4 comes back as 5, which still lands in the default
    * branches.
    */
   @Override
   public final Continuation create(final Continuation continuation) {
      switch (this.kind) {
         case 0: {
            return new ActionSuspendLambda(this.target, continuation, 0);
         }
         case 1: {
            return new ActionSuspendLambda(this.target, continuation, 1);
         }
         case 2: {
            return new ActionSuspendLambda(this.target, continuation, 2);
         }
         case 3: {
            return new ActionSuspendLambda(this.target, continuation, 3);
         }
         case 4: {
            return new ActionSuspendLambda(this.target, continuation, 4);
         }
         default: {
            return new ActionSuspendLambda(this.target, continuation, 5);
         }
      }
   }

   /**
    * Kinds 0–4 run the clone's body and return Unit, discarding the body's value. The default
    * returns whatever the body returns, which is the wrapped VoidAction's own result.
    */
   @Override
   public final Object invoke(final Object o) {
      final Continuation continuation = (Continuation)o;
      switch (this.kind) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4: {
            final ActionSuspendLambda lambda = (ActionSuspendLambda)this.create(continuation);
            final Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            return ((ActionSuspendLambda)this.create(continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      switch (this.kind) {
         case 0: {
            ResultUtils.throwOnFailure(result);
            final ConfigurationCreateDialog configurationCreateDialog = (ConfigurationCreateDialog)this.target;
            final Context context = configurationCreateDialog.getContext();
            // The dialog moves to alarm selection only when it still has a context and the consent
            // checker, taken from its lazy holder, returns true. A detached dialog or a false
            // result leaves the step unchanged.
            if (context != null && ScopedConsentChecker.checkAndLaunch((ScopedConsentChecker)((Lazy)configurationCreateDialog.consentChecker).getValue(), context)) {
               configurationCreateDialog.dialogStep.setValue(ConfigurationEditMode.AlarmSelection);
               NotificationsTabNavigator.INSTANCE.getClass();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ResultUtils.throwOnFailure(result);
            final NotificationsNavigatorHolder holder = NotificationsNavigatorHolder.INSTANCE;
            // The navigator comes from the empty screen held as target, so this kind needs that
            // screen as its target.
            final ScreenNavigator navigator = ((NotificationsCenterEmptyScreen)this.target).getScreenNavigator();
            holder.getClass();
            // Only open the permission dialog when it is not already shown
            if (!navigator.getNavController().isCurrentDestination(R.id.notificationsPermissionDialog)) {
               EmptyScreenDirections.Companion.getClass();
               navigator.navigate(new ActionDirections(R.id.action_notificationsCenterEmptyScreen_to_notificationsPermissionDialog));
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ResultUtils.throwOnFailure(result);
            ((TaggedLambda)this.target).invoke();
            return Unit.INSTANCE;
         }
         case 3: {
            ResultUtils.throwOnFailure(result);
            final EventRecorder eventRecorder = ((SignInViewModel)this.target).getEventRecorder();
            // Builds an element metric for the learn-more element in the sign-in feature area,
            // carrying the "Sign in" and "Federated" strings. The recorder is then cast to
            // AnalyticsManager, so a recorder of any other type throws ClassCastException before
            // anything is recorded.
            final AcmaMetric metric = AnalyticsEventFactory.buildElementMetric(AnalyticsEvents.Companion, ElementName.LEARN_MORE, FeatureArea.SIGNIN, "Sign in", null, null,
                  null, "Federated", null, null, 440);
            ((AnalyticsManager)eventRecorder).record(metric);
            return Unit.INSTANCE;
         }
         case 4: {
            ResultUtils.throwOnFailure(result);
            final EventRecorder eventRecorder = ((QrScannerViewModel)this.target).getEventRecorder();
            // Records a view metric for the federated URL view, with the same AnalyticsManager
            // cast on the recorder as the sign-in case.
            final AcmaMetric metric = AnalyticsEventFactory.buildActionMetric(AnalyticsEvents.Companion, ViewName.VIEW_FEDERATED_URL, null, null, null, null, 126);
            ((AnalyticsManager)eventRecorder).record(metric);
            return Unit.INSTANCE;
         }
         default: {
            ResultUtils.throwOnFailure(result);
            // The action's return value is passed straight back, and invoke returns it unchanged
            // for this kind.
            return ((VoidAction)this.target).invoke();
         }
      }
   }
}
