/*
 * Wraps a callback as a no-argument action; invoke hands it to one of two ChatComponentsKt
 * handlers, chosen by caseIndex.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

public final class ChatActionLambda implements xs.a_2 {
    public final xs.l callback;
    public final int caseIndex;

    public ChatActionLambda(xs.l callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only caseIndex 0 picks onPrimaryAction; any other value, negatives included, reaches
        // onSecondaryAction.
        switch (this.caseIndex) {
            case 0: {
                return ChatComponentsKt.onPrimaryAction(this.callback);
            }
        }
        return ChatComponentsKt.onSecondaryAction(this.callback);
    }
}
