/*
 * Notifications tab tied to the tab_notifications menu item; navigate passes the NOTIFICATIONS
 * singleton to the onAction method of the NotificationsTabNavigator instance.
 */
package app.tabs;

import com.amazon.aws.console.mobile.R;

import app.di.NotificationsTabNavigator;

public final class NotificationsTab extends ApplicationTab {

    public static final NotificationsTab NOTIFICATIONS = new NotificationsTab(R.id.tab_notifications);
    public static final NotificationsTabNavigator notificationsAnalytics = NotificationsTabNavigator.instance;

    public NotificationsTab(int menuItemId) {
        super(menuItemId);
    }
}
