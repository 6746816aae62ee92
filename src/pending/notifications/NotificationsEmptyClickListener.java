/*
 * Handles the four buttons of the empty notifications screen, with switchingField fixing each
 * listener instance to one action. It repeats the actions of NotificationsCenterClickListener
 * under a different numbering. Here 0 creates the default configuration, 1 opens the
 * configurations center, 2 asks MainActivity for the notification prompt, and any other value
 * opens the system notification settings.
 */
package notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.MetricParameter;
import analytics.UiAction;
import app.cookies.IdentityManager;
import app.di.NotificationsTabNavigator;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;
import com.amazon.aws.console.mobile.ui.MainActivity;
import app.util2.MiscUtils;

public final class NotificationsEmptyClickListener implements View.OnClickListener {

    public final int switchingField;

    public final NotificationsCenterEmptyScreen $screen;

    public NotificationsEmptyClickListener(NotificationsCenterEmptyScreen screen, int switchingField) {
        this.switchingField = switchingField;
        this.$screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int switchingField = this.switchingField;
        NotificationsCenterEmptyScreen $screen = this.$screen;

        switch (switchingField) {
            case 0:
                $screen.getAnalytics().onMetric(new MetricParameter("pn_t_cnc_empty", 1, ((IdentityManager) $screen.getViewModel()).getDeviceIdentityArn()));
                // Unlike the center screen's version, creating a configuration here also sends
                // this second event after the metric.
                MiscUtils.sendEvent("al_bulk_nc_as_tapped", 0, null, 6, $screen.getAnalytics());
                // Region comes from the screen's lazyTracker holder, falling back to a default
                // region when none is current, and the dialog is tagged with this screen's TAG.
                NotificationsTabNavigator.navigateToCreateDialog($screen.getNavigatorHolder(), $screen.getString(R.string.cloudwatch), ((RegionManager) (RegionProvider) ((is.g_2) $screen.lazyTracker).getValue()).currentRegionOrDefault().getId(), $screen.getString(R.string.pn_default_event_type), NotificationsCenterEmptyScreen.TAG);
                break;
            case 1:
                NotificationsTabNavigator.navigateToNotificationsCenter($screen.getNavigatorHolder(), ConfigurationsCenterTabs.All.INSTANCE);
                break;
            case 2:
                FragmentActivity fragmentActivity = $screen.V();
                MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
                // Hosts other than MainActivity ignore the click.
                if (mainActivity == null) {
                    break;
                } else {
                    mainActivity.maybeShowNotificationPrompt(UiAction.NOTIFICATIONS_EMPTY_STATE);
                }
                break;
            default:
                // returnPending is set first, so it stays true even when no context is attached
                // and no settings page opens.
                $screen.returnPending = true;
                $screen.getAnalytics().onMetric(new MetricParameter("pn_t_ns_y", 0, 2, ((IdentityManager) $screen.getViewModel()).getDeviceIdentityArn()));
                Context context = $screen.getContext();
                if (context != null) {
                    // The system opens this app's own notification settings page, because the
                    // package extra carries the context's package name.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    context.startActivity(intent);
                }
                break;
        }

    }
}
