/*
 * Binds a captured text to the three-argument q_2 interface. invoke casts its first two arguments
 * to g2 and r2.l, unboxes the third as an Integer, and forwards all of them together with the
 * text. caseIndex 1 goes to QEventComponentsKt.eventRowItem and any other value goes to
 * ChatComponentsKt.resourceListItemCard.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import j1.g2;

public final class ChatEventLambda implements xs.q_2 {
    public final int caseIndex;
    public final String text;

    /**
     * The second parameter, despite its name, becomes caseIndex, and the first becomes text.
     */
    public ChatEventLambda(String message, int messageText) {
        caseIndex = messageText;
        text = message;
    }

    @Override
    public final Object invoke(Object pitem,
                               Object pvert,
                               Object pparPlotParamJava) {
        int caseIndex1 = caseIndex;

        switch (caseIndex1) {
            case 1:
                g2 item1 = (g2) pitem;

                r2.l mutableState = (r2.l) pvert;

                return QEventComponentsKt.eventRowItem(text, item1, mutableState,
                        ((Integer) pparPlotParamJava).intValue());
            default:

                g2 item = (g2) pitem;

                r2.l composer = (r2.l) pvert;

                return ChatComponentsKt.resourceListItemCard(text, item, composer,
                        ((Integer) pparPlotParamJava).intValue());

        }

    }
}
