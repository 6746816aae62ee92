/*
 * Handles four kinds of click on the notifications center screen, with one listener instance per
 * button and switchingField selecting the action at click time. 0 opens the configurations center
 * on its All tab. 1 asks the host MainActivity to show the notification prompt. 2 sends the user
 * to the system notification settings for this app. Any other value records a metric and opens the
 * create dialog for a default configuration. Each action is a static helper that takes the screen,
 * so the listener holds no state beyond the screen and the index.
 */
package notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.MetricParameter;
import analytics.UiAction;
import app.cookies.IdentityManager;
import app.di.NotificationsNavigatorHolder;
import app.di.NotificationsTabNavigator;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterTabs;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import com.amazon.aws.console.mobile.ui.MainActivity;

public final class NotificationsCenterClickListener implements View.OnClickListener {

    public final int switchingField;

    public final NotificationsCenterScreen $screen;

    public NotificationsCenterClickListener(NotificationsCenterScreen screen, int switchingField) {
        this.switchingField = switchingField;
        this.$screen = screen;
    }

    /**
     * Sets permissionPending and records the metric before building the intent, so both take
     * effect even when no context is attached and nothing is launched.
     */
    private static final void openAppNotificationSettings(NotificationsCenterScreen screen) {
        boolean permissionPending = true;
        screen.permissionPending = permissionPending;
        MetricParameter metricParameter = new MetricParameter("pn_t_ns_y", 0, 2, ((IdentityManager) screen.getViewModel()).getDeviceIdentityArn());
        screen.getAnalytics().onMetric(metricParameter);
        Context context = screen.getContext();
        if (context != null) {
            // Android's app-notification-settings action, with the package extra set to this app's
            // package name, so the system opens this app's own notification page.
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent);
        }
    }

    private static final void showNotificationPrompt(NotificationsCenterScreen screen) {
        FragmentActivity fragmentActivity = screen.V();
        MainActivity mainActivity = null;
        // Any other activity type, or no activity, leaves mainActivity null, and the click does
        // nothing.
        if (fragmentActivity instanceof MainActivity) mainActivity = (MainActivity) fragmentActivity;

        if (mainActivity == null) return;

        mainActivity.maybeShowNotificationPrompt(UiAction.NOTIFICATIONS_EMPTY_STATE);
    }

    private static final void createDefaultConfiguration(NotificationsCenterScreen screen) {
        // Records the empty-state create metric with the device identity ARN before navigating, so
        // the event is logged even if navigation fails.
        screen.getAnalytics().onMetric(new MetricParameter("pn_t_cnc_empty", 1, ((IdentityManager) screen.getViewModel()).getDeviceIdentityArn()));

        NotificationsNavigatorHolder holder = screen.getNavigatorHolder();
        String serviceName = screen.getString(R.string.cloudwatch);
        // The region comes from the lazily held provider, falling back to a default when no
        // current region is set, and only its id is passed on.
        String regionId = ((RegionManager) (RegionProvider) ((is.g_2) screen.regionProviderLazy).getValue()).currentRegionOrDefault().getId();
        String tabName = screen.getString(R.string.pn_default_event_type);
        String tag = NotificationsCenterEmptyScreen.TAG;
        // Arguments in order: navigator holder, cloudwatch service string, region id, default
        // event type string, and the empty screen's tag.
        NotificationsTabNavigator.navigateToCreateDialog(holder, serviceName, regionId, tabName, tag);
    }

    private static final void openConfigurationsCenter(NotificationsCenterScreen screen) {
        // Always opens the All tab, whatever tab was last shown.
        NotificationsTabNavigator.navigateToNotificationsCenter(screen.getNavigatorHolder(), ConfigurationsCenterTabs.All.INSTANCE);
    }

    @Override
    public final void onClick(View view) {
        int switchingField = this.switchingField;
        NotificationsCenterScreen $screen = this.$screen;

        switch (switchingField) {
            case 0:
                NotificationsCenterClickListener.openConfigurationsCenter($screen);
                break;
            case 1:
                NotificationsCenterClickListener.showNotificationPrompt($screen);
                break;
            case 2:
                NotificationsCenterClickListener.openAppNotificationSettings($screen);
                break;
            // Case 3 and any unlisted value create the default configuration.
            default:
                NotificationsCenterClickListener.createDefaultConfiguration($screen);
                break;
        }
        return;

    }
}
