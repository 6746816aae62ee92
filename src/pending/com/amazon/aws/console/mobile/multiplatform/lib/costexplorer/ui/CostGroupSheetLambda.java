/*
 * Replays a composable call with a composer and an int, either
 * CostGroupBySheetKt.groupByOptionRestart for a labelled option or
 * SupportCaseComponentKt.supportCaseRestart. Both kinds share the two flags, the click action and
 * the int, while label holds a String for kind 0 and a second xs.a_2 action for kind 1.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;

public final class CostGroupSheetLambda implements xs.p_2 {
    public final int kind;
    public final Object label;
    public final boolean isActive;
    public final boolean isEnabled;
    public final xs.a_2 onClick;
    public final int level;

    public CostGroupSheetLambda(String str, boolean isActive, boolean isEnabled, xs.a_2 onClick, int i) {
        this.kind = 0;
        this.label = str;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.level = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CostGroupBySheetKt.groupByOptionRestart((String) this.label, this.isActive, this.isEnabled, this.onClick, this.level, (r2.l) obj, ((Integer) obj2).intValue());
            default:
                // label is cast to xs.a_2 here and comes after onClick, not first as in case 0.
                return SupportCaseComponentKt.supportCaseRestart(this.isActive, this.isEnabled, this.onClick, (xs.a_2) this.label, this.level, (r2.l) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Kind 1 constructor; the second action goes into label, which case 0 would cast to String.
     */
    public CostGroupSheetLambda(boolean isActive, boolean isEnabled, xs.a_2 onClick, xs.a_2 secondAction, int i) {
        this.kind = 1;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.label = secondAction;
        this.level = i;
    }
}
