/*
 * Opens help content from a notification configuration sheet. On a click, the kind set at
 * construction picks the console URL the owner shows in an HTML dialog: 0 picks the
 * managing-notifications page, and any other value picks the notification-hubs page.
 */
package app.notifications.ui;

import android.view.View;

import kotlin.Lazy;

import app.config.AwsConsoleUrls;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final NotificationConfigurationSheet owner;

    public ButtonClickListener(NotificationConfigurationSheet g, int i) {
        kind = i;
        owner = g;
    }
    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                NotificationConfigurationSheet g = owner;
                // Reading the Lazy builds the URL set on first use.
                g.showHtmlDialog(((AwsConsoleUrls) ((Lazy) g.consoleUrls).getValue()).acmaManagingNotificationsUrl);
                return;
            }
            default:
            case 1:
                NotificationConfigurationSheet g = owner;
                g.showHtmlDialog(((AwsConsoleUrls) ((Lazy) g.consoleUrls).getValue()).notificationHubsUrl);
        }
    }
}
