/*
 * Android ValueCallback whose branch is fixed by the kind given at construction. Each branch casts
 * the received value and then returns.
 */
package acma;

import android.webkit.ValueCallback;

import com.amazon.aws.console.mobile.AWSConsoleMobileApplication;

import app.bootstrap.AppCompanion;

public final class ValueCallbackHandler implements ValueCallback {
    public final int kind;

    public ValueCallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override 
    public final void onReceiveValue(Object obj) {
        // Every branch casts first, so a value of the wrong type for the kind throws
        // ClassCastException. Any kind other than 0, 1 or 2 takes the default Boolean branch.
        switch (this.kind) {
            case 0: {
                Boolean value = (Boolean) obj;
                return;
            }
            case 1: {
                String message = (String) obj;
                i.a_2 logger = sx.a_2.a;
                Object[] args = new Object[0];
                i.a_2.j(args);
                return;
            }
            case 2: {
                String value = (String) obj;
                return;
            }
            default: {
                Boolean value = (Boolean) obj;
                AppCompanion companion = AWSConsoleMobileApplication.Companion;
                return;
            }
        }
    }
}
