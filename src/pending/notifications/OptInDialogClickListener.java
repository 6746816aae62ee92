/*
 * Handles clicks on a notifications opt-in dialog, chosen by index. Index 0 records the yes choice
 * both as an event and as PanoramaMetricData, launches OptInLaunchBlock in a scope taken from the
 * dialog, disables the yes button, and then asks the consent checker. Index 1 records the no
 * choice in the same two ways and calls k0. Any other index only calls k0.
 */
package notifications;

import android.view.View;

import androidx.lifecycle.i1_2;

import analytics.EventRecorder;
import analytics.MetricParameter;
import analytics.PanoramaMetricData;

import app.actions2.SuspendStateMachine;
import app.analytics2.AnalyticsManager;
import app.consent.ScopedConsentChecker;

import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.SwitchingInvoker;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog;

import coroutines.CoroutineLauncher;

import runtime.Lazy;

public final class OptInDialogClickListener
implements View.OnClickListener {
    public final NotificationsOptInDialog dialog;
    public final int index;

    public OptInDialogClickListener(NotificationsOptInDialog notificationsOptInDialog, int index) {
        this.index = index;
        this.dialog = notificationsOptInDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationsOptInDialog dialog = this.dialog;
        switch (this.index) {
            case 0: {
                EventRecorder recorder = dialog.getEventRecorder();
                MetricParameter metric = new MetricParameter("pn_t_enable_yes", 0, 6, null);
                ((AnalyticsManager) recorder).recordEvent(metric);
                EventRecorder recorder1 = dialog.getEventRecorder();
                PanoramaMetricData panoramaData = new PanoramaMetricData(30, "pn_t_enable_yes", null, null);
                ((AnalyticsManager) recorder1).recordPanorama(panoramaData);
                CoroutineLauncher.launch(i1_2.f(dialog.u()), null, null, new OptInLaunchBlock(dialog, null, 1), 3);
                // Disabling the yes button stops a second tap from launching the block and
                // recording the metrics again.
                dialog.getBinding().buttonYes.setEnabled(false);
                // The checker gets a SuspendStateMachine built on this dialog; its boolean result
                // decides whether the fallback below runs.
                boolean requested = ((ScopedConsentChecker) ((Lazy) dialog.consentChecker).getValue()).check(dialog.W(), new SuspendStateMachine(dialog, null, 4));
                // The fallback is built on every yes click but invoked only when the check returns
                // false.
                SwitchingInvoker fallback = new SwitchingInvoker(12, dialog);
                // Run the fallback when no request was started
                if (!requested) {
                    fallback.invoke();
                }
                return;
            }
            case 1: {
                EventRecorder recorder = dialog.getEventRecorder();
                MetricParameter metric = new MetricParameter("pn_t_enable_no", 0, 6, null);
                ((AnalyticsManager) recorder).recordEvent(metric);
                EventRecorder recorder1 = dialog.getEventRecorder();
                PanoramaMetricData panoramaData = new PanoramaMetricData(30, "pn_t_enable_no", null, null);
                ((AnalyticsManager) recorder1).recordPanorama(panoramaData);
                dialog.k0();
                return;
            }
            default: {
                // This path records no metrics before calling k0.
                dialog.k0();
                return;
            }
        }
    }
}
