/*
 * Carries LorvoLioScreen.loadUrl's web view, URL, timeout and attempt count between suspensions,
 * together with the last result.
 */
package app.lorvolio;

import ms.Continuation;

import os.ContinuationImpl;

public final class UrlLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public InputAwareWebView webView;
    public String url;
    public long timeoutMillis;
    public int attempt;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit 0x80000000 is set on label before loadUrl is called again with this object.
        label |= 0x80000000;
        return LorvoLioScreen.loadUrl(null, this);
    }

    public UrlLoadContinuation(Continuation completion) {
        super(completion);
    }
}
