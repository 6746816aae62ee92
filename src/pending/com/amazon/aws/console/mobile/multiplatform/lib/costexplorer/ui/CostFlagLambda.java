/*
 * A no-argument callback holding one boolean. Variant 0 passes the boolean to rememberBooleanState
 * and returns that result, and any other variant returns the boolean itself, boxed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import kotlin.jvm.functions.Function0;

public final class CostFlagLambda implements Function0 {
    public final int variant;
    public final boolean flag;

    public CostFlagLambda(boolean z, int i) {
        this.variant = i;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CostExplorerPromptSectionKt.rememberBooleanState(this.flag);
            default:
                return Boolean.valueOf(this.flag);
        }
    }
}
