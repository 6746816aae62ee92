/*
 * Zero-argument callback that wraps a single function and forwards it to one of four helpers
 * chosen by kind: 0 goes to CostExplorerBodyKt.n0, 1 to invokeResourceAction, 2 to
 * invokeTwoLevelAction, and any other value to CostGroupBySheetKt.g.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The wrapped function is a Function0, except for the group-by sheet case where it is a Function1.
public final class CostSectionActionProvider implements Function0 {
    public final int kind;
    public final Function function;

    public CostSectionActionProvider(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // The cast to Function0 or Function1 happens only here, so a function of the wrong arity
        // for its kind fails with ClassCastException at invoke, not at construction.
        Function function = this.function;
        switch (this.kind) {
            case 0:
                return CostExplorerBodyKt.n0((Function0) function);
            case 1:
                return CostFilterSectionKt.invokeResourceAction((Function0) function);
            case 2:
                return CostFilterSectionKt.invokeTwoLevelAction((Function0) function);
            default:
                return CostGroupBySheetKt.g((Function1) function);
        }
    }
}
