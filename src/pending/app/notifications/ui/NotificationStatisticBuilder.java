/*
 * Fills a StatisticComponentBuilder with type "StatisticEmphasize", style "Large", the given
 * title, and a subtitle from the requested notification configuration. The subtitle is the service
 * for variant 0 and the event for any other variant, and it is read from requestConfigurationState
 * each time invoke runs.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import notifications3.NotificationsViewModel;

public final class NotificationStatisticBuilder implements Function1 {
    // 0 shows the requested service, anything else the requested event.
    public final int variant;
    public final String title;
    public final NotificationsViewModel stateHolder;

    public NotificationStatisticBuilder(String str, NotificationsViewModel notificationsViewModel, int i) {
        this.variant = i;
        this.title = str;
        this.stateHolder = notificationsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                StatisticComponentBuilder statisticComponentBuilder = (StatisticComponentBuilder) obj;
                statisticComponentBuilder.type("StatisticEmphasize");
                statisticComponentBuilder.title(this.title);
                // The value is taken when invoke runs, not when the builder is constructed.
                statisticComponentBuilder.subtitle(((RequestNotificationConfiguration) this.stateHolder.requestConfigurationState.getValue()).getService());
                statisticComponentBuilder.style("Large");
                return unit;
            // Every non-zero variant shows the requested event.
            default:
                StatisticComponentBuilder statisticComponentBuilder2 = (StatisticComponentBuilder) obj;
                statisticComponentBuilder2.type("StatisticEmphasize");
                statisticComponentBuilder2.title(this.title);
                statisticComponentBuilder2.subtitle(((RequestNotificationConfiguration) this.stateHolder.requestConfigurationState.getValue()).getEvent());
                statisticComponentBuilder2.style("Large");
                return unit;
        }
    }
}
