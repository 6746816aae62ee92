/*
 * Handles the two buttons of a notifications-enable dialog. Index 0 records a metric, opens the
 * system app-notification settings for this package, and then calls k0; any other index records a
 * different metric and only calls k0. Both metrics carry the active identity id, read from the
 * lazily resolved IdentityManager.
 */
package notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.MetricParameter;
import analytics.MetricsListener;

import app.cookies.IdentityManager;

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsEnableDialog;

import runtime.Lazy;

public final class EnableDialogClickListener
implements View.OnClickListener {
    public final NotificationsEnableDialog dialog;
    public final int index;

    public EnableDialogClickListener(NotificationsEnableDialog notificationsEnableDialog, int index) {
        this.index = index;
        this.dialog = notificationsEnableDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationsEnableDialog dialog = this.dialog;
        switch (this.index) {
            case 0: {
                ((MetricsListener) ((Lazy) dialog.metricsListener).getValue())
                        .record(new MetricParameter("pn_t_ns_y", 1, ((IdentityManager) ((Lazy) dialog.identityManager).getValue()).getActiveIdentityId()));
                // The action and extra key are Android's Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // and Settings.EXTRA_APP_PACKAGE, which open the notification settings of the
                // named package.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // p() may return null; the package extra is then put as null.
                Context context = dialog.p();
                intent.putExtra("android.provider.extra.APP_PACKAGE",
                        context != null ? context.getPackageName() : null);
                Context context1 = dialog.p();
                // p() is called again here, and startActivity is skipped when it gives no context,
                // but k0 still runs.
                if (context1 != null) {
                    context1.startActivity(intent);
                }
                dialog.k0();
                return;
            }
            default: {
                ((MetricsListener) ((Lazy) dialog.metricsListener).getValue())
                        .record(new MetricParameter("pn_t_ns_n", 1, ((IdentityManager) ((Lazy) dialog.identityManager).getValue()).getActiveIdentityId()));
                // Unlike index 0, this path opens no settings screen.
                dialog.k0();
                return;
            }
        }
    }
}
