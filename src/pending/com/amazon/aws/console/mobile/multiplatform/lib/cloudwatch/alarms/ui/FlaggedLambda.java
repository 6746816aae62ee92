/*
 * Carries one boolean into one of four composable bodies chosen by kind. Kinds 0, 1 and 2 forward
 * flag, composer and change flags to RelatedLogsKt, ChatComponentsKt and CostExplorerBodyPreviewKt
 * and return their result, while any other kind draws c7_2.a.b here.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerBodyPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;

import app.composable.c7_2;

public final class FlaggedLambda implements xs.p_2 {
    public final int kind;
    public final boolean flag;

    public FlaggedLambda(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        r2.l composer = (r2.l) composerValue;
        int changed = (Integer) changedValue;
        switch (kind) {
            case 0:
                return RelatedLogsKt.H(this.flag, composer, changed);
            case 1:
                return ChatComponentsKt.s0(this.flag, composer, changed);
            case 2:
                return CostExplorerBodyPreviewKt.l(this.flag, composer, changed);
            default:
                {
                    // changed 2 gives shouldCompose false and forceBit 0. T's result then chooses
                    // between c7_2.a.b with flag and a fixed 3072, and W.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceBit, shouldCompose)) {
                        c7_2.a.b(this.flag, null, composerImpl, 3072);
                    } else {
                        composerImpl.W();
                    }
                    return is.z_2.a;
                }
        }
    }
}
