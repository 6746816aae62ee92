/*
 * Captures a flag, a string and a count, and renders them with the caller's composer and flags
 * through supportCaseFlagContent for caseIndex 0 or supportCaseFlagSummary for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import xs.p_2;

public final class SupportTextLambda implements p_2 {
    public final int caseIndex;
    public final boolean enabled;
    public final String text;
    public final int count;

    /**
     * Parameters arrive as count, caseIndex, text, enabled but are passed on as enabled, text,
     * count; keep the two orders apart when adding callers.
     */
    public SupportTextLambda(int count, int caseIndex, String text, boolean enabled) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.text = text;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = this.caseIndex;
        r2.l composer = (r2.l)composerArg;
        Integer changed = (Integer)changedArg;
        switch (selected) {
            case 0: {
                return SupportCaseComponentKt.supportCaseFlagContent(this.enabled, this.text, this.count, composer, changed);
            }
        }
        return SupportCaseComponentKt.supportCaseFlagSummary(this.enabled, this.text, this.count, composer, changed);
    }
}
