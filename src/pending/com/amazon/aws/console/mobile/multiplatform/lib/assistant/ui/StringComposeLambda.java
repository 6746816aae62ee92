/*
 * Captures one string and renders it through one of three composable helpers picked by caseIndex:
 * chatTextContent for 0, chatTitleContent for 1 and supportCaseTextContent for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import xs.p_2;

public final class StringComposeLambda implements p_2 {
    public final int caseIndex;
    public final String text;

    public StringComposeLambda(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        // Both arguments are cast before the switch, so a wrong type fails whatever the case.
        r2.l composer = (r2.l)composerArg;
        Integer changed = (Integer)changedArg;
        switch (index) {
            case 0: {
                return ChatComponentsKt.chatTextContent(this.text, composer, changed);
            }
            case 1: {
                return ChatComponentsKt.chatTitleContent(this.text, composer, (int)changed);
            }
        }
        return SupportCaseComponentKt.supportCaseTextContent(this.text, composer, changed);
    }
}
