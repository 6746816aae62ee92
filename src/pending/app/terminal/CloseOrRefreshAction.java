/*
 * A no-argument action whose constructor picks its behaviour: the (EventRecorder, String,
 * callback) form closes and the (String, EventRecorder, TerminalWebView) form refreshes. Both
 * first send a timing metric for url through CostExplorerComposables.dispatchMetric. Close then
 * tracks a CANCEL event and runs the callback, while refresh reloads the page by script.
 */
package app.terminal;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;

import app.analytics2.AnalyticsManager;

public final class CloseOrRefreshAction implements xs.a_2 {
    public final int kind;
    /**
     * Holds the close callback for kind 0 and the TerminalWebView for kind 1; each constructor
     * sets both kind and target, so the cast in invoke matches.
     */
    public final Object target;
    public final String url;
    public final EventRecorder sink;

    public CloseOrRefreshAction(EventRecorder eventRecorder, String str, xs.a_2 onClose) {
        this.kind = 0;
        this.sink = eventRecorder;
        this.url = str;
        this.target = onClose;
    }

    public CloseOrRefreshAction(String str, EventRecorder eventRecorder, TerminalWebView terminalWebView) {
        this.kind = 1;
        this.target = terminalWebView;
        this.url = str;
        this.sink = eventRecorder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CostExplorerComposables.dispatchMetric(this.url, this.sink, "ui_cwv_close_t");
                // The sink is cast to AnalyticsManager on the next line, so the close path needs
                // an EventRecorder of that type or it throws after the first metric has gone out.
                AcmaMetric acmaMetric = AnalyticsEventFactory.create(AnalyticsEvents.Companion, ElementName.CANCEL, FeatureArea.GENERAL, "Console web view", null, this.url, null, null, null, null, 488);
                ((AnalyticsManager) this.sink).trackEvent(acmaMetric);
                ((xs.a_2) this.target).invoke();
                return is.z_2.a;
            default:
                CostExplorerComposables.dispatchMetric(this.url, this.sink, "ui_cwv_refresh_t");
                ((TerminalWebView) this.target).evaluateJavascript("window.location.reload()", null);
                return is.z_2.a;
        }
    }
}
