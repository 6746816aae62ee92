/*
 * Runs one action of the notifications tab resolver per instance, chosen by switchId. Case 0
 * starts a background load and hands it the actions for cases 3, 4 and 5 as its outcomes, so the
 * load can trigger them. The other cases navigate through the resolver's navigator.
 */
package app.coroutines2;

import com.amazon.aws.console.mobile.R$id;
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver;

import app.actions.SwitchLambda;
import app.coroutines4.CoroutineContexts;
import app.di.NotificationsNavigatorHolder;
import app.di.NotificationsTabNavigator;
import app.util.LogUtils;

import core.Unit;

import navactions.ActionDirections;

import belnolin.CoroutineJobBuilder;

import functions.VoidAction;

/**
 * Loading and navigation actions of the notifications tab resolver, selected by switchId.
 */
public final class NotificationsTabAction implements VoidAction {

    public final int switchId;
    public final NotificationsTabScreenResolver resolver;
    
    public NotificationsTabAction(NotificationsTabScreenResolver resolver, int switchId) {
        this.switchId = switchId;
        this.resolver = resolver;
    }
    
    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                // Actions for the empty center, the opt-in screen and the error screen. They are
                // built from the same resolver, so their navigation uses its navigator.
                NotificationsTabAction param = new NotificationsTabAction(resolver, 3);
                NotificationsTabAction naviAction = new NotificationsTabAction(resolver, 4);
                NotificationsTabAction errorScreen = new NotificationsTabAction(resolver, 5);
                LoadAction loadAction = new LoadAction(resolver, param, naviAction, errorScreen, null);
                // The load runs on the I/O context.
                CoroutineJobBuilder job = LogUtils.launch(CoroutineContexts.ioContext, null, null, loadAction, 2);
                // The completion handler also receives the error-screen action. It is assigned
                // before start(), so it is in place when the job begins.
                job.completionHandler = new SwitchLambda(resolver, errorScreen, 7);
                job.start();
                return Unit.INSTANCE;
            }
            case 1: {
                NotificationsTabNavigator.navigateToNotificationsTab(resolver.navigator());
                return Unit.INSTANCE;
            }
            case 2: {
                NotificationsNavigatorHolder holder = resolver.navigator();
                ActionDirections directions;
                // The error-screen route applies only while the holder's screen is the resolver;
                // otherwise navigate receives null directions.
                if (holder.screen instanceof NotificationsTabScreenResolver) {
                    directions = new ActionDirections(R$id.action_notificationsTabScreenResolver_to_notificationsTabResolverErrorScreen);
                } else {
                    directions = null;
                }
                holder.navigate(directions);
                return Unit.INSTANCE;
            }
            case 3: {
                NotificationsTabNavigator.navigateToEmptyCenter(resolver.navigator());
                return Unit.INSTANCE;
            }
            case 4: {
                NotificationsNavigatorHolder holder = resolver.navigator();
                // Skips navigation when the opt-in screen is already current, so a repeated call
                // does not navigate to it again.
                if (!holder.controller().isCurrent(R$id.notificationsOptInScreen)) {
                    holder.navigate(new ActionDirections(R$id.action_notificationsTabScreenResolver_to_notificationsOptInScreen));
                }
                return Unit.INSTANCE;
            }
            default: {
                NotificationsNavigatorHolder holder = resolver.navigator();
                ActionDirections directions;
                // Does the same as case 2; this branch serves switchId 5 and any other unlisted
                // id.
                if (holder.screen instanceof NotificationsTabScreenResolver) {
                    directions = new ActionDirections(R$id.action_notificationsTabScreenResolver_to_notificationsTabResolverErrorScreen);
                } else {
                    directions = null;
                }
                holder.navigate(directions);
                return Unit.INSTANCE;
            }
        }
    }
}
