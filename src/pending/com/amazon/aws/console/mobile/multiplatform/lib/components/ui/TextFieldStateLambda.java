/*
 * Wraps the stored controller as a one-argument action on an s1.r0_2, with caseIndex choosing
 * among five handlers. 0 goes to onSearchKeyboardAction, 1 to clearFocusOnDone, 2 to
 * requestFocusOnSearch and 3 to clearFocusOnEnd. 4, or any other value, goes to requestFocusOnEnd.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import focus.m_2;

public final class TextFieldStateLambda implements xs.l {
    public final int caseIndex;
    public final m_2 controller;

    public TextFieldStateLambda(m_2 controller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                return SearchBarWithChipsUIKt.onSearchKeyboardAction(controller, (s1.r0_2) arg);
            case 1:
                return TextFieldUIKt.clearFocusOnDone(controller, (s1.r0_2) arg);
            case 2:
                return TextFieldUIKt.requestFocusOnSearch(controller, (s1.r0_2) arg);
            case 3:
                return TextFieldUIKt.clearFocusOnEnd(controller, (s1.r0_2) arg);
            default:
                return TextFieldUIKt.requestFocusOnEnd(controller, (s1.r0_2) arg);
        }
    }
}
