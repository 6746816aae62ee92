/*
 * Composable content taking a column scope, a composer and a flags int. Unless T returns false, it
 * hands a refresh-kind CloseOrRefreshAction, together with CostExplorerComposables.refreshIcon, to
 * e2.e1_2.a. The action is kept between calls and rebuilt only when the url, recorder or web view
 * checks return true, or when the stored slot holds the r2.k_2.a sentinel.
 */
package app.terminal;

import analytics.EventRecorder;

public final class ConfirmDialogContent implements xs.q_2 {
    public final String url;
    public final EventRecorder eventRecorder;
    public final TerminalWebView webView;

    public ConfirmDialogContent(String str, EventRecorder eventRecorder, TerminalWebView terminalWebView) {
        this.url = str;
        this.eventRecorder = eventRecorder;
        this.webView = terminalWebView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        j1.g2 columnScope = (j1.g2) obj;
        r2.l composer = (r2.l) obj2;
        int intValue = ((Number) obj3).intValue();
        columnScope.getClass();
        r2.o_2 impl = (r2.o_2) composer;
        // T's second argument is false only when bit 16 is set and bit 1 is clear: 16 gives false,
        // while 17 or 0 give true.
        if (!impl.T(intValue & 1, (intValue & 0x11) != 16)) {
            impl.W();
        } else {
            boolean changedInvalidate1 = impl.g(this.url) | impl.i(this.eventRecorder) | impl.i(this.webView);
            Object cached = impl.Q();
            if (changedInvalidate1 || cached == r2.k_2.a) {
                cached = new CloseOrRefreshAction(this.url, this.eventRecorder, this.webView);
                impl.n0(cached);
            }
            xs.a_2 action = (xs.a_2) cached;
            e2.e1_2.a(action, null, false, CostExplorerComposables.refreshIcon, impl, 24576, 14);
        }
        return is.z_2.a;
    }
}
