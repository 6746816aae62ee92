/*
 * A three-argument callback that forwards a scope, a composer and the unboxed int, with one
 * captured object, to a section body. Variant 0 treats the captured object as a Function2 for
 * promptCardContent, and any other variant treats it as a List for renderCostSummaryContent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CostSectionLambda implements Function3 {
    public final int variant;
    public final Object captured;

    public CostSectionLambda(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both casts run before the switch, so wrong argument types fail even in variant 0, which
        // repeats the casts inline.
        j1.z_2 scope = (j1.z_2) obj;
        r2.l composer = (r2.l) obj2;
        switch (this.variant) {
            case 0:
                return CostExplorerPromptSectionKt.promptCardContent((Function2) this.captured, (j1.z_2) obj, (r2.l) obj2, ((Integer) obj3).intValue());
            default:
                return CostSummarySectionKt.renderCostSummaryContent((List) this.captured, scope, composer, ((Integer) obj3).intValue());
        }
    }
}
