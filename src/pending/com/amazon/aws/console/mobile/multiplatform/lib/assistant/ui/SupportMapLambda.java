/*
 * Captures a map and an index and renders them with the caller's composer and flags, through
 * supportCaseMapContent when caseIndex is 0 and supportCaseMapSummary for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import java.util.Map;

import xs.p_2;

public final class SupportMapLambda implements p_2 {
    public final int caseIndex;
    public final Map entries;
    public final int index;

    public SupportMapLambda(Map entries, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.entries = entries;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = this.caseIndex;
        // The casts run before the switch; a non-Integer changedArg throws ClassCastException in
        // either branch.
        r2.l composer = (r2.l)composerArg;
        Integer changed = (Integer)changedArg;
        switch (selected) {
            case 0: {
                return SupportCaseComponentKt.supportCaseMapContent(this.entries, this.index, composer, changed);
            }
        }
        return SupportCaseComponentKt.supportCaseMapSummary(this.entries, this.index, composer, changed);
    }
}
