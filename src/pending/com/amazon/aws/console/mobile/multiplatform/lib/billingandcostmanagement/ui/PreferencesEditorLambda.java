/*
 * Acts as a one-argument callback of three kinds over a captured string and boolean. Kind 0
 * applies card semantics to a receiver through a screen helper. Kind 1 writes into a
 * SharedPreferences editor through KMPPreferences.applyBoolean. Any other kind sets semantics
 * properties on the receiver directly and returns the same value kind 1's helper path does not
 * use.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import android.content.SharedPreferences;

import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences;

import app.ui.components.i1_2;

public final class PreferencesEditorLambda implements xs.Function1 {
    public final int kind;
    public final boolean flag;
    public final String text;

    /**
     * Always builds kind 1, the preference writer, with text passed first to applyBoolean.
     */
    public PreferencesEditorLambda(String text, boolean flag) {
        kind = 1;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    String text = this.text;
                    n4.SemanticsPropertyReceiver receiver = (n4.SemanticsPropertyReceiver) o;
                    return BillingAndCostManagementScreenKt.applyCardSemantics(this.flag, text, receiver);
                }
            case 1:
                {
                    boolean flag = this.flag;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) o;
                    return KMPPreferences.applyBoolean(this.text, flag, editor);
                }
            default:
                {
                    n4.SemanticsPropertyReceiver receiver = (n4.SemanticsPropertyReceiver) o;
                    // n4.y_2.h runs only when flag is true. The text and the entry under n4.n_2.v
                    // are set whether flag is true or false.
                    if (this.flag) {
                        n4.y_2.h(receiver, 0);
                    }
                    n4.y_2.i(this.text, receiver);
                    i1_2 action = new i1_2(4);
                    receiver.b(n4.n_2.v, new n4.a_2(null, action));
                    return is.Unit.a;
                }
        }
    }

    /**
     * Unlike the other constructor, this one leaves the kind to the caller, so it can build kind 0
     * or the default.
     */
    public PreferencesEditorLambda(int kind, String text, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.text = text;
    }
}
