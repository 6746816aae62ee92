/*
 * Pairs a string with a single-argument callback as a no-argument action. kind decides whether the
 * pair goes to the share-text supplier, the chat user message action, the tool use action or the
 * event action.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;

import functions.Function0;
import functions.Function1;

public final class LogsInsightsSupplierLambda implements Function0 {
    public final Function1 callback;
    public final String label;
    public final int kind;

    public LogsInsightsSupplierLambda(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        // 0 shares text, 1 handles a user message, 2 handles tool use, and any other value goes to
        // the event action.
        switch (this.kind) {
            case 0:
                return LogsInsightsMainScreenKt.getTextToShare(this.label, this.callback);
            case 1:
                return ChatComponentsKt.userMessageAction(this.label, this.callback);
            case 2:
                return ChatComponentsKt.toolUseAction(this.label, this.callback);
            default:
                return QEventComponentsKt.eventAction(this.label, this.callback);
        }
    }
}
