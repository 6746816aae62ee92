/*
 * Records analytics for a tap on a metric or an alarm in ServicesFragment, using the captured
 * metricName and the action field. Action 0 sends only a ui_tap_alarm tracking event with the full
 * name. Any other action sends ui_tap_metric and then records an OPEN_SERVICE_METRIC element event
 * whose title and subtitle come from the name's trimmed, slash-separated parts. Both paths return
 * Unit without suspending.
 */
package app.navigation2;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.TrackedEvent;
import app.analytics2.AnalyticsManager;
import app.bootstrap.ConsoleActionViewModel;
import is.Unit;
import ms.Continuation;
import os.SuspendLambda;
import qt.CoroutineScope;
import xs.Function2;
import java.util.ArrayList;

public final class MetricTapTask extends SuspendLambda implements Function2 {
    // Selects between the alarm tap and the metric tap body.
    public final int action;
    public final ServicesFragment this$0;
    public final String $metricName;

    /**
     * The captured name is stored as is; splitting happens only in the metric body.
     */
    public MetricTapTask(ServicesFragment $receiver, String $captured_local_variable$1, Continuation $completion, int action) {
        super(2, $completion);
        this.action = action;
        this.this$0 = $receiver;
        this.$metricName = $captured_local_variable$1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MetricTapTask(this.this$0, this.$metricName, completion, this.action);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope. The copy from create runs at once, and its result is
        // returned.
        return ((MetricTapTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (action) {
            case 0:
                is.a_2.f($result);
                this.this$0.getLorvoLioViewModel().sendTrackingEvent("ui_tap_alarm", this.$metricName);
                return Unit.INSTANCE;
            default: {
                is.a_2.f($result);
                ConsoleActionViewModel lorvoLioViewModel = this.this$0.getLorvoLioViewModel();
                lorvoLioViewModel.sendTrackingEvent("ui_tap_metric", this.$metricName);
                // Split the metric path on "/" and trim each part.
                Iterable parts = gt.q_2.c0(this.$metricName, new String[]{"/"}, 6);
                // The list is presized with js.o_2.d(parts, 10) before the trimmed parts are
                // copied in.
                ArrayList components = new ArrayList(js.o_2.d(parts, 10));
                for (String it : (Iterable<String>) parts) {
                    String sText = gt.q_2.q0(it).toString();
                    components.add(sText);
                }
                // When js.n_2.D yields null, the title falls back to the whole untrimmed
                // metricName.
                String metricTitleObj = (String) js.n_2.D(components);
                String metricTitle = metricTitleObj == null ? this.$metricName : metricTitleObj;
                // The subtitle comes from js.n_2.K applied to js.n_2.x of the parts, and becomes
                // the empty string when that is null, so the event never gets a null subtitle.
                String metricSubtitleObj = (String) js.n_2.K(js.n_2.x(components));
                String metricSubtitle = metricSubtitleObj == null ? "" : metricSubtitleObj;
                EventRecorder analyticsLogger = this.this$0.getAnalyticsLogger();
                // The element name, area, screen and label are fixed; only the title and subtitle
                // vary from tap to tap.
                TrackedEvent event = AnalyticsEventFactory.createElementEvent(AnalyticsEvents.Companion,
                        ElementName.OPEN_SERVICE_METRIC, FeatureArea.GENERAL,
                        "Services", "Service metric tap",
                        metricTitle, metricSubtitle, null, null, null, 448);
                ((AnalyticsManager) analyticsLogger).recordEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
