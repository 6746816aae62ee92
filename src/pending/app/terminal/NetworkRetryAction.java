/*
 * When invoked, records the ui_cwv_hide_no_ntw mark for the session, clears the no-network flag,
 * raises the loading flag and reloads the web view.
 */
package app.terminal;

import analytics.EventRecorder;
import r2.v0;

// Blendet den Offline-Hinweis aus und lädt die Seite neu.
public final class NetworkRetryAction implements xs.a_2 {
    public final TerminalWebView webView;
    public final String sessionId;
    public final EventRecorder telemetry;
    public final v0 _showNoNetwork;
    public final v0 _isLoading;

    public NetworkRetryAction(TerminalWebView webView, String sessionId, EventRecorder telemetry,
                              v0 _showNoNetwork, v0 _isLoading) {
        this.webView = webView;
        this.sessionId = sessionId;
        this.telemetry = telemetry;
        this._showNoNetwork = _showNoNetwork;
        this._isLoading = _isLoading;
    }

    @Override
    public final Object invoke() {
        TerminalMetrics.mark(sessionId, telemetry, "ui_cwv_hide_no_ntw");
        _showNoNetwork.setValue(Boolean.FALSE);
        // Loading is raised before reload so the indicator shows at once rather than waiting for a
        // page-start callback.
        _isLoading.setValue(Boolean.TRUE);
        webView.reload();
        return is.z_2.a;
    }
}
