/*
 * Resumes a waiting coroutine with a script result string. A null value resumes with "", a
 * non-null one is first passed through gt.q_2.W, and an inactive continuation is left alone.
 */
package app.lorvolio;

import android.webkit.ValueCallback;

import qt.CancellableContinuation;

public final class ScriptResultCallback implements ValueCallback<String> {
    public final CancellableContinuation continuation;

    public ScriptResultCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(String value) {
        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(value != null ? gt.q_2.W(value) : "");
        }
    }
}
